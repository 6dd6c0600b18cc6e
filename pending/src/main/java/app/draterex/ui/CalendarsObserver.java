package app.draterex.ui;

import f.q.y;
import f.u.b.n_2;

import hu.peltafen.tablogworker.view.draterex.DrateRexActivity;

import java.util.ArrayList;

public final class CalendarsObserver implements y {
    public final DrateRexActivity activity;

    public CalendarsObserver(DrateRexActivity drateRexActivity) {
        this.activity = drateRexActivity;
    }

    // Replaces the adapter's calendars and dispatches the computed diff to it.
    @Override
    public final void a(Object obj) {
        DrateRexActivity drateRexActivity = this.activity;
        ArrayList arrayList = (ArrayList) obj;
        int i = DrateRexActivity.DEFAULT_VALUE;
        CalendarAdapter adapter = drateRexActivity.getAdapter();
        // The callback keeps a reference to adapter.items itself, so the diff must be computed
        // before the list is cleared; clearing first would diff against an empty list.
        n_2.d diffResult = n_2.a(new CalendarDiffCallback(adapter.items, arrayList));
        adapter.items.clear();
        adapter.items.addAll(arrayList);
        diffResult.a(adapter);
    }
}
