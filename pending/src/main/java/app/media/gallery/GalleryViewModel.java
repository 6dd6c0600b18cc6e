package app.media.gallery;

import app.emergency.tasks.events.ActionListener;

import f.k.k_2;
import f.q.l0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the gallery listener and an events object. GalleryAction lists the actions this screen can
 * raise.
 */
public final class GalleryViewModel
        extends l0 {

        public final GalleryListener listener;

        public final k_2 events = new k_2(8);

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
