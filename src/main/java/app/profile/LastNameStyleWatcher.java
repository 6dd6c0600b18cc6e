/*
 * Restores the last-name field's editing look after each text change, using the stroke background
 * and the colors passed in. The gate is the first-name input's enabled state, not this field's
 * own.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.profile.ProfileActivity;

public final class LastNameStyleWatcher implements TextWatcher{

    public final ProfileActivity activity;
    public final int textColor;
    public final int hintColor;

    public LastNameStyleWatcher(ProfileActivity activity, int textColor, int hintColor) {
        this.activity = activity;
        this.textColor = textColor;
        this.hintColor = hintColor;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The first input's enabled state tells whether the profile is being edited.
        boolean isEnabled = activity.getBinding().firstNameInput.isEnabled();
        if (!isEnabled) return;

        // Only the last-name container and input are touched here; the first-name field keeps its
        // look.
        activity.getBinding().lastNameContainer.setBackgroundResource(R.drawable.profile_stroke);
        activity.getBinding().lastNameInput.setTextColor(textColor);
        activity.getBinding().lastNameInput.setHintTextColor(hintColor);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

}
