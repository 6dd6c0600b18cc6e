/*
 * Runs the camera2 flow for the media picker's camera page. onResume starts a background
 * HandlerThread and opens the camera once permission is granted and the texture view is ready; the
 * device's open callback builds a session holding the preview surface and a JPEG ImageReader
 * surface. Once focus is being locked, captureCallback watches the results and then
 * captureStillPicture sends one still request to the reader, whose images go to ImageSaver on the
 * background handler. onPause closes session, device and reader and stops the thread.
 * captureState, the camera objects and the handler are shared between the main thread and the
 * background thread.
 */
package app.media.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.databinding.CameraBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.view.media.MediaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Camera page of the media picker: a camera2 preview on the texture view, the shutter takes a JPEG
 * into filesDir as IMG_<ms>.jpeg and hands it back to the picker's caller.
 */
public class CameraFragment extends Fragment implements CameraViewModel.CameraListener {
    /**
     * Created only on the first onCreateView and kept afterwards, so a recreated view reuses the
     * same root, view model and shutter listener.
     */
    public CameraBinding binding;
    /**
     * Built with this fragment as its listener, so its actions come back through onAction.
     */
    public CameraViewModel viewModel;

    public CaptureRequest.Builder previewRequestBuilder;
    public CaptureRequest previewRequest;
    public CameraCaptureSession captureSession;
    public CameraDevice cameraDevice;
    public Handler backgroundHandler;
    public HandlerThread backgroundThread;
    public ImageReader imageReader;
    /**
     * Set from whichever camera openCamera last chose; setAutoFlash reads it for each still
     * capture.
     */
    public boolean flashSupported;
    /**
     * false by default, so the back camera is opened first; SWITCH_CAMERA toggles it.
     */
    public boolean facingFront;

    /** 0 = preview, stateWaitingLock = focus lock requested before the still capture. */
    public int captureState = 0;
    /**
     * process acts only while captureState equals stateWaitingLock (1) and moves it to
     * statePictureTaken (4) before capturing.
     */
    public int stateWaitingLock = 1;
    public int statePictureTaken = 4;

