package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of one work log row. headerBarrier and rightIcon are accepted but not stored.
 * Every other view is kept under a field name that may differ from its parameter.
 */
public abstract class WorkLogItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout itemRoot;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView valueLabel;
    public final AppCompatImageView progressIcon;
    public final AppCompatImageView goalIcon;
    public final AppCompatImageView ratioIcon;
    public final AppCompatImageView scaleIcon;
    public final AppCompatImageView countIcon;
    public final AppCompatTextView countLabel;
    public final AppCompatImageView limitIcon;
    public final AppCompatImageView hoursIcon;
    public final AppCompatImageView minutesIcon;
    public final AppCompatTextView hoursLabel;
    public final AppCompatImageView breakIcon;
    public final AppCompatImageView overtimeIcon;
    public final AppCompatImageView leaveIcon;
    public final AppCompatTextView leaveLabel;
    public final AppCompatTextView noteLabel;
    public final AppCompatTextView detailLabel;
    public final AppCompatImageView markerIcon;
    public final AppCompatImageView closeIcon;
    /**
     * These are boxed types, so each value is null until set. The abstract setters take the same
     * boxed types and can receive null.
     */
    public Float ratioValue;
    public Integer countValue;
    public Float scaleValue;
    public Integer heightValue;

    public WorkLogItemBaseBinding(
            Object component,
            View root,
            int flag,
            Barrier headerBarrier,
            AppCompatImageView rightIcon,
            ConstraintLayout itemRoot,
            AppCompatImageView startIcon,
            AppCompatTextView titleLabel,
            AppCompatTextView valueLabel,
            AppCompatImageView infoIcon,
            AppCompatImageView hintIcon,
            AppCompatImageView divider,
            AppCompatImageView highlightIcon,
            AppCompatImageView statusDot,
            AppCompatTextView statusLabel,
            AppCompatImageView blockStart,
            AppCompatImageView blockMid,
            AppCompatImageView blockEnd,
            AppCompatTextView blockLabel,
            AppCompatImageView blockIconStart,
            AppCompatImageView blockIconMid,
            AppCompatImageView blockIconEnd,
            AppCompatTextView blockText,
            AppCompatTextView valueStart,
            AppCompatTextView metaLabel,
            AppCompatImageView valueMid,
            AppCompatImageView finalLabel) {
        super(component, root, flag);
        // Assignment is by position: statusIcon gets startIcon, progressIcon gets infoIcon,
        // countLabel gets statusLabel and closeIcon gets finalLabel.
        this.itemRoot = itemRoot;
        this.statusIcon = startIcon;
        this.titleLabel = titleLabel;
        this.valueLabel = valueLabel;
        this.progressIcon = infoIcon;
        this.goalIcon = hintIcon;
        this.ratioIcon = divider;
        this.scaleIcon = highlightIcon;
        this.countIcon = statusDot;
        this.countLabel = statusLabel;
        // The block parameters fill limitIcon, hoursIcon, minutesIcon and hoursLabel, then
        // breakIcon, overtimeIcon, leaveIcon and leaveLabel, in that order.
        this.limitIcon = blockStart;
        this.hoursIcon = blockMid;
        this.minutesIcon = blockEnd;
        this.hoursLabel = blockLabel;
        this.breakIcon = blockIconStart;
        this.overtimeIcon = blockIconMid;
        this.leaveIcon = blockIconEnd;
        this.leaveLabel = blockText;
        this.noteLabel = valueStart;
        this.detailLabel = metaLabel;
        this.markerIcon = valueMid;
        this.closeIcon = finalLabel;
    }

    public abstract void setRatio(Float value);

    public abstract void setCount(Integer value);

    public abstract void setScale(Float value);

    public abstract void setLimit(Integer value);
}
