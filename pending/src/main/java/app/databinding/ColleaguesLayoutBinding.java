package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that holds the form views. The subclass supplies the views in constructor order
 * and implements setViewModel.
 */
public abstract class ColleaguesLayoutBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setViewModel, and null until then.
     */
    public app.profilesetup.listeners.ProfileSetupViewModel mViewModel;
    public final androidx.appcompat.widget.AppCompatEditText firstNameInput;
    public final androidx.appcompat.widget.AppCompatEditText lastNameInput;
    public final android.widget.RelativeLayout birthDateContainer;
    public final android.widget.ImageView birthDateIcon;
    public final android.widget.RelativeLayout birthPlaceContainer;
    public final android.widget.RelativeLayout emailContainer;
    public final androidx.appcompat.widget.AppCompatEditText emailInput;
    public final android.widget.RelativeLayout phoneContainer;
    public final androidx.appcompat.widget.AppCompatEditText phoneInput;
    public final android.widget.RelativeLayout addressContainer;
    public final androidx.appcompat.widget.AppCompatEditText addressInput;
    public final android.widget.ImageView addressIcon;
    public final android.widget.RelativeLayout cityContainer;
    public final androidx.appcompat.widget.AppCompatEditText cityInput;
    public final android.widget.ImageView cityIcon;
    public final android.widget.RelativeLayout zipContainer;
    public final androidx.appcompat.widget.AppCompatEditText zipInput;
    public final androidx.appcompat.widget.AppCompatEditText birthPlaceInput;
    public final androidx.appcompat.widget.AppCompatEditText idNumberInput;
    public final android.widget.ImageView idNumberIcon;
    public final android.widget.RelativeLayout idNumberContainer;
    public final androidx.cardview.widget.CardView saveCard;
    public final androidx.appcompat.widget.AppCompatTextView saveAction;
    public final android.widget.RelativeLayout genderContainer;
    public final android.widget.ImageView genderIcon;
    public final android.widget.RelativeLayout nationalityContainer;
    public final android.widget.ImageView nationalityIcon;
    /**
     * Arguments are positional, so the subclass must pass views in exactly this order. Only views
     * with a field below are kept. avatarLayout, avatarImage, coverLayout, coverImage,
     * birthDateLabel, addressLayout, idNumberLayout, saveIcon, saveLabel, genderLabel,
     * nationalityLabel and formLayout are accepted but not stored.
     */
    public ColleaguesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout avatarLayout
        , androidx.appcompat.widget.AppCompatImageView avatarImage
        , androidx.appcompat.widget.AppCompatEditText firstNameInput
        , androidx.constraintlayout.widget.ConstraintLayout coverLayout
        , androidx.appcompat.widget.AppCompatImageView coverImage
        , androidx.appcompat.widget.AppCompatEditText lastNameInput
        , android.widget.RelativeLayout birthDateContainer
        , android.widget.ImageView birthDateIcon
        , androidx.appcompat.widget.AppCompatTextView birthDateLabel
        , android.widget.RelativeLayout birthPlaceContainer
        , android.widget.RelativeLayout emailContainer
        , androidx.appcompat.widget.AppCompatEditText emailInput
        , android.widget.RelativeLayout phoneContainer
        , androidx.appcompat.widget.AppCompatEditText phoneInput
        , android.widget.LinearLayout addressLayout
        , android.widget.RelativeLayout addressContainer
        , androidx.appcompat.widget.AppCompatEditText addressInput
        , android.widget.ImageView addressIcon
        , android.widget.RelativeLayout cityContainer
        , androidx.appcompat.widget.AppCompatEditText cityInput
        , android.widget.ImageView cityIcon
        , android.widget.RelativeLayout zipContainer
        , androidx.appcompat.widget.AppCompatEditText zipInput
        , androidx.appcompat.widget.AppCompatEditText birthPlaceInput
        , android.widget.RelativeLayout idNumberLayout
        , androidx.appcompat.widget.AppCompatEditText idNumberInput
        , android.widget.ImageView idNumberIcon
        , android.widget.RelativeLayout idNumberContainer
        , androidx.cardview.widget.CardView saveCard
        , android.widget.ImageView saveIcon
        , androidx.appcompat.widget.AppCompatTextView saveLabel
        , androidx.appcompat.widget.AppCompatTextView saveAction
        , android.widget.RelativeLayout genderContainer
        , android.widget.ImageView genderIcon
        , androidx.appcompat.widget.AppCompatTextView genderLabel
        , android.widget.RelativeLayout nationalityContainer
        , android.widget.ImageView nationalityIcon
        , androidx.appcompat.widget.AppCompatTextView nationalityLabel
        , android.widget.LinearLayout formLayout
        ) {
        // _localFieldCount is handed on unchanged and must match the local field ids the subclass
        // uses.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so these are the only assignments they get.
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.birthDateContainer = birthDateContainer;
        this.birthDateIcon = birthDateIcon;
        this.birthPlaceContainer = birthPlaceContainer;
        this.emailContainer = emailContainer;
        this.emailInput = emailInput;
        this.phoneContainer = phoneContainer;
        this.phoneInput = phoneInput;
        this.addressContainer = addressContainer;
        this.addressInput = addressInput;
        this.addressIcon = addressIcon;
        this.cityContainer = cityContainer;
        this.cityInput = cityInput;
        this.cityIcon = cityIcon;
        this.zipContainer = zipContainer;
        this.zipInput = zipInput;
        this.birthPlaceInput = birthPlaceInput;
        this.idNumberInput = idNumberInput;
        this.idNumberIcon = idNumberIcon;
        this.idNumberContainer = idNumberContainer;
        this.saveCard = saveCard;
        this.saveAction = saveAction;
        this.genderContainer = genderContainer;
        this.genderIcon = genderIcon;
        this.nationalityContainer = nationalityContainer;
        this.nationalityIcon = nationalityIcon;
    }
    /**
     * Implemented by the subclass, taking the profile setup view model.
     */
    public abstract void setViewModel(app.profilesetup.listeners.ProfileSetupViewModel viewModel);

}
