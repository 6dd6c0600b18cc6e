/*
 * Connects a MessagesViewModel to a screen's views. setViewModel stores the model, marks it dirty
 * and requests a rebind. executeBindings then reads five ObservableInt fields from the model,
 * registers them as local fields 0 to 4 and copies their values into view visibilities. When one
 * of those fields changes, onFieldChange marks only its bit, so the next pass touches only the
 * views tied to that field. A shared MessagesClickHandler on three views turns clicks into BACK,
 * PAGINATE or RELOAD events on the model's callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.MessagesViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import hu.peltafen.tablogworker.R;

public class MessagesBinding extends RecyclerCardBaseBinding {

    /**
     * Covers slots 8 to 12 only. Slots 0 to 7 of the 13-entry array are not listed here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 8);
        VIEW_IDS.put(R.id.toolbar_title, 9);
        VIEW_IDS.put(R.id.messages_progress, 10);
        VIEW_IDS.put(R.id.messages_recyclerview, 11);
        VIEW_IDS.put(R.id.load_more_label, 12);
    }

    public final RelativeLayout messagesLayout;
    public final RelativeLayout loadingMoreLayout;
    /**
     * Created on first need in executeBindings and reused on later passes. Its viewModel is
     * replaced whenever a pass with the model or first-bind bit runs with a non-null model.
     */
    public MessagesClickHandler clickHandler;
    // Bits 0-4 mark the view model's visibility fields, bit 5 the view model itself, bit 6 the first bind.
    public long dirtyFlags = -1;

    public MessagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    // Receives the views mapped once from the root, indexed as in VIEW_IDS.
    private MessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching registration ids 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[5], (AppCompatTextView) bindings[12], (ProgressBar) bindings[7], (AppCompatTextView) bindings[3], (ProgressBar) bindings[10], (RecyclerView) bindings[11], (AppCompatTextView) bindings[2], (CardView) bindings[8], (AppCompatTextView) bindings[9]);
        this.icon.setTag(null);
        this.contentContainer.setTag(null);
        this.progressLayout.setTag(null);
        this.errorLabel.setTag(null);
        // Slots 4 and 6 are kept as fields of this class instead of being passed to the base
        // class.
        this.messagesLayout = (RelativeLayout) bindings[4];
        this.messagesLayout.setTag(null);
        this.loadingMoreLayout = (RelativeLayout) bindings[6];
        this.loadingMoreLayout.setTag(null);
        this.reloadLabel.setTag(null);
        this.itemsList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 64 alone is enough for a full first pass, because every mask from 97 to 112 contains
            // 64.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int listVisibility;
        int reloadVisibility;
        int emptyVisibility;
        int loadingMoreVisibility;
        int progressVisibility;
        long flags;
        MessagesClickHandler messagesClickHandler;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a change that arrives during
            // this pass sets a bit for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every step of this pass uses the same model even if
        // setViewModel runs meanwhile.
        MessagesViewModel messagesViewModel = this.viewModel;
        // 127 covers bits 0 to 6. When no bit is set, every value keeps its default of 0 and none
        // of the view updates below run.
        if ((127 & flags) != 0) {
            // Each mask is one field bit plus 96. For example, when only the list visibility
            // changes, flags is 1: 1 & 97 is nonzero but 1 & 98 is 0, so only this block and the
            // itemsList update run.
            if ((flags & 97) != 0) {
                ObservableInt listVisibilityField = messagesViewModel != null ? messagesViewModel.getListVisibility() : null;
                // Registering under id 0 routes this observable's changes to case 0 of
                // onFieldChange. Passing null when there is no model removes the earlier
                // registration.
                updateRegistration(0, listVisibilityField);
                // A missing model or field yields 0, which equals View.VISIBLE.
                listVisibility = listVisibilityField != null ? listVisibilityField.get() : 0;
            } else {
                listVisibility = 0;
            }
            if ((flags & 98) != 0) {
                ObservableInt reloadVisibilityField = messagesViewModel != null ? messagesViewModel.getReloadVisibility() : null;
                updateRegistration(1, reloadVisibilityField);
                reloadVisibility = reloadVisibilityField != null ? reloadVisibilityField.get() : 0;
            } else {
                reloadVisibility = 0;
            }
            if ((flags & 100) != 0) {
                ObservableInt emptyVisibilityField = messagesViewModel != null ? messagesViewModel.getEmptyVisibility() : null;
                updateRegistration(2, emptyVisibilityField);
                emptyVisibility = emptyVisibilityField != null ? emptyVisibilityField.get() : 0;
            } else {
                emptyVisibility = 0;
            }
            if ((flags & 104) != 0) {
                ObservableInt loadingMoreVisibilityField = messagesViewModel != null ? messagesViewModel.getLoadingMoreVisibility() : null;
                updateRegistration(3, loadingMoreVisibilityField);
                loadingMoreVisibility = loadingMoreVisibilityField != null ? loadingMoreVisibilityField.get() : 0;
            } else {
                loadingMoreVisibility = 0;
            }
            if ((flags & 112) != 0) {
                ObservableInt progressVisibilityField = messagesViewModel != null ? messagesViewModel.getProgressVisibility() : null;
                updateRegistration(4, progressVisibilityField);
                progressVisibility = progressVisibilityField != null ? progressVisibilityField.get() : 0;
                // The handler is built inside the bit-4 block, but only for the model or
                // first-bind bits. Because 112 contains 96, this block has always run before the
                // listeners are reattached below.
                if ((flags & 96) == 0 || messagesViewModel == null) {
                    messagesClickHandler = null;
                } else {
                    messagesClickHandler = this.clickHandler;
                    if (messagesClickHandler == null) {
                        messagesClickHandler = new MessagesClickHandler();
                        this.clickHandler = messagesClickHandler;
                    }
                    // Points the reused handler at the current model, so clicks after a
                    // setViewModel reach the new model's callback.
                    messagesClickHandler.viewModel = messagesViewModel;
                }
            } else {
                progressVisibility = 0;
                messagesClickHandler = null;
            }
        } else {
            progressVisibility = 0;
            listVisibility = 0;
            messagesClickHandler = null;
            loadingMoreVisibility = 0;
            emptyVisibility = 0;
            reloadVisibility = 0;
        }
        // Runs on the first pass and after setViewModel. With a null model the handler stays null,
        // so all three views lose their click listener.
        if ((flags & 96) != 0) {
            this.icon.setOnClickListener(messagesClickHandler);
            this.progressLayout.setOnClickListener(messagesClickHandler);
            this.reloadLabel.setOnClickListener(messagesClickHandler);
        }
        if ((flags & 98) != 0) {
            this.progressLayout.setVisibility(reloadVisibility);
        }
        if ((flags & 104) != 0) {
            this.errorLabel.setVisibility(loadingMoreVisibility);
            // The field drives both the loading-more label and its row.
            this.loadingMoreLayout.setVisibility(loadingMoreVisibility);
        }
        if ((flags & 112) != 0) {
            this.messagesLayout.setVisibility(progressVisibility);
        }
        if ((flags & 100) != 0) {
            this.reloadLabel.setVisibility(emptyVisibility);
        }
        if ((flags & 97) != 0) {
            this.itemsList.setVisibility(listVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration, so each case leads one observable
        // back to its dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelListVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelReloadVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelEmptyVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelErrorVisibility((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelListVisibility(ObservableInt field, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableInt reports from set(). Any other id
        // returns false, so the library requests no rebind for it.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReloadVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is the loading-more visibility registered in executeBindings. Its bit (8)
     * matches mask 104, which updates errorLabel and loadingMoreLayout.
     */
    private boolean onChangeViewModelErrorVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MessagesViewModel viewModel) {
        // The model is stored before its bit is set, so the pass that requestRebind schedules
        // reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 32 is in every mask from 97 to 112. A new model therefore re-registers all five
            // observables, refreshes all five visibilities and reattaches the click handler.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    public static class MessagesClickHandler implements View.OnClickListener {
        public MessagesViewModel viewModel;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            MessagesViewModel.Callback viewModelListener;
            MessagesViewModel.MessagesEvent messagesEvent;
            // executeBindings attaches this handler only after giving it a non-null model, and the
            // branches below dereference the model without a check.
            MessagesViewModel messagesViewModel = this.viewModel;
            int id = view.getId();
            if (id != R.id.back_action) {
                if (id != R.id.load_more_action) {
                    if (id == R.id.messages_error_label) {
                        viewModelListener = messagesViewModel.getCallback();
                        messagesEvent = MessagesViewModel.MessagesEvent.RELOAD;
                    } else {
                        // Any other view id returns here without calling the callback.
                        return;
                    }
                } else {
                    // Before the next page is requested, the load-more action hides and the
                    // loading-more row shows.
                    messagesViewModel.getReloadVisibility().set(View.GONE);
                    messagesViewModel.getLoadingMoreVisibility().set(View.VISIBLE);
                    viewModelListener = messagesViewModel.getCallback();
                    messagesEvent = MessagesViewModel.MessagesEvent.PAGINATE;
                }
            } else {
                viewModelListener = messagesViewModel.getCallback();
                messagesEvent = MessagesViewModel.MessagesEvent.BACK;
            }
            // Every branch that reaches this line has set both the callback and the event, and the
            // second argument is always null.
            viewModelListener.onAction(messagesEvent, null);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 64 alone, which forces a full pass just as the constructor does.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id. The model is set only through setViewModel.
        return false;
    }
}
