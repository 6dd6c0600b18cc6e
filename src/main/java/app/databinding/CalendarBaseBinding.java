/*
 * Holds the views of a screen with image buttons, labels, a week RecyclerView, a work-log
 * RecyclerView and a progress bar, plus a WorkLogViewModel field. The constructor gives component,
 * root and flag to ViewDataBinding and copies chosen arguments into final fields by position,
 * under names that often differ from the argument names. The model is supplied through the
 * abstract setViewModel.
 */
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

public abstract class CalendarBaseBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final ConstraintLayout container;
    public final AppCompatTextView hoursLabel;
    public final AppCompatTextView totalLabel;
    public final RelativeLayout headerLayout;
    public final AppCompatTextView emptyLabel;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView previousButton;
    public final AppCompatImageView calendarIcon;
    public final AppCompatImageView calendarHeader;
    public final RecyclerView weekList;
    public final AppCompatImageView addButton;
    public final AppCompatImageView secondErrorIcon;
    public final AppCompatImageView returnButton;
    public final AppCompatImageView secondButtonIcon;
    public final AppCompatTextView dateLabel;
    public final AppCompatTextView noteLabel;
    public final AppCompatTextView userLabel;
    public final ProgressBar progressBar;
    public final RecyclerView workLogList;
    /**
     * Left null by the constructor; only setViewModel or a direct assignment sets it.
     */
    public WorkLogViewModel viewModel;

    /**
     * Both barriers and several text arguments, such as actionLabel, monthCountLabel, statusLabel,
     * footerLabel, hintBadge, progressLabel and detailLabel, along with the timeIcon image, are
     * accepted but kept in no field. Every position still counts, so callers must keep this exact
     * order even for the arguments that are dropped.
     */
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
        this.backButton = backIcon;
        // container takes the headerLayout argument; hoursLabel and totalLabel take monthLabel and
        // yearLabel.
        this.container = headerLayout;
        this.hoursLabel = monthLabel;
        this.totalLabel = yearLabel;
        // Fields are filled by position and some names differ. headerLayout gets daysContainer,
        // and nextButton, previousButton and calendarIcon get navIcon, navCircle and navPlus.
        this.headerLayout = daysContainer;
        this.emptyLabel = emptyLabel;
        this.nextButton = navIcon;
        this.previousButton = navCircle;
        this.calendarIcon = navPlus;
        // calendarHeader takes monthIcon and weekList takes daysList.
        this.calendarHeader = monthIcon;
        this.weekList = daysList;
        // addButton, secondErrorIcon, returnButton and secondButtonIcon are eventCircle, eventDay,
        // eventPlus and eventClose, in that order. eventNav is not stored.
        this.addButton = eventCircle;
        this.secondErrorIcon = eventDay;
        this.returnButton = eventPlus;
        this.secondButtonIcon = eventClose;
        // dateLabel, noteLabel and userLabel take titleLabel, subtitleLabel and hintLabel.
        this.dateLabel = titleLabel;
        this.noteLabel = subtitleLabel;
        this.userLabel = hintLabel;
        // progressBar and workLogList take loadingIndicator and eventsList.
        this.progressBar = loadingIndicator;
        this.workLogList = eventsList;
    }

    /**
     * Abstract; a subclass implements it, and nothing in this class writes viewModel.
     */
    public abstract void setViewModel(WorkLogViewModel model);
}
