package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media.gallery.GalleryViewModel;

/**
 * Base for the gallery list binding. Subclasses assign viewModel through setViewModel.
 */
public abstract class ListScreenBaseBinding extends ViewDataBinding {

    public GalleryViewModel viewModel;
    public final RelativeLayout headerLayout;
    public final RecyclerView galleryList;
    public final RelativeLayout footerLayout;
    public final ImageView backIcon;
    public final RelativeLayout overlayLayout;
    public final AppCompatTextView titleLabel;
    public final ImageView closeIcon;

    /**
     * continueIcon and subTitleLabel are taken but not stored. backIcon, continueIcon and
     * closeIcon share a type, so their order must match the subclass casts.
     */
    public ListScreenBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout headerLayout
        , RecyclerView galleryList
        , RelativeLayout footerLayout
        , ImageView backIcon
        , RelativeLayout overlayLayout
        , ImageView continueIcon
        , AppCompatTextView subTitleLabel
        , AppCompatTextView titleLabel
        , ImageView closeIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.galleryList = galleryList;
        this.footerLayout = footerLayout;
        this.backIcon = backIcon;
        this.overlayLayout = overlayLayout;
        this.titleLabel = titleLabel;
        this.closeIcon = closeIcon;
    }

    public abstract void setViewModel(GalleryViewModel ViewModel);
}
