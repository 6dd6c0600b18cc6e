/*
 * Updates the free parking slot counter, its warning and the confirm button from one Result of a
 * free-slot query. The payload and the failure are both taken from the Result. A null failure with
 * a ParkingFreeSlotsResponse shows the count, a null failure with an Error payload shows a zero
 * state, and a non-null failure also shows the zero state. The confirm button is tinted with the
 * color given to the constructor whenever slots are free. Every call ends by showing the counter
 * and hiding the status icon.
 */
package app.dialogs;

import kotlin.Result;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import androidx.lifecycle.Observer;

import app.base.SocketEventActivity;
import app.databinding.ProgressStatusBinding;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.response.ParkingFreeSlotsResponse;
import hu.peltafen.tablogworker.model.error.Error;

public final class ParkingSlotsObserver implements Observer<Result<Object>> {
    public final ProgressStatusBinding binding;
    public final SocketEventActivity activity;
    public final int color;

    public ParkingSlotsObserver(ProgressStatusBinding binding, SocketEventActivity activity, int color) {
        this.binding = binding;
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onChanged(Result<Object> result) {
        // A null failure is treated as success, and only then is the payload inspected. A
        // successful payload of any other type skips to the final visibility steps and leaves the
        // label text and button state unchanged.
        Object payload = ResultValuesKt.resultValue(result);
        Throwable throwable = ResultValuesKt.resultFailure(result);
        if (throwable == null) {
            if (payload instanceof ParkingFreeSlotsResponse) {
                ParkingFreeSlotsResponse response = (ParkingFreeSlotsResponse) payload;
                // A count of exactly zero greys the number, shows the warning label and icon, and
                // disables confirm. Any other count, for example 3, takes the else branch.
                if (response.getFreeParkingCount() == 0) {
                    binding.countLabel.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                    activity,
                                    R.color.grey
                            )
                    );
                    binding.warningLabel.setVisibility(View.VISIBLE);
                    binding.warningIcon.setVisibility(View.VISIBLE);
                    binding.confirmButton.setEnabled(false);
                } else {
                    // For a nonzero count, SRC_IN replaces the button background's colors with the
                    // given color while keeping its shape. The label uses colorText8, the warnings
                    // are hidden and confirm is enabled.
                    binding.confirmButton.getBackground().setColorFilter(
                            new PorterDuffColorFilter(
                                    color,
                                    PorterDuff.Mode.SRC_IN
                            )
                    );
                    binding.countLabel.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                    activity,
                                    R.color.colorText8
                            )
                    );
                    binding.warningLabel.setVisibility(View.GONE);
                    binding.warningIcon.setVisibility(View.GONE);
                    binding.confirmButton.setEnabled(true);
                    binding.confirmButton.getBackground().setColorFilter(
                            new PorterDuffColorFilter(
                                    color,
                                    PorterDuff.Mode.SRC_IN
                            )
                    );
                }
                // The label text is set for both branches from the response's count, so a count of
                // 3 shows "3" and an empty lot shows "0".
                binding.countLabel.setText(String.valueOf(response.getFreeParkingCount()));
            } else if (payload instanceof Error) {
                // Server error
                binding.countLabel.setText("0");
                // A server Error shows the same grey zero state with the warning visible and
                // confirm disabled, so no reservation can be confirmed.
                binding.countLabel.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.grey
                        )
                );
                binding.warningLabel.setVisibility(View.VISIBLE);
                binding.warningIcon.setVisibility(View.VISIBLE);
                binding.confirmButton.setEnabled(false);
            }
        } else {
            // A thrown failure, such as a network exception, produces the same zero state as a
            // server Error.
            binding.countLabel.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                            activity,
                            R.color.grey
                    )
            );
            binding.countLabel.setText("0");
            binding.warningLabel.setVisibility(View.VISIBLE);
            binding.warningIcon.setVisibility(View.VISIBLE);
            binding.confirmButton.setEnabled(false);
        }
        // These run after every branch, replacing the status icon with the counter once any result
        // arrives.
        binding.countLabel.setVisibility(View.VISIBLE);
        binding.statusIcon.setVisibility(View.GONE);
    }
}
