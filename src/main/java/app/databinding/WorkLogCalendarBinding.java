/*
 * Binds the work log calendar screen to a WorkLogViewModel. The constructor maps 34 view slots and
 * schedules a full pass. setViewModel, or a change in any of eleven observables held by the model,
 * sets bits in dirtyFlags. executeBindings takes a snapshot of those bits and updates only the
 * labels and visibilities they cover. Bits 0x1 to 0x400 each belong to one observable, matching
 * its local field id, 0x800 means the model was replaced, and 0x1000 means everything is invalid.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.view.worklog.WorkLogViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class WorkLogCalendarBinding extends CalendarBaseBinding  {

	/**
	 * Ids listed here go into slots 14 to 33. Slots 1 to 13 are not listed; mapBindings fills them
	 * from the layout's binding tags, and slot 0 is the root. The size of 34 passed below covers
	 * every slot.
	 */
	public static final SparseIntArray sparseIndices;

	static {
		sparseIndices = new SparseIntArray();
		sparseIndices.put(hu.peltafen.tablogworker.R.id.toolbar_bg, 14);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.back_action, 15);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.toolbar_title, 16);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.previous_month_action, 17);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.next_month_action, 18);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.top_barrier, 19);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.week_background, 20);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.week_day_monday_label, 21);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.week_day_tuesday_label, 22);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.week_day_wednesday_label, 23);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.week_day_thursday_label, 24);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.week_day_friday_label, 25);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.week_day_saturday_label, 26);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.week_day_sunday_label, 27);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.week_recyclerview, 28);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.work_log_daily_sum_title_label, 29);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.work_log_daily_work_sum_icon, 30);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.work_log_daily_break_sum_icon, 31);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.barrier, 32);
		sparseIndices.put(hu.peltafen.tablogworker.R.id.work_log_recyclerview, 33);
	}

	/**
	 * Filled from slot 3 and held in this class rather than in CalendarBaseBinding.
	 * executeBindings drives its visibility from the model's networkProgressVisibility.
	 */
	public final ProgressBar loadingProgress;

	/**
	 * Starts with all bits set and is overwritten with 0x1000 by the constructor. Zero means no
	 * update is pending.
	 */
	public long dirtyFlags = -1;

	public WorkLogCalendarBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sparseIndices));
	}

	// Receives the views mapped once by the public constructor.
	private WorkLogCalendarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The base constructor gets 11 as the local field count, one listener slot for each
		// observable id 0 to 10 used by onFieldChange and updateRegistration. The casts decide
		// which slot becomes which view, so these slot numbers have to agree with sparseIndices
		// and the layout tags.
		super(bindingComponent, root, 11, (AppCompatImageView) bindings[15], (Barrier) bindings[32], (ConstraintLayout) bindings[0],
				(AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (RelativeLayout) bindings[1], (AppCompatTextView) bindings[2],
				(AppCompatImageView) bindings[18], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[14],
				(AppCompatTextView) bindings[16], (Barrier) bindings[19], (AppCompatImageView) bindings[20], (AppCompatTextView) bindings[25],
				(AppCompatTextView) bindings[21], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[27],
				(AppCompatTextView) bindings[24], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[23],
				(RecyclerView) bindings[28], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[10],
				(AppCompatImageView) bindings[11], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[31],
				(AppCompatTextView) bindings[7], (AppCompatTextView) bindings[29], (AppCompatImageView) bindings[30],
				(AppCompatTextView) bindings[6], (AppCompatTextView) bindings[12], (ProgressBar) bindings[13], (RecyclerView) bindings[33]);
		// Each view found through a binding tag has that plain tag cleared once it is mapped.
		this.container.setTag(null);
		this.hoursLabel.setTag(null);
		this.totalLabel.setTag(null);
		// Assigned after super because this final field is declared in this class, not the base.
		this.loadingProgress = (ProgressBar) bindings[3];
		this.loadingProgress.setTag(null);
		this.headerLayout.setTag(null);
		this.dateLabel.setTag(null);
		this.addButton.setTag(null);
		this.returnButton.setTag(null);
		this.secondButtonIcon.setTag(null);
		this.secondErrorIcon.setTag(null);
		this.noteLabel.setTag(null);
		this.userLabel.setTag(null);
		this.emptyLabel.setTag(null);
		this.progressBar.setTag(null);
		// Stores this binding on the root under the dataBinding key so it can be retrieved from
		// the view.
		root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
		synchronized(this) {
			// Every mask in executeBindings contains 0x1000, so the first pass runs every block.
			this.dirtyFlags = 0x1000L;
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
		// Called when the observable registered under localFieldId fires. Only fieldId 0, which
		// ObservableField and ObservableInt send when their value is set, is acted on, by setting
		// bit 1 << localFieldId. For example, a change to hoursText (id 2) sets 0x4, so the next
		// pass runs just the 0x1804 blocks. Other field ids return false, and so do local ids
		// outside 0 to 10.
		switch(localFieldId) {
			case 0: {
				final ObservableInt headerVisibility = (ObservableInt) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 1L;
				}
				return true;
			}
			case 1: {
				final ObservableField userText = (ObservableField) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 2L;
				}
				return true;
			}
			case 2: {
				final ObservableField hoursText = (ObservableField) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 4L;
				}
				return true;
			}
			case 3: {
				final ObservableInt errorVisibility = (ObservableInt) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 8L;
				}
				return true;
			}
			case 4: {
				final ObservableField totalText = (ObservableField) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 0x10L;
				}
				return true;
			}
			case 5: {
				final ObservableInt loadingVisibility = (ObservableInt) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 0x20L;
				}
				return true;
			}
			case 6: {
				final ObservableField noteText = (ObservableField) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 0x40L;
				}
				return true;
			}
			case 7: {
				final ObservableField dateText = (ObservableField) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 0x80L;
				}
				return true;
			}
			case 8: {
				final ObservableInt buttonVisibility = (ObservableInt) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 0x100L;
				}
				return true;
			}
			case 9: {
				final ObservableInt emptyVisibility = (ObservableInt) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 0x200L;
				}
				return true;
			}
			case 10: {
				final ObservableInt contentVisibility = (ObservableInt) object;
				if(fieldId != 0) {
					return false;
				}
				synchronized(this) {
					this.dirtyFlags |= 0x400L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and reset in one locked step. A change that arrives during the pass
		// then sets fresh bits and schedules another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// Read once, so every block works from the same model reference.
		final WorkLogViewModel viewModel = this.viewModel;
		ObservableField userText = null;
		ObservableField hoursText = null;
		ObservableField totalText = null;
		ObservableField noteText = null;
		ObservableField dateText = null;
		ObservableInt errorVisibility = null;
		ObservableInt contentVisibility = null;
		ObservableInt loadingVisibility = null;
		ObservableInt headerVisibility = null;
		String concatUserTextTableWorker = null;
		ObservableInt emptyVisibility = null;
		ObservableInt buttonVisibility = null;
		// Defaults apply when the model or an observable is null: visibility 0, which is
		// View.VISIBLE, and null text.
		int headerVisibilityA = 0;
		int errorVisibilityA = 0;
		String hoursTextS = null;
		int loadingVisibilityA = 0;
		String totalTextS = null;
		int contentVisibilityA = 0;
		String noteTextS = null;
		String dateTextS = null;
		int buttonVisibilityA = 0;
		int emptyVisibilityA = 0;

		// A block runs when its own bit, the model-replaced bit 0x800 or the full bit 0x1000 is
		// set; for example, 0x1801 = 0x1000 | 0x800 | 0x1. It re-registers listener 0 on the
		// model's current networkStatusVisibility, so an observable from a replaced model no
		// longer marks this binding, and then it reads the value.
		if((dirtyFlags & 0x1801L) != 0L) {
			if(viewModel != null) {
				headerVisibility = viewModel.networkStatusVisibility;
			}
			updateRegistration(0, headerVisibility);

			if(headerVisibility != null) {
				headerVisibilityA = headerVisibility.get();
			}
		}
		// Same pattern for listener 1 and bit 0x2: networkStatusText provides the text for
		// userLabel.
		if((dirtyFlags & 0x1802L) != 0L) {
			if(viewModel != null) {
				userText = viewModel.networkStatusText;
			}
			updateRegistration(1, userText);

			if(userText != null) {
				concatUserTextTableWorker = (String) userText.get();
			}
		}
		// Listener 2 watches hoursText. Its value goes to hoursLabel when 0x4, 0x800 or 0x1000 is
		// set.
		if((dirtyFlags & 0x1804L) != 0L) {
			if(viewModel != null) {
				hoursText = viewModel.hoursText;
			}
			updateRegistration(2, hoursText);

			if(hoursText != null) {
				hoursTextS = (String) hoursText.get();
			}
		}
		if((dirtyFlags & 0x1808L) != 0L) {
			if(viewModel != null) {
				errorVisibility = viewModel.errorVisibility;
			}
			updateRegistration(3, errorVisibility);

			if(errorVisibility != null) {
				errorVisibilityA = errorVisibility.get();
			}
		}
		if((dirtyFlags & 0x1810L) != 0L) {
			if(viewModel != null) {
				totalText = viewModel.totalText;
			}
			updateRegistration(4, totalText);

			if(totalText != null) {
				totalTextS = (String) totalText.get();
			}
		}
		if((dirtyFlags & 0x1820L) != 0L) {
			if(viewModel != null) {
				loadingVisibility = viewModel.loadingVisibility;
			}
			updateRegistration(5, loadingVisibility);

			if(loadingVisibility != null) {
				loadingVisibilityA = loadingVisibility.get();
			}
		}
		if((dirtyFlags & 0x1840L) != 0L) {
			if(viewModel != null) {
				noteText = viewModel.noteText;
			}
			updateRegistration(6, noteText);

			if(noteText != null) {
				noteTextS = (String) noteText.get();
			}
		}
		if((dirtyFlags & 0x1880L) != 0L) {
			if(viewModel != null) {
				dateText = viewModel.dateText;
			}
			updateRegistration(7, dateText);

			if(dateText != null) {
				dateTextS = (String) dateText.get();
			}
		}
		if((dirtyFlags & 0x1900L) != 0L) {
			if(viewModel != null) {
				buttonVisibility = viewModel.buttonVisibility;
			}
			updateRegistration(8, buttonVisibility);

			if(buttonVisibility != null) {
				buttonVisibilityA = buttonVisibility.get();
			}
		}
		if((dirtyFlags & 0x1a00L) != 0L) {
			if(viewModel != null) {
				emptyVisibility = viewModel.emptyVisibility;
			}
			updateRegistration(9, emptyVisibility);

			if(emptyVisibility != null) {
				emptyVisibilityA = emptyVisibility.get();
			}
		}

		// Listener 10 watches networkProgressVisibility, whose value drives loadingProgress below.
		// loadingVisibility on listener 5 drives progressBar instead.
		if((dirtyFlags & 0x1c00L) != 0L) {
			if(viewModel != null) {
				contentVisibility = viewModel.networkProgressVisibility;
			}
			updateRegistration(10, contentVisibility);

			if(contentVisibility != null) {
				contentVisibilityA = contentVisibility.get();
			}
		}

		// The views are only written for groups whose bits were set. A view whose observable did
		// not change is left alone on this pass.
		if((dirtyFlags & 0x1804L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursLabel, hoursTextS);
		}
		if((dirtyFlags & 0x1810L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, totalTextS);
		}
		if((dirtyFlags & 0x1c00L) != 0L) {
			this.loadingProgress.setVisibility(contentVisibilityA);
		}
		if((dirtyFlags & 0x1801L) != 0L) {
			this.headerLayout.setVisibility(headerVisibilityA);
		}
		if((dirtyFlags & 0x1880L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, dateTextS);
		}
		// One error visibility value drives both addButton and secondErrorIcon.
		if((dirtyFlags & 0x1808L) != 0L) {
			this.addButton.setVisibility(errorVisibilityA);
			this.secondErrorIcon.setVisibility(errorVisibilityA);
		}
		// One button visibility value drives both returnButton and secondButtonIcon.
		if((dirtyFlags & 0x1900L) != 0L) {
			this.returnButton.setVisibility(buttonVisibilityA);
			this.secondButtonIcon.setVisibility(buttonVisibilityA);
		}
		if((dirtyFlags & 0x1840L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteLabel, noteTextS);
		}
		if((dirtyFlags & 0x1802L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userLabel, concatUserTextTableWorker);
		}
		if((dirtyFlags & 0x1a00L) != 0L) {
			this.emptyLabel.setVisibility(emptyVisibilityA);
		}
		if((dirtyFlags & 0x1820L) != 0L) {
			this.progressBar.setVisibility(loadingVisibilityA);
		}
	}

	@Override
	public void setViewModel(final WorkLogViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			this.dirtyFlags |= 0x800L;
		}
		notifyPropertyChanged(6);
		this.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1000L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
