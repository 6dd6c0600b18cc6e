/*
 * Confirms a duration choice from a dialog and reports it in milliseconds with the POSITIVE button
 * type. The duration holder's element, set by the preset selectors, decides the source: zero means
 * the custom minutes typed in the input field are used.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.emergency.tasks.events.ActionListener;
import app.databinding.FormBinding;

import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;

public final class PositiveDurationConfirmListener implements View.OnClickListener {
    public final Ref.LongRef duration;
    public final Dialog dialog;
    public final ActionListener callback;
    public final FormBinding binding;

    public PositiveDurationConfirmListener(
            Ref.LongRef duration,
            Dialog dialog,
            ActionListener callback,
            FormBinding binding
    ) {
        this.duration = duration;
        this.dialog = dialog;
        this.callback = callback;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        CommonDialogFactory.ButtonType type = CommonDialogFactory.ButtonType.POSITIVE;
        // Zero marks the custom case. For example, typed text "15" becomes 15 minutes, which is
        // reported as 900000 ms.
        if (duration.element == 0L) {
            Object customDurationValue;
            try {
                // Long.parseLong throws on empty, non-numeric or out-of-range text. The throwable
                // is stored as a Result.Failure instead of being propagated.
                customDurationValue = Long.parseLong(String.valueOf(
                        binding.inputField.getText()
                ));
            } catch (Throwable e) {
                customDurationValue = ResultKt.createFailure(e);
            }
            // An invalid custom value keeps the dialog open
            if (customDurationValue instanceof Result.Failure) {
                return;
            }
            // Only a successfully parsed Long reaches this line, so unboxing it cannot fail.
            // Negative text such as "-5" parses and is passed on.
            long customDuration = (long) customDurationValue;
            dialog.cancel();
            // TimeUnit.toMillis saturates at Long.MAX_VALUE instead of overflowing for very large
            // minute counts. The callback must be non-null here, since it is called without a
            // check.
            callback.onAction(type, TimeUnit.MINUTES.toMillis(customDuration));
        } else {
            dialog.cancel();
            // A preset value is already in milliseconds, so it is passed through unchanged, for
            // example 600000 for ten minutes.
            callback.onAction(type, duration.element);
        }
    }
}
