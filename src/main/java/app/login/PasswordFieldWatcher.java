/*
 * After every edit of the password field, resets the password container, icon and input to the
 * normal look: a white-stroke background, and colorText2 for the icon tint, text and hint, the
 * same as the email field's watcher.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.login.LoginActivity;

public final class PasswordFieldWatcher implements TextWatcher {
    public final LoginActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
        LoginActivity loginActivity = this.activity;
        // One resolved colour is applied to the icon, text and hint, so they always match.
        int color = ContextCompat.getColor(loginActivity, R.color.colorText2);
        this.activity.getBinding().passContainer.setBackgroundResource(R.drawable.app_reg_stroke_white);
        this.activity.getBinding().passIcon.setColorFilter(color);
        this.activity.getBinding().passwordInput.setTextColor(color);
        this.activity.getBinding().passwordInput.setHintTextColor(color);
    }

    public PasswordFieldWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    /**
     * The before-change and on-change hooks are left empty; only the finished text triggers the
     * reset.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
