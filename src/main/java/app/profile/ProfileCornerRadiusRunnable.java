/*
 * Makes the profile image card round from its current width, for example a width of 120 gives a
 * radius of 60. It should run after layout, because before layout the width is 0.
 */
package app.profile;

import hu.peltafen.tablogworker.view.profile.ProfileActivity;

public final class ProfileCornerRadiusRunnable implements Runnable {

    public final ProfileActivity activity;

    @Override
    public final void run() {
        // Half the width as corner radius makes the card round.
        float radius = this.activity.getBinding().profileImageCard.getWidth() / 2.0F;
        this.activity.getBinding().profileImageCard.setRadius(radius);
    }

    public ProfileCornerRadiusRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

}
