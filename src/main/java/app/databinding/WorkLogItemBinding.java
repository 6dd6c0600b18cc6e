/*
 * Binds a work log list item from four nullable values: group visibility, secondary visibility,
 * group alpha and secondary alpha. Each setter marks one bit, and executeBindings applies each
 * changed value to its set of views, six for the group and nine for the secondary set. Bits 0x1,
 * 0x2, 0x4 and 0x8 belong to group visibility, secondary visibility, secondary alpha and group
 * alpha. 0x10 marks a full rebind and is set by the constructor and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import hu.peltafen.tablogworker.R;

public class WorkLogItemBinding extends WorkLogItemBaseBinding {

	/**
	 * Ids listed here go into slots 16 to 23. Slots 1 to 15 come from the layout's binding tags
	 * and slot 0 is the root, which gives the 24 slots passed below.
	 */
	public static final SparseIntArray sparseIndices;

	static {
		sparseIndices = new SparseIntArray();
		sparseIndices.put(R.id.title, 16);
		sparseIndices.put(R.id.icon, 17);
		sparseIndices.put(R.id.time, 18);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.barrier1, 19);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.bottom_div, 20);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.work_log_remove_background, 21);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.work_log_remove_icon,  22);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.work_log_edit,  23);
	}

	/**
	 * Every bit is set until the constructor stores 0x10.
	 */
	public long dirtyFlags = -1;

	public WorkLogItemBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sparseIndices));
	}

	// Receives the views mapped once by the public constructor.
	private WorkLogItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// A local field count of 0 means no observable listeners are registered, which is why
		// onFieldChange returns false.
		super(bindingComponent, root, 0, (Barrier) bindings[19], (AppCompatImageView) bindings[20], (ConstraintLayout) bindings[0],
				(AppCompatImageView) bindings[17], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[16],
				(AppCompatImageView) bindings[13], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[14],
				(AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[12],
				(AppCompatImageView) bindings[23], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[8],
				(AppCompatTextView) bindings[7], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2],
				(AppCompatImageView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
				(AppCompatTextView) bindings[9], (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[22]);
		// Each view found through a binding tag has that plain tag cleared once it is mapped.
		this.container.setTag(null);
		this.firstGroupIcon.setTag(null);
		this.secondGroupIcon.setTag(null);
		this.thirdGroupIcon.setTag(null);
		this.fourthGroupIcon.setTag(null);
		this.fifthGroupIcon.setTag(null);
		this.groupLabel.setTag(null);
		this.firstSecondaryIcon.setTag(null);
		this.secondSecondaryIcon.setTag(null);
		this.firstSecondaryLabel.setTag(null);
		this.thirdSecondaryIcon.setTag(null);
		this.fourthSecondaryIcon.setTag(null);
		this.fifthSecondaryIcon.setTag(null);
		this.secondSecondaryLabel.setTag(null);
		this.thirdSecondaryLabel.setTag(null);
		this.fourthSecondaryLabel.setTag(null);
		root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
		synchronized(this) {
			// Every mask in executeBindings contains 0x10, so the first pass applies all four
			// values.
			this.dirtyFlags = 0x10L;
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
		long dirtyFlags;
		// Takes the snapshot and resets the flags under the lock. Setters that run during the pass
		// add new bits and request another pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// Read once into locals, so each value is applied the same way to every view in its set.
		final Integer groupVisibility = this.groupVisibility;
		final Integer secondaryVisibility = this.secondaryVisibility;
		final Float secondaryAlpha = this.secondaryAlpha;
		final Float groupAlpha = this.groupAlpha;

		// Defaults for null values: visibility 0, which is View.VISIBLE, and alpha 0.0f, which
		// makes a view fully transparent.
		int groupVisibilityA = 0;
		int secondaryVisibilityA = 0;
		float secondaryAlphaA = 0.0f;
		float groupAlphaA = 0.0f;

		// A value is unboxed only when its bit or 0x10 is set. For example, after
		// setGroupVisibility(8) alone the flags are 0x1, so only this branch runs and 8 is
		// applied. The other locals keep their defaults, but their views are not written because
		// their blocks are skipped too.
		if((dirtyFlags & 0x11L) != 0L) {
			groupVisibilityA = groupVisibility != null ? groupVisibility : 0;
		}
		if((dirtyFlags & 0x12L) != 0L) {
			secondaryVisibilityA = secondaryVisibility != null ? secondaryVisibility : 0;
		}
		if((dirtyFlags & 0x14L) != 0L) {
			secondaryAlphaA = secondaryAlpha != null ? secondaryAlpha : 0.0f;
		}
		if((dirtyFlags & 0x18L) != 0L) {
			groupAlphaA = groupAlpha != null ? groupAlpha : 0.0f;
		}


		// Alpha is written only when ViewDataBinding.get() is at least 11. Otherwise the views keep
		// the alpha they already had.
		if((dirtyFlags & 0x18L) != 0L) {
			if(ViewDataBinding.getBuildSdkInt() >= 11) {
				this.firstGroupIcon.setAlpha(groupAlphaA);
				this.secondGroupIcon.setAlpha(groupAlphaA);
				this.thirdGroupIcon.setAlpha(groupAlphaA);
				this.fourthGroupIcon.setAlpha(groupAlphaA);
				this.fifthGroupIcon.setAlpha(groupAlphaA);
				this.groupLabel.setAlpha(groupAlphaA);
			}
		}
		// Group visibility is written independently of group alpha, so a view hidden here keeps
		// whatever alpha it already had.
		if((dirtyFlags & 0x11L) != 0L) {
			this.firstGroupIcon.setVisibility(groupVisibilityA);
			this.secondGroupIcon.setVisibility(groupVisibilityA);
			this.thirdGroupIcon.setVisibility(groupVisibilityA);
			this.fourthGroupIcon.setVisibility(groupVisibilityA);
			this.fifthGroupIcon.setVisibility(groupVisibilityA);
			this.groupLabel.setVisibility(groupVisibilityA);
		}
		if((dirtyFlags & 0x14L) != 0L) {
			if(ViewDataBinding.getBuildSdkInt() >= 11) {
				this.firstSecondaryIcon.setAlpha(secondaryAlphaA);
				this.secondSecondaryIcon.setAlpha(secondaryAlphaA);
				this.firstSecondaryLabel.setAlpha(secondaryAlphaA);
				this.thirdSecondaryIcon.setAlpha(secondaryAlphaA);
				this.fourthSecondaryIcon.setAlpha(secondaryAlphaA);
				this.fifthSecondaryIcon.setAlpha(secondaryAlphaA);
				this.secondSecondaryLabel.setAlpha(secondaryAlphaA);
				this.thirdSecondaryLabel.setAlpha(secondaryAlphaA);
				this.fourthSecondaryLabel.setAlpha(secondaryAlphaA);
			}
		}
		// Secondary visibility goes to the same nine views whose alpha is set above.
		if((dirtyFlags & 0x12L) != 0L) {
			this.firstSecondaryIcon.setVisibility(secondaryVisibilityA);
			this.secondSecondaryIcon.setVisibility(secondaryVisibilityA);
			this.firstSecondaryLabel.setVisibility(secondaryVisibilityA);
			this.thirdSecondaryIcon.setVisibility(secondaryVisibilityA);
			this.fourthSecondaryIcon.setVisibility(secondaryVisibilityA);
			this.fifthSecondaryIcon.setVisibility(secondaryVisibilityA);
			this.secondSecondaryLabel.setVisibility(secondaryVisibilityA);
			this.thirdSecondaryLabel.setVisibility(secondaryVisibilityA);
			this.fourthSecondaryLabel.setVisibility(secondaryVisibilityA);
		}
	}

	@Override
	public void setGroupAlpha(final Float groupAlpha) {
		this.groupAlpha = groupAlpha;
		synchronized(this) {
			this.dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(2);
		this.requestRebind();
	}

	@Override
	public void setGroupVisibility(final Integer groupVisibility) {
		this.groupVisibility = groupVisibility;
		synchronized(this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		this.requestRebind();
	}

	@Override
	public void setSecondaryAlpha(final Float secondaryAlpha) {
		this.secondaryAlpha = secondaryAlpha;
		synchronized(this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(4);
		this.requestRebind();
	}

	@Override
	public void setSecondaryVisibility(final Integer secondaryVisibility) {
		this.secondaryVisibility = secondaryVisibility;
		synchronized(this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		this.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
