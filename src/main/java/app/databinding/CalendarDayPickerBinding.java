/*
 * Holds direct references to the views of a calendar day picker layout, so callers can reach them
 * without lookups. A subclass builds the views and passes thirteen of them to the protected
 * constructor. The constructor keeps ten as final fields and drops the barrier, the bottom
 * background image and the permission label. The view model slot is a plain mutable field that the
 * constructor never sets, so it starts as null, and setCalendarState is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CalendarDayPickerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView actionBackground;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView daysList;
    /**
     * Not final and not marked non-null, so it stays null until some code assigns it, and nothing
     * in this class reads it.
     */
    public app.draterex.ui.DrateRexViewModel viewModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dayLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sendLabel;
    @NonNull
    public final android.widget.RelativeLayout bottomContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cancelLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView confirmLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectLabel;

    /**
     * Stores view references only and changes no view. The parameter order decides which argument
     * lands in which field, so a subclass must pass its views in exactly this order.
     */
    protected CalendarDayPickerBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final androidx.constraintlayout.widget.Barrier barrier1
        , final androidx.appcompat.widget.AppCompatImageView bottomBackground
        , final android.widget.ImageView actionBackground
        , final androidx.recyclerview.widget.RecyclerView daysList
        , final androidx.appcompat.widget.AppCompatTextView titleLabel
        , final androidx.appcompat.widget.AppCompatTextView subtitleLabel
        , final androidx.appcompat.widget.AppCompatTextView dayLabel
        , final androidx.appcompat.widget.AppCompatTextView sendLabel
        , final android.widget.RelativeLayout bottomContainer
        , final androidx.appcompat.widget.AppCompatTextView cancelLabel
        , final androidx.appcompat.widget.AppCompatTextView permissionLabel
        , final androidx.appcompat.widget.AppCompatTextView confirmLabel
        , final androidx.appcompat.widget.AppCompatTextView selectLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionBackground = actionBackground;
        this.daysList = daysList;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.dayLabel = dayLabel;
        this.sendLabel = sendLabel;
        this.bottomContainer = bottomContainer;
        this.cancelLabel = cancelLabel;
        this.confirmLabel = confirmLabel;
        this.selectLabel = selectLabel;
    }
    /**
     * Takes the view model variable, which has the same type as viewModel.
     */
    public abstract void setCalendarState(@Nullable app.draterex.ui.DrateRexViewModel CalendarState);
}
