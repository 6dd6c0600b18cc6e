/*
 * Calls the view model's save() from the keyboard, either on the IME go action or when the enter
 * key is pressed, and never consumes the event.
 */
package app.profilesetup.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the profile when the "go" IME action or the enter key is pressed.
 */
public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final ProfileSetupActivity activity;

    public ImeDoneListener(ProfileSetupActivity profileSetupActivity) {
        this.activity = profileSetupActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ProfileSetupActivity profileSetupActivity = this.activity;
        int flag = ProfileSetupActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(profileSetupActivity, "this$0");
        // An actionId of 2 is EditorInfo.IME_ACTION_GO. A key event counts only on ACTION_DOWN (0)
        // with KEYCODE_ENTER (66), so the matching key release does not save a second time.
        if (actionId == 2 || (keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 66)) {
            profileSetupActivity.getViewModel().save();
        }
        // Returning false lets the TextView carry on with its default handling of the action.
        return false;
    }
}
