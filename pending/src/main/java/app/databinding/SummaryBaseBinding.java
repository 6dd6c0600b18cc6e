package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Fields carry different names from their parameters: valueLabel holds countLabel, footerLabel
 * holds descriptionLabel, and actionIcon holds changeAction.
 */
public abstract class SummaryBaseBinding extends ViewDataBinding {

    public final ImageView icon;
    public final RelativeLayout summaryContainer;
    public final RelativeLayout countContainer;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView subtitleLabel;
    public final AppCompatTextView valueLabel;
    public final AppCompatTextView footerLabel;
    public final ImageView actionIcon;

    /**
     * Four AppCompatTextView parameters come in a row, so a swap compiles silently. There is no
     * view model.
     */
    public SummaryBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , ConstraintLayout payloadLauout
        , RelativeLayout summaryContainer
        , RelativeLayout countContainer
        , AppCompatTextView titleLabel
        , AppCompatTextView subtitleLabel
        , AppCompatTextView countLabel
        , AppCompatTextView descriptionLabel
        , ImageView changeAction
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.summaryContainer = summaryContainer;
        this.countContainer = countContainer;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.valueLabel = countLabel;
        this.footerLabel = descriptionLabel;
        this.actionIcon = changeAction;
    }
}
