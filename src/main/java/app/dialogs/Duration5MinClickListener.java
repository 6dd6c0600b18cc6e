/*
 * Handles the five-minute choice in a duration picker built on FormBinding. It writes the duration
 * in milliseconds into a shared LongRef, marks primaryLabel as selected with a solid background
 * and colorText2 while the other option labels get stroke backgrounds, and clears and hides the
 * custom input field together with the soft keyboard. Sibling listeners do the same for other
 * options, so all of them must share one LongRef.
 */
package app.dialogs;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import app.base.SocketEventActivity;
import app.databinding.FormBinding;

import hu.peltafen.tablogworker.R;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

public final class Duration5MinClickListener implements View.OnClickListener {
    /**
     * Shared with the sibling option listeners; the value left in it is the one from the last
     * tapped option.
     */
    public final Ref.LongRef duration;
    public final FormBinding binding;
    public final SocketEventActivity activity;
    public final InputMethodManager inputMethodManager;

    @Override
    public final void onClick(View view) {
        Ref.LongRef durationHolder = this.duration;
        FormBinding formBinding = this.binding;
        SocketEventActivity socketEventActivity = this.activity;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        // TimeUnit gives 5 × 60 × 1000 = 300000 ms.
        durationHolder.element = TimeUnit.MINUTES.toMillis(5L);
        // Exactly one label gets the solid background, which is how the chosen option is shown;
        // tertiaryLabel is included so the custom-input option loses its highlight.
        formBinding.primaryLabel.setBackgroundResource(R.drawable.background_solid_grey_26);
        formBinding.titleLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        formBinding.subtitleLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        formBinding.secondaryLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        formBinding.tertiaryLabel.setBackgroundResource(R.drawable.background_stroke_grey_26);
        // colorText2 marks the selected label and colorText4 the others.
        formBinding.primaryLabel.setTextColor(ContextCompat.getColor(socketEventActivity, R.color.colorText2));
        formBinding.titleLabel.setTextColor(ContextCompat.getColor(socketEventActivity, R.color.colorText4));
        formBinding.subtitleLabel.setTextColor(ContextCompat.getColor(socketEventActivity, R.color.colorText4));
        formBinding.secondaryLabel.setTextColor(ContextCompat.getColor(socketEventActivity, R.color.colorText4));
        // Clearing the text means a value typed for the custom option is not kept once a preset is
        // chosen.
        formBinding.inputField.setText("");
        formBinding.inputField.setVisibility(8);
        // The manager may be null, in which case the keyboard is left as it is.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(formBinding.inputField.getWindowToken(), 0);
        }
    }

    public Duration5MinClickListener(Ref.LongRef duration, FormBinding binding, SocketEventActivity activity, InputMethodManager inputMethodManager) {
        this.duration = duration;
        this.binding = binding;
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }
}
