/*
 * Builds the dialog for removing a parking reservation. The static create method asks the
 * activity-scoped NotificationsEmptyViewModel for reservations, lets ParkingPlaceObserver receive
 * them together with a shared reference holder, and binds the delete, cancel and background taps
 * to listener objects built on that holder and the dialog. The dialog is returned without being
 * shown.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.SocketEventActivity;
import app.databinding.ParkingSlotDeleteBaseBinding;
import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;
import app.parking.viewmodel.NotificationsEmptyViewModel;

import hu.peltafen.tablogworker.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Ref;

public final class DeleteReservationDialogFactory {
    public static final DeleteReservationDialogFactory INSTANCE = new DeleteReservationDialogFactory();

    // Default-argument form: the callback is always left at its default (null)
    public static Dialog create(DeleteReservationDialogFactory factory, final SocketEventActivity activity, ActionListener callback, int flags) {
        // ViewModelProvider scoped to the activity returns the same view model for that activity
        // on each call, so loading and cancelling run on one shared instance.
        NotificationsEmptyViewModel parkingViewModel = new ViewModelProvider(activity).get(NotificationsEmptyViewModel.class);

        LayoutInflater inflater = LayoutInflater.from(activity);
        ParkingSlotDeleteBaseBinding binding = ParkingSlotDeleteBaseBinding.inflate(inflater);
        final Dialog dialog = new Dialog(activity, R.style.Theme_TablogWorker);
        dialog.setContentView(binding.getRoot());

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A transparent window background leaves only the layout's own shapes visible.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Colour parsing fails here as in CommonDialogFactory if the stored array is empty or
        // entry 0 is malformed.
        int primaryColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        int secondaryColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        int backgroundColor = Color.argb(10, secondaryColor >> 16 & 255, secondaryColor >> 8 & 255, secondaryColor & 255);

        final SimpleDateFormat parkingDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

        // Progress, secondary and indeterminate tints are all set so the indicator uses
        // primaryColor in whichever mode the layout gives it.
        binding.deleteProgress.setProgressTintList(ColorStateList.valueOf(primaryColor));
        binding.deleteProgress.setSecondaryProgressTintList(ColorStateList.valueOf(primaryColor));
        binding.deleteProgress.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));

        // Hidden until a delete is in progress; GONE rather than INVISIBLE so it takes no space
        // meanwhile.
        binding.deleteProgress.setVisibility(View.GONE);

        // One holder is handed to both ParkingPlaceObserver and the delete listener, so data
        // arriving after setup can reach a listener built now.
        Ref.ObjectRef reservationRef = new Ref.ObjectRef<>();

        MutableLiveData liveData = new MutableLiveData<>();
        // The request fills liveData, which is observed on the next line with the activity as
        // lifecycle owner.
        parkingViewModel.getReservations(liveData);
        liveData.observe(activity, new ParkingPlaceObserver(reservationRef, binding, activity));

        // Delete, cancel and background taps each get their own listener bound to this dialog.
        binding.deleteLabel.setOnClickListener(new ReservationCancelClickListener(reservationRef, binding, parkingViewModel, activity, dialog, null));

        binding.cancelLabel.setOnClickListener(new DismissWithCallbackListener(dialog, null));

        binding.rootLayout.setOnClickListener(new ZeroCallbackDismissListener(dialog, null));

        return dialog;
    }
}
