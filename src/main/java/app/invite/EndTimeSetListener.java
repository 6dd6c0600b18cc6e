/*
 * Handles a time picked for the end of the invite. It rejects an end before the start; otherwise
 * it stores the end, rounds it to a quarter hour and keeps it within the start's day. The start
 * calendar is only read.
 */
package app.invite;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.util.TimeUtils;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;

public final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final InviteActivity activity;

    public EndTimeSetListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        InviteActivity inviteActivity = this.activity;
        int i3 = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        // A copy of the end calendar with the picked HOUR_OF_DAY and MINUTE (fields 11 and 12) is
        // tested first, so a rejected pick leaves the view model untouched.
        Calendar instance = GregorianCalendar.getInstance();
        instance.setTimeInMillis(inviteActivity.getViewModel().endCalendar.getTimeInMillis());
        instance.set(11, i);
        instance.set(12, i2);
        // With a start of 10:00, picking 09:30 fails this check, shows a short toast and returns.
        if (inviteActivity.getViewModel().startCalendar.getTimeInMillis() > instance.getTimeInMillis()) {
            Toast.makeText(inviteActivity, inviteActivity.getResources().getString(R.string.invite_creation_end_time_error_label), 0).show();
            return;
        }
        inviteActivity.getViewModel().endCalendar.set(11, i);
        inviteActivity.getViewModel().endCalendar.set(12, i2);
        inviteActivity.roundToQuarterHour(inviteActivity.getViewModel().endCalendar, false);
        // The bound is the start's date at hour getActualMaximum(HOUR_OF_DAY), which is 23, and
        // minute 45. An end past 23:45 is pulled back to that bound and rounded again.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(inviteActivity.getViewModel().startCalendar.getTimeInMillis());
        gregorianCalendar.set(11, gregorianCalendar.getActualMaximum(11));
        gregorianCalendar.set(12, 45);
        // The end may not pass the last quarter-hour slot of the start day
        if (inviteActivity.getViewModel().endCalendar.getTimeInMillis() > gregorianCalendar.getTimeInMillis()) {
            inviteActivity.getViewModel().endCalendar.setTimeInMillis(gregorianCalendar.getTimeInMillis());
            inviteActivity.roundToQuarterHour(inviteActivity.getViewModel().endCalendar, false);
        }
        // Only the end label and the duration change here; the start and its labels stay as they were.
        inviteActivity.getViewModel().timeFrom.set(TimeUtils.INSTANCE.toTime(inviteActivity.getViewModel().endCalendar.getTimeInMillis()));
        // The duration text is refreshed only after the end is final, so it matches any capped
        // value.
        inviteActivity.updateDurationText();
    }
}
