/*
 * Abstract base that holds the message dialog's container, background, title and message views for
 * a concrete binding. The constructor also takes an inner container but keeps no reference to it,
 * and message comes before title in its parameter list.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageDialogBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout dialogContainer;
    @NonNull
    public final ImageView dialogBackground;
    @NonNull
    public final AppCompatTextView dialogTitle;
    @NonNull
    public final AppCompatTextView dialogMessage;

    public static final int defaultState = 0;

    /**
     * index is the observed-field count; message precedes title, so callers must not swap the two
     * text views.
     */
    public MessageDialogBinding(Object obj, View view, int index,
                               RelativeLayout dialogContainer,
                               ImageView dialogBackground,
                               RelativeLayout innerContainer,
                               AppCompatTextView dialogMessage,
                               AppCompatTextView dialogTitle) {
        super(obj, view, index);

        this.dialogContainer = dialogContainer;
        this.dialogBackground = dialogBackground;

        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
    }

}
