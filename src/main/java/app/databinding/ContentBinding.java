/*
 * Abstract data binding that keeps a content row's icon, action icon, title, subtitle, value and
 * footer labels and its container for callers, with no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public final AppCompatTextView footerLabel;
    public final AppCompatTextView subtitleLabel;
    public final RelativeLayout contentContainer;
    public final ImageView actionIcon;
    public final ImageView icon;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView valueLabel;

    /**
     * Argument order must match the subclass's casts; textContainer is accepted but not stored, so
     * this binding cannot reach it.
     */
    public ContentBinding(Object binderObj, View rootView, int localFieldCount, ImageView icon, AppCompatTextView titleLabel, RelativeLayout contentContainer, ImageView actionIcon, AppCompatTextView subtitleLabel, LinearLayout textContainer, AppCompatTextView valueLabel, AppCompatTextView footerLabel) {
        super(binderObj, rootView, localFieldCount);
        this.icon = icon;
        this.titleLabel = titleLabel;
        this.contentContainer = contentContainer;
        this.actionIcon = actionIcon;
        this.subtitleLabel = subtitleLabel;
        this.valueLabel = valueLabel;
        this.footerLabel = footerLabel;
    }
}
