package calendarselect.ui;

import android.view.View;

import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity;

/**
 * Sends REQUEST_CALENDARS to g.c.f.q.a.g_2.u0 and does not change the stored selection.
 */
public final class CalendarPermissionClickListener implements View.OnClickListener {
    public final CalendarSelectActivity activity;

    public CalendarPermissionClickListener(CalendarSelectActivity calendarSelectActivity) {
        this.activity = calendarSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalendarSelectActivity activity = this.activity;
        g.c.f.q.a.g_2.u0(activity, CalendarSelectAction.REQUEST_CALENDARS, null, 2, null);
    }
}
