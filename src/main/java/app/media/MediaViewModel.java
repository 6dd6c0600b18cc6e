/*
 * Holds the media screen's listener and its current mode, which starts as CAMERA and is switched
 * between CAMERA and GALLERY through setMode by SwipeListener and ShowCameraTask; MediaAction
 * names the requests passed to the screen's onAction.
 */
package app.media;

import app.emergency.tasks.events.ActionListener;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MediaViewModel
        extends ViewModel {

        public final MediaListener listener;

        public MediaMode mode;

        public static interface MediaListener
                extends ActionListener {}

        public static enum MediaAction {
                BACK,
                UPDATE_MEDIA_STATUS,
                OPEN_PERMISSION_SETTINGS,
                SWITCH_CAMERA
        }

        public MediaViewModel(MediaListener mediaListener) {
                Intrinsics.checkNotNullParameter(mediaListener, "listener");
                this.listener = mediaListener;
                this.mode = MediaMode.CAMERA;
        }

        public final void setMode(MediaMode mode) {
                // A null mode throws here, so mode is never null after construction.
                Intrinsics.checkNotNullParameter(mode, "<set-?>");
                this.mode = mode;
        }

        public static enum MediaMode {
                CAMERA,
                GALLERY
        }
}
