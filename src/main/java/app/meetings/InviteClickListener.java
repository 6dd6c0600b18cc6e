/*
 * Forwards a click on its view to the meetings activity as an INVITE action with no payload,
 * leaving the response to the activity's onAction.
 */
package app.meetings;

import android.view.View;

import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

public final class InviteClickListener implements View.OnClickListener {
    public final MeetingsActivity activity;

    public InviteClickListener(MeetingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {


        MeetingsActivity activity = this.activity;


        activity.onAction(ActionType.INVITE, null);
    }
}
