/*
 * Binds a media picker layout to a MediaViewModel. setViewModel stores the model, sets bit 0x1 and
 * requests a rebind. executeBindings then attaches one shared ClickHandler to three views, or sets
 * null listeners when the model is null. ClickHandler turns clicks into model actions: the camera
 * and gallery buttons change the mode and report a page index, other handled ids forward a single
 * action, and unknown ids are ignored.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.emergency.tasks.events.ActionListener;
import app.media.MediaViewModel;
import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.custom.VerticalSwipeView;

import java.util.Objects;

public class MediaPickerBinding extends SwipeRowBaseBinding {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(R.id.frame, 4);
    sViewIds.put(R.id.pager_container, 5);
    sViewIds.put(R.id.camera_container, 6);
    sViewIds.put(R.id.gallery_container, 7);
    sViewIds.put(R.id.bottom_action_container, 8);
    sViewIds.put(R.id.pager_buttons, 9);
    sViewIds.put(R.id.toolbar, 10);
  }

  public final RelativeLayout rootLayout;

  /**
   * Bit 0x1 marks a changed view model and bit 0x2 a full invalidation; executeBindings acts when
   * either is set.
   */
  public long dirtyFlags = -1;

  public MediaPickerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
  }

  private MediaPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[8]
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[7]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (LinearLayout) bindings[9]
        , (VerticalSwipeView) bindings[5]
        , (RelativeLayout) bindings[10]
        , (ImageView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.leftLabel.setTag(null);
    this.rightLabel.setTag(null);
    this.icon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Starting at 0x2 makes the first pass run the listener step even if setViewModel is never
        // called; with a null model those listeners are null.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(MediaViewModel ViewModel) {
    // Example: after construction the flags are 0x2; this call makes them 0x3, so the next pass
    // sees a nonzero 0x3 mask and wires the handler to this model.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setViewModel call made during the pass
    // sets fresh bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        MediaViewModel viewModel = this.viewModel;
        ClickHandler clickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // One handler is created lazily and reused across passes; only its viewModel field
                // is repointed.
                if(clickHandler == null) {
                    clickHandler = new ClickHandler();
                }
                clickHandler.viewModel = viewModel;
                clickListener = clickHandler;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model clickListener stays null, which removes any earlier handler from
            // these views.
            this.leftLabel.setOnClickListener(clickListener);
            this.rightLabel.setOnClickListener(clickListener);
            this.icon.setOnClickListener(clickListener);
        }
  }
  // Listener Stub Implementations
  public ClickHandler clickHandler;
  /**
   * The shared listener reads its viewModel on every click, so requireNonNull throws if that field
   * is null when a click arrives.
   */
  public static class ClickHandler implements View.OnClickListener{
        public MediaViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            MediaViewModel viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            MediaViewModel.MediaAction updateAction = MediaViewModel.MediaAction.UPDATE_MEDIA_STATUS;
            Intrinsics.checkNotNullParameter(arg0, "v");
            MediaViewModel.MediaListener listener;
            MediaViewModel.MediaAction action;
            ActionListener actionListener;
            int page;
            // The camera and gallery cases fall through to the call after the switch, sending
            // UPDATE_MEDIA_STATUS with page 0 or 1. The other handled cases send their own action
            // with a null argument and return.
            switch (arg0.getId()) {
                case R.id.media_camera_action:
                    viewModel.mode = MediaViewModel.MediaMode.CAMERA;
                    actionListener = viewModel.listener;
                    page = 0;
                    break;
                case R.id.media_gallery_action:
                    viewModel.mode = MediaViewModel.MediaMode.GALLERY;
                    actionListener = viewModel.listener;
                    page = 1;
                    break;
                case R.id.permission_lock_overlay:
                    listener = viewModel.listener;
                    action = MediaViewModel.MediaAction.OPEN_PERMISSION_SETTINGS;
                    listener.onAction(action, null);
                    return;
                case R.id.switch_camera:
                    listener = viewModel.listener;
                    action = MediaViewModel.MediaAction.SWITCH_CAMERA;
                    listener.onAction(action, null);
                    return;
                case R.id.toolbar_back:
                    listener = viewModel.listener;
                    action = MediaViewModel.MediaAction.BACK;
                    listener.onAction(action, null);
                    return;
                default:
                    return;
            }
            actionListener.onAction(updateAction, page);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No variable id is accepted, so the model can be set only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
