package app.meetings;

import f.q.y;

import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

import java.util.ArrayList;
import java.util.Collection;

public final class MeetingsObserver implements y {
    public final MeetingsActivity activity;

    public MeetingsObserver(MeetingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {


        MeetingsActivity activity = this.activity;
        k.f_2 it = (k.f_2) obj;


        k.f_2 p = it;


        // 8 and 0 equal View.GONE and View.VISIBLE.
        activity.getMeetingViewModel().secondCache.e(8);

        Collection iie = (Collection) p.m;
        // A null or empty list shows firstCache; any meeting hides it.
        if (((iie == null) || iie.isEmpty())) {

            activity.getMeetingViewModel().firstCache.e(0);

        } else {

            activity.getMeetingViewModel().firstCache.e(8);
        }

        // The list is handed over even when null or empty.
        activity.getListAdapter().updateItems((ArrayList) p.m);
    }
}
