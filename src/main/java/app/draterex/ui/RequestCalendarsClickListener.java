package app.draterex.ui;

import android.view.View;

import hu.peltafen.tablogworker.view.draterex.DrateRexActivity;

public final class RequestCalendarsClickListener implements View.OnClickListener {
    public final DrateRexActivity activity;

    public RequestCalendarsClickListener(DrateRexActivity drateRexActivity) {
        this.activity = drateRexActivity;
    }

    /**
     * Sends CalendarAction.REQUEST_CALENDARS through the activity, unlike the save and cancel
     * listeners, which write preferences and finish the activity themselves.
     */
    @Override
    public final void onClick(View view) {
        DrateRexActivity drateRexActivity = this.activity;
        int i = DrateRexActivity.DEFAULT_VALUE;
        // Default-argument bridge: only the action is given, the second argument keeps its default.
        drateRexActivity.onAction(CalendarAction.REQUEST_CALENDARS, null);
    }
}
