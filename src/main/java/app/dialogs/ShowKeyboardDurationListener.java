/*
 * Handles the custom-duration option in the same picker. It sets the shared LongRef to 0, marks
 * tertiaryLabel as selected with the solid background while the other option labels get stroke
 * backgrounds and colorText4 text, and shows the emptied input field with focus and the soft
 * keyboard. This class only resets the duration; it never reads what is typed into the field.
 */
package app.dialogs;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import app.base.SocketEventActivity;
import app.databinding.FormBinding;

import hu.peltafen.tablogworker.R;

import kotlin.jvm.internal.Ref;

public final class ShowKeyboardDurationListener implements View.OnClickListener {
    /**
     * Same holder as the preset listeners use, so tapping here overwrites their value.
     */
    public final Ref.LongRef duration;
    public final FormBinding binding;
    public final SocketEventActivity activity;
    public final InputMethodManager inputMethodManager;

    @Override
    public final void onClick(View view) {
        Ref.LongRef durationHolder = this.duration;
        FormBinding formBinding = this.binding;
        SocketEventActivity socketEventActivity = this.activity;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        // 0 replaces whatever preset a sibling listener stored earlier, so a five- or sixty-minute
        // choice does not remain.
        durationHolder.element = 0L;
        formBinding.primaryLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        formBinding.titleLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        formBinding.subtitleLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        formBinding.secondaryLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        // tertiaryLabel alone gets the solid background, the same marking the preset listeners
        // give their own label.
        formBinding.tertiaryLabel.setBackgroundResource(R.drawable.background_solid_grey_26);
        // Only the four preset labels get colorText4 here.
        formBinding.primaryLabel.setTextColor(ContextCompat.getColor(socketEventActivity, R.color.colorText4));
        formBinding.titleLabel.setTextColor(ContextCompat.getColor(socketEventActivity, R.color.colorText4));
        formBinding.subtitleLabel.setTextColor(ContextCompat.getColor(socketEventActivity, R.color.colorText4));
        formBinding.secondaryLabel.setTextColor(ContextCompat.getColor(socketEventActivity, R.color.colorText4));
        // The field is cleared and set VISIBLE (0) before requestFocus, since a GONE view cannot
        // take focus.
        formBinding.inputField.setText("");
        formBinding.inputField.setVisibility(0);
        formBinding.inputField.requestFocus();
        if (inputMethodManager != null) {
            // Flag 2 is SHOW_FORCED, asking the keyboard to appear without an explicit user
            // request; with a null manager the field gets focus but no keyboard is requested.
            inputMethodManager.showSoftInput(formBinding.inputField, 2);
        }
    }

    public ShowKeyboardDurationListener(Ref.LongRef duration, FormBinding binding, SocketEventActivity activity, InputMethodManager inputMethodManager) {
        this.duration = duration;
        this.binding = binding;
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }
}
