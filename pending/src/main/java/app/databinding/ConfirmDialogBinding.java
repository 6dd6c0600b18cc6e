package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * headerLayout and bodyLayout are accepted but not stored, while the other ten views are kept.
 * VISIBLE_FLAG is 0, the same int as View.VISIBLE.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
    public final RelativeLayout bottomBar;
    public final ImageView badgeIcon;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView captionText;
    public final AppCompatTextView headerText;
    public static final int VISIBLE_FLAG = 0;

    public final AppCompatImageView avatarImage;
    public final ImageView statusIcon;
    public final RelativeLayout topBar;
    public final AppCompatImageView menuIcon;
    public final AppCompatTextView footerText;

    /**
     * Fields are assigned by name, so their declaration order differs from the parameter order.
     * Callers must pass views in parameter order.
     */
    public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView avatarImage, ConstraintLayout headerLayout, ImageView statusIcon, RelativeLayout topBar, ConstraintLayout bodyLayout, AppCompatImageView menuIcon, AppCompatTextView headerText, RelativeLayout bottomBar, ImageView badgeIcon, ConstraintLayout contentLayout, AppCompatTextView captionText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.topBar = topBar;
        this.menuIcon = menuIcon;
        this.headerText = headerText;
        this.bottomBar = bottomBar;
        this.badgeIcon = badgeIcon;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.footerText = footerText;
    }
}
