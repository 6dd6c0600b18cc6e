/*
 * Holds the four views of a button bar, with the negative and positive labels stored as leftButton
 * and rightButton.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBarBinding extends ViewDataBinding {
    public final AppCompatTextView leftButton;
    public final AppCompatTextView rightButton;
    public final LinearLayout buttonBar;
    public final AppCompatTextView centerLabel;

    /**
     * No views are bound here. _localFieldCount is passed straight to ViewDataBinding.
     */
    public ButtonsBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView negativeLabel, AppCompatTextView positiveLabel, LinearLayout buttonBar, AppCompatTextView centerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = negativeLabel;
        this.rightButton = positiveLabel;
        this.buttonBar = buttonBar;
        this.centerLabel = centerLabel;
    }
}
