/*
 * Declares a list screen binding whose public final fields reference a close icon, title,
 * RecyclerView, empty-state views, search input, card and footer, all taken by position from the
 * constructor. The ListViewModel is supplied later through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.colleagues.ListViewModel;

public abstract class EventListBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public final AppCompatTextView titleText;
    public final RecyclerView itemList;
    public final ConstraintLayout contentLayout;
    public final ImageView addIcon;
    public final RelativeLayout emptyLayout;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView subtitleText;
    public final AppCompatEditText searchInput;
    public final CardView cardView;
    public final AppCompatTextView footerText;
    /**
     * The constructor does not assign it; its value depends on the subclass that implements
     * setViewModel.
     */
    public ListViewModel mViewModel;

    /**
     * Arguments are matched by position. Callers must still pass views in the unusedLayout and
     * unusedIcon slots between subtitleText and searchInput to keep the later views aligned.
     */
    public EventListBinding(
            Object obj,
            View view,
            int i,
            ImageView closeIcon,
            AppCompatTextView titleText,
            RecyclerView itemList,
            ConstraintLayout contentLayout,
            ImageView addIcon,
            RelativeLayout emptyLayout,
            AppCompatTextView emptyText,
            AppCompatTextView subtitleText,
            RelativeLayout unusedLayout,
            ImageView unusedIcon,
            AppCompatEditText searchInput,
            CardView cardView,
            AppCompatTextView footerText
    ) {
        // obj, view and i go unchanged to the ViewDataBinding constructor.
        super(obj, view, i);
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
        this.addIcon = addIcon;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.searchInput = searchInput;
        this.cardView = cardView;
        this.footerText = footerText;
    }

    public abstract void setViewModel(ListViewModel listViewModel);
}
