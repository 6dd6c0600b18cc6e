/*
 * Puts the first name field back into its neutral look on each edit. The container gets the grey
 * stroke drawable, and the input takes the text and hint colours given at construction.
 */
package app.profilesetup.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity;

/**
 * Resets the first name field's background and colours once its text changes.
 */
public final class FieldStyleWatcherOne implements TextWatcher {
    public final ProfileSetupActivity activity;
    /**
     * A resolved colour int passed straight to setTextColor, not a resource id.
     */
    public final int textColor;
    /**
     * A resolved colour int for setHintTextColor; it is applied together with textColor so both
     * reset at once.
     */
    public final int hintColor;

    public FieldStyleWatcherOne(ProfileSetupActivity profileSetupActivity, int textColor, int hintColor) {
        this.activity = profileSetupActivity;
        this.textColor = textColor;
        this.hintColor = hintColor;
    }

    /**
     * Runs after every change, even one that leaves the text looking the same, so repeated edits
     * just reapply the same neutral style; the other two callbacks do nothing.
     */
    public final void afterTextChanged(Editable editable) {
        this.activity.getBinding().firstNameContainer.setBackgroundResource(R.drawable.app_reg_stroke_grey);
        this.activity.getBinding().firstNameInput.setTextColor(this.textColor);
        this.activity.getBinding().firstNameInput.setHintTextColor(this.hintColor);
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
