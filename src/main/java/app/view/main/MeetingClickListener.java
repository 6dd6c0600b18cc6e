/*
 * Click handler made for each bound meeting card; it forwards the captured Meeting to the
 * adapter's ActionListener as ActionType.MEETING_SELECTED and does not use the clicked view.
 */
package app.view.main;

import android.view.View;

import app.meetings.ActionType;

import hu.peltafen.tablogworker.model.data.Meeting;

public final class MeetingClickListener implements View.OnClickListener {
    public final Meeting meeting;
    public final MeetingAdapter adapter;

    @Override
    public final void onClick(View view) {
        MeetingAdapter meetingAdapter = this.adapter;
        Meeting meeting = this.meeting;
        meetingAdapter.callback.onAction(ActionType.MEETING_SELECTED, meeting);
    }

    public MeetingClickListener(MeetingAdapter meetingAdapter, Meeting meeting) {
        this.adapter = meetingAdapter;
        this.meeting = meeting;
    }
}
