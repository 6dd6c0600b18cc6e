/*
 * Binds three integer observables of a calendar selection view model to the visibility of groups
 * of views. setViewModel, the three change callbacks and invalidateAll each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, and for each
 * group it re-reads the observable, re-registers it and applies its value with setVisibility. Bit
 * 0x1 tracks selectionState, 0x2 saveState, 0x4 calendarsState, 0x8 the view model and 0x10 a full
 * refresh, so each group reacts to its own bit as well as to 0x8 and 0x10.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import hu.peltafen.tablogworker.R;

public class CalendarSelectBindingImpl extends GalleryBaseBinding {

    /**
     * Maps view ids to slots 9 to 13 of the 14-entry bindings array that mapBindings fills, and
     * the private constructor casts each slot to the widget type the base constructor expects.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending-change bits, read and written only inside synchronized(this); the constructor
     * replaces the initial all-ones value with 0x10 before the first rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    static
    {
        sViewsWithIds.put(R.id.barrier1, 9);
        sViewsWithIds.put(R.id.calendar_action_bg, 10);
        sViewsWithIds.put(R.id.calendar_select_permission_label, 11);
        sViewsWithIds.put(R.id.bottom_background, 12);
        sViewsWithIds.put(R.id.calendar_select_cancel_label, 13);
    }
    @Override
    public void setViewModel(@Nullable calendarselect.ui.CalendarSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // generated binding id of this variable
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public CalendarSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private CalendarSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.galleryList.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.overlayLayout.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        this.seventhLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the data binding library map the root view back to this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x10 alone matches every mask in executeBindings, so the first pass reads all three
            // observables and sets every visibility.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectionState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSaveState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCalendarsState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for any change of the observable
    private boolean onChangeViewModelSelectionState(androidx.databinding.ObservableInt ViewModelSelectionState, int fieldId) {
        // Returning true tells the base class that a rebind is needed, while any other fieldId
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveState(androidx.databinding.ObservableInt ViewModelSaveState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarsState(androidx.databinding.ObservableInt ViewModelCalendarsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot and clears the word under the lock, so a change that lands while views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        calendarselect.ui.CalendarSelectViewModel viewModel = mViewModel;
        int viewModelCalendarsStateValue;
        int viewModelSaveStateValue;
        int viewModelSelectionStateValue;
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.databinding.ObservableInt viewModelCalendarsState = null;
            // Example: a change to calendarsState alone leaves dirtyFlags at 0x4. Then 0x4 & 0x19
            // and 0x4 & 0x1a are 0 while 0x4 & 0x1c is 4, so only the calendars block runs and
            // only sixthLabel and seventhLabel are touched.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableInt viewModelSelectionState;
                if (viewModel != null) {
                    viewModelSelectionState = viewModel.selectionState;
                } else {
                    viewModelSelectionState = null;
                }
                // Points listener slot 0 at whatever observable the current view model holds,
                // which may be null, so that later changes to it arrive in onFieldChange as
                // localFieldId 0.
                updateRegistration(0, viewModelSelectionState);
                if (viewModelSelectionState != null) {
                    viewModelSelectionStateValue = viewModelSelectionState.get();
                } else {
                    // A null view model or observable yields 0, which setVisibility treats as
                    // View.VISIBLE.
                    viewModelSelectionStateValue = 0;
                }
            } else {
                viewModelSelectionStateValue = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableInt viewModelSaveState;
                if (viewModel != null) {
                    viewModelSaveState = viewModel.saveState;
                } else {
                    viewModelSaveState = null;
                }
                updateRegistration(1, viewModelSaveState);
                if (viewModelSaveState != null) {
                    viewModelSaveStateValue = viewModelSaveState.get();
                } else {
                    viewModelSaveStateValue = 0;
                }
            } else {
                viewModelSaveStateValue = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelCalendarsState = viewModel.calendarsState;
                }
                updateRegistration(2, viewModelCalendarsState);
                if (viewModelCalendarsState != null) {
                    viewModelCalendarsStateValue = viewModelCalendarsState.get();
                } else {
                    viewModelCalendarsStateValue = 0;
                }
            } else {
                viewModelCalendarsStateValue = 0;
            }
        } else {
            viewModelSaveStateValue = 0;
            viewModelCalendarsStateValue = 0;
            viewModelSelectionStateValue = 0;
        }
        // the state values are used directly as view visibilities
        if ((dirtyFlags & 0x19L) != 0) {
            // The four views share one value, so selectionState must hold View.VISIBLE, INVISIBLE
            // or GONE.
            this.galleryList.setVisibility(viewModelSelectionStateValue);
            this.secondLabel.setVisibility(viewModelSelectionStateValue);
            this.thirdLabel.setVisibility(viewModelSelectionStateValue);
            this.fourthLabel.setVisibility(viewModelSelectionStateValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.overlayLayout.setVisibility(viewModelSaveStateValue);
            this.fifthLabel.setVisibility(viewModelSaveStateValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.sixthLabel.setVisibility(viewModelCalendarsStateValue);
            this.seventhLabel.setVisibility(viewModelCalendarsStateValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until executeBindings clears the word.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x10, which loses nothing because 0x10 passes every
            // mask and forces a full re-read.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
