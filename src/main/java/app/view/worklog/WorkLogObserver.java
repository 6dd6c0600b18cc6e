/*
 * Observer for the day's list of work logs. It pushes the list into the day adapter through a
 * DiffUtil pass, then totals durations by status and writes two texts to the activity's view
 * model. Break logs add to the break total, and checked-in or manually checked-in logs add to the
 * worked total; other statuses are skipped. The worked text shows worked time minus break time,
 * and each text falls back to "-" when its own total is zero.
 */
package app.view.worklog;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import hu.peltafen.tablogworker.model.data.WorkLog;
import hu.peltafen.tablogworker.model.enums.WorkState;
import hu.peltafen.tablogworker.util.TimeUtils;
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class WorkLogObserver implements Observer {

    public final WorkLogActivity activity;

    public WorkLogObserver(WorkLogActivity workLogActivity) {
        this.activity = workLogActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkLogActivity activity = this.activity;
        // The unchecked cast takes the observed value as an ArrayList. Its elements are cast to
        // WorkLog only inside the loop below, so an element of another type fails there.
        ArrayList workLogs = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        WorkLogAdapter adapter = activity.getDayAdapter();
        Intrinsics.checkNotNullExpressionValue(workLogs, "it");
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(workLogs, "m");
        // The diff is computed against a copy of the incoming list. The adapter's list is then
        // refilled in place before dispatching, so its notifications match the new contents.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new WorkLogDiffCallback(adapter.items, new ArrayList<>(workLogs)));
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffCallback)");
        adapter.items.clear();
        adapter.items.addAll(workLogs);
        diffResult.dispatchUpdatesTo(adapter);
        // The totals are summed from the list just delivered, not from the adapter, so they cover
        // exactly these logs.
        Iterator iterator = workLogs.iterator();
        long workedTime = 0L;
        long breakTime = 0L;
        while (iterator.hasNext()) {
            WorkLog workLog = (WorkLog) iterator.next();
            int statusId = workLog.getStatusId();
            if (statusId == WorkState.ON_BREAK.getCode()) {
                Object result;
                try {
                    long duration;
                    // A log with no check-out, or with a check-out stored as 0, adds nothing.
                    // Math.abs makes a check-out earlier than the check-in still count positively;
                    // for example, in at 10:00 and out at 9:30 adds 1,800,000 ms.
                    if (workLog.getCheckOut() != null) {
                        Long checkOut = workLog.getCheckOut();
                        if (checkOut == null || checkOut.longValue() != 0L) {
                            Long checkOutTime = workLog.getCheckOut();
                            Intrinsics.checkNotNull(checkOutTime);
                            long checkOutMillis = checkOutTime.longValue();
                            Long checkIn = workLog.getCheckIn();
                            Intrinsics.checkNotNull(checkIn);
                            duration = Math.abs(checkOutMillis - checkIn.longValue());
                        } else {
                            duration = 0L;
                        }
                    } else {
                        duration = 0L;
                    }
                    result = duration;
                } catch (Throwable th) {
                    // A null check-in throws inside the try and becomes a failure. That log is
                    // then skipped, and the loop carries on with the next one.
                    result = kotlin.ResultKt.createFailure(th);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    breakTime += ((Number) result).longValue();
                }
                // continue keeps a break log from also reaching the worked-time check below.
                continue;
            }
            // Both checked-in states count as worked time, and they use the same zero and missing
            // check-out rules as breaks.
            if (statusId == WorkState.CHECKED_IN.getCode() || statusId == WorkState.CHECKED_IN_MANUALLY.getCode()) {
                Object result;
                try {
                    long duration;
                    if (workLog.getCheckOut() != null) {
                        Long checkOut = workLog.getCheckOut();
                        if (checkOut == null || checkOut.longValue() != 0L) {
                            Long checkOutTime = workLog.getCheckOut();
                            Intrinsics.checkNotNull(checkOutTime);
                            long checkOutMillis = checkOutTime.longValue();
                            Long checkIn = workLog.getCheckIn();
                            Intrinsics.checkNotNull(checkIn);
                            duration = Math.abs(checkOutMillis - checkIn.longValue());
                        } else {
                            duration = 0L;
                        }
                    } else {
                        duration = 0L;
                    }
                    result = duration;
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    workedTime += ((Number) result).longValue();
                }
            }
        }
        // Observable texts are only updated and notified when the value changes
        if (workedTime == 0L) {
            ObservableField<String> workedTimeText = activity.getViewModel().dateText;
            if ("-" != workedTimeText.get()) {
                workedTimeText.set("-");
            }
        } else {
            // The worked text is net of breaks. For example, 8 h checked in and 30 min of breaks
            // passes 27,000,000 ms to toReadableTime. The first two parts of the returned triple
            // are printed as two zero-padded numbers separated by a colon.
            Triple<Long, Long, Long> readableTime = TimeUtils.INSTANCE.toReadableTime(workedTime - breakTime);
            ObservableField<String> workedTimeText = activity.getViewModel().dateText;
            String text = String.format("%02d:%02d", Arrays.copyOf(new Object[]{readableTime.getFirst(), readableTime.getSecond()}, 2));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            if (text != workedTimeText.get()) {
                workedTimeText.set(text);
            }
        }
        // Declared before the branches because each branch assigns it before comparing it with the
        // new text.
        ObservableField<String> breakTimeText;
        // The early returns skip set() when the break text is unchanged, so it runs at most once,
        // with the new value.
        if (breakTime == 0L) {
            breakTimeText = activity.getViewModel().noteText;
            if ("-" == breakTimeText.get()) {
                return;
            }
            breakTimeText.set("-");
        } else {
            // Unlike the worked text, the break text uses the raw break total; for example, 30
            // minutes of breaks passes 1,800,000 ms.
            Triple<Long, Long, Long> readableTime = TimeUtils.INSTANCE.toReadableTime(breakTime);
            breakTimeText = activity.getViewModel().noteText;
            String text = String.format("%02d:%02d", Arrays.copyOf(new Object[]{readableTime.getFirst(), readableTime.getSecond()}, 2));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            if (text == breakTimeText.get()) {
                return;
            }
            breakTimeText.set(text);
        }
    }
}
