/*
 * Abstract holder for a screen's views: an ImageView, a RelativeLayout, a RecyclerView and seven
 * text labels, plus a CalendarSelectViewModel reference. Subclass constructors pass their mapped
 * views in parameter order, and the constructor copies them into public final fields. Callers can
 * then reach each view directly without a lookup. The model is supplied later through the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendarselect.ui.CalendarSelectViewModel;

public abstract class GalleryBaseBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final RelativeLayout overlayLayout;
    public final AppCompatTextView fifthLabel;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView fourthLabel;
    public final RecyclerView galleryList;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView seventhLabel;
    public final AppCompatTextView sixthLabel;
    public final AppCompatTextView thirdLabel;
    /**
     * This field is not final and the constructor does not set it, so it is null until something
     * assigns it.
     */
    public CalendarSelectViewModel mViewModel;

    public abstract void setViewModel(CalendarSelectViewModel calendarSelectViewModel);

    /**
     * Which view lands in which field depends only on argument position, so a subclass must pass
     * its views in exactly this order.
     */
    public GalleryBaseBinding(Object component, View root, int localFieldCount, Barrier barrier, AppCompatImageView appCompatImageView, ImageView imageView, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8) {
        super(component, root, localFieldCount);
        this.backgroundImage = imageView;
        this.galleryList = recyclerView;
        this.firstLabel = appCompatTextView;
        this.secondLabel = appCompatTextView2;
        this.thirdLabel = appCompatTextView3;
        this.fourthLabel = appCompatTextView4;
        this.overlayLayout = relativeLayout;
        this.fifthLabel = appCompatTextView5;
        this.sixthLabel = appCompatTextView7;
        this.seventhLabel = appCompatTextView8;
    }
}
