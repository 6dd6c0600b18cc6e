/*
 * Hides the soft keyboard on click, using the input field's window token. The click does nothing
 * when no InputMethodManager was supplied.
 */
package app.dialogs;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.databinding.FormBinding;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final InputMethodManager inputMethodManager;
    public final FormBinding binding;

    public HideKeyboardClickListener(
            InputMethodManager inputMethodManager,
            FormBinding binding
    ) {
        this.inputMethodManager = inputMethodManager;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // The null check allows the click to do nothing when no input service was available. A
        // flags value of 0 requests a plain hide.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    binding.inputField.getWindowToken(),
                    0
            );
        }
    }
}
