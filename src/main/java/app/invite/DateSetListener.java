/*
 * Applies a date picked in a dialog to both the start and end calendars of the invite view model,
 * then refreshes the bound title, date and timeFrom labels.
 */
package app.invite;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import hu.peltafen.tablogworker.util.TimeUtils;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final InviteActivity activity;

    public DateSetListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        InviteActivity inviteActivity = this.activity;
        int i4 = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        // Only YEAR, MONTH and DAY_OF_MONTH (Calendar fields 1, 2 and 5) are set, so both
        // calendars keep their own times: a 10:00–10:30 slot moved to a new day stays 10:00–10:30.
        // The picker's month is zero-based, like Calendar's.
        inviteActivity.getViewModel().startCalendar.set(1, i);
        inviteActivity.getViewModel().startCalendar.set(2, i2);
        inviteActivity.getViewModel().startCalendar.set(5, i3);
        inviteActivity.getViewModel().endCalendar.set(1, i);
        inviteActivity.getViewModel().endCalendar.set(2, i2);
        inviteActivity.getViewModel().endCalendar.set(5, i3);
        // Only the start is rounded here. The end is left as set, and the duration text is not
        // refreshed.
        inviteActivity.roundToQuarterHour(inviteActivity.getViewModel().startCalendar, false);
        inviteActivity.getViewModel().title.set(TimeUtils.INSTANCE.toTextDate(inviteActivity.getViewModel().startCalendar.getTimeInMillis()));
        inviteActivity.getViewModel().date.set(TimeUtils.INSTANCE.toTime(inviteActivity.getViewModel().startCalendar.getTimeInMillis()));
        inviteActivity.getViewModel().timeFrom.set(TimeUtils.INSTANCE.toTime(inviteActivity.getViewModel().endCalendar.getTimeInMillis()));
    }
}
