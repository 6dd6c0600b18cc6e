package app.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.profile.ProfileActivity;

/**
 * While the profile is editable, restores the new-password field's editing look and sets the view
 * model's passwordContainerVisibility from whether the edited text is empty.
 */
public final class ProfileErrorVisibilityWatcher implements TextWatcher {

    public final ProfileActivity activity;
    public final int textColor;
    public final int hintColor;

    public ProfileErrorVisibilityWatcher(ProfileActivity activity, int textColor, int hintColor) {
        this.activity = activity;
        this.textColor = textColor;
        this.hintColor = hintColor;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean isEnabled = activity.getBinding().firstNameInput.isEnabled();
        // While the field is disabled, neither the styling nor the container's visibility changes.
        if (!isEnabled) return;

        activity.getBinding().newPassContainer.setBackgroundResource(R.drawable.profile_stroke);
        activity.getBinding().newPassInput.setTextColor(textColor);
        activity.getBinding().newPassInput.setHintTextColor(hintColor);

        // A null editable counts as empty.
        boolean isEmpty = editable == null || editable.length() == 0;
        if (isEmpty) {
            // Clearing the field hides the container again; any typed character shows it.
            activity.getViewModel().passwordContainerVisibility.set(View.GONE);
        } else {
            activity.getViewModel().passwordContainerVisibility.set(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
}
