/*
 * Holds the two views of an image item, a RelativeLayout and an ImageView, stored as container and
 * thumbnail after component, root and flag go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GalleryItemBaseBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageView thumbnail;

    public GalleryItemBaseBinding(
            Object component,
            View root,
            int flag,
            RelativeLayout galleryRoot,
            ImageView galleryImage) {
        super(component, root, flag);
        this.container = galleryRoot;
        this.thumbnail = galleryImage;
    }
}
