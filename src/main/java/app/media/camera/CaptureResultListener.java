/*
 * Capture callback that runs when a capture completes. It cancels the auto-focus trigger,
 * reapplies the owner's flash settings, sends one more capture with that builder, resets the
 * owner's capture state to 0 and restarts the repeating preview. Camera errors inside the try
 * block are printed, not rethrown.
 */
package app.media.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureResultListener
        extends CameraCaptureSession.CaptureCallback {

        public final CameraFragment owner;

        public CaptureResultListener(CameraFragment owner) {
                this.owner = owner;
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                Intrinsics.checkNotNullParameter(session, "session");
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(result, "result");
                // Touches owner outside the try block, so a null owner throws here instead of
                // being caught.
                this.owner.getClass();

                try {
                        CaptureRequest.Builder previewRequestBuilder = this.owner.previewRequestBuilder;
                        Intrinsics.checkNotNull((Object) previewRequestBuilder);
                        // 2 is CaptureRequest.CONTROL_AF_TRIGGER_CANCEL, replacing the start value
                        // set when the button was clicked.
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);

                        CaptureRequest.Builder builder = this.owner.previewRequestBuilder;
                        Intrinsics.checkNotNull((Object) builder);
                        this.owner.setAutoFlash(builder);

                        CameraCaptureSession captureSession = this.owner.captureSession;
                        Intrinsics.checkNotNull((Object) captureSession);
                        CaptureRequest.Builder builder1 = this.owner.previewRequestBuilder;
                        Intrinsics.checkNotNull(builder1);
                        captureSession.capture(builder1.build(), this.owner.captureCallback, this.owner.backgroundHandler);

                        // Reached only if the capture above did not throw, so a failed capture
                        // leaves the earlier state in place.
                        this.owner.captureState = 0;
                        CameraCaptureSession cameraCaptureSession = this.owner.captureSession;
                        Intrinsics.checkNotNull((Object) cameraCaptureSession);
                        CaptureRequest captureRequest = this.owner.previewRequest;
                        Intrinsics.checkNotNull(captureRequest);
                        // previewRequest was built earlier from the builder, so the trigger
                        // changes made to the builder since then do not reach the repeating
                        // preview.
                        cameraCaptureSession.setRepeatingRequest(captureRequest, this.owner.captureCallback, this.owner.backgroundHandler);

                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
}
