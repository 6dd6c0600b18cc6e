/*
 * Holds final references to the views of a layout that a subclass passes in by position. Most are
 * stored under field names that differ from their parameter names, some views are stored twice
 * under two names, and some parameters are not kept. The base ViewDataBinding receives only the
 * binding component, the root and the local field count. The view model type is
 * ProfileSetupViewModel, taken through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ColleaguesLayoutBinding extends ViewDataBinding {

    /**
     * No assignment in this class and no initializer, so it stays null until something assigns it.
     */
    public app.profilesetup.listeners.ProfileSetupViewModel mViewModel;
    /**
     * Typed AppCompatEditText because it holds the view passed as car1Input.
     */
    public final androidx.appcompat.widget.AppCompatEditText backButton;
    public final androidx.appcompat.widget.AppCompatEditText colleagueFilter;
    public final android.widget.RelativeLayout searchContainer;
    public final android.widget.ImageView searchIcon;
    public final android.widget.RelativeLayout toolbarContainer;
    public final android.widget.RelativeLayout firstNameContainer;
    public final androidx.appcompat.widget.AppCompatEditText firstNameInput;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final android.widget.RelativeLayout lastNameContainer;
    public final androidx.appcompat.widget.AppCompatEditText lastNameInput;
    public final androidx.appcompat.widget.AppCompatEditText searchClear;
    public final android.widget.RelativeLayout passAgainContainer;
    public final androidx.appcompat.widget.AppCompatEditText passAgainInput;
    public final androidx.appcompat.widget.AppCompatEditText subtitle;
    public final android.widget.ImageView filterIcon;
    public final android.widget.RelativeLayout passContainer;
    public final androidx.appcompat.widget.AppCompatEditText passInput;
    public final androidx.appcompat.widget.AppCompatEditText emptyStateText;
    public final android.widget.ImageView emptyStateIcon;
    public final android.widget.RelativeLayout phoneNumberContainer;
    public final androidx.appcompat.widget.AppCompatEditText phoneNumberCatcher;
    public final androidx.appcompat.widget.AppCompatEditText roleLabel;
    public final androidx.appcompat.widget.AppCompatEditText phoneNumberInput;
    public final androidx.appcompat.widget.AppCompatEditText emailLabel;
    public final android.widget.ImageView avatarIcon;
    public final android.widget.RelativeLayout avatarContainer;
    public final androidx.cardview.widget.CardView profileImageCard;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final android.widget.RelativeLayout titleContainer;
    public final android.widget.ImageView backIcon;
    public final android.widget.RelativeLayout footerContainer;
    public final android.widget.ImageView footerIcon;
    public final android.widget.LinearLayout toolbar;
    /**
     * Arguments are positional, so the subclass must pass views in exactly this order. Only views
     * with a field below are kept. car1Container, car1Icon, car2Container, car2Icon,
     * connectCalendarLabel, parkingContainer, positionContainer, profileImagePlaceholderCameraIcon,
     * profileSetupSubtitle, saveLabel and selectCalendarLabel are accepted but not stored.
     */
    public ColleaguesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout car1Container
        , androidx.appcompat.widget.AppCompatImageView car1Icon
        , androidx.appcompat.widget.AppCompatEditText car1Input
        , androidx.constraintlayout.widget.ConstraintLayout car2Container
        , androidx.appcompat.widget.AppCompatImageView car2Icon
        , androidx.appcompat.widget.AppCompatEditText car2Input
        , android.widget.RelativeLayout connectCalendarAction
        , android.widget.ImageView connectCalendarActionBg
        , androidx.appcompat.widget.AppCompatTextView connectCalendarLabel
        , android.widget.RelativeLayout container
        , android.widget.RelativeLayout firstNameContainer
        , androidx.appcompat.widget.AppCompatEditText firstNameInput
        , android.widget.RelativeLayout lastNameContainer
        , androidx.appcompat.widget.AppCompatEditText lastNameInput
        , android.widget.LinearLayout parkingContainer
        , android.widget.RelativeLayout passAgainContainer
        , androidx.appcompat.widget.AppCompatEditText passAgainInput
        , android.widget.ImageView passAgainVisibilityAction
        , android.widget.RelativeLayout passContainer
        , androidx.appcompat.widget.AppCompatEditText passInput
        , android.widget.ImageView passVisibilityAction
        , android.widget.RelativeLayout phoneContainer
        , androidx.appcompat.widget.AppCompatEditText phoneNumberCatcher
        , androidx.appcompat.widget.AppCompatEditText phoneNumberInput
        , android.widget.RelativeLayout positionContainer
        , androidx.appcompat.widget.AppCompatEditText positionInput
        , android.widget.ImageView profileImage
        , android.widget.RelativeLayout profileImageAction
        , androidx.cardview.widget.CardView profileImageCard
        , android.widget.ImageView profileImagePlaceholderCameraIcon
        , androidx.appcompat.widget.AppCompatTextView profileSetupSubtitle
        , androidx.appcompat.widget.AppCompatTextView profileSetupTitle
        , android.widget.RelativeLayout saveAction
        , android.widget.ImageView saveActionBg
        , androidx.appcompat.widget.AppCompatTextView saveLabel
        , android.widget.RelativeLayout selectCalendarAction
        , android.widget.ImageView selectCalendarActionBg
        , androidx.appcompat.widget.AppCompatTextView selectCalendarLabel
        , android.widget.LinearLayout titleContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so these are the only assignments they get. Fields are named as the
        // subclass, the activity and its listeners read them; an input read under two names gets
        // both.
        this.backButton = car1Input;
        // colleagueFilter is the view passed as car2Input.
        this.colleagueFilter = car2Input;
        // The search container and search icon are the connect-calendar action view and its
        // background.
        this.searchContainer = connectCalendarAction;
        this.searchIcon = connectCalendarActionBg;
        this.toolbarContainer = container;
        this.firstNameContainer = firstNameContainer;
        this.firstNameInput = firstNameInput;
        // Same object as firstNameInput, so text typed into the search input is the first-name
        // input's text, and a listener set through either name acts on one view.
        this.searchInput = firstNameInput;
        this.lastNameContainer = lastNameContainer;
        this.lastNameInput = lastNameInput;
        // searchClear and lastNameInput name the same view.
        this.searchClear = lastNameInput;
        this.passAgainContainer = passAgainContainer;
        this.passAgainInput = passAgainInput;
        // subtitle is the pass-again input, and filterIcon is that input's visibility-action
        // image.
        this.subtitle = passAgainInput;
        this.filterIcon = passAgainVisibilityAction;
        this.passContainer = passContainer;
        this.passInput = passInput;
        // emptyStateText and passInput name the same view; emptyStateIcon is the pass
        // visibility-action image.
        this.emptyStateText = passInput;
        this.emptyStateIcon = passVisibilityAction;
        this.phoneNumberContainer = phoneContainer;
        this.phoneNumberCatcher = phoneNumberCatcher;
        // roleLabel is the phone number input, which phoneNumberInput also names.
        this.roleLabel = phoneNumberInput;
        this.phoneNumberInput = phoneNumberInput;
        // emailLabel comes from positionInput, while positionContainer itself is dropped.
        this.emailLabel = positionInput;
        // The avatar icon and avatar container are the profile image and its action view.
        this.avatarIcon = profileImage;
        this.avatarContainer = profileImageAction;
        this.profileImageCard = profileImageCard;
        this.title = profileSetupTitle;
        // titleContainer gets the saveAction view; the titleContainer parameter goes to toolbar
        // below.
        this.titleContainer = saveAction;
        this.backIcon = saveActionBg;
        // The footer container and footer icon are the select-calendar action and its background.
        this.footerContainer = selectCalendarAction;
        this.footerIcon = selectCalendarActionBg;
        this.toolbar = titleContainer;
    }
    /**
     * Typed to ProfileSetupViewModel, so no other view model type can be given to this binding.
     */
    public abstract void setViewModel(app.profilesetup.listeners.ProfileSetupViewModel viewModel);

}
