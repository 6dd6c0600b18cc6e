/*
 * Sends an EDIT_MEETING action to the meeting detail activity when its edit control is clicked,
 * with null as the second argument.
 */
package app.meetingdetail;

import android.view.View;

import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditMeetingClickListener implements View.OnClickListener {
    public final MeetingDetailActivity activity;

    public EditMeetingClickListener(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MeetingDetailActivity activity = this.activity;
        int noFlags = MeetingDetailActivity.NO_FLAGS;
        // Throws before anything is dispatched if no activity was supplied.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // mask 2: the last argument takes its default value
        activity.onAction(MeetingDetailViewModel.MeetingAction.EDIT_MEETING, null);
    }
}
