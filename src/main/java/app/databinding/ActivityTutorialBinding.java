/*
 * Binds the tutorial pager layout to a TutorialViewModel by wiring click listeners only. The back
 * icon and the next and previous containers share one PagerClickHandler, which turns each click
 * into a BACK, NEXT or PREVIOUS action on the view model's callback. setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind; executeBindings clears the bits and
 * reassigns all three listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hu.peltafen.tablogworker.R;

import java.util.Objects;

import app.tutorial.TutorialViewModel;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public class ActivityTutorialBinding
	extends PagerBinding
{
	/**
	 * Ids for slots 4 to 12; slots 0 to 3 are the views whose tags the constructor clears.
	 */
	public static final
	SparseIntArray viewIndexes;

	public PagerClickHandler clickHandler;
	// Dirty bits: 1 view model, 2 initial bind
	public long dirtyFlags = -1L;


	public ActivityTutorialBinding(DataBindingComponent component, View root) {
		// 13 slots, so indexes 0 to 12 are valid in the private constructor.
		this(component, root, mapBindings(component, root, 13, null, viewIndexes));
	}

	// Views of the layout are mapped once and passed on by index
	private ActivityTutorialBinding(DataBindingComponent component, View root, Object[] bindings) {
		// 0 observed fields, consistent with onFieldChange returning false for every call.
		super(component, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (RelativeLayout) bindings[3], (ImageView) bindings[11], (AppCompatTextView) bindings[12], (ViewPager2) bindings[7], (RelativeLayout) bindings[2], (RelativeLayout) bindings[9], (AppCompatTextView) bindings[10], (TabLayout) bindings[8], (RelativeLayout) bindings[4], (ImageView) bindings[5], (AppCompatTextView) bindings[6]);

		backIcon.setTag(null);
		toolbarContainer.setTag(null);
		nextContainer.setTag(null);
		previousContainer.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Initial bit 2; mask 3 in executeBindings covers it together with view model bit 1.
			dirtyFlags = 2L;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	protected void executeBindings() {

		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0L;
		}

		PagerClickHandler clickHandlerObj = null;
		TutorialViewModel viewModel = this.viewModel;

		// Either bit reassigns all three listeners; with a null view model the listener passed is
		// null, which removes click handling.
		if ((dirty & 3L) != 0L) {
			if (viewModel != null) {

				clickHandlerObj = this.clickHandler;
				// The handler is reused across binds, and only its viewModel is refreshed.
				if(clickHandlerObj == null) {
					clickHandlerObj = new PagerClickHandler();
					this.clickHandler = clickHandlerObj;
				}

				clickHandlerObj.viewModel = viewModel;
			}

			this.backIcon.setOnClickListener(clickHandlerObj);
			this.nextContainer.setOnClickListener(clickHandlerObj);
			this.previousContainer.setOnClickListener(clickHandlerObj);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		return false;
	}

	@Override
	public void setViewModel(@Nullable TutorialViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}

		notifyPropertyChanged(6);
		requestRebind();
	}

	public static class PagerClickHandler
		implements View.OnClickListener
	{
		public TutorialViewModel viewModel;

		@Override
		public void onClick(View view) {
			// A click before a view model has been assigned throws NullPointerException.
			Objects.requireNonNull(this.viewModel);

			Intrinsics.checkNotNullParameter(view, "v");
			int resId = view.getId();

			switch (resId) {
				case R.id.back_action:
					this.viewModel.callback.onAction(TutorialViewModel.TutorialAction.BACK, null);
					break;
				case R.id.next_action:
					this.viewModel.callback.onAction(TutorialViewModel.TutorialAction.NEXT, null);
					break;
				case R.id.previous_action:
					this.viewModel.callback.onAction(TutorialViewModel.TutorialAction.PREVIOUS, null);
					break;

			}
		}
	}

	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.toolbar, 4);
		viewIndexes.put(R.id.toolbar_bg, 5);
		viewIndexes.put(R.id.toolbar_title, 6);
		viewIndexes.put(R.id.pager, 7);
		viewIndexes.put(R.id.tab_indicator, 8);
		viewIndexes.put(R.id.previous_container, 9);
		viewIndexes.put(R.id.previous_label, 10);
		viewIndexes.put(R.id.next_bg, 11);
		viewIndexes.put(R.id.next_label, 12);
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 alone falls under mask 3, so the next bind reassigns every listener.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	/**
	 * Always false, so the view model can be supplied only through setViewModel.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
