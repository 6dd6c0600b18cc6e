/*
 * Reports a click on a calendar row of the meetings list to the adapter's callback as
 * MEETING_CALENDAR_SELECTED, passing the MeetingCalendar captured when the listener was created.
 */
package app.meetings;

import android.view.View;

import hu.peltafen.tablogworker.model.data.MeetingCalendar;

public final class CalendarSelectClickListener implements View.OnClickListener {
    public final MeetingsAdapter presenter;

    public final MeetingCalendar meeting;

    public CalendarSelectClickListener(MeetingsAdapter presenter, MeetingCalendar meeting) {

        this.presenter = presenter;
        this.meeting = meeting;
    }

    @Override
    public final void onClick(View view) {


        MeetingsAdapter presenter = this.presenter;
        MeetingCalendar meeting = this.meeting;


        presenter.callback.onAction(
                ActionType.MEETING_CALENDAR_SELECTED,
                meeting);
    }
}
