/*
 * Restores the old-password field's editing look after each text change, using the stroke
 * background and the colors passed in. It acts only while the first-name input is enabled.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.profile.ProfileActivity;

public final class OldPassStyleWatcher implements TextWatcher {

    public final ProfileActivity activity;
    public final int textColor;
    public final int hintColor;

    public OldPassStyleWatcher(ProfileActivity activity, int textColor, int hintColor) {
        this.activity = activity;
        this.textColor = textColor;
        this.hintColor = hintColor;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean isEnabled = activity.getBinding().firstNameInput.isEnabled();
        // The gate reads the first-name input, so this field's own enabled state has no effect.
        if (!isEnabled) return;

        activity.getBinding().oldPassContainer.setBackgroundResource(R.drawable.profile_stroke);
        activity.getBinding().oldPassInput.setTextColor(textColor);
        activity.getBinding().oldPassInput.setHintTextColor(hintColor);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
}
