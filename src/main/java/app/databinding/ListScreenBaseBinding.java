/*
 * Holds the list screen's views and its GalleryViewModel for a subclass that builds the binding
 * and implements setViewModel. The constructor keeps eight of the nine views it receives, most
 * under names that differ from their parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media.gallery.GalleryViewModel;

public abstract class ListScreenBaseBinding extends ViewDataBinding {

    /**
     * Not final and null until the subclass's setViewModel stores a model.
     */
    public GalleryViewModel viewModel;
    public final RelativeLayout headerLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout permissionLayout;
    public final ImageView backIcon;
    public final RelativeLayout permissionSettingsAction;
    public final AppCompatTextView storageStatusLabel;
    public final ImageView topImage;
    public final ImageView bottomImage;

    /**
     * subTitleLabel is taken but not stored. backIcon, continueIcon and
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
        // Stored under new names: galleryList as recyclerView, footerLayout as permissionLayout,
        // overlayLayout as permissionSettingsAction, titleLabel as storageStatusLabel, closeIcon
        // as topImage and continueIcon as bottomImage.
        this.recyclerView = galleryList;
        this.permissionLayout = footerLayout;
        this.backIcon = backIcon;
        this.permissionSettingsAction = overlayLayout;
        this.storageStatusLabel = titleLabel;
        this.topImage = closeIcon;
        this.bottomImage = continueIcon;
    }

    public abstract void setViewModel(GalleryViewModel ViewModel);
}
