/*
 * Reads the shared MeetingsActivity.IdleState counter into a local when run; one shared INSTANCE
 * serves every post.
 */
package app.meetings;

import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

public final class IdleRunnableA implements Runnable {
    public static final IdleRunnableA INSTANCE = new IdleRunnableA();

    @Override
    public final void run() {

        int counter = MeetingsActivity.IdleState.counter;

    }
}
