/*
 * Keeps final references to the seven views of an empty-state layout for a subclass to use; no
 * view model or binding logic lives here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public final android.widget.ImageView emptyIcon;
    public final android.widget.RelativeLayout emptyLayout;
    public final android.widget.RelativeLayout emptyContainer;
    public final androidx.appcompat.widget.AppCompatTextView emptyMessage;
    public final androidx.appcompat.widget.AppCompatTextView emptyTitle;
    public final androidx.appcompat.widget.AppCompatTextView emptyAction;
    public final androidx.appcompat.widget.AppCompatTextView emptySubtitle;
    /**
     * Parameters run container, layout, message, subtitle, title, action, icon, an order that
     * differs from the fields, so a caller must follow this list. Each view is stored under its
     * own name.
     */
    public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout emptyContainer
        , android.widget.RelativeLayout emptyLayout
        , androidx.appcompat.widget.AppCompatTextView emptyMessage
        , androidx.appcompat.widget.AppCompatTextView emptySubtitle
        , androidx.appcompat.widget.AppCompatTextView emptyTitle
        , androidx.appcompat.widget.AppCompatTextView emptyAction
        , android.widget.ImageView emptyIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.emptyLayout = emptyLayout;
        this.emptyContainer = emptyContainer;
        this.emptyMessage = emptyMessage;
        this.emptyTitle = emptyTitle;
        this.emptyAction = emptyAction;
        this.emptySubtitle = emptySubtitle;
    }

}
