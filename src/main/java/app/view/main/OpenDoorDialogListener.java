/*
 * Click handler that builds and shows a door-opening dialog from the dialog_door_opening layout
 * and stores it in the activity's nfcDialog field. The dialog has a transparent window background
 * and cannot be cancelled by the back key or an outside touch. A click on its background view goes
 * to DialogCancelClickListener, and on dismissal the binding is handed to BindingDismissListener.
 * The back button's background is tinted with the first company color, and the animation loops
 * indefinitely.
 */
package app.view.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.databinding.InfoDialogBinding;
import app.db.DbHandler;
import app.dialogs.BindingDismissListener;
import app.dialogs.DialogCancelClickListener;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.main.MainActivity;

public final class OpenDoorDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        LayoutInflater from = LayoutInflater.from(activity);
        // Inflated with a null parent and not attached, since the root is passed to the dialog's
        // setContentView instead.
        InfoDialogBinding bind = DataBindingUtil.inflate(from, R.layout.dialog_door_opening, null, false);
        Dialog dialog = new Dialog(activity, R.style.Theme_TablogWorker);
        dialog.setContentView(bind.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog; the click listener on
        // dialogBackground set below handles that tap.
        dialog.setCancelable(false);
        DbHandler.Companion dbHandler = DbHandler.Companion;
        int parseColor = Color.parseColor(dbHandler.getInstance().getCompanyColors()[0]);
        int parseColor2 = Color.parseColor(dbHandler.getInstance().getCompanyColors()[0]);
        Color.argb(10, (parseColor2 >> 16) & 255, (parseColor2 >> 8) & 255, parseColor2 & 255);
        // Loop the door opening animation
        bind.animationView.setRepeatMode(1);
        // A repeat count of -1 means infinite, so the animation keeps restarting from the start
        // while the dialog is shown.
        bind.animationView.setRepeatCount(-1);
        bind.animationView.setProgress(0.0f);
        bind.animationView.playAnimation();
        Drawable background = bind.backButton.getBackground();
        // SRC_IN replaces the drawable's color with the company color and keeps its shape.
        background.setColorFilter(parseColor, PorterDuff.Mode.SRC_IN);
        dialog.setOnDismissListener(new BindingDismissListener(bind));
        bind.dialogBackground.setOnClickListener(new DialogCancelClickListener(dialog));
        activity.nfcDialog = dialog;
        dialog.show();
    }

    public OpenDoorDialogListener(MainActivity activity) {
        this.activity = activity;
    }
}
