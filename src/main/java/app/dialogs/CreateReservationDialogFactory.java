/*
 * Builds the reservation dialog from the activity's parking view model and a data-bound layout: it
 * formats tomorrow's date, shows a spinner in the company's primary color while the free count
 * loads, and wires the observer and listeners that take over from there. The date string made here
 * is the key for both the count query and the reservation.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base.SocketEventActivity;
import app.databinding.ProgressStatusBinding;
import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;
import app.parking.viewmodel.NotificationsEmptyViewModel;

import hu.peltafen.tablogworker.R;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Builds the dialog that reserves the user's own parking place for tomorrow: the free count
 * (ParkingSlotsObserver) and the reserve button (ParkingDateClickListener → ParkingWorkObserver).
 */
public final class CreateReservationDialogFactory {
    public static final CreateReservationDialogFactory INSTANCE = new CreateReservationDialogFactory();

    public final Dialog create(SocketEventActivity activity, ActionListener callback) {
        // ViewModelProvider keyed on the activity returns the one view model that activity already
        // holds, so other screens of it share the same state.
        NotificationsEmptyViewModel parkingViewModel = new ViewModelProvider(activity).get(NotificationsEmptyViewModel.class);

        // Inflated without a parent, so the dialog's content view supplies the layout parameters.
        ProgressStatusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_create_parking_reservation, null, false);
        Dialog dialog = new Dialog(activity, R.style.Theme_TablogWorker);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            // Color 0 is fully transparent, so only the layout's own background shows behind the
            // content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // Color.parseColor throws IllegalArgumentException when the first stored company color
        // isn't a color string it can parse.
        int primaryColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);

        // Own reservations are made for tomorrow, in the format the server and the delete dialog use.
        GregorianCalendar tomorrow = new GregorianCalendar();
        // Calendar addition rolls over month and year: 31 December becomes 1 January of the next
        // year.
        tomorrow.add(GregorianCalendar.DATE, 1);
        // Locale.US keeps the digits ASCII whatever the device language, while the weekday below
        // follows the device locale.
        String date = new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(tomorrow.getTime());
        binding.statusLabel.setText(date);
        ((TextView) binding.getRoot().findViewById(R.id.day_label)).setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(tomorrow.getTime()));

        // The count shows once it arrives; until then the spinner, and the button can't reserve.
        binding.countLabel.setVisibility(View.INVISIBLE);
        binding.statusIcon.setVisibility(View.VISIBLE);
        binding.statusIcon.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
        binding.loadingView.setVisibility(View.GONE);
        binding.loadingView.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
        binding.confirmButton.setEnabled(false);

        // The observation is tied to the activity's lifecycle, not the dialog's, so it stays
        // active after the dialog is dismissed until the activity is destroyed.
        parkingViewModel.getFreeSlots(date).observe(activity, new ParkingSlotsObserver(binding, activity, primaryColor));
        binding.confirmButton.setOnClickListener(new ParkingDateClickListener(binding, parkingViewModel, date, activity, dialog, callback));
        binding.statusContainer.setOnClickListener(new ZeroCallbackDismissListener(dialog, null));

        return dialog;
    }
}
