/*
 * Binds a gallery item layout made of a root container and one image, with no variables or
 * observables. It only exposes those two views to GalleryItemBaseBinding as typed fields. The
 * constructor requests one rebind, and that pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

import androidx.databinding.DataBindingComponent;

public class GalleryItemBinding extends GalleryItemBaseBinding {

	/**
	 * gallery_image is found by id and placed in slot 1. Slot 0 is the root container, which is
	 * why mapBindings is given a size of 2.
	 */
	public static final SparseIntArray sparseIndices;

	static {
		sparseIndices = new SparseIntArray();
		sparseIndices.put(R.id.gallery_image, 1);
	}

	public long dirtyFlags = -1;

	public GalleryItemBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sparseIndices));
	}

	// Receives the views mapped once by the public constructor.
	private GalleryItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1]);
		// Clears the plain tag used for mapping. The keyed dataBinding tag on the next line lets
		// this binding be looked up from the root view later.
		this.container.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
