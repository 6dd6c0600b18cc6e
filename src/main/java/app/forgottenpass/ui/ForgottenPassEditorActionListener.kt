/*
 * Submits the forgotten-password form from the keyboard: on the Go action or an Enter key press it
 * calls the view model's submit and hides the soft keyboard.
 */
package app.forgottenpass.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassActivity

class ForgottenPassEditorActionListener(private val activity: ForgottenPassActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(editText: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_GO || (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.viewModel.submit()
            val inn = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view, a new View stands in so there is still a View to take a window
            // token from.
            inn.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
            return true
        }
        return false
    }
}
