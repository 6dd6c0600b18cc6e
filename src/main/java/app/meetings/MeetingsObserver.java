/*
 * Applies each new meetings result to the activity. It expects a Pair whose first element is the
 * meeting list, sets the view model's two cache values from that list, and passes the list on to
 * the list adapter.
 */
package app.meetings;

import androidx.lifecycle.Observer;

import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

import java.util.ArrayList;
import java.util.Collection;

public final class MeetingsObserver implements Observer<Object> {
    public final MeetingsActivity activity;

    public MeetingsObserver(MeetingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {


        MeetingsActivity activity = this.activity;
        kotlin.Pair it = (kotlin.Pair) obj;


        kotlin.Pair p = it;


        // secondCache is set to 8 on every update.
        activity.getMeetingViewModel().secondCache.set(8);

        Collection iie = (Collection) p.getFirst();
        // firstCache becomes 0 for a null or empty list and 8 otherwise.
        if (((iie == null) || iie.isEmpty())) {

            activity.getMeetingViewModel().firstCache.set(0);

        } else {

            activity.getMeetingViewModel().firstCache.set(8);
        }

        activity.getListAdapter().updateItems((ArrayList) p.getFirst());
    }
}
