/*
 * Reports a click on a meeting row to the adapter's callback as MEETING_SELECTED, passing the
 * Meeting captured when the listener was created so the receiver knows which meeting was tapped.
 */
package app.meetings;

import android.view.View;

import hu.peltafen.tablogworker.model.data.Meeting;

public final class MeetingSelectClickListener implements View.OnClickListener {
    public final MeetingsAdapter presenter;

    public final Meeting meeting;

    public MeetingSelectClickListener(MeetingsAdapter presenter, Meeting meeting) {

        this.presenter = presenter;
        this.meeting = meeting;
    }

    @Override
    public final void onClick(View view) {


        MeetingsAdapter presenter = this.presenter;
        Meeting meeting = this.meeting;


        presenter.callback.onAction(
                ActionType.MEETING_SELECTED,
                meeting);
    }
}
