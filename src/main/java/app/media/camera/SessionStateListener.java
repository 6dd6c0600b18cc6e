/*
 * Capture session callback. When the session is configured, it stores the session on the owner and
 * turns on continuous-picture auto-focus and the owner's flash setting in the preview request
 * builder. It then builds the preview request and starts it as a repeating request, with results
 * going to the owner's capture callback on its background handler. A failed configuration is only
 * logged, so the owner's session and preview request stay as they were.
 */
package app.media.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStateListener
        extends CameraCaptureSession.StateCallback {

        public final CameraFragment owner;

        public SessionStateListener(CameraFragment owner) {
                this.owner = owner;
        }

        @Override
        public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                Intrinsics.checkNotNullParameter(cameraCaptureSession, "cameraCaptureSession");
                // If the owner has no camera device when configuration finishes, the new session
                // is neither stored nor started.
                if (this.owner.cameraDevice == null) {
                        return;
                }

                this.owner.captureSession = cameraCaptureSession;

                try {
                        CaptureRequest.Builder builder;
                        CaptureRequest.Builder builder1 = this.owner.previewRequestBuilder;
                        if (builder1 != null) {
                                builder1.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        }

                        CameraFragment cameraFragment = this.owner;
                        CaptureRequest.Builder previewRequestBuilder = cameraFragment.previewRequestBuilder;
                        // A null builder makes this check throw, and the generic catch below
                        // absorbs it, leaving the session stored but with no repeating preview.
                        Intrinsics.checkNotNull((Object) previewRequestBuilder);
                        cameraFragment.setAutoFlash(previewRequestBuilder);
                        CameraFragment cameraFragment2 = this.owner;
                        builder = cameraFragment2.previewRequestBuilder;
                        // build() takes a snapshot, so the focus triggers later set on the builder
                        // for captures do not change this stored preview request.
                        cameraFragment2.previewRequest = builder == null ? null : builder.build();

                        CameraCaptureSession captureSession = this.owner.captureSession;
                        Intrinsics.checkNotNull(captureSession);
                        CaptureRequest previewRequest = this.owner.previewRequest;
                        Intrinsics.checkNotNull(previewRequest);
                        captureSession.setRepeatingRequest(
                                previewRequest,
                                this.owner.captureCallback,
                                this.owner.backgroundHandler
                        );

                } catch (CameraAccessException e) {
                        e.printStackTrace();
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                Intrinsics.checkNotNullParameter(cameraCaptureSession, "cameraCaptureSession");
                Log.d("CameraFragment", "Failed");
        }
}
