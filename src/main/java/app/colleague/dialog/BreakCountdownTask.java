/*
 * Refreshes a colleague dialog's state label with the time left until the colleague's break ends,
 * and reposts itself on its handler once a second. Each tick reads the break end from the shared
 * Colleague holder, turns the gap to now into hours, minutes and seconds, and picks one of four
 * label formats from those values. The holder is the same one the dialog's update receiver gets,
 * so a colleague swapped in mid-countdown is picked up on the next tick.
 */
package app.colleague.dialog;

import android.os.Handler;

import app.base.SocketEventActivity;
import app.databinding.ColleagueItemBinding;

import common.util.ui.helpers.Helpers;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.util.TimeUtils;

import java.util.Objects;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

/**
 * Shows the remaining break time of the colleague and reschedules itself every second.
 */
public final class BreakCountdownTask implements Runnable {

    /**
     * Shared mutable holder; it is read on every tick and never cached, so replacing its element
     * changes what the next tick shows.
     */
    public final ObjectRef<Colleague> colleague;
    /**
     * Handler the task reposts itself on; the dialog builds it on the activity's main looper, so
     * every tick touches views on the UI thread.
     */
    public final Handler handler;
    public final SocketEventActivity activity;
    public final ColleagueItemBinding binding;

    public BreakCountdownTask(
            ObjectRef<Colleague> colleague,
            Handler handler,
            SocketEventActivity activity,
            ColleagueItemBinding binding
    ) {
        this.colleague = colleague;
        this.handler = handler;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void run() {
        // A missing break end counts as 0, which is never in the future, so nothing is written for
        // that tick and the task only reposts itself.
        Long breakEnds = colleague.element.getBreakEnds();
        if (breakEnds == null) breakEnds = 0L;

        if (breakEnds > System.currentTimeMillis()) {
            Object endsMs;
            // The value is read a second time; a null here is caught and turned into a Kotlin
            // Result failure instead of being thrown out of run().
            try {
                Long val = colleague.element.getBreakEnds();
                Objects.requireNonNull(val);
                endsMs = val;
            } catch (Throwable e) {
                endsMs = ResultKt.createFailure(e);
            }

            if (!(endsMs instanceof Failure)) {
                // Milliseconds still left; positive here because the check above required the end
                // to be later than the earlier clock read.
                long diff = (Long) endsMs - System.currentTimeMillis();
                // hours, minutes, seconds
                Triple<Long, Long, Long> readable = TimeUtils.INSTANCE.toReadableTime(diff);
                String readFmt = activity.getResources().getString(R.string.colleague_state_on_break_label);
                Intrinsics.checkNotNullExpressionValue(readFmt, "activity.resources.getSt…gue_state_on_break_label)");
                // With hours and minutes both 0, only seconds are shown, using the seconds
                // template with {s} filled in.
                if (readable.getFirst() == 0L && readable.getSecond() == 0L) {
                    String rString = activity.getResources()
                            .getString(R.string.readable_time_second_label);
                    Intrinsics.checkNotNullExpressionValue(
                            rString,
                            "activity.resources.getSt…adable_time_second_label)"
                    );
                    binding.colleagueState.setText(
                            Helpers.newBuilder(readFmt, " \n")
                                    .append(StringsKt.replace(rString,
                                            "{s}",
                                            String.valueOf(readable.getThird()),
                                            false)).toString());
                } else if (readable.getFirst() == 0L && readable.getSecond() <= 10L) {
                    binding.colleagueState.setText(
                            Helpers.newBuilder(readFmt, " \n")
                                    .append(StringsKt.replace(StringsKt.replace(
                                            activity.getResources().getString(R.string.readable_time_minute_second_label),
                                            "{m}",
                                            String.valueOf(readable.getSecond()),
                                            false),
                                            "{s}",
                                            String.valueOf(readable.getThird()),
                                            false)).toString());
                } else if (readable.getFirst() == 0L) {
                    String rString = activity.getResources()
                            .getString(R.string.readable_time_minute_label);
                    Intrinsics.checkNotNullExpressionValue(
                            rString,
                            "activity.resources.getSt…adable_time_minute_label)"
                    );
                    binding.colleagueState.setText(
                            Helpers.newBuilder(readFmt, " \n")
                                    .append(StringsKt.replace(rString,
                                            "{m}",
                                            String.valueOf(readable.getSecond()),
                                            false)).toString());
                } else {
                    String rString2 = activity.getResources()
                            .getString(R.string.readable_time_hour_minute_label);
                    Intrinsics.checkNotNullExpressionValue(
                            rString2,
                            "activity.resources.getSt…e_time_hour_minute_label)"
                    );
                    binding.colleagueState.setText(
                            Helpers.newBuilder(readFmt, " \n")
                                    .append(StringsKt.replace(StringsKt.replace(rString2,
                                            "{h}",
                                            String.valueOf(readable.getFirst()),
                                            false),
                                            "{m}",
                                            String.valueOf(readable.getSecond()),
                                            false)).toString());
                }
            }
        }

        // Runs on every tick, whether or not the break is still running, so the loop goes on until
        // this task's callbacks are removed from the handler.
        this.handler.postDelayed(this, 1000L);
    }
}
