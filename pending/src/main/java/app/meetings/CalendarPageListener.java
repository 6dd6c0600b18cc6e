package app.meetings;

import android.view.View;

import f.c0.a.b.i_2;

import hu.peltafen.tablogworker.view.custom.CustomPager;
import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class CalendarPageListener implements i_2 {
    public final MeetingsActivity activity;

    public CalendarPageListener(MeetingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {
    }

    @Override
    public void c(int position) {


        MeetingsActivity activity = this.activity;


        Object io = activity.getCalendarPagerAdapter().range.get(position);
        // The range entry for a page is its month offset from now.
        int monthsInFuture = ((Number) io).intValue();

        GregorianCalendar c = new GregorianCalendar();
        // Field 2 is Calendar.MONTH; the offset rolls years, so -1 from January gives December.
        c.add(2, monthsInFuture);


        // Year, a period, then the full month name in the device locale.
        String s = new SimpleDateFormat("yyyy. MMMM", Locale.getDefault()).format(c.getTime());

        activity.getBinding().currentMonthLabel.setText(s);
        activity.getBinding().calendarPager.invalidate();

        // A page with no cached view stops here and leaves the pager's current view as it was.
        if (activity.getCalendarPagerAdapter().views.get(position) == null) {
            return;
        }

        CustomPager pager = activity.getBinding().calendarPager;
        View view = activity.getCalendarPagerAdapter().views.get(position);
        pager.currentView = view;
        pager.requestLayout();
    }
}
