package app.media.camera;

import app.emergency.tasks.events.ActionListener;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the camera listener and the visibility of the overlay asking for camera access.
 * CameraAction lists the requests this screen can raise.
 */
public final class CameraViewModel
        extends ViewModel {

        public final CameraListener listener;
        public final ObservableInt permissionOverlayVisibility = new ObservableInt(8);

        public interface CameraListener
                extends ActionListener {}

        public enum CameraAction {
                CHECK_PERMISSIONS, SWITCH_CAMERA
        }

        public CameraViewModel(CameraListener cameraListener) {
                // A null listener fails here, so listener is never null afterwards.
                Intrinsics.checkNotNullParameter(cameraListener, "listener");
                this.listener = cameraListener;
        }
}
