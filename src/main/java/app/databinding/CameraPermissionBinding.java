/*
 * Keeps the camera views in step with a CameraViewModel through dirty bits: setCameraState and
 * changes to the model's overlay observable each set a bit in mDirtyFlags, and executeBindings
 * later takes and clears those bits and redoes only the work they cover. The overlay observable is
 * re-registered on every pass that has data bits, so its later changes come back through
 * onFieldChange. Clicks reach a CameraClickListener that turns the clicked view's id into a
 * CameraAction for the model's listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.view.custom.AutoFitTextureView;
import app.media.camera.CameraViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Binds the camera layout: the lock overlay's visibility follows the camera state's
 * permissionOverlayVisibility value, and the settings action and switch-camera views share one
 * click listener that holds the current state.
 */
public class CameraPermissionBinding extends CameraBinding  {

    /**
     * Gives each view found by id its slot in the 10-element array built by mapBindings; slots 0
     * to 3 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.textureview, 4);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.shutter, 5);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.permission_lock_overlay_bg, 6);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.permission_text, 7);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.permission_settings_action_bg, 8);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.permission_settings_action_label, 9);
    }
    /**
     * Created on the first bind that has a model and reused afterwards, so later binds only
     * replace its value instead of allocating a new listener.
     */
    public CameraClickListener mClickListener;

    public CameraPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, one slot for each view the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private CameraPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (AutoFitTextureView) bindings[4]
            );
        // Clears the layout tags on the bound views; the root instead gets this binding as its
        // dataBinding tag, so the binding can be found from the view.
        this.topBar.setTag(null);
        this.permissionLockOverlay.setTag(null);
        this.permissionSettingsAction.setTag(null);
        this.switchButton.setTag(null);
        root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
        // Starting from 0x4 makes the first executeBindings pass run every block, because both
        // masks there, 0x7 and 0x6, include that bit.
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change marked while this pass runs leaves
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraViewModel cameraState = this.cameraState;
        int cameraStatePermissionOverlayGetValue = 0;
        ObservableInt cameraStatePermissionOverlay = null;
        CameraClickListener cameraStateCameraClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model the listener stays null, so both views get a null click listener
            // below, while mClickListener keeps its previous object and value.
            if ((dirtyFlags & 0x6L) != 0 && cameraState != null) {
                cameraStateCameraClickListener = this.mClickListener;
                if (cameraStateCameraClickListener == null) {
                    cameraStateCameraClickListener = new CameraClickListener();
                    this.mClickListener = cameraStateCameraClickListener;
                }
                cameraStateCameraClickListener.value = cameraState;
            } else {
                cameraStateCameraClickListener = null;
            }

            if (cameraState != null) {
                cameraStatePermissionOverlay = cameraState.permissionOverlayVisibility;
            }
            // Moves the local-field-0 registration to the current overlay observable, or drops it
            // when there is none, so later changes to it reach onFieldChange case 0 and set bit
            // 0x1.
            updateRegistration(0, cameraStatePermissionOverlay);

            // With no model or no observable the value stays 0, which equals View.VISIBLE, so the
            // overlay is shown; an observable holding 8 (View.GONE) hides it.
            if (cameraStatePermissionOverlay != null) {
                cameraStatePermissionOverlayGetValue = cameraStatePermissionOverlay.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.permissionLockOverlay.setVisibility(cameraStatePermissionOverlayGetValue);
        }
        // Skipped when only 0x1 is set, so an overlay change never touches the listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            this.permissionSettingsAction.setOnClickListener(cameraStateCameraClickListener);
            this.switchButton.setOnClickListener(cameraStateCameraClickListener);
        }
    }
    /**
     * Serves both bound views; value must hold a model before any click, because onClick throws
     * NullPointerException when it is null.
     */
    public static class  CameraClickListener implements android.view.View.OnClickListener{
        public CameraViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            CameraViewModel value = this.value;
            Objects.requireNonNull(value);
            Intrinsics.checkNotNullParameter(arg0, "v");
            int id = arg0.getId();
            CameraViewModel.CameraListener listener;
            CameraViewModel.CameraAction action;
            // The settings action sends CHECK_PERMISSIONS, the switch-camera view sends
            // SWITCH_CAMERA, and a click from a view with any other id does nothing.
            if (id != hu.peltafen.tablogworker.R.id.permission_settings_action) {
                if (id != hu.peltafen.tablogworker.R.id.switch_camera) {
                    return;
                }
                listener = value.listener;
                action = CameraViewModel.CameraAction.SWITCH_CAMERA;
            } else {
                listener = value.listener;
                action = CameraViewModel.CameraAction.CHECK_PERMISSIONS;
            }
            // sends the action with the payload argument left at its default
            listener.onAction(action, null);
        }
    }
    // dirty bits: 0x1 overlay visibility, 0x2 camera state, 0x4 initial bind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Stores the model and marks bit 0x2, which lies in both masks, so the next pass refreshes the
     * listener, the overlay registration, the visibility and both click listeners; the views
     * change only when executeBindings runs.
     */
    @Override
    public void setCameraState(CameraViewModel CameraState) {
        this.cameraState = CameraState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCameraStateFacingFrontGetValue((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCameraStateFacingFrontGetValue(ObservableInt CameraStateFacingFrontGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
