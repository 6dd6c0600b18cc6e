/*
 * Concrete binding for the work log editor item. It maps the layout's nine views into slots and
 * hands them to CreateWorkLogBinding. With no variables or observed fields, a bind only clears
 * dirtyFlags, while construction and invalidateAll set bit 1 and request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hu.peltafen.tablogworker.R;

import androidx.databinding.DataBindingComponent;

public class ItemCreateWorkLogBinding
	extends CreateWorkLogBinding
{
	/**
	 * Ids for slots 1 to 8; slot 0 is the root layout.
	 */
	public static final
	SparseIntArray viewIndexes;

	public long dirtyFlags = -1L;


	public ItemCreateWorkLogBinding(DataBindingComponent component, View root) {
		// 9 slots, indexes 0 to 8.
		this(component, root, mapBindings(component, root, 9, null, viewIndexes));
	}

	// Views of the layout are mapped once and passed on by index
	private ItemCreateWorkLogBinding(DataBindingComponent component, View root, Object[] bindings) {
		// By the id table, 1 is the background, 2 the save background, 3 the save icon, 4 the
		// start time, 5 the divider, 6 the end time, 7 the title and 8 the icon. The casts reorder
		// these slots to fit the base constructor's parameters.
		super(component, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);

		// this.root is the base class field taken from slot 0; the bare root on the next line is
		// the constructor parameter.
		this.root.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			dirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	protected void executeBindings() {
		// No views depend on data, so the bind only marks nothing pending.
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		return false;
	}

	static {
		// Changing layout ids means updating this table and the constructor casts together.
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.work_log_editor_background, 1);
		viewIndexes.put(R.id.work_log_editor_save_background, 2);
		viewIndexes.put(R.id.work_log_editor_save_icon, 3);
		viewIndexes.put(R.id.work_log_editor_start_time_label, 4);
		viewIndexes.put(R.id.work_log_editor_time_divider_label, 5);
		viewIndexes.put(R.id.work_log_editor_end_time_label, 6);
		viewIndexes.put(R.id.title, 7);
		viewIndexes.put(R.id.icon, 8);
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 is enough to make hasPendingBindings true until the next bind.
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