    /**
     * Follows the focus lock that CaptureClickListener starts; once focus is locked the still
     * picture is taken.
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        // The state changes before the capture, so later results of the same focus request find 4
        // and return; one lock gives one picture. Example: a partial result reports
        // FOCUSED_LOCKED, the state becomes 4, the still is taken, and the completed result that
        // follows is ignored.
        private void process(CaptureResult result) {
            if (captureState != stateWaitingLock) {
                return;
            }
            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            // A result without an AF state is treated like a settled lock, so cameras that don't
            // report one still take the picture; NOT_FOCUSED_LOCKED also captures, just out of
            // focus.
            if (afState == null
                    || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                    || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                captureState = statePictureTaken;
                captureStillPicture();
            }
        }

        // Both partial and total results are checked, so the lock is noticed from whichever
        // arrives first.
        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            process(partialResult);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            process(result);
        }
    };

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            // The session needs the reader that openCamera created just before opening the device.
            createPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Closing and clearing the field lets a later openCamera pass its cameraDevice check
            // and open again.
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
        }
    };

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false);
            viewModel = new CameraViewModel(this);
            binding.setCameraState(viewModel);
            binding.shutterButton.setOnClickListener(new CaptureClickListener(this));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thread must exist before openCamera so its handler is not null when the camera and
        // reader callbacks are registered.
        startBackgroundThread();
        if (hasCameraPermission()) {
            viewModel.permissionOverlayVisibility.set(View.GONE);
            if (binding.cameraPreview.isAvailable()) {
                openCamera();
            } else {
                // Until the texture is ready the listener defers opening to
                // onSurfaceTextureAvailable.
                binding.cameraPreview.setSurfaceTextureListener(surfaceTextureListener);
            }
        } else {
            viewModel.permissionOverlayVisibility.set(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // The camera closes before the thread quits, since its callbacks and the reader's listener
        // were posted to that thread's handler.
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    @Override
    public void onAction(Object action, Object payload) {
        // Actions are compared by reference against the CameraAction constants; any other action
        // is ignored.
        if (action == CameraViewModel.CameraAction.CHECK_PERMISSIONS) {
            Dexter.withActivity(requireActivity())
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            viewModel.permissionOverlayVisibility.set(View.GONE);
                            openCamera();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            viewModel.permissionOverlayVisibility.set(View.VISIBLE);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                            // Continues straight to the system prompt without showing a rationale
                            // of its own.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else if (action == CameraViewModel.CameraAction.SWITCH_CAMERA) {
            facingFront = !facingFront;
            // closeCamera clears cameraDevice so the following openCamera is not stopped by its
            // guard and picks the other facing.
            closeCamera();
            openCamera();
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startBackgroundThread() {
        // Repeated calls keep the running thread; only the first after a stop creates a new one.
        if (backgroundThread != null) {
            return;
        }
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely lets messages already queued run before the looper stops; nulling the fields
        // lets the next onResume start a fresh thread.
        backgroundThread.quitSafely();
        backgroundThread = null;
        backgroundHandler = null;
    }

    /** Opens the first camera facing the chosen way; a device without one leaves the preview empty. */
    public void openCamera() {
        // A missing permission, an already open device, or a texture not yet ready leaves the call
        // doing nothing.
        if (!hasCameraPermission() || cameraDevice != null || !binding.cameraPreview.isAvailable()) {
            return;
        }
        CameraManager manager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            int facing = facingFront ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // A camera that reports no lens facing is accepted either way. Example:
                // facingFront true asks for LENS_FACING_FRONT, so a camera reporting
                // LENS_FACING_BACK is skipped.
                if (lensFacing != null && lensFacing != facing) {
                    continue;
                }
                Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                flashSupported = flash != null && flash;
                // A 1280×960 JPEG reader holding at most two images at once; each must be closed,
                // which SaveImageTask does in its finally block, or the reader runs out of images.
                imageReader = ImageReader.newInstance(1280, 960, ImageFormat.JPEG, 2);
                imageReader.setOnImageAvailableListener(new ImageSaver(this), backgroundHandler);
                // Only the first matching camera is opened; the result arrives in stateCallback.
                manager.openCamera(id, stateCallback, backgroundHandler);
                return;
            }
        } catch (CameraAccessException | SecurityException e) {
            // SecurityException covers a permission withdrawn between the check above and the open
            // call.
            AppLoggingKt.log("CameraFragment", e);
        }
    }

    public void closeCamera() {
        // Session first, then device, then reader, each nulled so calling this twice does nothing
        // more.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    private void createPreviewSession() {
        try {
            // Both the preview surface and the reader's surface go into the session, because a
            // capture request can only target surfaces configured in it; without the reader, the
            // still request would fail.
            SurfaceTexture texture = binding.cameraPreview.getSurfaceTexture();
            Surface surface = new Surface(texture);
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new SessionStateListener(this), backgroundHandler);
        } catch (CameraAccessException e) {
            AppLoggingKt.log("CameraFragment", e);
        }
    }

    /** Takes the JPEG into the image reader; CaptureResultListener then unlocks focus again. */
    public void captureStillPicture() {
        try {
            // The device can be gone by the time focus locks, for instance after onPause closed
            // it.
            if (cameraDevice == null) {
                return;
            }
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            setAutoFlash(builder);
            // Preview frames stop before the single still capture is queued.
            captureSession.stopRepeating();
            captureSession.capture(builder.build(), new CaptureResultListener(this), backgroundHandler);
        } catch (CameraAccessException e) {
            AppLoggingKt.log("CameraFragment", e);
        }
    }

    public void setAutoFlash(CaptureRequest.Builder builder) {
        if (flashSupported) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
        }
    }

    /**
     * Writes the captured JPEG to its file, then, on the main thread, has the picker scan it and
     * return it to its caller.
     */
    public class SaveImageTask implements Runnable {
        public final Image image;
        public final File file;

        public SaveImageTask(Image image, File file) {
            this.image = image;
            this.file = file;
        }

        @Override
        public void run() {
            // A JPEG image carries its whole encoded file in its first plane, copied here into a
            // byte array.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            try (FileOutputStream output = new FileOutputStream(file)) {
                output.write(bytes);
            } catch (Exception e) {
                AppLoggingKt.log("CameraFragment", e);
                // A failed write ends here, so nothing is returned to the caller.
                return;
            } finally {
                // The image goes back to the reader whether the write worked or not.
                image.close();
            }
            // Activity calls belong on the main thread; by the time this runs the fragment may be
            // detached, and getActivity returning null fails the instanceof check and returns.
            new Handler(Looper.getMainLooper()).post(() -> {
                Activity activity = getActivity();
                if (!(activity instanceof MediaActivity)) {
                    return;
                }
                MediaActivity mediaActivity = (MediaActivity) activity;
                mediaActivity.scanFile(file.getAbsolutePath());
                Intent result = new Intent();
                result.setData(Uri.fromFile(file));
                // The result carries the file's Uri with RESULT_OK, and finishing the picker
                // delivers it.
                mediaActivity.setResult(Activity.RESULT_OK, result);
                mediaActivity.finish();
            });
        }
    }
}
