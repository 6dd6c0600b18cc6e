/*
 * Builds two kinds of modal dialog from view bindings: a single-button message dialog and a
 * two-choice options dialog. Each method inflates its layout, gives the window a transparent
 * background, blocks closing by back press or outside touch, and tints views from entry 0 of the
 * stored company colors. Buttons are wired to small listener objects that cancel the dialog and
 * report to the optional ActionListener. Neither method calls show, so callers must show the
 * returned dialog themselves.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.databinding.DialogBaseBinding;
import app.databinding.StatusBannerBaseBinding;
import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;

import hu.peltafen.tablogworker.R;

public final class CommonDialogFactory {
    /**
     * Shared instance; the factory has no fields, so one object serves every caller.
     */
    public static final CommonDialogFactory INSTANCE = new CommonDialogFactory();

    /**
     * Values passed to ActionListener.onAction so a callback can tell which choice closed a
     * dialog.
     */
    public enum ButtonType {
        POSITIVE,
        NEGATIVE;

        ButtonType() {
        }
    }

    public final Dialog createMessageDialog(final Activity activity, String title, String message, ActionListener callback) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        DialogBaseBinding messageDialogBinding = DialogBaseBinding.inflate(layoutInflater);

        Dialog dialog = new Dialog(activity, R.style.Theme_TablogWorker);

        dialog.setContentView(messageDialogBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so the window draws nothing behind the
            // layout's own shapes.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Both flags are cleared so back press and outside taps cannot close the dialog; the
        // confirm button is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // parseColor throws IllegalArgumentException for a malformed string, and an empty colors
        // array fails at index 0, so the stored colors must exist before a dialog is built.
        int primaryColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        int secondaryColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        // Keeps the red, green and blue bytes and sets alpha to 10 of 255; for 0xFF3366CC that
        // gives 0x0A3366CC.
        int backgroundColor = Color.argb(10, secondaryColor >> 16 & 255, secondaryColor >> 8 & 255, secondaryColor & 255);

        messageDialogBinding.icon.setColorFilter(primaryColor);

        // A null or empty title hides the label with GONE (8) so it takes no space; otherwise it
        // is shown with VISIBLE (0).
        if (title == null || title.length() == 0) {
            messageDialogBinding.titleLabel.setVisibility(8);
            messageDialogBinding.titleLabel.setText("");
        } else {
            messageDialogBinding.titleLabel.setVisibility(0);
            messageDialogBinding.titleLabel.setText(title);
        }

        messageDialogBinding.messageLabel.setText(message);

        // The listener cancels the dialog first, then calls the callback with 0 when one was
        // given.
        messageDialogBinding.confirmButton.setOnClickListener(new DialogDismissListener2(dialog, callback));

        return dialog;
    }

    /**
     * Texts land on the status-banner views by the setText calls below: title on dismissLabel,
     * message on titleLabel, positive on actionLabel, negative on messageLabel.
     */
    public final Dialog createOptionsDialog(Activity activity, String title, String message, String positive, String negative, ActionListener callback) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        StatusBannerBaseBinding messageDialogBinding = StatusBannerBaseBinding.inflate(layoutInflater);

        Dialog dialog = new Dialog(activity, R.style.Theme_TablogWorker);

        dialog.setContentView(messageDialogBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        int primaryColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        int secondaryColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        int backgroundColor = Color.argb(10, secondaryColor >> 16 & 255, secondaryColor >> 8 & 255, secondaryColor & 255);

        int textColorPrimary = ContextCompat.getColor(activity, R.color.colorText4);

        messageDialogBinding.dismissLabel.setTextColor(textColorPrimary);

        messageDialogBinding.titleLabel.setTextColor(textColorPrimary);

        messageDialogBinding.actionLabel.setTextColor(Color.WHITE);

        messageDialogBinding.messageLabel.setTextColor(Color.WHITE);

        // SRC_IN keeps each background's shape and replaces its colour with primaryColor, so both
        // buttons carry the company colour under white text.
        messageDialogBinding.actionLabel.getBackground().setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);

        messageDialogBinding.messageLabel.getBackground().setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);

        messageDialogBinding.icon.setColorFilter(Color.WHITE);

        messageDialogBinding.dismissLabel.setText(title);

        messageDialogBinding.titleLabel.setText(message);

        messageDialogBinding.actionLabel.setText(positive);

        // A null negative text becomes an empty string, and the check below then hides that button
        // with GONE.
        messageDialogBinding.messageLabel.setText(negative != null ? negative : "");

        if (!(negative == null || negative.length() == 0)) {
            messageDialogBinding.messageLabel.setVisibility(0);
        } else {
            messageDialogBinding.messageLabel.setVisibility(8);
        }

        messageDialogBinding.actionLabel.setOnClickListener(new PositiveClickListener(dialog, callback));

        messageDialogBinding.messageLabel.setOnClickListener(new DialogNegativeListener(dialog, callback));

        // The container gets its own listener too, so the two buttons are not the only views that
        // react to taps.
        messageDialogBinding.container.setOnClickListener(new NegativeCallbackClickListener(dialog, callback));

        return dialog;
    }
}
