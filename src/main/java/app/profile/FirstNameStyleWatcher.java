/*
 * Restores the first-name field's editing look after each text change: the stroke background plus
 * the text and hint colors given at construction, applied only while the first-name input is
 * enabled.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.profile.ProfileActivity;

public final class FirstNameStyleWatcher implements TextWatcher {

    public final ProfileActivity activity;
    public final int textColor;
    public final int hintColor;

    public FirstNameStyleWatcher(ProfileActivity activity, int textColor, int hintColor) {
        this.activity = activity;
        this.textColor = textColor;
        this.hintColor = hintColor;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean isEnabled = activity.getBinding().firstNameInput.isEnabled();
        // While the input is disabled, text changes leave the field's current look as it is.
        if (!isEnabled) return;

        activity.getBinding().firstNameContainer.setBackgroundResource(R.drawable.profile_stroke);
        activity.getBinding().firstNameInput.setTextColor(textColor);
        activity.getBinding().firstNameInput.setHintTextColor(hintColor);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
}
