/*
 * Capture button handler that starts a photo by asking the camera to lock focus. It sets the
 * auto-focus trigger on the owner's preview request builder, moves the owner's capture state to
 * its waiting-lock value, and sends one capture request whose results go to the owner's capture
 * callback on the background handler. Any failure, including a missing builder or session, is
 * caught and only printed.
 */
package app.media.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.View;

import hu.peltafen.tablogworker.util.AppLoggingKt;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureClickListener
        implements View.OnClickListener {

        public final CameraFragment owner;

        public CaptureClickListener(CameraFragment owner) {
                this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
                CameraFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AppLoggingKt.log("CameraFragment", "Photo captured.");
                AppLoggingKt.log("CameraFragment", "Locking focus for capturing sharpe image.");

                try {
                        CaptureRequest.Builder previewRequestBuilder = owner.previewRequestBuilder;
                        Intrinsics.checkNotNull((Object) previewRequestBuilder);
                        // 1 is CaptureRequest.CONTROL_AF_TRIGGER_START; the builder keeps this
                        // value until CaptureResultListener replaces it.
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 1);

                        // The state changes before the session is checked, so a null session
                        // leaves the state at waiting-lock with no capture sent.
                        owner.captureState = owner.stateWaitingLock;
                        AppLoggingKt.log("CameraFragment", "Current state is " + owner.captureState);
                        CameraCaptureSession captureSession = owner.captureSession;
                        Intrinsics.checkNotNull((Object) captureSession);
                        CaptureRequest.Builder builder = owner.previewRequestBuilder;
                        Intrinsics.checkNotNull((Object) builder);
                        captureSession.capture(builder.build(), owner.captureCallback, owner.backgroundHandler);

                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
}
