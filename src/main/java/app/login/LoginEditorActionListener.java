/*
 * Starts a login attempt through the view model when the keyboard's go action fires or the enter
 * key goes down.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

import hu.peltafen.tablogworker.view.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        LoginActivity loginActivity = this.activity;
        int i3 = LoginActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // IME "go" action or a hardware enter key press
        if (i == 2 || (keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 66)) {
            loginActivity.getViewModel().attemptLogin();
        }
        // Returning false leaves the event unconsumed, so the system's default handling still
        // runs.
        return false;
    }
}
