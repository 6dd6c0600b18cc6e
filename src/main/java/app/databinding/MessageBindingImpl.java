/*
 * Concrete binding for the message detail screen that drives the progress bar, error label, web
 * view and content container from three ObservableInt fields of MessageDetailViewModel, and routes
 * back and error-label taps to it. Field changes and a new model set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, reads only the values whose masks
 * match and applies them. The constructor maps the views, keeps the progress bar itself and
 * schedules the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.messagedetail.MessageDetailViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import hu.peltafen.tablogworker.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class MessageBindingImpl extends MessageBinding {
    /**
     * Bits: 1 loadingState, 2 errorState, 4 contentState, 8 new model, 16 first bind; -1 marks
     * everything. Guarded by this.
     */
    public long dirtyFlags;

    public final ProgressBar progressBar;
    /**
     * Created once on the first bind that has a model, then reused and pointed at each new model.
     */
    public MessageClickHandler clickHandler;

    /**
     * Ids of untagged views and their slots; slots 0 to 5 are the tagged root, back action,
     * progress bar, error label, content container and web view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.toolbar_bg, 7);
        VIEW_IDS.put(R.id.toolbar_title, 8);
        VIEW_IDS.put(R.id.scrollview, 9);
        VIEW_IDS.put(R.id.message_date, 10);
        VIEW_IDS.put(R.id.message_time, 11);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        MessageClickHandler clickHandler;
        // Visibilities default to 0, View.VISIBLE, so with no model every view is shown. Model
        // values go to setVisibility as they are, so they must be VISIBLE, INVISIBLE or GONE.
        int progressVisibility = 0;
        int contentVisibility = 0;
        int errorVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a change that arrives during the pass set new bits for
            // the next one.
            this.dirtyFlags = 0;
        }
        MessageDetailViewModel messageDetailViewModel = this.messageState;
        clickHandler = null;
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                ObservableInt observableIntegerValue = null;
                if (messageDetailViewModel != null) {
                    observableIntegerValue = messageDetailViewModel.loadingState;
                }
                // Registers local field 0 on loadingState, so its changes return as
                // onFieldChange(0, ...) and set bit 1.
                updateRegistration(0, observableIntegerValue);
                if (observableIntegerValue != null) {
                    progressVisibility = observableIntegerValue.get();
                }
            }

            // 24 is 16|8: only the first bind or a new model touches the click handler, and
            // without a model clickHandler stays null.
            if ((dirtyFlags & 24) != 0 && messageDetailViewModel != null) {
                MessageClickHandler messageClickHandler = this.clickHandler;
                if (messageClickHandler == null) {
                    messageClickHandler = new MessageClickHandler();
                    this.clickHandler = messageClickHandler;
                }

                messageClickHandler.state = messageDetailViewModel;
                clickHandler = messageClickHandler;
            }
            // 26 is 16|8|2. After only an errorState change dirtyFlags is 2, which matches 26 and
            // 31 but not 24, 25 or 28, so only the error label's visibility is rewritten.
            if ((dirtyFlags & 26) != 0) {
                ObservableInt observableIntegerValue = null;
                if (messageDetailViewModel != null) {
                    observableIntegerValue = messageDetailViewModel.errorState;
                }
                updateRegistration(1, observableIntegerValue);
                if (observableIntegerValue != null) {
                    errorVisibility = observableIntegerValue.get();
                }
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableInt observableIntegerValue = null;
                if (messageDetailViewModel != null) {
                    observableIntegerValue = messageDetailViewModel.contentState;
                }
                updateRegistration(2, observableIntegerValue);
                if (observableIntegerValue != null) {
                    contentVisibility = observableIntegerValue.get();
                }
            }
        }
        if ((dirtyFlags & 24) != 0) {
            // The error label shares the handler with the back button, and a null handler clears
            // both listeners.
            this.backAction.setOnClickListener(clickHandler);
            this.errorLabel.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 28) != 0) {
            // One value sets both the web view and its container.
            this.messageWebView.setVisibility(contentVisibility);
            this.contentContainer.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 25) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 26) != 0) {
            this.errorLabel.setVisibility(errorVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageStateLoadingState((ObservableInt) object, fieldId);
            case 1:
                return onChangeMessageStateErrorState((ObservableInt) object, fieldId);
            case 2:
                return onChangeMessageStateContentState((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageStateLoadingState(ObservableInt observableIntegerValue, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableInt reports when set, marks the view
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeMessageStateErrorState(ObservableInt observableIntegerValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeMessageStateContentState(ObservableInt observableIntegerValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }


    public MessageBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 12, null, VIEW_IDS));
    }

    private MessageBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 3, (ImageView) bindings[1], (RelativeLayout) bindings[0], (WebView) bindings[5], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (RelativeLayout) bindings[4], (AppCompatTextView) bindings[11], (ScrollView) bindings[9], (RelativeLayout) bindings[6], (ImageView) bindings[7], (AppCompatTextView) bindings[8]);
        this.dirtyFlags = -1L;
        this.backAction.setTag(null);
        this.rootLayout.setTag(null);
        this.messageWebView.setTag(null);
        // The progress bar is held only here, taken from slot 2.
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.errorLabel.setTag(null);
        this.contentContainer.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 16 is in all four masks, so the first pass applies every visibility and the
            // listeners.
            this.dirtyFlags = 16;
        }
        requestRebind();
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
    public void setMessageState(MessageDetailViewModel messageDetailViewModel) {
        this.messageState = messageDetailViewModel;
        synchronized (this) {
            // Bit 8 is also in all four masks, so a new model re-registers all three fields and
            // rebinds the listeners.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Shared listener for the back button and error label. state is the model it forwards to, and
     * executeBindings sets it.
     */
    public static class MessageClickHandler implements View.OnClickListener {
        public MessageDetailViewModel state;

        @Override
        public void onClick(View view) {
            MessageDetailViewModel messageDetailViewModel = this.state;
            // state is assigned before the handler is first attached; requireNonNull throws if it
            // is still null.
            Objects.requireNonNull(messageDetailViewModel);
            Intrinsics.checkNotNullParameter(view, "v");
            int id = view.getId();
            // back_action sends BACK to the model's callback with no payload, message_error_label
            // reloads the message, and other ids do nothing.
            if (id == R.id.back_action) {
                messageDetailViewModel.callback.onAction(MessageDetailViewModel.Action.BACK, null);
            } else if (id == R.id.message_error_label) {
                Number number = messageDetailViewModel.messageId;
                // With no messageId stored, tapping the error label does nothing.
                if (number != null) {
                    messageDetailViewModel.loadMessage(number.longValue());
                }
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the model reaches this binding only through setMessageState.
        return false;
    }
}
