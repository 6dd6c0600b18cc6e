/*
 * Binds the meetings calendar screen to a MeetingsViewModel through two of its ObservableInt
 * fields: secondCache sets the progress bar's visibility and firstCache sets the toolbar button's.
 * setViewModel, or a change in either observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears the bits under the lock, re-reads only the observables
 * whose bits are set, re-registers listeners on them and applies their values. The constructor
 * starts with the full-rebind bit, so the first pass sets both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import app.meetings.MeetingsViewModel;
import hu.peltafen.tablogworker.view.custom.CustomPager;

public class MeetingsCalendarBinding extends ScreenBinding {
    /**
     * Slots 3 to 16 are found by these view ids. Slots 0 to 2 (toolbar layout, progress bar and
     * toolbar button) have no entry and are the three views whose tags the constructor clears.
     */
    public static final SparseIntArray ID_INDEX = new SparseIntArray();

    static {
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.toolbar_bg, 3);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.back_action, 4);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.toolbar_title, 5);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.meeting_invite_action, 6);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.current_month, 7);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.week_day_monday_label, 8);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.week_day_tuesday_label, 9);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.week_day_wednesday_label, 10);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.week_day_thursday_label, 11);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.week_day_friday_label, 12);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.week_day_saturday_label, 13);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.week_day_sunday_label, 14);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.meetings_calendar_pager, 15);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.meetings_recyclerview, 16);
    }

    public MeetingsCalendarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, ID_INDEX));
    }

    private MeetingsCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 2 is the number of observed fields, matching registrations 0 and 1 in
        // executeBindings. Arguments follow ScreenBinding's parameter order, so slot 4, the back
        // button, comes first.
        super(bindingComponent, root, 2
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (CustomPager) bindings[15]
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[16]
                , (AppCompatTextView) bindings[2]
                , (ImageView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
        );
        this.toolbarLayout.setTag(null);
        this.progressBar.setTag(null);
        this.toolbarButton.setTag(null);

        // rootTag
        root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
        // Field initializers ran right after super(), so this replaces the all-ones mDirtyFlags
        // with bit 3 alone, which both masks in executeBindings contain.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelSecondCacheInt = 0;
        int viewModelFirstCacheInt = 0;
        ObservableInt viewModelSecondCache = null;
        ObservableInt viewModelFirstCache = null;

        // Reading and clearing the bits in one locked step means a change flagged after the reset
        // sets its bit again and leads to another pass instead of being lost.
        synchronized (this) {
            // Read dirtyFlags
            dirtyFlags = mDirtyFlags;
            // reset
            mDirtyFlags = 0;
        }
        MeetingsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0, 2 and 3, so secondCache is re-read when it changed, when the view
            // model was replaced, or on a full rebind. For example, a firstCache change alone sets
            // 0x2, and 0x2 & 0xd is 0, so this branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.secondCache
                if (viewModel != null) {
                    viewModelSecondCache = viewModel.secondCache;
                }
                // Listens on the current observable under local id 0, so its changes come back as
                // case 0 of onFieldChange. With a null view model the observable is null and any
                // earlier listener is removed.
                updateRegistration(0, viewModelSecondCache);
                if (viewModelSecondCache != null) {
                    // With no view model or observable the value stays 0, which is View.VISIBLE,
                    // so the progress bar is shown.
                    viewModelSecondCacheInt = viewModelSecondCache.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.firstCache
                if (viewModel != null) {
                    viewModelFirstCache = viewModel.firstCache;
                }
                updateRegistration(1, viewModelFirstCache);
                if (viewModelFirstCache != null) {
                    viewModelFirstCacheInt = viewModelFirstCache.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(viewModelSecondCacheInt);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.toolbarButton.setVisibility(viewModelFirstCacheInt);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 is what an ObservableInt reports when its whole value changes.
                // Returning true lets ViewDataBinding request the rebind; other ids return false
                // and request none.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MeetingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in both masks, so the next pass re-reads both observables from the new
            // model and moves their listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.secondCache
        flag 1 (0x2L): viewModel.firstCache
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can only be supplied through setViewModel.
        return false;
    }
}
