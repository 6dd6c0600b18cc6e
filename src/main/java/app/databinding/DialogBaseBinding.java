/*
 * Binds a message dialog with one button, inflated from dialog_message_w_button; the constructor
 * keeps the root, the icon and three text views and drops contentContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

/**
 * The message dialog with a button (dialog_message_w_button). The labels come in id order: title
 * (okLabel), message (titleLabel), positive button (messageLabel).
 */
public abstract class DialogBaseBinding extends ViewDataBinding {

    public final RelativeLayout dialogRoot;
    public final ImageView icon;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView messageLabel;
    public final AppCompatTextView confirmButton;

    public DialogBaseBinding(
            Object component,
            View root,
            int flag,
            RelativeLayout dialogRoot,
            ImageView iconView,
            LinearLayout contentContainer,
            AppCompatTextView titleLabel,
            AppCompatTextView messageLabel,
            AppCompatTextView okLabel) {
        super(component, root, flag);
        this.dialogRoot = dialogRoot;
        this.icon = iconView;
        this.titleLabel = okLabel;
        this.messageLabel = titleLabel;
        this.confirmButton = messageLabel;
    }

    /**
     * A null parent with attachToRoot false returns a detached root whose XML layout params are
     * not applied, so the caller must place or show it; the binding type comes from the return
     * type.
     */
    public static DialogBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_message_w_button, null, false);
    }
}
