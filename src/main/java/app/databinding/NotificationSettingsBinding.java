/*
 * Gives typed access to the notification settings screen. The screen has a toolbar with a back
 * action and five notification rows, each with a title, description, switch and barrier, plus a
 * start-time label and value on the work start row. A subclass passes all 29 views to the
 * protected constructor, which keeps references only and changes no view. The settings view model
 * enters through the abstract setSettings, and this class holds no field for it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract binding for the notification settings screen. Only ten of the views passed in are kept
 * as fields. The barriers, title and description labels, scroll view and container
 * are accepted and dropped.
 */
public abstract class NotificationSettingsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backAction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One switch field per row: guest, message, work start, work end and work summary.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat guestNotificationSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat messageNotificationSwitch;
    @NonNull
    public final android.widget.ImageView toolbarBackground;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat workStartNotificationSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat workEndNotificationSwitch;
    /**
     * The two work start texts are the only text views this class keeps, so they are the only ones
     * a caller can reach through it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView workStartValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView workStartLabel;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat workSummaryNotificationSwitch;

    /**
     * Parameters are grouped by row in a fixed order, and the implementing class must pass its
     * slots in exactly that order. Swapping two arguments of the same type would still compile and
     * bind the wrong view to a field. For example, the fifth parameter, guestNotificationSwitch,
     * and the ninth, messageNotificationSwitch, are both SwitchCompat.
     */
    protected NotificationSettingsBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final android.widget.ImageView backAction
        , final androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , final androidx.constraintlayout.widget.Barrier guestNotificationBarrier
        , final androidx.appcompat.widget.AppCompatTextView guestNotificationDescriptionLabel
        , final androidx.appcompat.widget.SwitchCompat guestNotificationSwitch
        , final androidx.appcompat.widget.AppCompatTextView guestNotificationTitleLabel
        , final androidx.constraintlayout.widget.Barrier messageNotificationBarrier
        , final androidx.appcompat.widget.AppCompatTextView messageNotificationDescriptionLabel
        , final androidx.appcompat.widget.SwitchCompat messageNotificationSwitch
        , final androidx.appcompat.widget.AppCompatTextView messageNotificationTitleLabel
        , final androidx.core.widget.NestedScrollView notificationsScrollView
        , final androidx.constraintlayout.widget.ConstraintLayout notificationsScrollViewContainer
        , final android.widget.ImageView toolbarBackground
        , final androidx.appcompat.widget.AppCompatTextView toolbarTitle
        , final androidx.constraintlayout.widget.Barrier workEndNotificationBarrier
        , final androidx.appcompat.widget.AppCompatTextView workEndNotificationDescriptionLabel
        , final androidx.appcompat.widget.SwitchCompat workEndNotificationSwitch
        , final androidx.appcompat.widget.AppCompatTextView workEndNotificationTitleLabel
        , final androidx.constraintlayout.widget.Barrier workStart2NotificationBarrier
        , final androidx.appcompat.widget.AppCompatTextView workStartLabel
        , final androidx.constraintlayout.widget.Barrier workStartNotificationBarrier
        , final androidx.appcompat.widget.AppCompatTextView workStartNotificationDescriptionLabel
        , final androidx.appcompat.widget.SwitchCompat workStartNotificationSwitch
        , final androidx.appcompat.widget.AppCompatTextView workStartNotificationTitleLabel
        , final androidx.appcompat.widget.AppCompatTextView workStartValue
        , final androidx.constraintlayout.widget.Barrier workSummaryNotificationBarrier
        , final androidx.appcompat.widget.AppCompatTextView workSummaryNotificationDescriptionLabel
        , final androidx.appcompat.widget.SwitchCompat workSummaryNotificationSwitch
        , final androidx.appcompat.widget.AppCompatTextView workSummaryNotificationTitleLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backAction = backAction;
        this.rootLayout = rootLayout;
        this.guestNotificationSwitch = guestNotificationSwitch;
        this.messageNotificationSwitch = messageNotificationSwitch;
        this.toolbarBackground = toolbarBackground;
        this.workStartNotificationSwitch = workStartNotificationSwitch;
        this.workEndNotificationSwitch = workEndNotificationSwitch;
        this.workStartValue = workStartValue;
        this.workStartLabel = workStartLabel;
        this.workSummaryNotificationSwitch = workSummaryNotificationSwitch;
    }
    /**
     * Abstract, so the implementing class decides what to do with the view model; nothing here
     * stores or reads it.
     */
    public abstract void setSettings(@Nullable notifications.ui.NotificationsViewModel Settings);
}
