package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.profile.ProfileActivity;

public final class PhoneStyleWatcher implements TextWatcher {

    public final ProfileActivity activity;
    public final int textColor;
    public final int hintColor;

    public PhoneStyleWatcher(ProfileActivity activity, int textColor, int hintColor) {
        this.activity = activity;
        this.textColor = textColor;
        this.hintColor = hintColor;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The phone input is styled only while the first input is enabled, never based on the
        // phone input's own state.
        boolean isEnabled = activity.getBinding().firstNameInput.isEnabled();
        if (!isEnabled) return;

        // Every change while enabled sets the stroke frame and both colors again, even when
        // nothing differs.
        activity.getBinding().phoneContainer.setBackgroundResource(R.drawable.profile_stroke);
        activity.getBinding().phoneInput.setTextColor(textColor);
        activity.getBinding().phoneInput.setHintTextColor(hintColor);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
}
