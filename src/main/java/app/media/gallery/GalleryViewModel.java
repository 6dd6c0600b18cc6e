package app.media.gallery;

import app.emergency.tasks.events.ActionListener;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the gallery listener and the visibility of the overlay asking for storage access.
 * GalleryAction lists the actions this screen can raise.
 */
public final class GalleryViewModel
        extends ViewModel {

        public final GalleryListener listener;

        public final ObservableInt permissionOverlayVisibility = new ObservableInt(8);

        public static interface GalleryListener
                extends ActionListener {}

        public static enum GalleryAction {
                FORWARD,
                CHECK_PERMISSIONS
        }

        public GalleryViewModel(GalleryListener galleryListener) {
                // A null listener fails here, so listener is never null afterwards.
                Intrinsics.checkNotNullParameter(galleryListener, "listener");
                this.listener = galleryListener;
        }
}
