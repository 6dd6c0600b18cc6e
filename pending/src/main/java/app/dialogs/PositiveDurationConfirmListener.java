package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.emergency.tasks.events.ActionListener;
import app.databinding.FormBinding;

import java.util.concurrent.TimeUnit;

/**
 * Confirms the chosen duration as POSITIVE and passes it to the callback in milliseconds.
 */
public final class PositiveDurationConfirmListener implements View.OnClickListener {
    public final k.r.b.n_2 duration;
    public final Dialog dialog;
    public final ActionListener callback;
    public final FormBinding binding;

    public PositiveDurationConfirmListener(
            k.r.b.n_2 duration,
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
        // Zero means no preset was chosen, so the typed text is read as whole minutes. For
        // example, "15" gives 15 * 60,000 = 900,000 ms.
        if (duration.m == 0L) {
            Object customDurationValue;
            try {
                // Empty text, non-digits, or a number outside the long range make parseLong throw.
                customDurationValue = Long.parseLong(String.valueOf(
                        binding.inputField.getText()
                ));
            } catch (Throwable e) {
                customDurationValue = g.c.f.q.a.g_2.B(e);
            }
            // An invalid custom value keeps the dialog open
            if (customDurationValue instanceof k.g_2.a) {
                return;
            }
            long customDuration = (long) customDurationValue;
            dialog.cancel();
            callback.onAction(type, TimeUnit.MINUTES.toMillis(customDuration));
        } else {
            dialog.cancel();
            // A preset value is already in milliseconds and is passed unchanged.
            callback.onAction(type, duration.m);
        }
    }
}
