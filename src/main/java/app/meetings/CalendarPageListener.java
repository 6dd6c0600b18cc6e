/*
 * Keeps the month label and the pager's header in step with the selected calendar page. When a
 * page is selected, it looks up that page's month offset in the calendar adapter and formats the
 * resulting month for the label. It then hands the page's cached view to the CustomPager as its
 * header and requests a new layout.
 */
package app.meetings;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import hu.peltafen.tablogworker.view.custom.CustomPager;
import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class CalendarPageListener implements ViewPager.OnPageChangeListener {
    public final MeetingsActivity activity;

    public CalendarPageListener(MeetingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {


        MeetingsActivity activity = this.activity;


        Object io = activity.getCalendarAdapter().getOffsets().get(position);
        int monthsInFuture = ((Number) io).intValue();

        GregorianCalendar c = new GregorianCalendar();
        // Field 2 is Calendar.MONTH, so an offset of -1 from the current month gives the previous
        // month and rolls the year back when needed.
        c.add(2, monthsInFuture);


        // The month name follows the default locale.
        String s = new SimpleDateFormat("yyyy. MMMM", Locale.getDefault()).format(c.getTime());

        activity.getBinding().currentMonthLabel.setText(s);
        activity.getBinding().calendarPager.invalidate();

        // Without a cached page view the label is still updated, but the header is left as it was.
        if (activity.getCalendarAdapter().getPageViews().get(position) == null) {
            return;
        }

        CustomPager pager = activity.getBinding().calendarPager;
        View view = activity.getCalendarAdapter().getPageViews().get(position);
        pager.header = view;
        pager.requestLayout();
    }
}
