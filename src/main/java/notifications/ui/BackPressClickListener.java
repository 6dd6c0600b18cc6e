package notifications.ui;

import android.view.View;

import hu.peltafen.tablogworker.view.notifications.NotificationsActivity;

/**
 * Ignores the clicked view and only delegates to the activity's back-press dispatcher.
 */
public final class BackPressClickListener implements View.OnClickListener {

    public final NotificationsActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public BackPressClickListener(NotificationsActivity activity) {
        this.activity = activity;
    }
}
