/*
 * Observes a pair of result list and error value for the meetings panel of MainActivity. It hides
 * the loading container and the error view, then keeps only the Meeting elements whose date falls
 * on today. It next branches on the second value: no error shows the filtered list or the
 * no-meetings view, an error with nothing left clears the secondary adapter and shows the error
 * view, and an error with meetings left still shows them.
 */
package app.view.main;

import android.text.format.DateUtils;

import androidx.lifecycle.Observer;

import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.view.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;

public final class MeetingsObserver implements Observer<Pair<?, ?>> {
    public final MainActivity activity;

    @Override
    public final void onChanged(Pair<?, ?> result) {
        MainActivity activity = this.activity;
        activity.getMainViewModel().meetingsContainerVisibility.set(8);
        activity.getMainViewModel().meetingsErrorVisibility.set(8);
        // Starts empty, so a null or empty first value leads to an empty list for the adapter
        // rather than a null.
        ArrayList meetings = new ArrayList();
        if (!(result.getFirst() == null || ((Collection) result.getFirst()).isEmpty())) {
            Iterable items = (Iterable) result.getFirst();
            ArrayList meetingItems = new ArrayList();
            for (Object item : items) {
                if (item instanceof Meeting) {
                    meetingItems.add(item);
                }
            }
            meetings.addAll(meetingItems);
            if (!meetings.isEmpty()) {
                // Keep only the meetings of today
                ArrayList todayMeetings = new ArrayList();
                for (Object item : meetings) {
                    // DateUtils.isToday checks the meeting's getDate value against the current day
                    // in the device's time zone; meetings on other days are dropped.
                    boolean today = (item instanceof Meeting) && DateUtils.isToday(((Meeting) item).getDate());
                    if (today) {
                        todayMeetings.add(item);
                    }
                }
                if (!todayMeetings.isEmpty()) {
                    meetings = new ArrayList(todayMeetings);
                } else {
                    meetings.clear();
                }
            }
        }
        if (result.getSecond() == null) {
            Collection collection = (Collection) result.getFirst();
            if (collection == null || collection.isEmpty()) {
                activity.getMainViewModel().noMeetingsVisibility.set(0);
            } else {
                activity.getMainViewModel().noMeetingsVisibility.set(8);
            }
            // The filtered list sets the final value, so a result that holds only other days'
            // meetings still shows the no-meetings view.
            if (meetings.isEmpty()) {
                activity.getMainViewModel().noMeetingsVisibility.set(0);
            } else {
                activity.getMainViewModel().noMeetingsVisibility.set(8);
            }
            activity.getSecondaryAdapter().setItems(meetings);
        } else if (meetings.isEmpty()) {
            // Clears the adapter in place and announces the removed range instead of calling
            // setItems, so no diff is computed.
            MeetingAdapter secondaryAdapter = activity.getSecondaryAdapter();
            int size = secondaryAdapter.meetings.size();
            secondaryAdapter.meetings.clear();
            secondaryAdapter.notifyItemRangeRemoved(0, size);
            activity.getMainViewModel().noMeetingsVisibility.set(8);
            activity.getMainViewModel().meetingsErrorVisibility.set(0);
        } else {
            activity.getSecondaryAdapter().setItems(meetings);
            activity.getMainViewModel().noMeetingsVisibility.set(8);
            activity.getMainViewModel().meetingsErrorVisibility.set(8);
        }
    }

    public MeetingsObserver(MainActivity activity) {
        this.activity = activity;
    }
}
