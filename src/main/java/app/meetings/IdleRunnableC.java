/*
 * Reads the shared MeetingsActivity.IdleState counter into a local when run; one shared INSTANCE
 * serves every post.
 */
package app.meetings;

import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

public final class IdleRunnableC implements Runnable {
    public static final IdleRunnableC INSTANCE = new IdleRunnableC();

    @Override
    public final void run() {

        int counter = MeetingsActivity.IdleState.counter;

    }
}
