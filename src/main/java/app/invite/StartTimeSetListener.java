/*
 * Handles a time picked for the start of the invite. It sets start and end to that time, moves the
 * end one quarter hour past its rounded value and keeps the start within its day. It then
 * refreshes the title, date and timeFrom labels and the duration text.
 */
package app.invite;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import hu.peltafen.tablogworker.util.TimeUtils;
import hu.peltafen.tablogworker.view.invite.InviteActivity;

import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;

public final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final InviteActivity activity;

    public StartTimeSetListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        InviteActivity inviteActivity = this.activity;
        int i3 = InviteActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
        // Both calendars take the picked HOUR_OF_DAY and MINUTE (fields 11 and 12), so any earlier
        // end time is overwritten rather than kept.
        inviteActivity.getViewModel().startCalendar.set(11, i);
        inviteActivity.getViewModel().startCalendar.set(12, i2);
        inviteActivity.getViewModel().endCalendar.set(11, i);
        inviteActivity.getViewModel().endCalendar.set(12, i2);
        inviteActivity.roundToQuarterHour(inviteActivity.getViewModel().startCalendar, false);
        inviteActivity.roundToQuarterHour(inviteActivity.getViewModel().endCalendar, false);
        // The end is moved 15 minutes past its rounded value and then rounded again.
        inviteActivity.getViewModel().endCalendar.add(12, 15);
        inviteActivity.roundToQuarterHour(inviteActivity.getViewModel().endCalendar, false);
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(inviteActivity.getViewModel().startCalendar.getTimeInMillis());
        // The bound is 23:45 on the start's own date: getActualMaximum(HOUR_OF_DAY) is 23 and the
        // minute is fixed at 45.
        gregorianCalendar.set(11, gregorianCalendar.getActualMaximum(11));
        gregorianCalendar.set(12, 45);
        // A start later than the day's last quarter-hour slot is moved back to the end of the day
        if (inviteActivity.getViewModel().startCalendar.getTimeInMillis() > gregorianCalendar.getTimeInMillis()) {
            // In this branch both calendars are reset to the current date, so the picked day is
            // replaced by today's. Start becomes hour 23 and minute 59 − 15 = 44, then 15 minutes
            // earlier, giving 23:29. End becomes 23:44, and both are then rounded.
            inviteActivity.getViewModel().startCalendar.setTimeInMillis(System.currentTimeMillis());
            inviteActivity.getViewModel().endCalendar.setTimeInMillis(System.currentTimeMillis());
            inviteActivity.getViewModel().startCalendar.set(11, inviteActivity.getViewModel().endCalendar.getActualMaximum(11));
            inviteActivity.getViewModel().startCalendar.set(12, inviteActivity.getViewModel().endCalendar.getActualMaximum(12) - 15);
            inviteActivity.getViewModel().startCalendar.add(12, -15);
            inviteActivity.getViewModel().endCalendar.set(11, inviteActivity.getViewModel().endCalendar.getActualMaximum(11));
            inviteActivity.getViewModel().endCalendar.set(12, inviteActivity.getViewModel().endCalendar.getActualMaximum(12) - 15);
            inviteActivity.roundToQuarterHour(inviteActivity.getViewModel().startCalendar, false);
            inviteActivity.roundToQuarterHour(inviteActivity.getViewModel().endCalendar, false);
        }
        // The labels are filled only after any capping, so they show the final values.
        inviteActivity.getViewModel().title.set(TimeUtils.INSTANCE.toTextDate(inviteActivity.getViewModel().startCalendar.getTimeInMillis()));
        inviteActivity.getViewModel().date.set(TimeUtils.INSTANCE.toTime(inviteActivity.getViewModel().startCalendar.getTimeInMillis()));
        inviteActivity.getViewModel().timeFrom.set(TimeUtils.INSTANCE.toTime(inviteActivity.getViewModel().endCalendar.getTimeInMillis()));
        inviteActivity.updateDurationText();
    }
}
