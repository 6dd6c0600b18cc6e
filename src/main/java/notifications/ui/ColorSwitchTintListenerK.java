/*
 * Tints the work-summary notification switch's track with trackColor while it is checked and
 * removes the tint when unchecked. The switch is read from the activity's binding, not from the
 * button argument.
 */
package notifications.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import hu.peltafen.tablogworker.view.notifications.NotificationsActivity;

public final class ColorSwitchTintListenerK implements CompoundButton.OnCheckedChangeListener {

    public final NotificationsActivity activity;
    public final int trackColor;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Drawable trackDrawable = this.activity.getBinding().workSummaryNotificationSwitch.getTrackDrawable();
        if (isChecked) {
            // SRC_IN keeps the track's shape and alpha and replaces its color with trackColor.
            trackDrawable.setColorFilter(new PorterDuffColorFilter(this.trackColor, PorterDuff.Mode.SRC_IN));
        } else {
            // Unchecking returns the track to its own drawable colors.
            trackDrawable.clearColorFilter();
        }
    }

    public ColorSwitchTintListenerK(NotificationsActivity activity, int trackColor) {
        this.activity = activity;
        this.trackColor = trackColor;
    }
}
