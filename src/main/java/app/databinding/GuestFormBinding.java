/*
 * Wires the guest form to an AbsenceFormViewModel in both directions: executeBindings copies the
 * model's company, last name, first name and email observables into the four edit fields, and four
 * InverseBindingListener text watchers copy typed text back into those observables. Each
 * observable is registered as its own local field, so a change to it sets one dirty bit and the
 * next pass rewrites only that field. One reused GuestFormClickListener serves the back and save
 * views; save checks the email, reads a default language from the local database and sends either
 * SAVE with an InviteGuest or ERROR.
 */
package app.databinding;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.model.data.InviteGuest;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import absence.viewmodel.AbsenceFormViewModel;
import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;
import app.errors.ErrorMapper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public class GuestFormBinding extends GuestFormBaseBinding  {

    /**
     * Gives each view found by id its slot in the 16-element array from mapBindings; slots 0 to 6
     * have no entry here, and the constructor clears the tags of the seven views cast from those
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.toolbar, 7);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.toolbar_bg, 8);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.toolbar_title, 9);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.last_name_container, 10);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.first_name_container, 11);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.email_container, 12);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.company_container, 13);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.save_action_bg, 14);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.company_label, 15);
    }
    /**
     * Built on the first bind that has a model and reused afterwards; executeBindings only
     * replaces its value.
     */
    public GuestFormClickListener mClickListener;

    public GuestFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private GuestFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local fields: the company, last name, first name and email
        // observables, registered as 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[13]
            , (AppCompatEditText) bindings[5]
            , (AppCompatTextView) bindings[15]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[12]
            , (AppCompatEditText) bindings[4]
            , (RelativeLayout) bindings[11]
            , (AppCompatEditText) bindings[3]
            , (RelativeLayout) bindings[10]
            , (AppCompatEditText) bindings[2]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[14]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        this.backButton.setTag(null);
        this.companyField.setTag(null);
        this.rootLayout.setTag(null);
        this.emailField.setTag(null);
        this.firstNameField.setTag(null);
        this.lastNameField.setTag(null);
        this.saveButton.setTag(null);
        root.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
        // 0x20 is the initial-bind bit and every mask in executeBindings includes it, so the first
        // pass sets all four texts, both click listeners and the four text watchers.
        synchronized(this) {
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock; a bit set by a text change during this
        // pass survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AbsenceFormViewModel viewModel = this.viewModel;
        String viewModelCompanyGet = null;
        GuestFormClickListener viewModelClickListener = null;
        String viewModelLastNameGet = null;
        String viewModelFirstNameGet = null;
        ObservableField viewModelCompany = null;
        ObservableField viewModelEmail = null;
        ObservableField viewModelLastName = null;
        String viewModelEmailGet = null;
        ObservableField viewModelFirstName = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                // Company is read when its own bit, the model bit or the initial bit is set
                // (0x31); typing in the company field sets only 0x1, so this block runs and the
                // last-name, first-name and email blocks are skipped.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            viewModelCompany = viewModel.company;
                        }
                        // Moves the local-field-0 registration to the current company observable,
                        // or drops it when there is no model, so later set calls on it reach
                        // onFieldChange case 0.
                        updateRegistration(0, viewModelCompany);

                        if (viewModelCompany != null) {
                            viewModelCompanyGet = (String) viewModelCompany.get();
                        }
                }
                // Without a model the listener stays null and the back and save views get null
                // click listeners, while mClickListener keeps its last value.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                        viewModelClickListener = this.mClickListener;
                        if (viewModelClickListener == null) {
                            viewModelClickListener = new GuestFormClickListener();
                            this.mClickListener = viewModelClickListener;
                        }
                        viewModelClickListener.value = viewModel;
                }
                // The last-name, first-name and email blocks follow the same pattern with their
                // own bits 0x2, 0x4 and 0x8 and local fields 1 to 3.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            viewModelLastName = viewModel.lastName;
                        }
                        updateRegistration(1, viewModelLastName);

                        if (viewModelLastName != null) {
                            viewModelLastNameGet = (String) viewModelLastName.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            viewModelFirstName = viewModel.firstName;
                        }
                        updateRegistration(2, viewModelFirstName);

                        if (viewModelFirstName != null) {
                            viewModelFirstNameGet = (String) viewModelFirstName.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            viewModelEmail = viewModel.email;
                        }
                        updateRegistration(3, viewModelEmail);

                        if (viewModelEmail != null) {
                            viewModelEmailGet = (String) viewModelEmail.get();
                        }
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.backButton.setOnClickListener(viewModelClickListener);
            this.saveButton.setOnClickListener(viewModelClickListener);
        }
        // TextViewBindingAdapter.setText leaves the field alone when the text already matches, so
        // text the user just typed, echoed back through the model, does not reset the field.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyField, viewModelCompanyGet);
        }
        // Text watchers are attached only on the initial bind; they look up the model each time
        // the text changes, so a later setViewModel needs no new watchers.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyField, null, null, null, companyTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameField, null, null, null, firstNameTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameField, null, null, null, lastNameTextListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameField, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameField, viewModelLastNameGet);
        }
    }
    /**
     * Serves both the back and save views; value must hold a model before any click, because
     * onClick throws NullPointerException when it is null, and a click from a view with any other
     * id does nothing.
     */
    public static class  GuestFormClickListener implements android.view.View.OnClickListener{
        public AbsenceFormViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            AbsenceFormViewModel value = this.value;
            Objects.requireNonNull(value);
            Intrinsics.checkNotNullParameter(arg0, "v");
            int id = arg0.getId();
            // Stays null unless the company table yields a first row, in which case it holds that
            // row's locale column value.
            String defaultLanguage = null;
            if (id != hu.peltafen.tablogworker.R.id.back_action) {
                if (id == hu.peltafen.tablogworker.R.id.save_action) {
                    AbsenceFormViewModel.AbsenceFormAction errorAction = AbsenceFormViewModel.AbsenceFormAction.ERROR;
                    CharSequence emailText = value.email.get();
                    ActionListener listener;
                    ErrorMapper errorMapper;
                    ErrorEnum errorEnum;
                    long errorCode;
                    // A null or empty email sends ERROR built from LOCAL_ERROR with code -10001,
                    // and no guest is built.
                    if ((emailText != null && emailText.length() != 0 ? 0 : 1) != 0) {
                        listener = value.listener;
                        errorMapper = ErrorMapper.INSTANCE;
                        errorEnum = ErrorEnum.LOCAL_ERROR;
                        errorCode = -10001L;
                    } else {
                        // An email already present in value.absences sends ERROR with code -10022;
                        // otherwise a guest is built and SAVE is sent, returning before the shared
                        // error call below.
                        if (!value.absences.contains(value.email.get())) {
                            // The current time in milliseconds becomes the first InviteGuest
                            // constructor argument.
                            long currentTimeMillis = System.currentTimeMillis();
                            Object firstNameValue = value.firstName.get();
                            // First name, last name, email and company must all be non-null here;
                            // a null one makes the Intrinsics check throw and no action is sent,
                            // while empty strings still pass.
                            Intrinsics.checkNotNull(firstNameValue);
                            Intrinsics.checkNotNullExpressionValue(firstNameValue, "firstName.get()!!");
                            String firstName = (String) firstNameValue;
                            Object lastNameValue = value.lastName.get();
                            Intrinsics.checkNotNull(lastNameValue);
                            Intrinsics.checkNotNullExpressionValue(lastNameValue, "lastName.get()!!");
                            String lastName = (String) lastNameValue;
                            Object emailValue = value.email.get();
                            Intrinsics.checkNotNull(emailValue);
                            Intrinsics.checkNotNullExpressionValue(emailValue, "email.get()!!");
                            String email = (String) emailValue;
                            Object companyValue = value.company.get();
                            Intrinsics.checkNotNull(companyValue);
                            Intrinsics.checkNotNullExpressionValue(companyValue, "company.get()!!");
                            String company = (String) companyValue;
                            // reads the company's default language from the local database
                            DbHandler dbHandler = DbHandler.Companion.getInstance();
                            SQLiteDatabase readableDatabase = dbHandler.getReadableDatabase();
                            Cursor cursor = null;
                            try {
                                // Queries every row and column of the company table and uses only
                                // the first row; an empty table leaves defaultLanguage null.
                                cursor = readableDatabase.query(dbHandler.companyTable, null, null, null, null, null, null);
                                if (cursor.moveToFirst()) {
                                    defaultLanguage = cursor.getString(cursor.getColumnIndex(dbHandler.companyLocaleColumn));
                                }
                            } catch (Exception e) {
                                AppLoggingKt.log("DbHandler", "getCompanyDefaultLanguage");
                                AppLoggingKt.log("DbHandler", e);
                            }
                            // Closes the cursor whether or not reading it failed; when the query
                            // itself threw, cursor is still null and nothing is closed.
                            if (cursor != null) {
                                cursor.close();
                            }
                            // A null locale falls back to "HU": a first row whose locale is "EN"
                            // gives "EN", and an empty table gives "HU".
                            String language = defaultLanguage == null ? "HU" : defaultLanguage;
                            InviteGuest guest = new InviteGuest(currentTimeMillis, firstName, lastName, email, company, language);
                            value.listener.onAction(AbsenceFormViewModel.AbsenceFormAction.SAVE, guest);
                            return;
                        }
                        listener = value.listener;
                        errorMapper = ErrorMapper.INSTANCE;
                        errorEnum = ErrorEnum.LOCAL_ERROR;
                        errorCode = -10022L;
                    }
                    // Both error branches end here, mapping the chosen ErrorEnum and code into the
                    // payload sent with ERROR.
                    listener.onAction(errorAction, errorMapper.mapToError(errorEnum, errorCode));
                }
            } else {
                // sends the action with the payload argument left at its default
                value.listener.onAction(AbsenceFormViewModel.AbsenceFormAction.BACK, null);
            }
        }
    }
    /**
     * Runs when the company field's text changes and writes it into the model's company
     * observable, which marks bit 0x1 through onFieldChange; without a model or observable the
     * typed text is not stored.
     */
    public InverseBindingListener companyTextListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            String companyValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyField);
            AbsenceFormViewModel viewModel = GuestFormBinding.this.viewModel;
            if ((viewModel!= null)) {
                ObservableField<String> viewModelCompany = viewModel.company;
                if ((viewModelCompany!= null)) {
                    viewModelCompany.set(companyValue);
                }
            }
        }
    };
    /**
     * Same pattern for the email field, feeding bit 0x8 through local field 3.
     */
    public InverseBindingListener emailTextListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            String emailValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailField);
            AbsenceFormViewModel viewModel = GuestFormBinding.this.viewModel;
            if ((viewModel!= null)) {
                ObservableField<String> viewModelEmail = viewModel.email;
                if ((viewModelEmail!= null)) {
                    viewModelEmail.set(emailValue);
                }
            }
        }
    };
    /**
     * Same pattern for the first-name field, feeding bit 0x4 through local field 2.
     */
    public InverseBindingListener firstNameTextListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            String firstNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameField);
            AbsenceFormViewModel viewModel = GuestFormBinding.this.viewModel;
            if ((viewModel!= null)) {
                ObservableField<String> viewModelFirstName = viewModel.firstName;
                if ((viewModelFirstName!= null)) {
                    viewModelFirstName.set(firstNameValue);
                }
            }
        }
    };
    /**
     * Same pattern for the last-name field, feeding bit 0x2 through local field 1.
     */
    public InverseBindingListener lastNameTextListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            String lastNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameField);
            AbsenceFormViewModel viewModel = GuestFormBinding.this.viewModel;
            if ((viewModel!= null)) {
                ObservableField<String> viewModelLastName = viewModel.lastName;
                if ((viewModelLastName!= null)) {
                    viewModelLastName.set(lastNameValue);
                }
            }
        }
    };
    // dirty bits: 0x1 company, 0x2 last name, 0x4 first name, 0x8 email, 0x10 view model, 0x20 initial bind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setViewModel(AbsenceFormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompanyGet((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastNameGet((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstNameGet((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailGet((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompanyGet(ObservableField<String> ViewModelCompanyGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameGet(ObservableField<String> ViewModelLastNameGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameGet(ObservableField<String> ViewModelFirstNameGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailGet(ObservableField<String> ViewModelEmailGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
