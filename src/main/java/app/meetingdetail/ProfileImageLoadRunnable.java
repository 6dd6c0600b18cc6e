/*
 * Loads a profile image URL with Picasso into a holder's user image, sized to the view's current
 * width.
 */
package app.meetingdetail;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageLoadRunnable implements Runnable {
    public final MeetingParticipantAdapter.ColleagueHolder holder;
    public final String profileImageUrl;

    public ProfileImageLoadRunnable(MeetingParticipantAdapter.ColleagueHolder holder, String profileImageUrl) {
        this.holder = holder;
        this.profileImageUrl = profileImageUrl;
    }

    @Override
    public final void run() {
        MeetingParticipantAdapter.ColleagueHolder holder = this.holder;
        String profileImageUrl = this.profileImageUrl;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(profileImageUrl, "$profileImageUrl");
        // The width is read when this runs, so it has to run after layout. For example, a view
        // 96px wide gets a 96x96 image.
        int width = holder.binding.userImage.getWidth();
        RequestCreator request = Picasso.get().load(profileImageUrl);
        request.resize(width, width);
        // Center crop fills the square and trims the longer side instead of stretching the image.
        request.centerCrop();
        // No callback is passed, so load success or failure is not reported here.
        request.into(holder.binding.userImage, null);
    }
}
