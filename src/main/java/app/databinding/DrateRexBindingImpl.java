/*
 * Binds a calendar day picker screen to a DrateRexViewModel whose three ObservableInt values serve
 * as visibility codes for three groups of views. During a binding pass, listeners are registered
 * on those observables. When one fires, onFieldChange sets its dirty bit and the library schedules
 * another pass. setCalendarState replaces the view model and marks all groups stale.
 * executeBindings snapshots and clears the flags under the lock, re-reads only the observables
 * whose own bit or a shared bit is set, and passes each value to setVisibility on its group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.draterex.ui.DrateRexViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import hu.peltafen.tablogworker.R;

public class DrateRexBindingImpl extends CalendarDayPickerBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * Bits 1, 2 and 4 mark the calendarNames, calendarColors and selectedIds observables, 8 marks
     * a new view model and 16 the initial bind; -1 marks everything.
     */
    public long dirtyFlags;

    public DrateRexBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Fourteen slots: the root at 0, the views listed in viewIndexes at 9 to 13, and the rest
        // placed through the tags the library puts on bound views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, viewIndexes));
    }

    private DrateRexBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (Barrier) bindings[9], (AppCompatImageView) bindings[12],
                (ImageView) bindings[10], (RecyclerView) bindings[7], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8],
                (RelativeLayout) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        // Clears the tags that mapBindings used to place each of these views in the array.
        daysList.setTag(null);
        subtitleLabel.setTag(null);
        dayLabel.setTag(null);
        sendLabel.setTag(null);
        bottomContainer.setTag(null);
        cancelLabel.setTag(null);
        confirmLabel.setTag(null);
        selectLabel.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 16 is part of all three group masks (25, 26, 28), so the first pass reads every
            // observable and sets every group's visibility.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Each observed value of the view model sets the visibility of its group of views.
    @Override
    protected void executeBindings() {
        long l;
        int calendarNamesVisibility;
        int calendarColorsVisibility;
        int selectedIdsVisibility;
        // Taking and clearing the flags in one locked step means a change reported during this
        // pass sets its bit again and causes another pass instead of being lost.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once, so all three lookups use the same view model even if setCalendarState runs
        // meanwhile.
        DrateRexViewModel viewModel = this.viewModel;
        // 31 is 1|2|4|8|16, every bit this method acts on; with none set, the three values just
        // stay 0.
        if ((l & 31L) != 0L) {
            // 25 is 1|8|16, so calendarNames is re-read when it fired, when the view model
            // changed, or on the first bind. Example: if only calendarColors fired, l is 2; 2 & 25
            // is 0, so this group is skipped, while 2 & 26 is 2.
            if ((l & 25L) != 0L) {
                ObservableInt calendarNames;
                if (viewModel != null) {
                    calendarNames = viewModel.calendarNames;
                } else {
                    calendarNames = null;
                }
                // Moves the listener for local field 0 to the current observable, or drops it when
                // there is none, so later changes reach onFieldChange with i equal to 0.
                updateRegistration(0, calendarNames);
                if (calendarNames != null) {
                    calendarNamesVisibility = calendarNames.get();
                } else {
                    // With no view model or no observable the value falls back to 0, which is
                    // View.VISIBLE.
                    calendarNamesVisibility = 0;
                }
            } else {
                calendarNamesVisibility = 0;
            }
            if ((l & 26L) != 0L) {
                ObservableInt calendarColors;
                if (viewModel != null) {
                    calendarColors = viewModel.calendarColors;
                } else {
                    calendarColors = null;
                }
                // Local field 1 pairs with the i == 1 branch of onFieldChange and with dirty bit
                // 2.
                updateRegistration(1, calendarColors);
                if (calendarColors != null) {
                    calendarColorsVisibility = calendarColors.get();
                } else {
                    calendarColorsVisibility = 0;
                }
            } else {
                calendarColorsVisibility = 0;
            }
            if ((l & 28L) != 0L) {
                ObservableInt selectedIds;
                if (viewModel != null) {
                    selectedIds = viewModel.selectedIds;
                } else {
                    selectedIds = null;
                }
                // Local field 2 pairs with the last branch of onFieldChange and with dirty bit 4.
                updateRegistration(2, selectedIds);
                if (selectedIds != null) {
                    selectedIdsVisibility = selectedIds.get();
                } else {
                    selectedIdsVisibility = 0;
                }
            } else {
                selectedIdsVisibility = 0;
            }
        } else {
            selectedIdsVisibility = 0;
            calendarColorsVisibility = 0;
            calendarNamesVisibility = 0;
        }
        // The same masks guard the writes, so a group's views are touched only when its value was
        // just computed. The raw int goes straight to setVisibility, so it is expected to hold
        // VISIBLE, INVISIBLE or GONE.
        if ((l & 25L) != 0L) {
            daysList.setVisibility(calendarNamesVisibility);
            subtitleLabel.setVisibility(calendarNamesVisibility);
            dayLabel.setVisibility(calendarNamesVisibility);
            sendLabel.setVisibility(calendarNamesVisibility);
        }
        if ((l & 26L) != 0L) {
            bottomContainer.setVisibility(calendarColorsVisibility);
            cancelLabel.setVisibility(calendarColorsVisibility);
        }
        if ((l & 28L) != 0L) {
            confirmLabel.setVisibility(selectedIdsVisibility);
            selectLabel.setVisibility(selectedIdsVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field id given to updateRegistration and i2 the changed property id. Only
        // i2 of 0, which an ObservableInt reports when its value is set, marks the group dirty.
        // Returning true asks the library to schedule a rebind.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                ObservableInt selectedIds = (ObservableInt) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            ObservableInt calendarColors = (ObservableInt) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        ObservableInt calendarNames = (ObservableInt) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setCalendarState(DrateRexViewModel calendarState) {
        // Sets bit 8, which lies in all three masks, so the next pass re-reads and re-registers
        // all three observables of the new model, or falls back to 0 for each if it is null.
        viewModel = calendarState;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    static {
        // Indexes 9 to 13 are looked up by view id; indexes 1 to 8 do not appear in this map.
        viewIndexes.put(R.id.barrier1, 9);
        viewIndexes.put(R.id.calendar_action_bg, 10);
        viewIndexes.put(R.id.calendar_setup_permission_label, 11);
        viewIndexes.put(R.id.bottom_background, 12);
        viewIndexes.put(R.id.calendar_setup_cancel_label, 13);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // -1 sets every bit, including 8 and 16, so the next pass redoes all three groups.
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can only be supplied through
        // setCalendarState.
        return false;
    }
}
