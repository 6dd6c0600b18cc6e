/*
 * Holds a summary row's views for a subclass binding, with most views exposed under two field
 * names that refer to the same object. It declares no model or setter, so what gets bound is up to
 * the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Fields carry different names from their parameters: timeText holds countLabel, titleText
 * holds descriptionLabel, and statusIcon holds changeAction.
 */
public abstract class SummaryBaseBinding extends ViewDataBinding {

    // MessageAdapter and MessageClickListener read these views under two sets of names.
    public final ImageView iconView, rowContainer;
    public final RelativeLayout container;
    public final RelativeLayout countContainer;
    public final AppCompatTextView dateText, dateLabel;
    public final AppCompatTextView bodyText, previewLabel;
    public final AppCompatTextView timeText, timeLabel;
    public final AppCompatTextView titleText, senderLabel;
    public final ImageView statusIcon, unreadBadge;

    /**
     * Keeps eight of the nine views and drops payloadLauout; titleLabel becomes dateText and
     * dateLabel, subtitleLabel becomes bodyText and previewLabel, and icon, an image view, becomes
     * iconView and rowContainer.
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
        // Chained assignment puts the same view in both fields, so the paired names never refer to
        // different views.
        this.iconView = this.rowContainer = icon;
        this.container = summaryContainer;
        this.countContainer = countContainer;
        this.dateText = this.dateLabel = titleLabel;
        this.bodyText = this.previewLabel = subtitleLabel;
        this.timeText = this.timeLabel = countLabel;
        this.titleText = this.senderLabel = descriptionLabel;
        this.statusIcon = this.unreadBadge = changeAction;
    }
}
