/*
 * Holds a dialog's views under field names that differ from the constructor's parameter names, so
 * callers and subclasses reach them by the field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * bodyLayout is accepted but not stored, while the other eleven views are kept.
 * VISIBLE_FLAG is 0, the same int as View.VISIBLE.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
    public final RelativeLayout parkingButton;
    public final ImageView parkingIcon;
    public final ConstraintLayout subContainer;
    public final AppCompatTextView guestName;
    public final AppCompatTextView parkingSlotLabel;
    public static final int VISIBLE_FLAG = 0;

    public final AppCompatImageView avatarImage;
    public final ImageView dialogOverlay;
    public final RelativeLayout emailButton;
    public final AppCompatImageView arrivalIndicator;
    public final AppCompatTextView guestCompany;
    public final ConstraintLayout dialogContainer;

    /**
     * Arguments are matched to fields by position, not by name. statusIcon becomes dialogOverlay,
     * topBar becomes emailButton, menuIcon becomes arrivalIndicator, headerText becomes
     * parkingSlotLabel, bottomBar becomes parkingButton, badgeIcon becomes parkingIcon,
     * contentLayout becomes subContainer, captionText becomes guestName, footerText becomes
     * guestCompany and headerLayout becomes dialogContainer. Only avatarImage keeps its name.
     */
    public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView avatarImage, ConstraintLayout headerLayout, ImageView statusIcon, RelativeLayout topBar, ConstraintLayout bodyLayout, AppCompatImageView menuIcon, AppCompatTextView headerText, RelativeLayout bottomBar, ImageView badgeIcon, ConstraintLayout contentLayout, AppCompatTextView captionText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.dialogOverlay = statusIcon;
        this.emailButton = topBar;
        this.arrivalIndicator = menuIcon;
        this.parkingSlotLabel = headerText;
        this.parkingButton = bottomBar;
        this.parkingIcon = badgeIcon;
        this.subContainer = contentLayout;
        this.guestName = captionText;
        this.guestCompany = footerText;
        this.dialogContainer = headerLayout;
    }
}
