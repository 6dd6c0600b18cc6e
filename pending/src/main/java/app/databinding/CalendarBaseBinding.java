package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.view.worklog.WorkLogViewModel;

/**
 * Abstract holder of the calendar screen's views. Only the arguments assigned below are kept. The
 * barriers, labels such as statusLabel and footerLabel, and several icons are dropped.
 */
public abstract class CalendarBaseBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView monthLabel;
    public final AppCompatTextView yearLabel;
    public final RelativeLayout weekdayRow;
    public final AppCompatTextView dayLabel;
    public final AppCompatImageView prevIcon;
    public final AppCompatImageView nextIcon;
    public final AppCompatImageView todayIcon;
    public final RecyclerView daysList;
    public final AppCompatImageView eventIcon1;
    public final AppCompatImageView eventIcon2;
    public final AppCompatImageView eventIcon3;
    public final AppCompatImageView eventIcon4;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView subtitleLabel;
    public final AppCompatTextView hintLabel;
    public final ProgressBar loadingIndicator;
    public final RecyclerView eventsList;
    /**
     * Not assigned in this class, so it is null until something sets it.
     */
    public WorkLogViewModel listViewModel;

    public CalendarBaseBinding(
            Object component,
            View root,
            int flag,
            AppCompatImageView backIcon,
            Barrier headerBarrier,
            ConstraintLayout headerLayout,
            AppCompatTextView monthLabel,
            AppCompatTextView yearLabel,
            RelativeLayout daysContainer,
            AppCompatTextView emptyLabel,
            AppCompatImageView navIcon,
            AppCompatImageView navCircle,
            AppCompatImageView navPlus,
            AppCompatTextView actionLabel,
            Barrier footerBarrier,
            AppCompatImageView monthIcon,
            AppCompatTextView monthCountLabel,
            AppCompatTextView titleSubLabel,
            AppCompatTextView hintSubLabel,
            AppCompatTextView statusLabel,
            AppCompatTextView footerLabel,
            AppCompatTextView hintBadge,
            AppCompatTextView progressLabel,
            RecyclerView daysList,
            AppCompatImageView eventCircle,
            AppCompatImageView eventDay,
            AppCompatImageView eventPlus,
            AppCompatImageView eventClose,
            AppCompatImageView eventNav,
            AppCompatTextView titleLabel,
            AppCompatTextView detailLabel,
            AppCompatImageView timeIcon,
            AppCompatTextView subtitleLabel,
            AppCompatTextView hintLabel,
            ProgressBar loadingIndicator,
            RecyclerView eventsList) {
        super(component, root, flag);
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.monthLabel = monthLabel;
        this.yearLabel = yearLabel;
        // Fields are filled by position and some names differ. weekdayRow gets daysContainer,
        // dayLabel gets emptyLabel, and prevIcon, nextIcon and todayIcon get navIcon, navCircle
        // and navPlus.
        this.weekdayRow = daysContainer;
        this.dayLabel = emptyLabel;
        this.prevIcon = navIcon;
        this.nextIcon = navCircle;
        this.todayIcon = navPlus;
        this.daysList = daysList;
        // eventIcon1 to eventIcon4 are eventCircle, eventDay, eventPlus and eventClose, in that
        // order. eventNav is not stored.
        this.eventIcon1 = eventCircle;
        this.eventIcon2 = eventDay;
        this.eventIcon3 = eventPlus;
        this.eventIcon4 = eventClose;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.hintLabel = hintLabel;
        this.loadingIndicator = loadingIndicator;
        this.eventsList = eventsList;
    }

    public abstract void setListViewModel(WorkLogViewModel model);
}
