/*
 * Concrete binding for a site item: three text labels inside a LinearLayout, passed to
 * ButtonsBarBinding. There are no variables or observed fields, so dirtyFlags only shows whether
 * the initial bind or an invalidateAll is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class ItemSiteBinding extends ButtonsBarBinding
{

	/**
	 * Ids for slots 1 to 3 (name, address, city); slot 0 is the layout.
	 */
	public static final SparseIntArray labelIndexes;
	public long dirtyFlags = -1;

	public ItemSiteBinding(DataBindingComponent component, View root) {
		// 4 slots, indexes 0 to 3.
		this(component, root, mapBindings(component, root, 4, null, labelIndexes));
	}

	// Views of the layout are mapped once and passed on by index
	private ItemSiteBinding(DataBindingComponent component, View root, Object[] bindings) {
		// Arguments are slots 2, 3, 0 and 1, which by the id table are address, city, layout and
		// name.
		super(component, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (LinearLayout) bindings[0], (AppCompatTextView) bindings[1]);
		this.buttonBar.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	protected void executeBindings() {
		// Nothing is bound, so a bind only clears the pending flag.
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	static {
		labelIndexes = new SparseIntArray();
		labelIndexes.put(R.id.name_label, 1);
		labelIndexes.put(R.id.address_label, 2);
		labelIndexes.put(R.id.city_label, 3);
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any non-zero value makes hasPendingBindings true until the next bind.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Always false: this binding accepts no variables.
		return false;
	}
}
