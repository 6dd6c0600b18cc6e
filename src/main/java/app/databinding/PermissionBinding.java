/*
 * Shows or hides a permission overlay from a GalleryViewModel and sends taps on the settings
 * action to the model's listener. setViewModel stores the model and requests a rebind. The
 * scheduled executeBindings registers the model's permissionOverlayVisibility as local field 0 and
 * copies its value to permissionLayout. On the first pass or for a new model, it also attaches a
 * shared PermissionClickHandler to permissionSettingsAction. A later change to that ObservableInt
 * dirties only the visibility, so the next pass updates just that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media.gallery.GalleryViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import hu.peltafen.tablogworker.R;

public class PermissionBinding extends ListScreenBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 3 to 8. Slots 0 to 2 of the 9-entry array are not listed here.
        VIEW_IDS.put(R.id.toolbar_bg, 3);
        VIEW_IDS.put(R.id.gallery_recyclerview, 4);
        VIEW_IDS.put(R.id.permission_lock_overlay_bg, 5);
        VIEW_IDS.put(R.id.permission_text, 6);
        VIEW_IDS.put(R.id.permission_settings_action_bg, 7);
        VIEW_IDS.put(R.id.permission_settings_action_label, 8);
    }

    /**
     * Built on first need in executeBindings and reused afterwards. Its viewModel follows the
     * latest non-null model.
     */
    public PermissionClickHandler clickHandler;
    // Bit 0 marks the overlay visibility field, bit 1 the view model, bit 2 the first bind.
    public long dirtyFlags = -1;

    public PermissionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    // Receives the views mapped once from the root, indexed as in VIEW_IDS.
    private PermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 declares one observable local field: the overlay visibility, registered as id 0.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[0], (RecyclerView) bindings[4], (RelativeLayout) bindings[1], (ImageView) bindings[5], (RelativeLayout) bindings[2], (ImageView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (ImageView) bindings[3]);
        this.headerLayout.setTag(null);
        this.permissionLayout.setTag(null);
        this.permissionSettingsAction.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 lies in both mask 7 and mask 6, so the first pass sets the visibility and attaches
            // the click listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a change that arrives during
            // this pass sets a bit for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalleryViewModel galleryViewModel = this.viewModel;
        // 7 covers every flag bit, so any pending change reaches the visibility step.
        long visibilityFlags = 7L & flags;
        int overlayVisibility = 0;
        ObservableInt overlayVisibilityField = null;
        PermissionClickHandler permissionClickHandler = null;
        if (visibilityFlags != 0) {
            // Mask 6 excludes the field bit. A change to the field alone (flags 1) skips this step
            // and leaves permissionClickHandler null, and the listener line below is skipped under
            // the same mask.
            if ((flags & 6L) != 0 && galleryViewModel != null) {
                permissionClickHandler = this.clickHandler;
                if (permissionClickHandler == null) {
                    permissionClickHandler = new PermissionClickHandler();
                    this.clickHandler = permissionClickHandler;
                }
                permissionClickHandler.viewModel = galleryViewModel;
            } else {
                permissionClickHandler = null;
            }
            if (galleryViewModel != null) {
                overlayVisibilityField = galleryViewModel.permissionOverlayVisibility;
            }
            // Re-registered on every pass with a set bit. A null field, as when no model is set,
            // removes the earlier registration.
            updateRegistration(0, overlayVisibilityField);
            if (overlayVisibilityField != null) {
                // Without a model or field, overlayVisibility stays 0, which is View.VISIBLE.
                overlayVisibility = overlayVisibilityField.get();
            }
        }
        if (visibilityFlags != 0) {
            this.permissionLayout.setVisibility(overlayVisibility);
        }
        if ((flags & 6L) != 0) {
            // With a null model this clears the click listener.
            this.permissionSettingsAction.setOnClickListener(permissionClickHandler);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelPermissionOverlayVisibility((ObservableInt) object, fieldId);
    }

    private boolean onChangeViewModelPermissionOverlayVisibility(ObservableInt field, int fieldId) {
        // fieldId 0 is ObservableInt's whole-value change from set(). Returning true makes the
        // library request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Set after the model field is stored, so the scheduled pass reads the new model and
            // its handler is updated.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    public static class PermissionClickHandler implements View.OnClickListener {
        public GalleryViewModel viewModel;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            GalleryViewModel galleryViewModel = this.viewModel;
            // Any other view id is ignored. The model is dereferenced without a check, and
            // executeBindings attaches this handler only after giving it a non-null model.
            if (view.getId() == R.id.permission_settings_action) {
                galleryViewModel.listener.onAction(GalleryViewModel.GalleryAction.CHECK_PERMISSIONS, null);
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 4 alone, which forces a full pass just as the constructor does.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id. The model is set only through setViewModel.
        return false;
    }
}
