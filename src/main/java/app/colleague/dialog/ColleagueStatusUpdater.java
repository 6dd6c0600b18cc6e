/*
 * Refreshes one colleague's status row from a broadcast intent that carries the colleague list.
 * run() finds the entry with the matching id in the intent's "colleagues" bundle, stores it back
 * into the colleague reference, and then sets the status label and icon tint for the work state
 * code. The on-break state restarts a countdown task on the handler at every update, and the
 * absence state may show a localized end date. A missing bundle, list or match, or an unknown
 * code, leaves the view as it was.
 */
package app.colleague.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.base.SocketEventActivity;
import app.databinding.ColleagueItemBinding;
import common.util.ui.helpers.InlineHelpers;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.model.enums.WorkState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ColleagueStatusUpdater implements Runnable {
  public ColleagueStatusUpdater(ColleagueUpdateReceiver owner, Intent intent, ObjectRef colleague, ColleagueItemBinding binding, SocketEventActivity activity, Handler handler, BreakCountdownTask counterRunnable) { super();
    this. owner = owner;
    this. intent = intent;
    this. colleague = colleague;
    this. binding = binding;
    this. activity = activity;
    this. handler = handler;
    this. counterRunnable = counterRunnable;
}
  @Override
  public final void run() {
    // Look up the current colleague in the broadcast list; any failure leaves the view unchanged.
    Colleague updated;
    // requireNonNull turns each null along the chain (intent, bundle, list, match) into an
    // exception. The catch below absorbs it, so all four cases end with updated being null.
    try {
        Objects.requireNonNull(intent);
        Bundle bundleExtra = intent.getBundleExtra("colleagues");
        Objects.requireNonNull(bundleExtra);
        ArrayList<Colleague> colleagues = bundleExtra.getParcelableArrayList("colleagues");
        Objects.requireNonNull(colleagues);
        Colleague match = null;
        for (Colleague item : colleagues) {
            // The first entry whose id equals the current colleague's wins; later duplicates are
            // never looked at.
            if (item.getId() == ((Colleague) colleague.element).getId()) {
                match = item;
                break;
            }
        }
        updated = Objects.requireNonNull(match);
    } catch (Throwable e) {
        updated = null;
    }
    if (updated == null) {
        return;
    }
    // This is stored before the state branches so the absence branch, which reads
    // colleague.element, sees the fresh away time.
    colleague.element = updated;
    int status = updated.getStatus();
    ImageView statusView;
    int colorRes;
    // Each of the five plain states sets statusView and colorRes and falls through to the single
    // setColorFilter at the end. On-break and absence apply their own tint and return early.
    if (status == WorkState.CHECKED_IN.getCode()) {
        InlineHelpers.setTextFromResource(activity, R.string.colleague_state_in_label, binding.statusLabel);
        statusView = binding.statusIcon;
        colorRes = R.color.colorColleagueActive;
    } else if (status == WorkState.CHECKED_IN_MANUALLY.getCode()) {
        InlineHelpers.setTextFromResource(activity, R.string.colleague_state_in_manually_label, binding.statusLabel);
        statusView = binding.statusIcon;
        colorRes = R.color.colorColleagueActiveHome;
    } else if (status == WorkState.CHECKED_OUT.getCode()) {
        InlineHelpers.setTextFromResource(activity, R.string.colleague_state_out_label, binding.statusLabel);
        statusView = binding.statusIcon;
        colorRes = R.color.colorColleagueInactive;
    } else {
        if (status == WorkState.ON_BREAK.getCode()) {
            InlineHelpers.setTextFromResource(activity, R.string.colleague_state_on_break_label, binding.statusLabel);
            ImageView breakView = binding.statusIcon;
            breakView.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueOnBreak));
            // Restart the break countdown.
            try {
                // Removing the callback first keeps a single pending countdown; without it, each
                // update while on break would queue another copy. Any failure here is ignored.
                handler.removeCallbacks(counterRunnable);
            } catch (Throwable e) {
                // ignored
            }
            handler.post(counterRunnable);
            return;
        }
        if (status == WorkState.ABSENCE.getCode()) {
            InlineHelpers.setTextFromResource(activity, R.string.colleague_state_absence_label, binding.statusLabel);
            ImageView absenceView = binding.statusIcon;
            absenceView.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueAbsence));
            Long awayTo = ((Colleague) colleague.element).getAwayTo();
            // A null away time counts as 0, so the end date is shown only when it lies in the
            // future. An away time one hour ahead shows the date; one a minute ago keeps the plain
            // absence label.
            if ((awayTo == null ? 0L : awayTo.longValue()) > System.currentTimeMillis()) {
                Long awayUntil;
                try {
                    Long awayTo1 = ((Colleague) colleague.element).getAwayTo();
                    awayUntil = Objects.requireNonNull(awayTo1);
                } catch (Throwable e) {
                    awayUntil = null;
                }
                if (awayUntil != null) {
                    long longValue = awayUntil.longValue();
                    String string = activity.getResources().getString(R.string.colleague_state_absence_until_label);
                    // The user's system date format is turned into its localized pattern and
                    // reapplied. This gives a date with no time, placed on a new line after the
                    // label.
                    DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(activity);
                    String pattern = ((SimpleDateFormat) dateFormat).toLocalizedPattern();
                    binding.statusLabel.setText(InlineHelpers.builderOf(string, " \n")
                            .append((Object) new SimpleDateFormat(pattern).format(new Date(longValue))).toString());
                    return;
                }
            }
            return;
        }
        if (status == WorkState.BUSY.getCode()) {
            InlineHelpers.setTextFromResource(activity, R.string.colleague_state_busy_label, binding.statusLabel);
            statusView = binding.statusIcon;
            colorRes = R.color.colorColleagueBusy;
        } else {
            // Any code not matched by the states above exits without touching the view.
            if (status != WorkState.CLOSED.getCode()) {
                return;
            }
            InlineHelpers.setTextFromResource(activity, R.string.colleague_state_closed_label, binding.statusLabel);
            statusView = binding.statusIcon;
            colorRes = R.color.colorColleagueClosed;
        }
    }
    statusView.setColorFilter(ContextCompat.getColor(activity, colorRes));
}
  public final ColleagueUpdateReceiver owner;
  public final Intent intent;
  public final ObjectRef colleague;
  public final ColleagueItemBinding binding;
  public final SocketEventActivity activity;
  public final Handler handler;
  public final BreakCountdownTask counterRunnable; }
