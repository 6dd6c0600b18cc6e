/*
 * Forwards a click on its view to the meetings activity as a BACK action with no payload, so the
 * activity's onAction decides what going back means.
 */
package app.meetings;

import android.view.View;

import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MeetingsActivity activity;

    public BackClickListener(MeetingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {


        MeetingsActivity activity = this.activity;


        activity.onAction(ActionType.BACK, null);
    }
}
