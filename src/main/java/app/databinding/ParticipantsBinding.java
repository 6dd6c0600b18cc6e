/*
 * Binds a meeting participants layout to a MeetingDetailViewModel through eleven of its
 * observables: four ObservableField<String> texts and seven ObservableInt visibilities. Each
 * observable owns one bit of mDirtyFlags (bits 0 to 10), setViewModel owns bit 11, and bit 12
 * means a full rebind. A change in an observable, or a new view model, sets its bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads and re-registers only
 * the dirty observables, then pushes their values onto the views. The constructor starts with bit
 * 12, so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import app.meetingdetail.MeetingDetailViewModel;

public class ParticipantsBinding extends MeetingDetailBinding {
    public static final SparseIntArray ID_INDEX = new SparseIntArray();

    static {
        // Slots 13 to 20 are found by these view ids. Slots 0 to 12 have no entry and are found by
        // their tags, which the constructor clears on thirteen views.
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.toolbar, 13);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.toolbar_bg, 14);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.back_action, 15);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.toolbar_title, 16);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.guest_icon, 17);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.guests_label, 18);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.colleague_icon, 19);
        ID_INDEX.put(hu.peltafen.tablogworker.R.id.colleagues_label, 20);
    }

    /**
     * guestsLayout, colleaguesLayout and progressBar are declared in this class rather than in the
     * superclass. They are assigned after super() from slots 9, 11 and 2.
     */
    public final ConstraintLayout guestsLayout;

    public final ConstraintLayout colleaguesLayout;

    public final ProgressBar progressBar;

    public ParticipantsBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the size of the bindings array, slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, ID_INDEX));
    }

    private ParticipantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed fields, matching registration ids 0 to 10 in
        // executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 11
                , (ImageView) bindings[15]
                , (ImageView) bindings[19]
                , (AppCompatTextView) bindings[20]
                , (RecyclerView) bindings[12]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (RecyclerView) bindings[10]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (RelativeLayout) bindings[13]
                , (ImageView) bindings[14]
                , (AppCompatTextView) bindings[16]
        );
        this.primaryList.setTag(null);
        this.headerContainer.setTag(null);
        this.topIcon.setTag(null);
        this.secondaryList.setTag(null);
        // These final fields can only be set once super() has returned, so the three views are
        // cast and stored here. A layout with another view type at slot 9, 11 or 2 throws
        // ClassCastException.
        this.colleaguesLayout = (ConstraintLayout) bindings[11];
        this.colleaguesLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.guestsLayout = (ConstraintLayout) bindings[9];
        this.guestsLayout.setTag(null);
        this.labelFive.setTag(null);
        this.labelThree.setTag(null);
        this.labelOne.setTag(null);
        this.labelFour.setTag(null);
        this.labelSix.setTag(null);
        this.labelTwo.setTag(null);

        // rootTag
        root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
        // Field initializers ran right after super(), so this replaces the all-ones mDirtyFlags
        // with bit 12 alone. Every mask in executeBindings contains 0x1000, so the first pass
        // reads all eleven observables.
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTitleTextString = null;
        String viewModelLocationTextString = null;
        String viewModelDateTextString = null;
        String viewModelHostTextString = null;
        int viewModelActionsVisibilityInt = 0;
        int viewModelDescriptionVisibilityInt = 0;
        int viewModelAttendeesVisibilityInt = 0;
        ObservableInt viewModelActionsVisibility = null;
        ObservableInt viewModelAttendeesVisibility = null;
        ObservableInt viewModelDescriptionVisibility = null;
        ObservableField<String> viewModelTitleText = null;
        ObservableField<String> viewModelLocationText = null;
        ObservableInt viewModelEmptyVisibility = null;
        ObservableInt viewModelLoadingVisibility = null;
        int viewModelEmptyVisibility2 = 0;
        int viewModelLoadingVisibility2 = 0;
        ObservableInt viewModelErrorVisibility = null;
        ObservableField<String> viewModelDateText = null;
        ObservableInt viewModelContentVisibility = null;
        ObservableField<String> viewModelHostText = null;
        int viewModelErrorVisibility2 = 0;
        int viewModelContentVisibility2 = 0;

        // Taking and clearing the bits together under the lock means a change flagged after the
        // reset sets its bit again and triggers another pass rather than being lost.
        synchronized (this) {
            // Read dirtyFlags
            dirtyFlags = mDirtyFlags;
            // reset
            mDirtyFlags = 0;
        }
        // Read once so every branch of this pass uses the same view model, even if setViewModel
        // replaces the field meanwhile.
        MeetingDetailViewModel viewModel = this.viewModel;
        // 0x1fff covers bits 0 to 12, so any pending bit enters the read phase.
        if ((0x1fffL & dirtyFlags) != 0) {
            // Each mask below is 0x1800 (bits 11 and 12) plus one observable's bit, so an
            // observable is re-read when it changed, when the view model was replaced, or on a
            // full rebind. For example, a dateText change sets 0x2; only the 0x1802 masks match,
            // so only labelSix gets new text.
            if ((dirtyFlags & 0x1801L) != 0) {
                // read viewModel.contentVisibility
                if (viewModel != null) {
                    viewModelContentVisibility = viewModel.contentVisibility;
                }
                // Registers a listener on the current observable under local id 0, so its changes
                // come back as case 0 of onFieldChange. When the view model is null the observable
                // is null and any earlier listener is removed.
                updateRegistration(0, viewModelContentVisibility);
                if (viewModelContentVisibility != null) {
                    // Without a view model or observable, visibility values stay 0 (View.VISIBLE)
                    // and texts stay null.
                    viewModelContentVisibility2 = viewModelContentVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewModel.dateText
                if (viewModel != null) {
                    viewModelDateText = viewModel.dateText;
                }
                updateRegistration(1, viewModelDateText);
                if (viewModelDateText != null) {
                    viewModelDateTextString = viewModelDateText.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // read viewModel.hostText
                if (viewModel != null) {
                    viewModelHostText = viewModel.hostText;
                }
                updateRegistration(2, viewModelHostText);
                if (viewModelHostText != null) {
                    viewModelHostTextString = viewModelHostText.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewModel.locationText
                if (viewModel != null) {
                    viewModelLocationText = viewModel.locationText;
                }
                updateRegistration(3, viewModelLocationText);
                if (viewModelLocationText != null) {
                    viewModelLocationTextString = viewModelLocationText.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read viewModel.loadingVisibility
                if (viewModel != null) {
                    viewModelLoadingVisibility = viewModel.loadingVisibility;
                }
                updateRegistration(4, viewModelLoadingVisibility);
                if (viewModelLoadingVisibility != null) {
                    viewModelLoadingVisibility2 = viewModelLoadingVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read viewModel.actionsVisibility
                if (viewModel != null) {
                    viewModelActionsVisibility = viewModel.actionsVisibility;
                }
                updateRegistration(5, viewModelActionsVisibility);
                if (viewModelActionsVisibility != null) {
                    viewModelActionsVisibilityInt = viewModelActionsVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // read viewModel.attendeesVisibility
                if (viewModel != null) {
                    viewModelAttendeesVisibility = viewModel.attendeesVisibility;
                }
                updateRegistration(6, viewModelAttendeesVisibility);
                if (viewModelAttendeesVisibility != null) {
                    viewModelAttendeesVisibilityInt = viewModelAttendeesVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // read viewModel.descriptionVisibility
                if (viewModel != null) {
                    viewModelDescriptionVisibility = viewModel.descriptionVisibility;
                }
                updateRegistration(7, viewModelDescriptionVisibility);
                if (viewModelDescriptionVisibility != null) {
                    viewModelDescriptionVisibilityInt = viewModelDescriptionVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read viewModel.titleText
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                }
                updateRegistration(8, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextString = viewModelTitleText.get();
                }
            }
            // emptyVisibility, bit 9 (0x200), feeds four labels at once, but a change to it
            // re-reads only this observable.
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read viewModel.emptyVisibility
                if (viewModel != null) {
                    viewModelEmptyVisibility = viewModel.emptyVisibility;
                }
                updateRegistration(9, viewModelEmptyVisibility);
                if (viewModelEmptyVisibility != null) {
                    viewModelEmptyVisibility2 = viewModelEmptyVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read viewModel.errorVisibility
                if (viewModel != null) {
                    viewModelErrorVisibility = viewModel.errorVisibility;
                }
                updateRegistration(10, viewModelErrorVisibility);
                if (viewModelErrorVisibility != null) {
                    viewModelErrorVisibility2 = viewModelErrorVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1820L) != 0) {
            // One value drives two views here: actionsVisibility sets both primaryList and
            // colleaguesLayout.
            this.primaryList.setVisibility(viewModelActionsVisibilityInt);
            this.colleaguesLayout.setVisibility(viewModelActionsVisibilityInt);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.topIcon.setVisibility(viewModelDescriptionVisibilityInt);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // attendeesVisibility likewise sets both secondaryList and guestsLayout.
            this.secondaryList.setVisibility(viewModelAttendeesVisibilityInt);
            this.guestsLayout.setVisibility(viewModelAttendeesVisibilityInt);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // progressBar follows contentVisibility, not loadingVisibility, which drives labelOne
            // further down.
            this.progressBar.setVisibility(viewModelContentVisibility2);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // labelFive, labelThree, labelFour and labelSix each take their text from one
            // observable and their visibility from emptyVisibility. Texts go through
            // TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFive, viewModelHostTextString);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Example: onFieldChange(9, observable, 0) sets 0x200. 0x200 & 0x1a00 is nonzero, so
            // these four labels update their visibility. 0x200 & 0x1804 is 0, so labelFive's text
            // is not rewritten.
            this.labelFive.setVisibility(viewModelEmptyVisibility2);
            this.labelThree.setVisibility(viewModelEmptyVisibility2);
            this.labelFour.setVisibility(viewModelEmptyVisibility2);
            this.labelSix.setVisibility(viewModelEmptyVisibility2);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, viewModelLocationTextString);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.labelOne.setVisibility(viewModelLoadingVisibility2);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, viewModelTitleTextString);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSix, viewModelDateTextString);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // labelTwo follows errorVisibility, bit 10 (0x400).
            this.labelTwo.setVisibility(viewModelErrorVisibility2);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, 0 to 10. Case n sets bit 1 << n; for
        // example, case 8 (titleText) sets 0x100.
        switch (localFieldId) {
            case 0:
                // Only field id 0 counts: it is what ObservableInt and ObservableField report when
                // their whole value changes. Returning true lets ViewDataBinding request the
                // rebind.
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
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            // Ids outside 0 to 10 are never registered here and request no rebind.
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
    public void setViewModel(MeetingDetailViewModel viewModel) {
        // Stores the model in the superclass field that executeBindings reads. Bit 11 (0x800) is
        // in every observable mask, so the next pass re-reads all eleven observables from the new
        // model and moves their listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.contentVisibility
        flag 1 (0x2L): viewModel.dateText
        flag 2 (0x4L): viewModel.hostText
        flag 3 (0x8L): viewModel.locationText
        flag 4 (0x10L): viewModel.loadingVisibility
        flag 5 (0x20L): viewModel.actionsVisibility
        flag 6 (0x40L): viewModel.attendeesVisibility
        flag 7 (0x80L): viewModel.descriptionVisibility
        flag 8 (0x100L): viewModel.titleText
        flag 9 (0x200L): viewModel.emptyVisibility
        flag 10 (0x400L): viewModel.errorVisibility
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        // Sets bit 12 alone, dropping any bits already pending. Every mask includes 0x1000, so the
        // pass still refreshes every view.
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can only be supplied through setViewModel.
        return false;
    }
}
