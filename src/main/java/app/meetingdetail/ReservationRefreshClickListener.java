/*
 * On click, asks the activity's view model to reload the current meeting by its id, and does
 * nothing when no meeting id is set. It performs the same reload as ReservationLoadRunnable.
 */
package app.meetingdetail;

import android.view.View;

import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReservationRefreshClickListener implements View.OnClickListener {
    public final MeetingDetailActivity activity;

    public ReservationRefreshClickListener(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MeetingDetailActivity activity = this.activity;
        int noFlags = MeetingDetailActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The id is read when the click happens, so an id set after the listener was attached is
        // still used.
        Number meetingId = activity.getViewModel().meetingId;
        if (meetingId != null) {
            long longValue = meetingId.longValue();
            activity.getViewModel().loadMeeting(longValue);
        }
    }
}
