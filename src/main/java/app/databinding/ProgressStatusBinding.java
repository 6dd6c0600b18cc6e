/*
 * Holds the progress status views for a subclass binding and exposes several views under more than
 * one field name, so fields that share a view always refer to the same object. It declares no view
 * model or setter, so the subclass decides what is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressStatusBinding extends ViewDataBinding {

    public final ConstraintLayout statusContainer;
    public final AppCompatTextView statusLabel;
    // The parking observers read these views under several names.
    public final AppCompatImageView noSlotsIcon, warningIcon;
    public final AppCompatTextView noSlotsLabel, warningLabel;
    public final AppCompatTextView freeCountText, countLabel;
    public final ProgressBar countProgress, statusIcon;
    public final AppCompatTextView reserveButton, confirmButton, contentView;
    public final ProgressBar reserveProgress, progressBar, loadingView;

    /**
     * Keeps eight of the twelve views and drops headerLabel, counterLabel, statusBarrier and
     * contentLayout; the statusIcon parameter, an image view, is stored as noSlotsIcon and
     * warningIcon, while the statusIcon field holds the progressIndicator bar.
     */
    public ProgressStatusBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView headerLabel
        , ConstraintLayout statusContainer
        , AppCompatTextView statusLabel
        , AppCompatTextView counterLabel
        , AppCompatImageView statusIcon
        , AppCompatTextView detailLabel
        , AppCompatTextView actionLabel
        , ProgressBar progressIndicator
        , AppCompatTextView subLabel
        , ProgressBar indicatorProgress
        , Barrier statusBarrier
        , ConstraintLayout contentLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.statusContainer = statusContainer;
        this.statusLabel = statusLabel;
        this.noSlotsIcon = this.warningIcon = statusIcon;
        this.noSlotsLabel = this.warningLabel = detailLabel;
        this.freeCountText = this.countLabel = actionLabel;
        this.countProgress = this.statusIcon = progressIndicator;
        // One label under three names, so a change made through any of them shows through the
        // others.
        this.reserveButton = this.confirmButton = this.contentView = subLabel;
        this.reserveProgress = this.progressBar = this.loadingView = indicatorProgress;
    }

    public static final int viewIndex = 0;
}
