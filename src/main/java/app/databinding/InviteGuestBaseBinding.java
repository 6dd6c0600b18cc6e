/*
 * Abstract base that keeps one view of its layout, a RelativeLayout passed as the second view
 * argument, in the public inviteActionLayout field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InviteGuestBaseBinding extends ViewDataBinding {
    public final RelativeLayout inviteActionLayout;

    public InviteGuestBaseBinding(Object component, View root, int localFieldCount, AppCompatTextView appCompatTextView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2) {
        super(component, root, localFieldCount);
        this.inviteActionLayout = relativeLayout;
    }
}
