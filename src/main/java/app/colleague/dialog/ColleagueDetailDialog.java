/*
 * Builds the full-screen colleague detail dialog and wires its live parts together. The colleague
 * is held in one mutable holder that the break countdown task and a local broadcast receiver
 * share, so updates the receiver handles reach the countdown too. The status code chooses the
 * state label and the tint of the email icon; only the on-break state starts the per-second
 * countdown, and the absence state may add an end date. The profile image is then loaded, the
 * contact actions are enabled or dimmed from the colleague's data, and the overlay animation is
 * started on the returned dialog.
 */
package app.colleague.dialog;

import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.SocketEventActivity;
import app.db.DbHandler;
import app.databinding.ColleagueItemBinding;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import common.util.ui.helpers.Helpers;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.model.enums.WorkState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ColleagueDetailDialog extends MeetingActions {

    /**
     * Returns the dialog with content and listeners in place; showing it is left to the caller.
     */
    public final Dialog createDialog(
            final SocketEventActivity activity,
            final Colleague c
    ) {
        Objects.requireNonNull(activity, "activity");
        Objects.requireNonNull(c, "c");
        // Wrapping the colleague lets the receiver and the countdown task see a replaced Colleague
        // without being rebuilt.
        final ObjectRef<Colleague> colleague = new ObjectRef<>();
        colleague.element = c;
        final LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(activity);
        // Bound to the main looper so the countdown's view updates run on the UI thread.
        Handler handler = new Handler(activity.getMainLooper());

        LayoutInflater inflater = LayoutInflater.from(activity);
        final ColleagueItemBinding dialogBinding = ColleagueItemBinding.inflate(inflater);

        final Dialog dialog = new Dialog(activity, R.style.Theme_TablogWorker);
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            Helpers.setWindow(0, window);
        }

        // The back key does not close the dialog; it is closed through the overlay and
        // close-button listeners set near the end of this method.
        dialog.setCancelable(false);

        BreakCountdownTask countdownTask = new BreakCountdownTask(
                colleague,
                handler,
                activity,
                dialogBinding
        );

        ColleagueUpdateReceiver updateReceiver = new ColleagueUpdateReceiver(
                activity,
                colleague,
                dialogBinding,
                handler,
                countdownTask
        );

        // The receiver only gets broadcasts sent through this LocalBroadcastManager with the
        // colleague-dialog update action.
        localBroadcastManager.registerReceiver(updateReceiver,
                new IntentFilter(
                        "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUE_DIALOG"
                )
        );

        // prepare for animation
        dialogBinding.dialogOverlay.setAlpha(0f);
        dialogBinding.subContainer.setTranslationY(10000f);

        dialogBinding.userNameLabel.setText(
                colleague.element.getFirstName() + " " + colleague.element.getLastName()
        );
        dialogBinding.userPositionLabel.setText(String.valueOf(colleague.element.getPosition()));

        // Only the dismiss listener holds the handler, countdown task, broadcast manager and
        // receiver together; the registration above and any posted countdown outlive the dialog
        // unless undone there.
        dialog.setOnDismissListener(new CounterDismissListener(
                handler,
                countdownTask,
                localBroadcastManager,
                updateReceiver
        ));

        // The status is compared with each WorkState code in turn; a code that matches none of
        // them leaves the label and the email tint at their layout defaults.
        int state = colleague.element.getStatus();

        if (state == WorkState.CHECKED_IN.getCode()) {
            Helpers.setText(activity,
                    R.string.colleague_state_in_label,
                    dialogBinding.colleagueState);
            dialogBinding.emailAction.setColorFilter(ContextCompat.getColor(
                    activity,
                    R.color.colorColleagueActive)
            );
        } else if (state == WorkState.CHECKED_IN_MANUALLY.getCode()) {
            Helpers.setText(activity,
                    R.string.colleague_state_in_manually_label,
                    dialogBinding.colleagueState);
            dialogBinding.emailAction.setColorFilter(ContextCompat.getColor(
                    activity,
                    R.color.colorColleagueActiveHome)
            );
        } else if (state == WorkState.CHECKED_OUT.getCode()) {
            Helpers.setText(activity,
                    R.string.colleague_state_out_label,
                    dialogBinding.colleagueState);
            dialogBinding.emailAction.setColorFilter(ContextCompat.getColor(
                    activity,
                    R.color.colorColleagueInactive)
            );
        } else if (state == WorkState.ON_BREAK.getCode()) {
            Helpers.setText(activity,
                    R.string.colleague_state_on_break_label,
                    dialogBinding.colleagueState);
            dialogBinding.emailAction.setColorFilter(
                    ContextCompat.getColor(activity, R.color.colorColleagueOnBreak)
            );
            // Only this state starts the countdown; the first tick runs as soon as the main looper
            // gets to it, then once a second.
            handler.post(countdownTask);
        } else if (state == WorkState.ABSENCE.getCode()) {
            Helpers.setText(activity,
                    R.string.colleague_state_absence_label,
                    dialogBinding.colleagueState);
            dialogBinding.emailAction.setColorFilter(
                    ContextCompat.getColor(activity, R.color.colorColleagueAbsence)
            );

            Long awayTo = colleague.element.getAwayTo();
            // A null away-to time counts as 0, so the plain absence label stays and no date is
            // added.
            if ((awayTo == null ? 0 : awayTo) > System.currentTimeMillis()) {
                Object endsMs;
                try {
                    Long val = colleague.element.getAwayTo();
                    Objects.requireNonNull(val);
                    endsMs = val;
                } catch (Throwable e) {
                    endsMs = ResultKt.createFailure(e);
                }

                // only show the end date when it could be read
                if (!(endsMs instanceof Failure)) {
                    long ms = (Long) endsMs;
                    String rString = activity.getResources().getString(
                            R.string.colleague_state_absence_until_label
                    );
                    Intrinsics.checkNotNullExpressionValue(
                            rString,
                            "activity.resources.getSt…tate_absence_until_label)"
                    );
                    DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(activity);
                    Intrinsics.checkNotNullExpressionValue(dateFormat, "getDateFormat(activity)");
                    // The device's short date format is turned into its localized pattern, which
                    // then formats the away-to instant on a new line under the label.
                    String datePattern = ((SimpleDateFormat) dateFormat).toLocalizedPattern();
                    dialogBinding.colleagueState.setText(
                            Helpers.newBuilder(rString, " \n")
                                    .append(new SimpleDateFormat(datePattern)
                                            .format(new Date(ms)))
                                    .toString());
                }
            }
        } else if (state == WorkState.BUSY.getCode()) {
            Helpers.setText(activity,
                    R.string.colleague_state_busy_label,
                    dialogBinding.colleagueState);
            dialogBinding.emailAction.setColorFilter(ContextCompat.getColor(
                    activity,
                    R.color.colorColleagueBusy)
            );
        } else if (state == WorkState.CLOSED.getCode()) {
            Helpers.setText(activity,
                    R.string.colleague_state_closed_label,
                    dialogBinding.colleagueState);
            dialogBinding.emailAction.setColorFilter(ContextCompat.getColor(
                    activity,
                    R.color.colorColleagueClosed)
            );
        }

        DbHandler.Companion dbCompanion = DbHandler.Companion;
        // The first company color is used as the image background; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        int color = Color.parseColor(dbCompanion.getInstance().getCompanyColors()[0]);

        dialogBinding.userImageHolder.setBackgroundColor(color);
        int imageSize = activity.getResources()
                .getDimensionPixelSize(R.dimen.colleague_image_size);
        Object token = dbCompanion.getInstance().getToken();
        // The placeholder is shown unless the stored token is a non-empty String, because the
        // image request needs it as a query parameter.
        if (!(token instanceof String) || ((CharSequence) token).length() == 0) {
            dialogBinding.userImageHolder.setImageResource(R.drawable.ic_artboard);

        } else {
            Colleague it = colleague.element;
            String filename = it.getFilename();
            if (filename == null || filename.length() == 0) {
                dialogBinding.userImageHolder.setImageResource(R.drawable.ic_artboard);

            } else {
                // Clears the drawable so nothing from the layout shows while Picasso loads.
                dialogBinding.userImageHolder.setImageResource(0);

                // The request path is the colleague's filename, with the token added as a query
                // parameter.
                String url = "https://prod-api.example/api/2.0.0/users/profile/"
                        + colleague.element.getFilename()
                        + "?token="
                        + token;

                // The image is resized to a square of colleague_image_size pixels and
                // center-cropped; if loading fails, the callback puts back the placeholder.
                RequestCreator requestCreator = Picasso.get()
                        .load(url)
                        .resize(imageSize, imageSize);
                requestCreator.centerCrop();
                requestCreator.into(dialogBinding.userImageHolder,
                        new ProfileImageCallback(dialogBinding));
            }
        }

        String eMail = colleague.element.getEmail();
        // With no email, the container is dimmed to 0.2 and gets no click listener, so tapping it
        // does nothing.
        if (!(eMail == null || eMail.length() == 0)) {
            dialogBinding.colleagueDataContainer.setAlpha(1.0F);
            dialogBinding.colleagueDataContainer.setOnClickListener(
                    new ColleagueEmailClickListener(activity, colleague)
            );
        } else {
            dialogBinding.colleagueDataContainer.setAlpha(.2f);
        }

        String phoneNumber = colleague.element.getPhoneNumber();
        if (!(phoneNumber == null || phoneNumber.length() == 0)) {
            dialogBinding.smsButton.setAlpha(1.0F);
            dialogBinding.smsButton.setOnClickListener(
                    new ColleagueSmsClickListener(colleague, activity)
            );
        } else {
            dialogBinding.smsButton.setAlpha(.2f);
        }

        // The same phone number enables both the SMS and call buttons, so they are always enabled
        // or dimmed together.
        String callNumber = colleague.element.getPhoneNumber();
        if (!(callNumber == null || callNumber.length() == 0)) {
            dialogBinding.callButton.setAlpha(1.0F);
            dialogBinding.callButton.setOnClickListener(
                    new ColleagueDialClickListener(colleague, activity)
            );
        } else {
            dialogBinding.callButton.setAlpha(.2f);
        }

        dialogBinding.dialogOverlay.setOnClickListener(
                new DialogNegativeClickListener(dialog, dialogBinding)
        );
        dialogBinding.closeButton.setOnClickListener(
                new DialogCancelClickListener(dialog, dialogBinding)
        );
        ImageView overlay = dialogBinding.dialogOverlay;
        Intrinsics.checkNotNullExpressionValue(overlay, "binding.dialogOverlay");
        ConstraintLayout container = dialogBinding.subContainer;
        Intrinsics.checkNotNullExpressionValue(container, "binding.subContainer");
        // Runs after every view is filled, so the animation shows finished content.
        this.showOverlay(overlay, container);
        return dialog;
    }

    /**
     * Single shared instance; createDialog keeps no state between calls, so one instance serves
     * every dialog.
     */
    public static final ColleagueDetailDialog instance = new ColleagueDetailDialog();
}
