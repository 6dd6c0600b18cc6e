package app.media.camera;

import app.emergency.tasks.events.ActionListener;

import f.k.k_2;
import f.q.l0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the camera listener and an events object. CameraAction lists the requests this screen can
 * raise.
 */
public final class CameraViewModel
        extends l0 {

        public final CameraListener listener;
        public final k_2 events = new k_2(8);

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
