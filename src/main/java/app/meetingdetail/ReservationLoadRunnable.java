/*
 * When run, reloads the meeting through the activity's view model using the stored meeting id, and
 * does nothing if no id is set.
 */
package app.meetingdetail;

import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReservationLoadRunnable implements Runnable {
    public final MeetingDetailActivity activity;

    public ReservationLoadRunnable(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MeetingDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MeetingDetailViewModel viewModel = activity.getViewModel();
        // The id is a nullable Number, and it is unwrapped to the long that loadMeeting needs only
        // after the null check.
        Number meetingId = viewModel.meetingId;
        if (meetingId != null) {
            viewModel.loadMeeting(meetingId.longValue());
        }
    }
}
