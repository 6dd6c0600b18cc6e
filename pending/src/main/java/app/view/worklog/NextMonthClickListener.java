package app.view.worklog;

import android.view.View;

import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class NextMonthClickListener implements View.OnClickListener {

    public final WorkLogActivity activity;

    public NextMonthClickListener(WorkLogActivity workLogActivity) {
        this.activity = workLogActivity;
    }

    @Override
    public final void onClick(View view) {
        WorkLogActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Each read of calendarLockDateTo throws if it has not been set yet.
        int year = activity.displayedMonth.get(Calendar.YEAR);
        k.i_2 lockDateTo = activity.calendarLockDateTo;
        if (lockDateTo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendarLockDateTo");
            throw null;
        }
        // Only move forward while the next month is not past the lock date
        if (year >= ((Number) lockDateTo.m).intValue()) {
            int currentYear = activity.displayedMonth.get(Calendar.YEAR);
            k.i_2 lockYear = activity.calendarLockDateTo;
            if (lockYear == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendarLockDateTo");
                throw null;
            }
            // A displayed year after the lock year never advances, and an earlier year always
            // does.
            if (currentYear != ((Number) lockYear.m).intValue()) {
                return;
            }
            // Calendar.MONTH is 0-based, hence the +1. For example, with n = 3 a displayed month
            // of 3 still advances to 4, while a displayed month of 4 stops.
            int month = activity.displayedMonth.get(Calendar.MONTH) + 1;
            k.i_2 lockMonth = activity.calendarLockDateTo;
            if (lockMonth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendarLockDateTo");
                throw null;
            }
            if (month > ((Number) lockMonth.n).intValue()) {
                return;
            }
        }
        activity.displayedMonth.add(Calendar.MONTH, 1);
        activity.displayedMonth.getTime();
        activity.refreshMonthHeader();
        activity.refreshMonthData();
    }
}
