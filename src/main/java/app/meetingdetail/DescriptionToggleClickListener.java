/*
 * Flips the view model's descriptionExpanded flag, then sends the activity a TOGGLE_DESCRIPTION
 * action so the action handler can react to the new state.
 */
package app.meetingdetail;

import android.view.View;

import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptionToggleClickListener implements View.OnClickListener {
    public final MeetingDetailActivity activity;

    public DescriptionToggleClickListener(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MeetingDetailActivity activity = this.activity;
        int noFlags = MeetingDetailActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag changes before onAction is called, so the handler already reads the toggled
        // value. For example, false becomes true before the action is handled.
        activity.getViewModel().descriptionExpanded = !activity.getViewModel().descriptionExpanded;
        // mask 2: the last argument takes its default value
        activity.onAction(MeetingDetailViewModel.MeetingAction.TOGGLE_DESCRIPTION, null);
    }
}
