/*
 * Turns the profile image card into a circle by setting its corner radius to half its current
 * width. It must run after layout, because before that getWidth() returns 0 and the radius stays
 * 0; for example, a width of 240 px gives a radius of 120.
 */
package app.profilesetup.listeners;

import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rounds the profile image card into a circle once its width is known.
 */
public final class CircleCropRunnable implements Runnable {
    public final ProfileSetupActivity activity;

    public CircleCropRunnable(ProfileSetupActivity profileSetupActivity) {
        this.activity = profileSetupActivity;
    }

    public final void run() {
        ProfileSetupActivity profileSetupActivity = this.activity;
        int flag = ProfileSetupActivity.DEFAULT_FLAG;
        // Throws at once if the activity field is null, before any view is touched.
        Intrinsics.checkNotNullParameter(profileSetupActivity, "this$0");
        float width = ((float) profileSetupActivity.getBinding().profileImageCard.getWidth()) / 2.0f;
        profileSetupActivity.getBinding().profileImageCard.setRadius(width);
    }
}
