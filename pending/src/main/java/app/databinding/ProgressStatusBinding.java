package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike the other bases here, this one has no view model and no setter; it only holds views.
 */
public abstract class ProgressStatusBinding extends ViewDataBinding {

    public final ConstraintLayout statusContainer;
    public final AppCompatTextView statusLabel;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView detailLabel;
    public final AppCompatTextView actionLabel;
    public final ProgressBar progressIndicator;
    public final AppCompatTextView subLabel;
    public final ProgressBar indicatorProgress;

    /**
     * It takes two ProgressBar and seven AppCompatTextView parameters, so a swapped argument
     * compiles and binds the wrong view. headerLabel, counterLabel, statusBarrier and
     * contentLayout are not kept.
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
        this.statusIcon = statusIcon;
        this.detailLabel = detailLabel;
        this.actionLabel = actionLabel;
        this.progressIndicator = progressIndicator;
        this.subLabel = subLabel;
        this.indicatorProgress = indicatorProgress;
    }

    public static final int viewIndex = 0;
}
