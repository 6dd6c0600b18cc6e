/*
 * Binds the sites screen to a SitesViewModel: its messageEvents, dialogEvents and navigationEvents
 * ObservableInt fields set the visibility of emptyLabel, secondaryContainer and titleLabel. A
 * change in a watched field sets bit 1, 2 or 4 of dirtyFlags through onFieldChange. setSitesState
 * sets bit 8, and the constructor and invalidateAll set bit 16; each of them then calls
 * requestRebind. executeBindings takes and clears the bits, reads only the fields whose bits call
 * for it, and applies those values.
 */
package app.databinding;

import androidx.databinding.ObservableInt;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sites.SitesViewModel;
import hu.peltafen.tablogworker.R;

public class ActivitySitesBinding extends SitesBinding {
    /**
     * Maps view ids with no binding expression to slots 4 to 9 of the mapBindings array. Slots 0
     * to 3 are the tagged views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Holds -1 until the constructor sets it to 16, the initial-bind bit.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 3. Its visibility follows dialogEvents.
     */
    public final RelativeLayout secondaryContainer;

    static {
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.toolbar_bg, 5);
        viewIds.put(R.id.back_action, 6);
        viewIds.put(R.id.toolbar_title, 7);
        viewIds.put(R.id.sites_progress, 8);
        viewIds.put(R.id.sites_recyclerview, 9);
    }

    public ActivitySitesBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, null, viewIds));
    }

    // bindings holds the layout's views, mapped once, at the indexes given in viewIds
    private ActivitySitesBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Three local fields are watched, with ids 0 to 2. The progress bar, toolbar and toolbar
        // title are passed to the base but not stored by SitesBinding.
        super(_bindingComponent, _root, 3,
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (ProgressBar) bindings[8],
                (RecyclerView) bindings[9],
                (RelativeLayout) bindings[4],
                (ImageView) bindings[5],
                (AppCompatTextView) bindings[7]);
        // Clears the binding tags used to find slots 0 to 3, once each view is held in a field.
        this.container.setTag(null);
        this.secondaryContainer = (RelativeLayout) bindings[3];
        this.secondaryContainer.setTag(null);
        this.titleLabel.setTag(null);
        this.emptyLabel.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and resets the bits under the lock, so a change arriving mid-pass sets
        // new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SitesViewModel sitesState = this.sitesState;
        // These stay 0 (View.VISIBLE) when the state or its field is null.
        int messageEventsValue = 0;
        int dialogEventsValue = 0;
        int navigationEventsValue = 0;

        // 31 covers all five bits. Each inner mask is a field bit plus 8 and 16: 25 for
        // messageEvents, 26 for dialogEvents and 28 for navigationEvents. With only bit 4 set, 4 &
        // 25 and 4 & 26 are both 0, so only titleLabel is touched.
        if ((dirtyFlags & 31) != 0) {

            if ((dirtyFlags & 25) != 0) {
                ObservableInt messageEvents = null;
                if (sitesState != null) {
                    messageEvents = sitesState.messageEvents;
                }
                // Points local field 0 at the current state's observable, or releases it when the
                // state is null, so that later changes reach onFieldChange.
                updateRegistration(0, messageEvents);

                if (messageEvents != null) {
                    messageEventsValue = messageEvents.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableInt dialogEvents = null;
                if (sitesState != null) {
                    dialogEvents = sitesState.dialogEvents;
                }
                updateRegistration(1, dialogEvents);

                if (dialogEvents != null) {
                    dialogEventsValue = dialogEvents.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableInt navigationEvents = null;
                if (sitesState != null) {
                    navigationEvents = sitesState.navigationEvents;
                }
                updateRegistration(2, navigationEvents);

                if (navigationEvents != null) {
                    navigationEventsValue = navigationEvents.get();
                }
            }
        }
        if ((dirtyFlags & 26) != 0) {
            this.secondaryContainer.setVisibility(dialogEventsValue);
        }
        if ((dirtyFlags & 28) != 0) {
            this.titleLabel.setVisibility(navigationEventsValue);
        }
        if ((dirtyFlags & 25) != 0) {
            this.emptyLabel.setVisibility(messageEventsValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the updateRegistration calls. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSitesStateMessageEvents((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSitesStateDialogEvents((ObservableInt) object, fieldId);
            case 2 :
                return onChangeSitesStateNavigationEvents((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSitesStateMessageEvents(ObservableInt SitesStateMessageEvents, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSitesStateDialogEvents(ObservableInt SitesStateDialogEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSitesStateNavigationEvents(ObservableInt SitesStateNavigationEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSitesState(SitesViewModel SitesState) {
        // The state is stored before bit 8 is set, so the next pass reads all three fields from
        // the new state.
        this.sitesState = SitesState;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void invalidateAll() {
        // Resets the bits to 16 alone, which passes every mask in executeBindings.
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the state can be set only through setSitesState.
        return false;
    }
}
