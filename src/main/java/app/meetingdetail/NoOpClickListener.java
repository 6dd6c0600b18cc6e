/*
 * A single shared, stateless click listener whose click does nothing, for views that should ignore
 * taps.
 */
package app.meetingdetail;

import android.view.View;

import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int noFlags = MeetingDetailActivity.NO_FLAGS;
    }
}
