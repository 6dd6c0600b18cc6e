/*
 * Selects the ten-minute preset in a duration form. It stores 600000 ms in the shared duration
 * holder and marks the title label as the selected option. It then clears and hides the custom
 * input and hides the keyboard. A nonzero holder value tells a confirm listener reading the same
 * holder to use the preset instead of parsing typed text.
 */
package app.dialogs;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.base.SocketEventActivity;
import app.databinding.FormBinding;
import hu.peltafen.tablogworker.R;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

public final class TenMinuteSelectListener implements View.OnClickListener {
    public final Ref.LongRef duration;
    public final FormBinding binding;
    public final SocketEventActivity activity;
    public final InputMethodManager inputMethodManager;

    public TenMinuteSelectListener(
            Ref.LongRef duration,
            FormBinding binding,
            SocketEventActivity activity,
            InputMethodManager inputMethodManager
    ) {
        this.duration = duration;
        this.binding = binding;
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(View view) {
        // Ten minutes converts to 600000 ms. Because this is nonzero, confirming skips the custom
        // input path.
        duration.element = TimeUnit.MINUTES.toMillis(10);
        // Only the title label gets the solid background, and all the other option labels get the
        // stroke outline. This marks the title label as the selected option.
        binding.primaryLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        binding.titleLabel.setBackgroundResource(R.drawable.background_solid_grey_26);
        binding.subtitleLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        binding.secondaryLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        binding.tertiaryLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        // The selected title label gets colorText2 and the unselected labels get colorText4,
        // matching the background change above.
        binding.primaryLabel.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                        activity,
                        R.color.colorText4
                )
        );
        binding.titleLabel.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                        activity,
                        R.color.colorText2
                )
        );
        binding.subtitleLabel.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                        activity,
                        R.color.colorText4
                )
        );
        binding.secondaryLabel.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                        activity,
                        R.color.colorText4
                )
        );
        // Clearing the text before hiding the field stops a stale custom value from showing if the
        // field is revealed again.
        binding.inputField.setText("");
        binding.inputField.setVisibility(View.GONE);
        // A null input service skips the keyboard hide. The field's window token identifies which
        // window's keyboard to close.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    binding.inputField.getWindowToken(),
                    0
            );
        }
    }
}
