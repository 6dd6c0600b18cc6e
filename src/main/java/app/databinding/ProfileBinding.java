/*
 * Keeps the views of a profile screen and a ProfileViewModel in step in both directions, and
 * routes taps on its action views to the view model. Each observable field of the view model is
 * registered under a local id from 0 to 14. A change to one sets a matching bit in mDirtyFlags,
 * and requestRebind later runs executeBindings, which clears the bits and updates only the views
 * those bits cover. Edits typed into the nine text inputs flow back through InverseBindingListener
 * fields that write into the matching ObservableField. One shared ClickHandler turns clicks into
 * ProfileViewModel calls or ProfileEvent callbacks; until setViewModel supplies a model, texts are
 * bound as null and click listeners are cleared.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.ObservableInt;

import androidx.databinding.ObservableField;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.firebase.messaging.FirebaseMessaging;

import app.profile.FcmTokenFetchListener;
import app.profile.ProfileViewModel;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.util.AppLoggingKt;

/**
 * Extends EventFormBinding, whose constructor receives the views in the fixed order cast below.
 * The viewModel field read throughout is not declared in this class, so it comes from a
 * superclass.
 */
public class ProfileBinding extends EventFormBinding {

    /**
     * Maps view ids to slots 27 to 63 of the array that mapBindings fills, so views found by id
     * land at a known index. The remaining slots below 27 are filled from views the layout tags
     * for binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the index the private constructor reads for that view;
        // changing one without the other would hand the superclass the wrong view or fail the
        // cast.
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.toolbar_bg, 28);
        sViewsWithIds.put(R.id.toolbar_title, 29);
        sViewsWithIds.put(R.id.profile_image_container, 30);
        sViewsWithIds.put(R.id.profile_image_card, 31);
        sViewsWithIds.put(R.id.profile_image, 32);
        sViewsWithIds.put(R.id.profile_image_placeholder_camera_icon, 33);
        sViewsWithIds.put(R.id.first_name_container, 34);
        sViewsWithIds.put(R.id.last_name_container, 35);
        sViewsWithIds.put(R.id.phone_container, 36);
        sViewsWithIds.put(R.id.phone_number_input, 37);
        sViewsWithIds.put(R.id.position_container, 38);
        sViewsWithIds.put(R.id.parking_container, 39);
        sViewsWithIds.put(R.id.car_1_container, 40);
        sViewsWithIds.put(R.id.car_1_icon, 41);
        sViewsWithIds.put(R.id.car_2_container, 42);
        sViewsWithIds.put(R.id.car_2_icon, 43);
        sViewsWithIds.put(R.id.language_container, 44);
        sViewsWithIds.put(R.id.connect_calendar_action_bg, 45);
        sViewsWithIds.put(R.id.connect_calendar_label, 46);
        sViewsWithIds.put(R.id.select_calendar_action_bg, 47);
        sViewsWithIds.put(R.id.select_calendar_label, 48);
        sViewsWithIds.put(R.id.absence_action_bg, 49);
        sViewsWithIds.put(R.id.absence_action_over_bg, 50);
        sViewsWithIds.put(R.id.absence_action_icon, 51);
        sViewsWithIds.put(R.id.absence_label, 52);
        sViewsWithIds.put(R.id.emergency_action_bg, 53);
        sViewsWithIds.put(R.id.emergency_action_over_bg, 54);
        sViewsWithIds.put(R.id.emergency_label, 55);
        sViewsWithIds.put(R.id.notifications_action_bg, 56);
        sViewsWithIds.put(R.id.notifications_action_over_bg, 57);
        sViewsWithIds.put(R.id.notifications_action_icon, 58);
        sViewsWithIds.put(R.id.notifications_label, 59);
        sViewsWithIds.put(R.id.logout_action_bg, 60);
        sViewsWithIds.put(R.id.logout_action_icon, 61);
        sViewsWithIds.put(R.id.logout_label, 62);
        sViewsWithIds.put(R.id.app_version_label, 63);
    }

    /**
     * Single listener shared by every clickable view. executeBindings creates it the first time a
     * non-null view model is bound, then reuses it and only replaces its value.
     */
    public ClickHandler clickHandler;

