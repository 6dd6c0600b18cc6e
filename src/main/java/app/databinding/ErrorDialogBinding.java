/*
 * Base for the error dialog binding. It exposes three of the dialog's views and has a factory that
 * inflates the dialog_error layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

/**
 * Keeps the dialog container, the message view and the confirm button (backAction). The other
 * constructor arguments are accepted but not stored.
 */
public abstract class ErrorDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final RelativeLayout dialogContainer;
    public final AppCompatTextView dialogMessage;
    public final AppCompatTextView confirmButton;

    public ErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView backAction, RelativeLayout dialogContainer, ImageView dialogBg,
            RelativeLayout dialogView, ImageView icon, AppCompatTextView dialogMessage,
            AppCompatTextView dialogText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogContainer = dialogContainer;
        this.dialogMessage = dialogMessage;
        this.confirmButton = backAction;
    }

    /**
     * DataBindingUtil creates the binding class generated for R.layout.dialog_error and returns it
     * as this type. With attachToRoot true the inflated view is added to root; with false, root
     * only supplies the layout parameters.
     */
    public static ErrorDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_error, root, attachToRoot);
    }
}
