package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps only the dialog container and the message view. The other constructor arguments, including
 * a text view passed as backAction, are accepted but not stored.
 */
public abstract class ErrorDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final RelativeLayout dialogContainer;
    public final AppCompatTextView dialogMessage;

    public ErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView backAction, RelativeLayout dialogContainer, ImageView dialogBg,
            RelativeLayout dialogView, ImageView icon, AppCompatTextView dialogMessage,
            AppCompatTextView dialogText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogContainer = dialogContainer;
        this.dialogMessage = dialogMessage;
    }
}
