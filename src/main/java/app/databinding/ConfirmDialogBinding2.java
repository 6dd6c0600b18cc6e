/*
 * Binds a dialog layout whose views are all found by id and which has no data variables. The
 * public constructor maps six view slots, and the private one hands them to DialogBaseBinding and
 * marks a full rebind. executeBindings then only clears that flag. Listeners and variables are
 * refused, so the binding only supplies typed view references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

import androidx.databinding.DataBindingComponent;

public class ConfirmDialogBinding2 extends DialogBaseBinding {

	/**
	 * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is the root, so
	 * ids start at 1, and the size of 6 passed below has to exceed the highest slot.
	 */
	public static final SparseIntArray sparseIndices;

	static {
		sparseIndices = new SparseIntArray();
		sparseIndices.put(R.id.dialog_bg, 1);
		sparseIndices.put(R.id.dialog_container, 2);
		sparseIndices.put(R.id.title, 3);
		sparseIndices.put(R.id.message, 4);
		sparseIndices.put(R.id.positive, 5);
	}

	/**
	 * Every bit is set here until the constructor stores 0x1, the only flag this binding ever
	 * uses.
	 */
	public long dirtyFlags = -1;

	public ConfirmDialogBinding2(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sparseIndices));
	}

	// Receives the views mapped once by the public constructor.
	private ConfirmDialogBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1], (LinearLayout) bindings[2],
				(AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
		// Clears the plain tag the root carried for view mapping. The keyed dataBinding tag set
		// next is separate from it.
		this.dialogRoot.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// 0x1 keeps hasPendingBindings true until the first executeBindings pass resets it.
			this.dirtyFlags = 0x1L;
		}
		this.requestRebind();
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
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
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
