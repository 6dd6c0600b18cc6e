/*
 * Two-way binds eight string observables of a profile setup view model to eight text views and
 * routes clicks on six views to one shared handler. A field change arrives through onFieldChange,
 * which sets that field's dirty bit; executeBindings then snapshots and clears the bits, re-reads
 * and re-registers each dirty observable and pushes its text to the view. In the other direction
 * each InverseBindingListener copies edited text back into its observable, which marks that field
 * dirty again. setViewModel and invalidateAll set the higher bits that refresh every field, and
 * only the full refresh attaches the text watchers.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.ObservableField;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profilesetup.listeners.ProfileSetupViewModel;

import java.util.Objects;

public class ProfileSetupBinding extends app.databinding.ColleaguesLayoutBinding {

    /**
     * Fixed ids for slots 15 to 38 of the mapped array; slots 0 to 14 are found through their
     * binding tags instead, which is why the constructor clears those fifteen tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray;
        sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(hu.peltafen.tablogworker.R.id.title_container, 15);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.profile_image_card, 16);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.profile_image, 17);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.profile_image_placeholder_camera_icon, 18);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.profile_setup_title, 19);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.profile_setup_subtitle, 20);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.first_name_container, 21);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.last_name_container, 22);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.phone_container, 23);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.phone_number_catcher, 24);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.position_container, 25);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.pass_container, 26);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.pass_again_container, 27);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.parking_container, 28);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.car_1_container, 29);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.car_1_icon, 30);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.car_2_container, 31);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.car_2_icon, 32);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.connect_calendar_action_bg, 33);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.connect_calendar_label, 34);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.select_calendar_action_bg, 35);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.select_calendar_label, 36);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.save_action_bg, 37);
        sViewsWithIds.put(hu.peltafen.tablogworker.R.id.save_label, 38);
    }

    /**
     * Created on the first pass that has a view model and reused afterwards; executeBindings
     * repoints its viewModel whenever bit 8 or 9 is set.
     */
    public ProfileSetupClickHandler clickHandler;
    /**
     * Bit n for n from 0 to 7 marks the observable registered as local field n, bit 8 (0x100) a
     * new view model and bit 9 (0x200) a full refresh; the constructor replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    public ProfileSetupBinding(DataBindingComponent bindingComponent, View view) {
        // 39 slots: the 15 tagged views at 0 to 14 plus the 24 listed ids at 15 to 38.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view, 39, null, sViewsWithIds)
        );
    }

    private ProfileSetupBinding(DataBindingComponent bindingComponent, View view, Object[] object) {
        // 8 is the count of observable slots, local field ids 0 to 7, used by updateRegistration
        // and onFieldChange; the views follow in the superclass parameter order, not slot order.
        super(bindingComponent, view, 8,
                (ConstraintLayout) object[29],
                (AppCompatImageView) object[30],
                (AppCompatEditText) object[10],
                (ConstraintLayout) object[31],
                (AppCompatImageView) object[32],
                (AppCompatEditText) object[11],
                (RelativeLayout) object[12],
                (ImageView) object[33],
                (AppCompatTextView) object[34],
                (RelativeLayout) object[0],
                (RelativeLayout) object[21],
                (AppCompatEditText) object[2],
                (RelativeLayout) object[22],
                (AppCompatEditText) object[3],
                (LinearLayout) object[28],
                (RelativeLayout) object[27],
                (AppCompatEditText) object[8],
                (ImageView) object[9],
                (RelativeLayout) object[26],
                (AppCompatEditText) object[6],
                (ImageView) object[7],
                (RelativeLayout) object[23],
                (AppCompatEditText) object[24],
                (AppCompatEditText) object[4],
                (RelativeLayout) object[25],
                (AppCompatEditText) object[5],
                (ImageView) object[17],
                (RelativeLayout) object[1],
                (CardView) object[16],
                (ImageView) object[18],
                (AppCompatTextView) object[20],
                (AppCompatTextView) object[19],
                (RelativeLayout) object[14],
                (ImageView) object[37],
                (AppCompatTextView) object[38],
                (RelativeLayout) object[13],
                (ImageView) object[35],
                (AppCompatTextView) object[36],
                (LinearLayout) object[15]
        );
        // initialize
        this.backButton.setTag(null);
        this.colleagueFilter.setTag(null);
        this.searchContainer.setTag(null);
        this.toolbarContainer.setTag(null);
        this.searchInput.setTag(null);
        this.searchClear.setTag(null);
        this.subtitle.setTag(null);
        this.filterIcon.setTag(null);
        this.emptyStateText.setTag(null);
        this.emptyStateIcon.setTag(null);
        this.roleLabel.setTag(null);
        this.emailLabel.setTag(null);
        this.avatarContainer.setTag(null);
        this.titleContainer.setTag(null);
        this.footerContainer.setTag(null);
        // Registers this binding under the root view's dataBinding tag so it can be reached from
        // the view.
        view.setTag(hu.peltafen.tablogworker.R.id.dataBinding, this);
        synchronized(this) {
            // 0x200 is bit 9, which every mask in executeBindings includes, so the first pass
            // reads all fields, attaches the watchers and sets the click listeners, clearing them
            // while no view model exists.
            mDirtyFlags = 0x200L;
        }
        // The first pass attaches the listener fields as watchers; Java initializes those fields
        // right after super returns, so they are already non-null here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so these cases
        // must stay in step with those eight calls; an unknown id returns false, and a false
        // result asks for no rebind.
        switch (localFieldId) {
            case 2 :
                return onChangeViewModelPosition((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstVehiclePlate((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 0 :
                return onChangeViewModelFirstName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSecondVehiclePlate((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordAgain((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPosition(ObservableField<String> object, int fieldId) {
        // ObservableField reports a value change with field id 0; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 (4); executeBindings reads and writes position under mask 772, which is
                // 768 plus 4.
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstVehiclePlate(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 3 (8), tested by mask 776 both for the read of firstVehiclePlate and for the
                // text set on backButton.
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumber(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 7 (0x80 = 128), so mask 896 = 768 + 128 selects phoneNumber.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstName(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0; the OR keeps bits already waiting for the same pass, so several edits
                // made before one rebind are all applied.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 (2), selected by mask 770.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastName(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 (16), selected by mask 784.
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondVehiclePlate(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 5 (32), selected by mask 800.
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordAgain(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 6 (64), selected by mask 832.
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String firstName = null;
        String password = null;
        String position = null;
        String firstVehiclePlate = null;
        String lastName = null;
        String secondVehiclePlate = null;
        String passwordAgain = null;
        String phoneNumber = null;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // Stays null unless bit 8 or 9 is set and a view model exists; with a full refresh and no
        // view model, the listeners below are set to null.
        ProfileSetupClickHandler handler = null;
        ProfileSetupViewModel viewModel = mViewModel;
        // 1023 covers all ten bits. Each inner mask is 768 (bits 8 and 9) plus one field bit, so a
        // new view model or full refresh re-reads every field while a single change re-reads only
        // its own. Example: a firstName change leaves dirtyFlags at 1, so only 1 & 769 is nonzero
        // and only searchInput is written.
        if ((dirtyFlags & 1023L) != 0L) {
            if ((dirtyFlags & 769L) != 0L) {
                ObservableField<String> observable = (viewModel != null) ? viewModel.firstName : null;
                // updateRegistration moves slot 0's listener onto the current observable and drops
                // the old one; with a null observable it only unregisters, firstName stays null,
                // and that null is what the view receives.
                updateRegistration(0, observable);
                if (observable != null) {
                    firstName = (String) observable.get();
                }
            }
            if ((dirtyFlags & 770L) != 0L) {
                ObservableField<String> observable = (viewModel != null) ? viewModel.password : null;
                updateRegistration(1, observable);
                if (observable != null) {
                    password = (String) observable.get();
                }
            }
            if ((dirtyFlags & 772L) != 0L) {
                ObservableField<String> observable = (viewModel != null) ? viewModel.position : null;
                updateRegistration(2, observable);
                if (observable != null) {
                    position = (String) observable.get();
                }
            }
            if ((dirtyFlags & 776L) != 0L) {
                ObservableField<String> observable = (viewModel != null) ? viewModel.firstVehiclePlate : null;
                updateRegistration(3, observable);
                if (observable != null) {
                    firstVehiclePlate = (String) observable.get();
                }
            }
            // Handler setup needs a new view model or a full refresh and is skipped when the view
            // model is null.
            if ((dirtyFlags & 768L) != 0L && viewModel != null) {
                handler = clickHandler;
                if (handler == null) {
                    handler = new ProfileSetupClickHandler();
                    clickHandler = handler;
                }
                // The handler is reused, so repointing it here sends clicks to the current view
                // model after setViewModel.
                handler.viewModel = viewModel;
            }
            if ((dirtyFlags & 784L) != 0L) {
                ObservableField<String> observable = (viewModel != null) ? viewModel.lastName : null;
                updateRegistration(4, observable);
                if (observable != null) {
                    lastName = (String) observable.get();
                }
            }
            if ((dirtyFlags & 800L) != 0L) {
                ObservableField<String> observable = (viewModel != null) ? viewModel.secondVehiclePlate : null;
                updateRegistration(5, observable);
                if (observable != null) {
                    secondVehiclePlate = (String) observable.get();
                }
            }
            if ((dirtyFlags & 832L) != 0L) {
                ObservableField<String> observable = (viewModel != null) ? viewModel.passwordAgain : null;
                updateRegistration(6, observable);
                if (observable != null) {
                    passwordAgain = (String) observable.get();
                }
            }
            if ((dirtyFlags & 896L) != 0L) {
                ObservableField<String> observable = (viewModel != null) ? viewModel.phoneNumber : null;
                updateRegistration(7, observable);
                if (observable != null) {
                    phoneNumber = (String) observable.get();
                }
            }
        }
        // All writes to views follow all reads, and each write uses the same mask as its read, so
        // a view is updated only when its value was just fetched.
        if ((dirtyFlags & 776L) != 0L) {
            // setText compares with the text already shown and leaves the view alone when they
            // match, so a value that just came from this view's own watcher is not written back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backButton, firstVehiclePlate);
        }
        // Only bit 9 (512) attaches the watchers, so they are installed on the first pass and
        // after invalidateAll, not on field changes or setViewModel.
        if ((dirtyFlags & 512L) != 0L) {
            // Only the last argument is set; the adapter calls it as the text changes, and it
            // copies the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.backButton, null, null, null, firstVehiclePlateListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.colleagueFilter, null, null, null, secondVehiclePlateListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, firstNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchClear, null, null, null, lastNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subtitle, null, null, null, passwordAgainListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emptyStateText, null, null, null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.roleLabel, null, null, null, phoneNumberListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailLabel, null, null, null, positionListener);
        }
        if ((dirtyFlags & 800L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colleagueFilter, secondVehiclePlate);
        }
        // Clicks on these six views go to one handler, which tells them apart by view id.
        if ((dirtyFlags & 768L) != 0L) {
            this.searchContainer.setOnClickListener(handler);
            this.filterIcon.setOnClickListener(handler);
            this.emptyStateIcon.setOnClickListener(handler);
            this.avatarContainer.setOnClickListener(handler);
            this.titleContainer.setOnClickListener(handler);
            this.footerContainer.setOnClickListener(handler);
        }
        if ((dirtyFlags & 769L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, firstName);
        }
        if ((dirtyFlags & 784L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchClear, lastName);
        }
        if ((dirtyFlags & 832L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, passwordAgain);
        }
        if ((dirtyFlags & 770L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyStateText, password);
        }
        if ((dirtyFlags & 896L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleLabel, phoneNumber);
        }
        if ((dirtyFlags & 772L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabel, position);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, from a change or setViewModel until the next
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fires when the text of backButton changes, the reverse of the write under mask 776; the
     * stored value then sets bit 3 and triggers a rebind. A null view model or a null observable
     * drops the edit.
     */
    public InverseBindingListener firstVehiclePlateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.firstVehiclePlate.set(text of the edited view)
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(backButton);
            // mViewModel is read once into a local so the null check and the use see the same
            // object.
            ProfileSetupViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> observable = viewModel.firstVehiclePlate;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
    };

    /**
     * Carries colleagueFilter edits into secondVehiclePlate, the reverse of the write under mask
     * 800.
     */
    public InverseBindingListener secondVehiclePlateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.secondVehiclePlate.set(text of the edited view)
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(colleagueFilter);
            ProfileSetupViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> observable = viewModel.secondVehiclePlate;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
    };

    /**
     * Carries searchInput edits into firstName, the reverse of the write under mask 769.
     */
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.firstName.set(text of the edited view)
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            ProfileSetupViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> observable = viewModel.firstName;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
    };

    /**
     * Carries searchClear edits into lastName, the reverse of the write under mask 784.
     */
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.lastName.set(text of the edited view)
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchClear);
            ProfileSetupViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> observable = viewModel.lastName;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
    };

    /**
     * Carries subtitle edits into passwordAgain, the reverse of the write under mask 832.
     */
    public InverseBindingListener passwordAgainListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.passwordAgain.set(text of the edited view)
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subtitle);
            ProfileSetupViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> observable = viewModel.passwordAgain;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
    };

    /**
     * Carries emptyStateText edits into password, the reverse of the write under mask 770.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.password.set(text of the edited view)
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emptyStateText);
            ProfileSetupViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> observable = viewModel.password;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
    };

    /**
     * Carries roleLabel edits into phoneNumber, the reverse of the write under mask 896.
     */
    public InverseBindingListener phoneNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.phoneNumber.set(text of the edited view)
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(roleLabel);
            ProfileSetupViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> observable = viewModel.phoneNumber;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
    };

    /**
     * Carries emailLabel edits into position, the reverse of the write under mask 772.
     */
    public InverseBindingListener positionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.position.set(text of the edited view)
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailLabel);
            ProfileSetupViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> observable = viewModel.position;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
    };

    @Override
    public void setViewModel(ProfileSetupViewModel viewModel) {
        // The field is written before the dirty bit so the next executeBindings reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes every field branch re-read and re-register against the new model's
            // observables and repoints the click handler, but it does not reattach the watchers,
            // which read mViewModel only when they fire.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Forwards clicks to the view model by view id: five ids raise callback events, with both
     * visibility ids sending PASS_VISIBILITY, the save id calls save(), and any other id does
     * nothing.
     */
    public static class ProfileSetupClickHandler implements View.OnClickListener {
        public ProfileSetupViewModel viewModel;

        @Override
        public void onClick(View v) {
            // Throws NullPointerException when no view model is set; executeBindings assigns one
            // before it attaches the handler.
            Objects.requireNonNull(viewModel);
            // A null view also throws, through the Kotlin null check, which names the parameter v.
            Intrinsics.checkNotNullParameter(v, "v");
            switch (v.getId()) {
                case hu.peltafen.tablogworker.R.id.connect_calendar_action:
                    viewModel.callback.onAction(ProfileSetupViewModel.Event.CONNECT_CALENDAR, null);
                    break;
                case hu.peltafen.tablogworker.R.id.pass_again_visibility_action:
                    viewModel.callback.onAction(ProfileSetupViewModel.Event.PASS_VISIBILITY, null);
                    break;
                case hu.peltafen.tablogworker.R.id.pass_visibility_action:
                    viewModel.callback.onAction(ProfileSetupViewModel.Event.PASS_VISIBILITY, null);
                    break;
                case hu.peltafen.tablogworker.R.id.select_calendar_action:
                    viewModel.callback.onAction(ProfileSetupViewModel.Event.SELECT_CALENDAR, null);
                    break;
                case hu.peltafen.tablogworker.R.id.profile_image_action:
                    viewModel.callback.onAction(ProfileSetupViewModel.Event.SET_PROFILE_IMAGE, null);
                    break;
                case hu.peltafen.tablogworker.R.id.save_action:
                    viewModel.save();
                    break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to bit 9 alone, replacing any pending field bits; since bit 9 is in
            // every mask, the coming pass still refreshes everything and reattaches the watchers.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the view model is set only through setViewModel, never by variable id.
        return false;
    }
}
