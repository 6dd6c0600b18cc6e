/*
 * Abstract base that stores five views of a row layout in public final fields: a RelativeLayout,
 * three text labels and an image. Each is assigned from the constructor arguments by position.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageRowBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final RelativeLayout rootLayout;
    public final AppCompatTextView textLabel;
    public final AppCompatTextView timeLabel;
    public final AppCompatTextView titleLabel;

    /**
     * Argument order sets the mapping: the RelativeLayout goes to rootLayout, then come the title,
     * text, icon image and time label.
     */
    public MessageRowBaseBinding(Object component, View root, int localFieldCount, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3) {
        super(component, root, localFieldCount);
        this.rootLayout = relativeLayout;
        this.titleLabel = appCompatTextView;
        this.textLabel = appCompatTextView2;
        this.iconImage = appCompatImageView;
        this.timeLabel = appCompatTextView3;
    }
}
