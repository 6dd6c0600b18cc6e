/*
 * Keeps final references to four views of a summary item for a subclass, and defines DEFAULT_VALUE
 * as the constant 0 assigned in a static initializer.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final androidx.appcompat.widget.AppCompatTextView summaryCount;
    public final androidx.appcompat.widget.AppCompatImageView summaryIcon;
    public final androidx.appcompat.widget.AppCompatTextView summaryTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;
    /**
     * Nine views are accepted in this order, but only count, icon, title and layout are stored.
     * summaryBackground, summaryDivider, summaryMessage, summarySubtitle and title are dropped.
     */
    public ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView summaryBackground
        , androidx.appcompat.widget.AppCompatTextView summaryCount
        , androidx.appcompat.widget.AppCompatTextView summaryDivider
        , androidx.appcompat.widget.AppCompatImageView summaryIcon
        , androidx.constraintlayout.widget.ConstraintLayout summaryLayout
        , androidx.appcompat.widget.AppCompatTextView summaryMessage
        , androidx.appcompat.widget.AppCompatTextView summarySubtitle
        , androidx.appcompat.widget.AppCompatTextView summaryTitle
        , androidx.appcompat.widget.AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryCount = summaryCount;
        this.summaryIcon = summaryIcon;
        this.summaryTitle = summaryTitle;
        this.summaryLayout = summaryLayout;
    }

}
