package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Only the root layout is kept. The icon, content container and three labels passed in are dropped
 * after construction.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {

    public final RelativeLayout dialogRoot;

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
    }
}
