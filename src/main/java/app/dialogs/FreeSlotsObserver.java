/*
 * Updates a parking free-slot view whenever a result arrives: it shows the free count, enables or
 * disables the reserve button, and toggles the no-slots icon and label. Success with slots left
 * tints the button with the given colour; zero slots, an error value or a failure greys the count
 * and disables reserving. Whatever the outcome, the count text becomes visible and the progress
 * spinner is hidden at the end.
 */
package app.dialogs;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.base.SocketEventActivity;
import app.databinding.ProgressStatusBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.response.ParkingFreeSlotsResponse;

public final class FreeSlotsObserver implements Observer<Object> {
    public final ProgressStatusBinding binding;
    public final SocketEventActivity activity;
    /**
     * Colour put on the reserve button's background through an SRC_IN filter when slots are free.
     */
    public final int color;

    public FreeSlotsObserver(ProgressStatusBinding progressStatusBinding, SocketEventActivity socketEventActivity, int i3) {
        this.binding = progressStatusBinding;
        this.activity = socketEventActivity;
        this.color = i3;
    }

    @Override
    public final void onChanged(Object t) {
        Object result = t;
        Object value = ResultValuesKt.resultValue(result);
        // Failure and value come from the same result; a non-null failure skips the value
        // entirely.
        if (ResultValuesKt.resultFailure(result) == null) {
            if (value instanceof ParkingFreeSlotsResponse) {
                ParkingFreeSlotsResponse response = (ParkingFreeSlotsResponse) value;
                if (response.getFreeParkingCount() == 0) {
                    this.binding.freeCountText.setTextColor(ContextCompat.getColor(this.activity, R.color.grey));
                    this.binding.noSlotsIcon.setVisibility(0);
                    this.binding.noSlotsLabel.setVisibility(0);
                    this.binding.reserveButton.setEnabled(false);
                } else {
                    // SRC_IN keeps the background's shape and replaces its colours with
                    // this.color.
                    this.binding.reserveButton.getBackground().setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_IN));
                    this.binding.freeCountText.setTextColor(ContextCompat.getColor(this.activity, R.color.colorText8));
                    this.binding.noSlotsIcon.setVisibility(8);
                    this.binding.noSlotsLabel.setVisibility(8);
                    this.binding.reserveButton.setEnabled(true);
                }
                // The count is shown as it is, so a zero response displays 0 just like the error
                // paths.
                this.binding.freeCountText.setText(String.valueOf(response.getFreeParkingCount()));
            } else {
                // A value that is neither a response nor an Error changes nothing here but still
                // reaches the final two lines.
                if (value instanceof hu.peltafen.tablogworker.model.error.Error) {
                    this.binding.freeCountText.setText("0");
                    this.binding.freeCountText.setTextColor(ContextCompat.getColor(this.activity, R.color.grey));
                    this.binding.noSlotsIcon.setVisibility(0);
                    this.binding.noSlotsLabel.setVisibility(0);
                    this.binding.reserveButton.setEnabled(false);
                }
            }
        } else {
            this.binding.freeCountText.setTextColor(ContextCompat.getColor(this.activity, R.color.grey));
            this.binding.reserveButton.setEnabled(false);
            this.binding.freeCountText.setText("0");
            this.binding.noSlotsIcon.setVisibility(0);
            this.binding.noSlotsLabel.setVisibility(0);
        }
        this.binding.freeCountText.setVisibility(0);
        this.binding.countProgress.setVisibility(8);
    }
}
