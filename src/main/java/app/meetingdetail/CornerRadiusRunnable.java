/*
 * Makes a holder's profile card round by setting its corner radius to half of the card's measured
 * width.
 */
package app.meetingdetail;

import kotlin.jvm.internal.Intrinsics;

public final class CornerRadiusRunnable implements Runnable {
    public final MeetingParticipantAdapter.ColleagueHolder holder;

    public CornerRadiusRunnable(MeetingParticipantAdapter.ColleagueHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        MeetingParticipantAdapter.ColleagueHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // The width is read when this runs, so it has to run after layout. A card 120px wide gets
        // radius 60, while a card not yet measured gets 0.
        float radius = ((float) holder.binding.profileCard.getWidth()) / 2.0f;
        holder.binding.profileCard.setRadius(radius);
    }
}
