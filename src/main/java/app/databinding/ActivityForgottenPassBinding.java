/*
 * Binds the forgotten-password layout to an EmailViewModel. Three ObservableInt values set the
 * visibility of the form, done and progress layouts, and an ObservableField<String> is kept in
 * two-way sync with the passwordInput text. A change reaches the binding through onFieldChange,
 * which sets a bit in dirtyFlags; setFormState and invalidateAll also set bits, and each of them
 * then calls requestRebind. executeBindings takes and clears the bits under the lock, reads only
 * the observables whose bit (or the state or initial-bind bit) is set, and pushes those values to
 * the views. One OnClickListenerImpl is reused across passes and given to both clickable
 * containers.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.ObservableInt;

import androidx.databinding.ObservableField;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.forgottenpass.ui.EmailViewModel;
import hu.peltafen.tablogworker.R;

public class ActivityForgottenPassBinding extends ForgottenPassBinding {
    /**
     * Maps view ids with no binding expression to slots 7 to 12 of the array built by mapBindings.
     * Slots 0 to 6 hold the views found by their binding tags, which the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.app_reg_main_bg, 7);
        viewIds.put(R.id.hint_label, 8);
        viewIds.put(R.id.app_reg_input_container_bg, 9);
        viewIds.put(R.id.request_new_pass_label, 10);
        viewIds.put(R.id.done_text_label, 11);
        viewIds.put(R.id.done_label, 12);
    }
    /**
     * Dirty bits: 1 is progressVisibility, 2 is formVisibility, 4 is doneVisibility, 8 is email, 16
     * is the state object and 32 is the initial bind. The field holds -1 until the constructor sets it.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0. formLayout, doneLayout and progressLayout are the views whose visibility
     * executeBindings sets from the three ObservableInt fields.
     */
    public final RelativeLayout mainBackground;
    public final LinearLayout formLayout;
    public final LinearLayout doneLayout;
    public final RelativeLayout progressLayout;
    /**
     * Created lazily on the first pass that has a non-null form state, then kept. Its value is
     * overwritten with the current state whenever bit 16 or 32 is set.
     */
    public OnClickListenerImpl clickHandler;
    // Writes the edited text back into the form state's email
    public InverseBindingListener passwordChangeListener;

    /**
     * mapBindings walks the root once and fills 13 slots: 0 to 6 by tag and 7 to 12 by the ids in
     * viewIds.
     */
    public ActivityForgottenPassBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 13, null, viewIds));
    }

    // bindings holds the layout's views, mapped once, at the indexes given in viewIds
    private ActivityForgottenPassBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Four local fields are watched: progressVisibility, formVisibility, doneVisibility and email,
        // as ids 0 to 3. The edit text in slot 2 becomes passwordInput.
        super(_bindingComponent, _root, 4,
                (ImageView) bindings[9],
                (ImageView) bindings[7],
                (RelativeLayout) bindings[5],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[11],
                (AppCompatEditText) bindings[2],
                (AppCompatTextView) bindings[8],
                (RelativeLayout) bindings[3],
                (AppCompatTextView) bindings[10]);
        // Runs on each edit once setTextWatcher has registered it. The state is read at change
        // time, so a null state or a null email field drops the edit. Setting email fires
        // onFieldChange for field 3, which sets bit 8, so the text goes back through setText on
        // the next pass.
        this.passwordChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String emailText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityForgottenPassBinding.this.passwordInput);
                EmailViewModel formState = ActivityForgottenPassBinding.this.formState;
                if (formState != null) {
                    ObservableField<String> email = formState.email;
                    if (email != null) {
                        email.set(emailText);
                    }
                }
            }
        };
        // Clears the binding tags that mapBindings used to locate these views, once each view is
        // held in a field.
        this.formContainer.setTag(null);
        this.passwordInput.setTag(null);
        this.mainBackground = (RelativeLayout) bindings[0];
        this.mainBackground.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.doneLayout = (LinearLayout) bindings[4];
        this.doneLayout.setTag(null);
        this.progressLayout = (RelativeLayout) bindings[6];
        this.progressLayout.setTag(null);
        this.submitContainer.setTag(null);
        // Lets the data binding library find this binding again from its root view.
        _root.setTag(R.id.dataBinding, this);
        // Only the initial-bind bit is set. Every mask test in executeBindings includes 32, so the
        // first pass binds every view and registers the text watcher.
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and resets them under the lock. A change that lands during
        // the pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmailViewModel formState = this.formState;
        OnClickListenerImpl formStateSendBindingCallback = null;
        // These defaults are applied when the state or its field is null. The 0 used for
        // visibility is View.VISIBLE, so in that case the layouts show.
        int formStateProgress_value = 0;
        String formStateEmail_value = null;
        int formStateDone_value = 0;
        int formStateForm_value = 0;

        // 63 covers all six bits. Each inner mask is one field bit plus 16 and 32, so a new state
        // or the first bind refreshes every field. With only bit 2 set, 2 & 49 is 0 and 2 & 50 is
        // 2, so only formVisibility is read and applied.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 49) != 0) {
                ObservableInt formStateProgress = null;
                if (formState != null) {
                    formStateProgress = formState.progressVisibility;
                }
                // Moves the watch for local field 0 onto the current state's observable, or
                // releases it when that is null, so that later changes of this value reach
                // onFieldChange.
                updateRegistration(0, formStateProgress);

                if (formStateProgress != null) {
                    formStateProgress_value = formStateProgress.get();
                }
            }
            // With a null state the callback stays null, and both containers get a null click
            // listener.
            if ((dirtyFlags & 48) != 0 && formState != null) {
                if (this.clickHandler == null) {
                    this.clickHandler = new OnClickListenerImpl();
                }
                formStateSendBindingCallback = this.clickHandler;
                formStateSendBindingCallback.value = formState;
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableInt formStateForm = null;
                if (formState != null) {
                    formStateForm = formState.formVisibility;
                }
                updateRegistration(1, formStateForm);

                if (formStateForm != null) {
                    formStateForm_value = formStateForm.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableInt formStateDone = null;
                if (formState != null) {
                    formStateDone = formState.doneVisibility;
                }
                updateRegistration(2, formStateDone);

                if (formStateDone != null) {
                    formStateDone_value = formStateDone.get();
                }
            }
            if ((dirtyFlags & 56) != 0) {
                ObservableField<String> formStateEmail = null;
                if (formState != null) {
                    formStateEmail = formState.email;
                }
                updateRegistration(3, formStateEmail);

                if (formStateEmail != null) {
                    formStateEmail_value = formStateEmail.get();
                }
            }
        }
        if ((dirtyFlags & 48) != 0) {
            this.formContainer.setOnClickListener(formStateSendBindingCallback);
            this.submitContainer.setOnClickListener(formStateSendBindingCallback);
        }
        if ((dirtyFlags & 56) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, formStateEmail_value);
        }
        // The watcher is added only on the initial bind, because it reads formState when it fires
        // and never needs replacing.
        if ((dirtyFlags & 32) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordChangeListener);
        }
        if ((dirtyFlags & 50) != 0) {
            this.formLayout.setVisibility(formStateForm_value);
        }
        if ((dirtyFlags & 52) != 0) {
            this.doneLayout.setVisibility(formStateDone_value);
        }
        if ((dirtyFlags & 49) != 0) {
            this.progressLayout.setVisibility(formStateProgress_value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again after any bit is set.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 is progressVisibility, 1 is
        // formVisibility, 2 is doneVisibility and 3 is email. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFormStateInfoLabel((ObservableInt) object, fieldId);
            case 1 :
                return onChangeFormStateLoading((ObservableInt) object, fieldId);
            case 2 :
                return onChangeFormStateErrorLabel((ObservableInt) object, fieldId);
            case 3 :
                return onChangeFormStateEmail((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormStateInfoLabel(ObservableInt FormStateInfoLabel, int fieldId) {
        // fieldId 0 means the whole observable changed, and it is the only case that marks a bit.
        // Returning true lets the library schedule a pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateLoading(ObservableInt FormStateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateErrorLabel(ObservableInt FormStateErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateEmail(ObservableField FormStateEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFormState(EmailViewModel FormState) {
        // The state is stored before bit 16 is set, so the pass that follows reads every field and
        // rebinds the click callback from the new state.
        this.formState = FormState;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    /**
     * Dispatches clicks on the view's id. A click on any id other than the two handled below does
     * nothing.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public EmailViewModel value;
        @Override
        public void onClick(View arg0) {
            EmailViewModel value = this.value;
            int id = arg0.getId();
            // done_action reports State.DONE through the state's callback, and
            // request_new_pass_action calls submit.
            if (id != R.id.done_action) {
                if (id == R.id.request_new_pass_action) {
                    value.submit();
                }
            } else {
                value.callback.onAction(EmailViewModel.State.DONE, null);
            }
        }
    }
    @Override
    public void invalidateAll() {
        // Replaces all bits with the initial-bind bit alone. That bit still passes every mask, so
        // the next pass rebinds everything, including the text watcher.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the state can be set only through setFormState.
        return false;
    }
}
