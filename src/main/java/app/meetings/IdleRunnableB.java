/*
 * Reads the shared MeetingsActivity.IdleState counter into a local when run; one shared INSTANCE
 * serves every post.
 */
package app.meetings;

import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

public final class IdleRunnableB implements Runnable {
    public static final IdleRunnableB INSTANCE = new IdleRunnableB();

    @Override
    public final void run() {

        int counter = MeetingsActivity.IdleState.counter;

    }
}
