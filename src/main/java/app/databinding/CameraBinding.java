/*
 * Abstract data binding for the camera screen. The constructor keeps the preview texture, buttons,
 * status label and permission views for callers, and a subclass implements setCameraState to hold
 * the CameraViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.media.camera.CameraViewModel;
import hu.peltafen.tablogworker.view.custom.AutoFitTextureView;

public abstract class CameraBinding extends ViewDataBinding {
    public final ImageView cameraIcon;
    public final AutoFitTextureView cameraPreview;
    public final RelativeLayout permissionSettingsAction;
    public final AppCompatTextView statusLabel;
    public final ImageView switchButton;
    public final RelativeLayout topBar;


    public final ImageView shutterButton;
    public final RelativeLayout permissionLockOverlay;
    /**
     * Non-final so setCameraState can replace it; the constructor leaves it null.
     */
    public CameraViewModel cameraState;

    public abstract void setCameraState(CameraViewModel cameraViewModel);

    /**
     * Argument order matters: bottomBar is stored as permissionLockOverlay and previewContainer as
     * permissionSettingsAction, while iconView and textLabel are not stored at all.
     */
    public CameraBinding(Object binderObj, View rootView, int localFieldCount, RelativeLayout topBar, RelativeLayout bottomBar, ImageView cameraIcon, RelativeLayout previewContainer, ImageView iconView, AppCompatTextView textLabel, AppCompatTextView statusLabel, ImageView shutterButton, ImageView switchButton, AutoFitTextureView cameraPreview) {
        super(binderObj, rootView, localFieldCount);
        this.topBar = topBar;
        this.permissionLockOverlay = bottomBar;
        this.cameraIcon = cameraIcon;
        this.permissionSettingsAction = previewContainer;
        this.statusLabel = statusLabel;
        this.shutterButton = shutterButton;
        this.switchButton = switchButton;
        this.cameraPreview = cameraPreview;
    }
}
