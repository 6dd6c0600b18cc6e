/*
 * Abstract base for the meetings calendar binding. It keeps the toolbar, calendar pager, progress
 * bar, meetings list and related views as public fields, plus the MeetingsViewModel field that
 * MeetingsCalendarBinding fills in setViewModel and reads in executeBindings. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding, then stores the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.meetings.MeetingsViewModel;
import hu.peltafen.tablogworker.view.custom.CustomPager;

public abstract class ScreenBinding extends ViewDataBinding {

    // views
    public final ImageView backButton;

    public final ConstraintLayout toolbarLayout;

    public final AppCompatTextView currentMonthLabel;

    public final AppCompatImageView meetingInviteButton;

    /**
     * Public and not final, since setViewModel replaces it. It is null until then, and
     * MeetingsCalendarBinding then leaves its bound values at their defaults.
     */
    public MeetingsViewModel mViewModel;
    public final CustomPager calendarPager;

    public final ProgressBar progressBar;

    public final RecyclerView meetingsRecyclerView;

    public final AppCompatTextView toolbarButton;

    public final ImageView toolbarBackground;
    public final AppCompatTextView toolbarTitle;

    /**
     * Arguments are positional, and several neighbouring AppCompatTextView parameters mean a
     * swapped pair still compiles. calendarRecyclerView is stored as meetingsRecyclerView and
     * imageView3 as toolbarBackground.
     */
    public ScreenBinding(Object bindingComponent, View root
            , int localFieldCount
            , ImageView backButton
            , ConstraintLayout toolbarLayout
            , AppCompatTextView currentMonthLabel
            , AppCompatImageView meetingInviteButton
            , CustomPager calendarPager
            , ProgressBar progressBar
            , RecyclerView calendarRecyclerView
            , AppCompatTextView toolbarButton
            , ImageView imageView3
            , AppCompatTextView toolbarTitle
            , AppCompatTextView weekDayFridayLabel
            , AppCompatTextView weekDayMondayLabel
            , AppCompatTextView weekDaySaturdayLabel
            , AppCompatTextView weekDaySundayLabel
            , AppCompatTextView weekDayThursdayLabel
            , AppCompatTextView weekDayTuesdayLabel
            , AppCompatTextView weekDayWednesdayLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.currentMonthLabel = currentMonthLabel;
        this.meetingInviteButton = meetingInviteButton;
        this.calendarPager = calendarPager;
        this.progressBar = progressBar;
        this.meetingsRecyclerView = calendarRecyclerView;
        this.toolbarButton = toolbarButton;
        this.toolbarBackground = imageView3;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * MeetingsCalendarBinding implements this by storing the model, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(MeetingsViewModel viewModel);
}
