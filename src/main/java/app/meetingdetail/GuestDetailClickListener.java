/*
 * Builds and shows a full-screen guest detail dialog when a guest row is clicked. The captured
 * guest fills the name, company, arrival colour and parking slot fields, and enables an email
 * button only when an email exists. The parking button gets a GuestParkingCallback built from the
 * adapter and the guest. Taps on the overlay and the container go to the dismiss and blank-click
 * listeners. The dialog opens with its overlay invisible and its panel pushed off screen, then
 * animators fade the overlay in and slide the panel up.
 */
package app.meetingdetail;

import androidx.core.content.ContextCompat;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.colleague.dialog.DialogAnimatorListener;
import app.colleague.dialog.DialogBlankClickListener;
import app.colleague.dialog.DialogDismissClickListener;
import app.colleague.dialog.DialogPositiveClickListener;
import app.colleague.dialog.GuestEmailClickListener;
import app.databinding.ConfirmDialogBinding;
import app.db.DbHandler;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Guest;
import hu.peltafen.tablogworker.model.data.Reservation;
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GuestDetailClickListener implements View.OnClickListener {
    public final MeetingParticipantAdapter owner;
    public final Guest guest;

    public GuestDetailClickListener(MeetingParticipantAdapter owner, Guest guest) {
        this.owner = owner;
        this.guest = guest;
    }

    @Override
    public final void onClick(View view) {
        MeetingParticipantAdapter owner = this.owner;
        Guest guest = this.guest;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(guest, "$guest");
        MeetingDetailActivity activity = owner.activity;
        GuestParkingCallback callback = new GuestParkingCallback(owner, guest);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(guest, "g");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The guest is wrapped in a mutable reference holder, and that holder, not the guest
        // itself, is what the email listener receives.
        Ref.ObjectRef<Guest> objectRef = new Ref.ObjectRef<>();
        objectRef.element = guest;
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(activity);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(activity)");
        Handler handler = new Handler(activity.getMainLooper());
        DbHandler.Companion companion = DbHandler.Companion;
        // Both colours come from the first company colour string, and parseColor throws if that
        // string is not a valid colour.
        int color = Color.parseColor(companion.getInstance().getCompanyColors()[0]);
        int color2 = Color.parseColor(companion.getInstance().getCompanyColors()[0]);
        // A faint tint that keeps the company colour's red, green and blue with alpha 10 of 255,
        // which is about 4% opacity.
        int argb = Color.argb(10, Color.red(color2), Color.green(color2), Color.blue(color2));
        LayoutInflater from = LayoutInflater.from(activity);
        // The guest detail layout is inflated with no parent, so its root becomes the dialog's
        // whole content view.
        ConfirmDialogBinding binding = DataBindingUtil.inflate(from, R.layout.dialog_guest_detail, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(activity))");
        Dialog dialog = new Dialog(activity, R.style.Theme_TablogWorker);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so the window shows nothing of its own behind the
            // inflated views.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Back presses do not close this dialog. Taps are handled by the overlay and container
        // listeners set below.
        dialog.setCancelable(false);
        // These are the start values for the entry animation: the overlay is invisible and the
        // panel sits 10000px down. The animators later bring them to alpha 1 and translation 0.
        binding.dialogOverlay.setAlpha(0.0f);
        binding.subContainer.setTranslationY(10000.0f);
        binding.guestName.setText(guest.getFirstName() + ' ' + guest.getLastName());
        binding.guestCompany.setText(String.valueOf(guest.getRepresentedCompany()));
        ImageView imageView = binding.arrivalIndicator;
        // The indicator uses the active colleague colour for a guest who has arrived and the
        // inactive colour otherwise.
        imageView.setColorFilter(ContextCompat.getColor(activity, guest.getArrived() ? R.color.colorColleagueActive : R.color.colorColleagueInactive));
        Collection<Reservation> reservations = guest.getReservations();
        // When reservations are null or empty, both tints on the parking icon are cleared and the
        // slot label is left blank.
        if (reservations == null || reservations.isEmpty()) {
            binding.parkingIcon.clearColorFilter();
            binding.parkingIcon.getBackground().clearColorFilter();
            binding.parkingSlotLabel.setText("");
        } else {
            // -1 is opaque white as an ARGB int. The icon background is tinted with the company
            // colour. The label shows the slot label text, a space, and the first reservation's
            // parking place.
            binding.parkingIcon.setColorFilter(-1);
            binding.parkingIcon.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            binding.parkingSlotLabel.setText(activity.getResources().getString(R.string.parking_guest_parking_slot_label) + ' ' + ((Reservation) guest.getReservations().get(0)).getParkingPlace());
        }
        String email = guest.getEmail();
        // A null or empty email dims the button to 20% alpha and attaches no listener. Otherwise
        // the button is fully opaque and gets a GuestEmailClickListener.
        if (!(email == null || email.length() == 0)) {
            binding.emailButton.setAlpha(1.0f);
            binding.emailButton.setOnClickListener(new GuestEmailClickListener(activity, objectRef));
        } else {
            binding.emailButton.setAlpha(0.2f);
        }
        // The parking button's listener receives the dialog, the binding and the callback built
        // from the adapter and the guest.
        binding.parkingButton.setOnClickListener(new DialogPositiveClickListener(dialog, binding, callback));
        binding.dialogOverlay.setOnClickListener(new DialogDismissClickListener(dialog, binding));
        binding.dialogContainer.setOnClickListener(new DialogBlankClickListener(dialog, binding));
        ImageView imageView2 = binding.dialogOverlay;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.dialogOverlay");
        ConstraintLayout constraintLayout = binding.subContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.subContainer");
        Intrinsics.checkNotNullParameter(imageView2, "fade");
        Intrinsics.checkNotNullParameter(constraintLayout, "slide");
        // Each step lasts 350 ms and they play one after the other, so the panel slides only after
        // the overlay has fully faded in, about 700 ms in total.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView2, "alpha", new float[]{0.0f, 1.0f});
        fadeIn.setDuration(350);
        // Given a single value, the animator starts from the current translationY of 10000 and
        // ends at 0.
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(constraintLayout, "translationY", new float[]{0.0f});
        slideUp.setDuration(350);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(new Animator[]{fadeIn, slideUp});
        set.addListener(new DialogAnimatorListener());
        set.start();
        dialog.show();
    }
}