    // Inverse Binding Event Handlers
    public InverseBindingListener car1InputTextListener = new InverseBindingListener() {
        // Runs after the user edits car1Input: it reads the text as a String and stores it in
        // viewModel.firstVehicle. That set notifies this binding, so flag 0x4 is raised and
        // executeBindings binds the same text back; TextViewBindingAdapter.setText returns early
        // when the text is unchanged, which keeps this round trip from looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstVehicle.value
            //         is viewModel.firstVehicle.value = (inverseAndroidTextViewAndroidTextAttrChanged)
            String inverseAndroidTextViewAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(car1Input);
            // The view model is read at edit time, not when the watcher was attached, so edits
            // made after setViewModel go to the newest model.
            ProfileViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or no firstVehicle field, the edit is dropped and not stored;
            // the view keeps what the user typed.
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelFirstVehicleObs = viewModel.firstVehicle;
                // viewModel.firstVehicle != null
                boolean viewModelFirstVehicleJavaLangObjectNull = (viewModelFirstVehicleObs) != (null);
                if (viewModelFirstVehicleJavaLangObjectNull) {
                    // Setting the field notifies this binding under local id 2, which
                    // onFieldChange turns into bit 0x4.
                    viewModelFirstVehicleObs.set(inverseAndroidTextViewAndroidTextAttrChanged);
                }
            }
        }
    };
    public InverseBindingListener car2InputTextListener = new InverseBindingListener() {
        // Same path as car1InputTextListener, for car2Input and viewModel.secondVehicle, raising
        // flag 0x20 on the write-back.
        @Override
        public void onChange() {
            // Inverse of viewModel.secondVehicle.value
            //         is viewModel.secondVehicle.value = (inverseAndroidTextViewAndroidTextAttrChanged)
            String inverseAndroidTextViewAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(car2Input);
            ProfileViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelSecondVehicleObs = viewModel.secondVehicle;
                // viewModel.secondVehicle != null
                boolean viewModelSecondVehicleJavaLangObjectNull = (viewModelSecondVehicleObs) != (null);
                if (viewModelSecondVehicleJavaLangObjectNull) {
                    viewModelSecondVehicleObs.set(inverseAndroidTextViewAndroidTextAttrChanged);
                }
            }
        }
    };
    public InverseBindingListener firstNameInputTextListener = new InverseBindingListener() {
        // Same path as car1InputTextListener, for firstNameInput and viewModel.firstName, raising
        // flag 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.value
            //         is viewModel.firstName.value = (inverseAndroidTextViewAndroidTextAttrChanged)
            String inverseAndroidTextViewAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            ProfileViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelFirstNameObs = viewModel.firstName;
                // viewModel.firstName != null
                boolean viewModelFirstNameJavaLangObjectNull = (viewModelFirstNameObs) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {
                    viewModelFirstNameObs.set(inverseAndroidTextViewAndroidTextAttrChanged);
                }
            }
        }
    };
    public InverseBindingListener lastNameInputTextListener = new InverseBindingListener() {
        // Same path as car1InputTextListener, for lastNameInput and viewModel.lastName, raising
        // flag 0x1000.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.value
            //         is viewModel.lastName.value = (inverseAndroidTextViewAndroidTextAttrChanged)
            String inverseAndroidTextViewAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            ProfileViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelLastNameObs = viewModel.lastName;
                // viewModel.lastName != null
                boolean viewModelLastNameJavaLangObjectNull = (viewModelLastNameObs) != (null);
                if (viewModelLastNameJavaLangObjectNull) {
                    viewModelLastNameObs.set(inverseAndroidTextViewAndroidTextAttrChanged);
                }
            }
        }
    };
    public InverseBindingListener newPassAgainInputTextListener = new InverseBindingListener() {
        // Same path as car1InputTextListener, for newPassAgainInput and
        // viewModel.newPasswordAgain, raising flag 0x2000.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPasswordAgain.value
            //         is viewModel.newPasswordAgain.value = (inverseAndroidTextViewAndroidTextAttrChanged)
            String inverseAndroidTextViewAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassAgainInput);
            ProfileViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelNewPasswordAgainObs = viewModel.newPasswordAgain;
                // viewModel.newPasswordAgain != null
                boolean viewModelNewPasswordAgainJavaLangObjectNull = (viewModelNewPasswordAgainObs) != (null);
                if (viewModelNewPasswordAgainJavaLangObjectNull) {
                    viewModelNewPasswordAgainObs.set(inverseAndroidTextViewAndroidTextAttrChanged);
                }
            }
        }
    };
    public InverseBindingListener newPassInputTextListener = new InverseBindingListener() {
        // Same path as car1InputTextListener, for newPassInput and viewModel.newPassword, raising
        // flag 0x400.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.value
            //         is viewModel.newPassword.value = (inverseAndroidTextViewAndroidTextAttrChanged)
            String inverseAndroidTextViewAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassInput);
            ProfileViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelNewPasswordObs = viewModel.newPassword;
                // viewModel.newPassword != null
                boolean viewModelNewPasswordJavaLangObjectNull = (viewModelNewPasswordObs) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {
                    viewModelNewPasswordObs.set(inverseAndroidTextViewAndroidTextAttrChanged);
                }
            }
        }
    };
    public InverseBindingListener oldPassInputTextListener = new InverseBindingListener() {
        // Same path as car1InputTextListener, for oldPassInput and viewModel.oldPassword, raising
        // flag 0x800.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.value
            //         is viewModel.oldPassword.value = (inverseAndroidTextViewAndroidTextAttrChanged)
            String inverseAndroidTextViewAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPassInput);
            ProfileViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelOldPasswordObs = viewModel.oldPassword;
                // viewModel.oldPassword != null
                boolean viewModelOldPasswordJavaLangObjectNull = (viewModelOldPasswordObs) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {
                    viewModelOldPasswordObs.set(inverseAndroidTextViewAndroidTextAttrChanged);
                }
            }
        }
    };
    public InverseBindingListener phoneInputTextListener = new InverseBindingListener() {
        // Same path as car1InputTextListener, for phoneInput and viewModel.phoneNumber, raising
        // flag 0x4000.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.value
            //         is viewModel.phoneNumber.value = (inverseAndroidTextViewAndroidTextAttrChanged)
            String inverseAndroidTextViewAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            ProfileViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelPhoneNumberObs = viewModel.phoneNumber;
                // viewModel.phoneNumber != null
                boolean viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumberObs) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {
                    viewModelPhoneNumberObs.set(inverseAndroidTextViewAndroidTextAttrChanged);
                }
            }
        }
    };
    public InverseBindingListener positionInputTextListener = new InverseBindingListener() {
        // Same path as car1InputTextListener, for positionInput and viewModel.position, raising
        // flag 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.position.value
            //         is viewModel.position.value = (inverseAndroidTextViewAndroidTextAttrChanged)
            String inverseAndroidTextViewAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(positionInput);
            ProfileViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelPositionObs = viewModel.position;
                // viewModel.position != null
                boolean viewModelPositionJavaLangObjectNull = (viewModelPositionObs) != (null);
                if (viewModelPositionJavaLangObjectNull) {
                    viewModelPositionObs.set(inverseAndroidTextViewAndroidTextAttrChanged);
                }
            }
        }
    };

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstName.value
        flag 1 (0x2L): viewModel.position.value
        flag 2 (0x4L): viewModel.firstVehicle.value
        flag 3 (0x8L): viewModel.viewModeVisibility
        flag 4 (0x10L): viewModel.editActionVisibility
        flag 5 (0x20L): viewModel.secondVehicle.value
        flag 6 (0x40L): viewModel.absenceVisibility
        flag 7 (0x80L): viewModel.editModeVisibility
        flag 8 (0x100L): viewModel.deleteImageVisibility
        flag 9 (0x200L): viewModel.passwordContainerVisibility
        flag 10 (0x400L): viewModel.newPassword.value
        flag 11 (0x800L): viewModel.oldPassword.value
        flag 12 (0x1000L): viewModel.lastName.value
        flag 13 (0x2000L): viewModel.newPasswordAgain.value
        flag 14 (0x4000L): viewModel.phoneNumber.value
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 64-slot array, indexes 0 to 63, holding every view of the root
        // that carries a binding tag or an id listed in sViewsWithIds, with no included layouts,
        // and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, null, sViewsWithIds));
    }

    /**
     * Casts each slot to its widget type in the order the superclass constructor takes its
     * parameters; a slot whose view has another type would throw ClassCastException here.
     */
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable fields this binding tracks, matching the local ids 0 to
        // 14 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 15
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            );
        // Clears the tags that marked these views for binding lookup, so they no longer carry them
        // once they are bound.
        this.absenceAction.setTag(null);
        this.backAction.setTag(null);
        this.car1Input.setTag(null);
        this.car2Input.setTag(null);
        this.connectCalendarAction.setTag(null);
        this.rootLayout.setTag(null);
        this.deleteProfileImageAction.setTag(null);
        this.editAction.setTag(null);
        this.emergencyAction.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.logoutAction.setTag(null);
        this.newAgainPassVisibilityAction.setTag(null);
        this.newPassAgainContainer.setTag(null);
        this.newPassAgainInput.setTag(null);
        this.newPassContainer.setTag(null);
        this.newPassInput.setTag(null);
        this.newPassVisibilityAction.setTag(null);
        this.notificationsAction.setTag(null);
        this.oldPassContainer.setTag(null);
        this.oldPassInput.setTag(null);
        this.oldPassVisibilityAction.setTag(null);
        this.phoneInput.setTag(null);
        this.positionInput.setTag(null);
        this.profileImageAction.setTag(null);
        this.saveAction.setTag(null);
        this.selectCalendarAction.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // again from the root.
        root.setTag(R.id.dataBinding, this);
        // only the initial flag is set, so the first pass binds everything
        synchronized(this) {
            mDirtyFlags = 0x10000L;
        }
        // Schedules the first executeBindings instead of running it now; until it runs,
        // hasPendingBindings returns true because bit 16 is set.
        requestRebind();
    }

    /**
     * Reports pending work whenever any of the 17 dirty bits is set, including bits raised by
     * observable changes that have not yet been bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the view model and raises bit 15 (0x8000). Every field block in executeBindings
     * tests a mask containing that bit, so all fifteen observables are re-read from the new model,
     * their registrations move from the old fields to the new ones, and the click handler is
     * retargeted. Passing null unregisters all fields, binds null texts, sets the tracked
     * visibilities to 0 (View.VISIBLE) and removes the click listeners.
     */
    @Override
    public void setViewModel(ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells callbacks registered on this binding that property id 6 changed; the views
        // themselves change only in the rebind requested next.
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Called by the binding framework when an observable registered through updateRegistration
     * changes. localFieldId is the slot given at registration: 0 is firstName, 1 position, and so
     * on per the flag mapping. Each cast relies on executeBindings registering that exact type in
     * that slot. Returning true makes the framework request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstNameValue((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPositionValue((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstVehicleValue((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelViewModeVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelEditActionVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSecondVehicleValue((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAbsenceVisibility((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelEditModeVisibility((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelDeleteImageVisibility((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelPasswordContainerVisibility((ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelNewPasswordValue((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelOldPasswordValue((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelLastNameValue((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelNewPasswordAgainValue((ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelPhoneNumberValue((ObservableField<java.lang.String>) object, fieldId);
        }
        // Only ids 0 to 14 are registered by executeBindings, so any other id causes no rebind.
        return false;
    }
    /**
     * Raises bit 0 only when fieldId is 0, the id ObservableField.set and ObservableInt.set send
     * for a whole-value change; any other id is ignored and returns false. The fourteen handlers
     * below follow the same pattern, each with its own bit from the flag mapping; a phoneNumber
     * change, for example, sets 0x4000.
     */
    private boolean onChangeViewModelFirstNameValue(ObservableField<java.lang.String> ViewModelFirstNameValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositionValue(ObservableField<java.lang.String> ViewModelPositionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstVehicleValue(ObservableField<java.lang.String> ViewModelFirstVehicleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Visibility observables use the same rule; the int they hold is later passed straight to
     * View.setVisibility.
     */
    private boolean onChangeViewModelViewModeVisibility(ObservableInt ViewModelViewModeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditActionVisibility(ObservableInt ViewModelEditActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondVehicleValue(ObservableField<java.lang.String> ViewModelSecondVehicleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAbsenceVisibility(ObservableInt ViewModelAbsenceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditModeVisibility(ObservableInt ViewModelEditModeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteImageVisibility(ObservableInt ViewModelDeleteImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordContainerVisibility(ObservableInt ViewModelPasswordContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordValue(ObservableField<java.lang.String> ViewModelNewPasswordValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPasswordValue(ObservableField<java.lang.String> ViewModelOldPasswordValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameValue(ObservableField<java.lang.String> ViewModelLastNameValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordAgainValue(ObservableField<java.lang.String> ViewModelNewPasswordAgainValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberValue(ObservableField<java.lang.String> ViewModelPhoneNumberValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the observables whose bits are set, then applies only the view updates those bits
     * guard, so views whose data did not change are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock the change handlers use, so a change
        // that arrives mid-pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null and 0; when the view model or a field is null they stay that way,
        // so texts are bound as null and visibilities as 0.
        java.lang.String viewModelFirstNameValue = null;
        java.lang.String viewModelPositionValue = null;
        java.lang.String viewModelFirstVehicleValue = null;
        int viewModelViewModeVisibilityValue = 0;
        int viewModelEditActionVisibilityValue = 0;
        java.lang.String viewModelSecondVehicleValue = null;
        int viewModelAbsenceVisibilityValue = 0;
        int viewModelEditModeVisibilityValue = 0;
        int viewModelDeleteImageVisibilityValue = 0;
        int viewModelPasswordContainerVisibilityValue = 0;
        java.lang.String viewModelNewPasswordValue = null;
        java.lang.String viewModelLastNameValue = null;
        java.lang.String viewModelOldPasswordValue = null;
        ClickHandler viewModelOnClick = null;
        java.lang.String viewModelNewPasswordAgainValue = null;
        java.lang.String viewModelPhoneNumberValue = null;

        ObservableField<java.lang.String> viewModelFirstName = null;
        // Read once into a local, so the whole pass works against one model even if the field is
        // replaced while it runs.
        ProfileViewModel viewModel = ProfileBinding.this.viewModel;
        ObservableField<java.lang.String> viewModelPosition = null;
        ObservableField<java.lang.String> viewModelFirstVehicle = null;
        ObservableInt viewModelViewModeVisibility = null;
        ObservableInt viewModelEditActionVisibility = null;
        ObservableField<java.lang.String> viewModelSecondVehicle = null;
        ObservableInt viewModelAbsenceVisibility = null;
        ObservableInt viewModelEditModeVisibility = null;
        ObservableInt viewModelDeleteImageVisibility = null;
        ObservableInt viewModelPasswordContainerVisibility = null;
        ObservableField<java.lang.String> viewModelNewPassword = null;
        ObservableField<java.lang.String> viewModelLastName = null;
        ObservableField<java.lang.String> viewModelOldPassword = null;
        ObservableField<java.lang.String> viewModelNewPasswordAgain = null;
        ObservableField<java.lang.String> viewModelPhoneNumber = null;

        // 0x1ffff covers all 17 flags, bits 0 to 16. Each inner mask is one field bit plus 0x18000
        // (bits 15 and 16), so a field is re-read when it changed, when the view model changed, or
        // on a full bind. Example: dirtyFlags of 0x1000 after a lastName edit passes 0x19000 but
        // fails every other mask, so only lastNameInput is touched.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            if ((dirtyFlags & 0x18001L) != 0) {
                if (viewModel != null) {
                    viewModelFirstName = viewModel.firstName;
                }
                // Registers slot 0 against the current firstName observable, or unregisters the
                // slot when it is null, so onFieldChange hears changes from the field of the model
                // now bound and not from a replaced one.
                updateRegistration(0, viewModelFirstName);

                if (viewModelFirstName != null) {
                    viewModelFirstNameValue = viewModelFirstName.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                if (viewModel != null) {
                    viewModelPosition = viewModel.position;
                }
                updateRegistration(1, viewModelPosition);

                if (viewModelPosition != null) {
                    viewModelPositionValue = viewModelPosition.get();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                if (viewModel != null) {
                    viewModelFirstVehicle = viewModel.firstVehicle;
                }
                updateRegistration(2, viewModelFirstVehicle);

                if (viewModelFirstVehicle != null) {
                    viewModelFirstVehicleValue = viewModelFirstVehicle.get();
                }
            }
            // Visibility fields follow the same steps; ObservableInt.get returns a primitive, and
            // the local keeps 0 when the observable is absent.
            if ((dirtyFlags & 0x18008L) != 0) {
                if (viewModel != null) {
                    viewModelViewModeVisibility = viewModel.viewModeVisibility;
                }
                updateRegistration(3, viewModelViewModeVisibility);

                if (viewModelViewModeVisibility != null) {
                    viewModelViewModeVisibilityValue = viewModelViewModeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                if (viewModel != null) {
                    viewModelEditActionVisibility = viewModel.editActionVisibility;
                }
                updateRegistration(4, viewModelEditActionVisibility);

                if (viewModelEditActionVisibility != null) {
                    viewModelEditActionVisibilityValue = viewModelEditActionVisibility.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                if (viewModel != null) {
                    viewModelSecondVehicle = viewModel.secondVehicle;
                }
                updateRegistration(5, viewModelSecondVehicle);

                if (viewModelSecondVehicle != null) {
                    viewModelSecondVehicleValue = viewModelSecondVehicle.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                if (viewModel != null) {
                    viewModelAbsenceVisibility = viewModel.absenceVisibility;
                }
                updateRegistration(6, viewModelAbsenceVisibility);

                if (viewModelAbsenceVisibility != null) {
                    viewModelAbsenceVisibilityValue = viewModelAbsenceVisibility.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                if (viewModel != null) {
                    viewModelEditModeVisibility = viewModel.editModeVisibility;
                }
                updateRegistration(7, viewModelEditModeVisibility);

                if (viewModelEditModeVisibility != null) {
                    viewModelEditModeVisibilityValue = viewModelEditModeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                if (viewModel != null) {
                    viewModelDeleteImageVisibility = viewModel.deleteImageVisibility;
                }
                updateRegistration(8, viewModelDeleteImageVisibility);

                if (viewModelDeleteImageVisibility != null) {
                    viewModelDeleteImageVisibilityValue = viewModelDeleteImageVisibility.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                if (viewModel != null) {
                    viewModelPasswordContainerVisibility = viewModel.passwordContainerVisibility;
                }
                updateRegistration(9, viewModelPasswordContainerVisibility);

                if (viewModelPasswordContainerVisibility != null) {
                    viewModelPasswordContainerVisibilityValue = viewModelPasswordContainerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                if (viewModel != null) {
                    viewModelNewPassword = viewModel.newPassword;
                }
                updateRegistration(10, viewModelNewPassword);

                if (viewModelNewPassword != null) {
                    viewModelNewPasswordValue = viewModelNewPassword.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                if (viewModel != null) {
                    viewModelOldPassword = viewModel.oldPassword;
                }
                updateRegistration(11, viewModelOldPassword);

                if (viewModelOldPassword != null) {
                    viewModelOldPasswordValue = viewModelOldPassword.get();
                }
            }
            // Only a view model change or a full bind touches the click handler. With a null view
            // model this block is skipped and viewModelOnClick stays null, so the listeners are
            // cleared below.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                // read viewModel::onClick
                viewModelOnClick = clickHandler;
                if (viewModelOnClick == null) {
                    viewModelOnClick = new ClickHandler();
                    clickHandler = viewModelOnClick;
                }
                // The cached handler is retargeted rather than recreated, so every view keeps the
                // same listener object across view model changes.
                viewModelOnClick.value = viewModel;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                if (viewModel != null) {
                    viewModelLastName = viewModel.lastName;
                }
                updateRegistration(12, viewModelLastName);

                if (viewModelLastName != null) {
                    viewModelLastNameValue = viewModelLastName.get();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                if (viewModel != null) {
                    viewModelNewPasswordAgain = viewModel.newPasswordAgain;
                }
                updateRegistration(13, viewModelNewPasswordAgain);

                if (viewModelNewPasswordAgain != null) {
                    viewModelNewPasswordAgainValue = viewModelNewPasswordAgain.get();
                }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                updateRegistration(14, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberValue = viewModelPhoneNumber.get();
                }
            }
        }
        // All fourteen clickable views share one listener; ClickHandler tells them apart by view
        // id.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.absenceAction.setOnClickListener(viewModelOnClick);
            this.backAction.setOnClickListener(viewModelOnClick);
            this.connectCalendarAction.setOnClickListener(viewModelOnClick);
            this.deleteProfileImageAction.setOnClickListener(viewModelOnClick);
            this.editAction.setOnClickListener(viewModelOnClick);
            this.emergencyAction.setOnClickListener(viewModelOnClick);
            this.logoutAction.setOnClickListener(viewModelOnClick);
            this.newAgainPassVisibilityAction.setOnClickListener(viewModelOnClick);
            this.newPassVisibilityAction.setOnClickListener(viewModelOnClick);
            this.notificationsAction.setOnClickListener(viewModelOnClick);
            this.oldPassVisibilityAction.setOnClickListener(viewModelOnClick);
            this.profileImageAction.setOnClickListener(viewModelOnClick);
            this.saveAction.setOnClickListener(viewModelOnClick);
            this.selectCalendarAction.setOnClickListener(viewModelOnClick);
        }
        // absenceVisibility (bit 6) drives only absenceAction.
        if ((dirtyFlags & 0x18040L) != 0) {
            this.absenceAction.setVisibility(viewModelAbsenceVisibilityValue);
        }
        // Also reached after each car1Input edit, because the inverse listener's set raises bit 2;
        // setText then finds the text unchanged and skips the write.
        if ((dirtyFlags & 0x18004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.car1Input, viewModelFirstVehicleValue);
        }
        // Text watchers are attached only on a full bind (bit 16), from the constructor or
        // invalidateAll. They stay valid across view model changes because each listener looks up
        // ProfileBinding.this.viewModel when the edit happens. Only the after-change hook is
        // supplied, so each listener runs after the text has been updated.
        if ((dirtyFlags & 0x10000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.car1Input, null, null, null, car1InputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.car2Input, null, null, null, car2InputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassAgainInput, null, null, null, newPassAgainInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassInput, null, null, null, newPassInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPassInput, null, null, null, oldPassInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.positionInput, null, null, null, positionInputTextListener);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.car2Input, viewModelSecondVehicleValue);
        }
        // viewModeVisibility (bit 3) is applied to four actions at once: connect calendar,
        // emergency, logout and select calendar.
        if ((dirtyFlags & 0x18008L) != 0) {
            this.connectCalendarAction.setVisibility(viewModelViewModeVisibilityValue);
            this.emergencyAction.setVisibility(viewModelViewModeVisibilityValue);
            this.logoutAction.setVisibility(viewModelViewModeVisibilityValue);
            this.selectCalendarAction.setVisibility(viewModelViewModeVisibilityValue);
        }
        // deleteImageVisibility (bit 8) controls only the delete-image action, and
        // editActionVisibility (bit 4) below controls only editAction.
        if ((dirtyFlags & 0x18100L) != 0) {
            this.deleteProfileImageAction.setVisibility(viewModelDeleteImageVisibilityValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            this.editAction.setVisibility(viewModelEditActionVisibilityValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameValue);
        }
        // editModeVisibility (bit 7) covers the three password visibility toggles,
        // newPassContainer and saveAction, while the other two password containers follow
        // passwordContainerVisibility (bit 9) below.
        if ((dirtyFlags & 0x18080L) != 0) {
            this.newAgainPassVisibilityAction.setVisibility(viewModelEditModeVisibilityValue);
            this.newPassContainer.setVisibility(viewModelEditModeVisibilityValue);
            this.newPassVisibilityAction.setVisibility(viewModelEditModeVisibilityValue);
            this.oldPassVisibilityAction.setVisibility(viewModelEditModeVisibilityValue);
            this.saveAction.setVisibility(viewModelEditModeVisibilityValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.newPassAgainContainer.setVisibility(viewModelPasswordContainerVisibilityValue);
            this.oldPassContainer.setVisibility(viewModelPasswordContainerVisibilityValue);
        }
        // The last three masks carry their own bit plus 0x18000; 0x1a000, for example, is 0x2000 |
        // 0x8000 | 0x10000.
        if ((dirtyFlags & 0x1a000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassAgainInput, viewModelNewPasswordAgainValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassInput, viewModelNewPasswordValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPassInput, viewModelOldPasswordValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumberValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionInput, viewModelPositionValue);
        }
    }

    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener {
        /**
         * onClick dereferences this without a null check, so it relies on executeBindings
         * attaching the handler only after storing a non-null model here.
         */
        public ProfileViewModel value;

        /**
         * Chooses by view id. Most ids end in one ProfileEvent sent to viewModel.callback.onAction
         * with a null second argument, while edit, logout and save take their own paths in their
         * cases.
         */
        @Override
        public void onClick(View view) {
            ProfileViewModel viewModel = this.value;
            ProfileViewModel.ProfileCallback listener;
            ProfileViewModel.ProfileEvent action;
            // The case labels must be the ids of the views given this handler in executeBindings;
            // any other id falls to default.
            switch (view.getId()) {
                case R.id.absence_action:
                    listener = viewModel.callback;
                    action = ProfileViewModel.ProfileEvent.ABSENCE;
                    break;
                case R.id.back_action:
                    listener = viewModel.callback;
                    action = ProfileViewModel.ProfileEvent.BACK;
                    break;
                case R.id.connect_calendar_action:
                    listener = viewModel.callback;
                    action = ProfileViewModel.ProfileEvent.CONNECT_CALENDAR;
                    break;
                case R.id.delete_profile_image_action:
                    listener = viewModel.callback;
                    action = ProfileViewModel.ProfileEvent.DELETE_PROFILE_IMAGE;
                    break;
                case R.id.edit_action:
                    // setEditing(true) is called before CHANGE_MODE is sent, so the callback runs
                    // after it has returned.
                    viewModel.setEditing(true);
                    listener = viewModel.callback;
                    action = ProfileViewModel.ProfileEvent.CHANGE_MODE;
                    break;
                case R.id.emergency_action:
                    listener = viewModel.callback;
                    action = ProfileViewModel.ProfileEvent.EMERGENCY_ACCESSIBILITY;
                    break;
                case R.id.logout_action:
                    // the token is fetched first; on failure logout goes on without it
                    try {
                        // The complete listener receives the view model and the click returns at
                        // once; nothing further is sent from this method on this path.
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenFetchListener(viewModel));
                        return;
                    } catch (Exception e) {
                        // Only exceptions thrown while starting the token request land here; a
                        // token task that fails later completes through the listener instead. In
                        // this branch LOGOUT is sent directly.
                        AppLoggingKt.log("ProfileViewModel", "Fetching FCM registration token failed");
                        AppLoggingKt.log("ProfileViewModel", e);
                        // The null second argument matches every other event sent from this
                        // method.
                        viewModel.callback.onAction(ProfileViewModel.ProfileEvent.LOGOUT, null);
                        return;
                    }
                // All three password toggles map to the same PASS_VISIBILITY event with a null
                // argument, so the callback gets no hint of which one was tapped.
                case R.id.new_again_pass_visibility_action:
                case R.id.new_pass_visibility_action:
                case R.id.old_pass_visibility_action:
                    listener = viewModel.callback;
                    action = ProfileViewModel.ProfileEvent.PASS_VISIBILITY;
                    break;
                case R.id.notifications_action:
                    listener = viewModel.callback;
                    action = ProfileViewModel.ProfileEvent.OPEN_NOTIFICATIONS;
                    break;
                case R.id.profile_image_action:
                    listener = viewModel.callback;
                    action = ProfileViewModel.ProfileEvent.SET_PROFILE_IMAGE;
                    break;
                // Save calls submit and returns before the shared onAction call, so no event goes
                // through callback for this id.
                case R.id.save_action:
                    viewModel.submit();
                    return;
                case R.id.select_calendar_action:
                    listener = viewModel.callback;
                    action = ProfileViewModel.ProfileEvent.SELECT_CALENDAR;
                    break;
                // Clicks from any view id not listed above are ignored.
                default:
                    return;
            }
            // Reached only by cases that set both listener and action; the early returns above are
            // what keep both definitely assigned here.
            listener.onAction(action, null);
        }
    }
    /**
     * Resets the flags to bit 16 alone, which forces a complete rebind: every mask in
     * executeBindings includes 0x10000, so all fields are re-read, all views updated and the text
     * watchers attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable through the generic id path and returns false for every id, so the view
     * model can only be supplied through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
