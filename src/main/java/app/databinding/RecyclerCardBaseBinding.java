/*
 * Holds a card layout's eleven views and its MessagesViewModel for a subclass that builds the
 * binding and implements setViewModel to store the model. Every view passed in is kept, and only
 * countLabel changes name, becoming infoLabel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.MessagesViewModel;

public abstract class RecyclerCardBaseBinding extends ViewDataBinding {

    /**
     * Not final and null until setViewModel stores a model.
     */
    public MessagesViewModel viewModel;
    public final ImageView icon;
    public final ConstraintLayout contentContainer;
    public final RelativeLayout progressLayout;
    public final AppCompatTextView titleLabel;
    public final ProgressBar loadingIndicator;
    public final AppCompatTextView errorLabel;
    public final RecyclerView itemsList;
    public final AppCompatTextView reloadLabel;
    public final CardView cardView;
    public final ProgressBar progressBar;
    public final AppCompatTextView infoLabel;

    /**
     * The loading indicator and progress bar share the ProgressBar type, as do several labels, so
     * the caller's argument order decides which view lands in which field; a swap still compiles.
     */
    public RecyclerCardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , ConstraintLayout contentContainer
        , RelativeLayout progressLayout
        , AppCompatTextView titleLabel
        , ProgressBar loadingIndicator
        , AppCompatTextView errorLabel
        , ProgressBar progressBar
        , RecyclerView itemsList
        , AppCompatTextView reloadLabel
        , CardView cardView
        , AppCompatTextView countLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.contentContainer = contentContainer;
        this.progressLayout = progressLayout;
        this.titleLabel = titleLabel;
        this.loadingIndicator = loadingIndicator;
        this.errorLabel = errorLabel;
        this.itemsList = itemsList;
        this.reloadLabel = reloadLabel;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.infoLabel = countLabel;
    }

    public abstract void setViewModel(MessagesViewModel ViewModel);
}
