/*
 * Declares a binding for a form screen that keeps references to its views in public final fields
 * and leaves binding a ProfileViewModel to a subclass. The constructor receives the views in a
 * fixed positional order and passes obj, view and i to ViewDataBinding. It then copies arguments
 * into fields whose names often differ from the parameter names. The position of an argument, not
 * its name, therefore decides which field refers to it. viewModel is the only field not fixed at
 * construction.
 */
package app.databinding;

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

import app.profile.ProfileViewModel;

public abstract class EventFormBinding extends ViewDataBinding {

    public final RelativeLayout absenceAction;
    public final ImageView actionIcon;
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final AppCompatTextView headerLabel;
    public final AppCompatTextView headerSubtitle;
    public final ImageView backAction;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText car1Input;
    public final ConstraintLayout middlePanel;
    public final AppCompatEditText car2Input;
    public final RelativeLayout connectCalendarAction;
    public final RelativeLayout rootLayout;
    public final RelativeLayout deleteProfileImageAction;
    public final ImageView editAction;
    public final RelativeLayout emergencyAction;
    public final ImageView addIcon;
    public final ImageView descriptionToggleIcon;
    public final AppCompatTextView addLabel;
    public final RelativeLayout firstNameContainer;
    public final AppCompatEditText firstNameInput;
    public final RelativeLayout lastNameContainer;
    public final AppCompatEditText lastNameInput;
    public final RelativeLayout logoutAction;
    public final ImageView newAgainPassVisibilityAction;
    public final RelativeLayout newPassAgainContainer;
    public final AppCompatEditText newPassAgainInput;
    public final RelativeLayout newPassContainer;
    public final AppCompatEditText newPassInput;
    public final ImageView newPassVisibilityAction;
    public final RelativeLayout notificationsAction;
    public final ImageView imageAddIcon;
    public final ImageView imageRemoveIcon;
    public final ImageView infoIcon;
    public final AppCompatTextView infoLabel;
    public final RelativeLayout oldPassContainer;
    public final AppCompatEditText oldPassInput;
    public final ImageView oldPassVisibilityAction;
    public final RelativeLayout phoneContainer;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText noteEditField;
    public final RelativeLayout notePanel;
    public final AppCompatEditText positionInput;
    public final ImageView profileImage;
    public final RelativeLayout profileImageAction;
    public final CardView profileImageCard;
    public final ImageView saveAction;
    public final RelativeLayout selectCalendarAction;
    public final ImageView toolbarBg;
    /**
     * This constructor does not assign it; setViewModel is the declared way to supply a model.
     */
    public ProfileViewModel viewModel;

    /**
     * Callers must pass views in exactly this order, because each field below takes whatever view
     * sits at a given position.
     */
    public EventFormBinding(Object obj, View view, int i, RelativeLayout actionPanel,
                            ImageView actionIcon, ImageView backIcon, ImageView closeIcon,
                            AppCompatTextView headerLabel, AppCompatTextView headerSubtitle, ImageView headerImage,
                            ConstraintLayout contentLayout, AppCompatImageView contentBackground,
                            AppCompatEditText titleEditField, ConstraintLayout middlePanel,
                            AppCompatImageView flagView, AppCompatEditText emailEditField, RelativeLayout firstPanel,
                            ImageView flagBackground, AppCompatTextView flagTitle, RelativeLayout secondPanel,
                            RelativeLayout bottomPanel, ImageView descriptionIcon, RelativeLayout descriptionToggle,
                            ImageView addIcon, ImageView descriptionToggleIcon, AppCompatTextView addLabel,
                            RelativeLayout firstOptionPanel, AppCompatEditText phoneEditField,
                            RelativeLayout topPanelLayout, RelativeLayout finalizedAttendeesLayout,
                            AppCompatEditText addressEditField, RelativeLayout topPanel, ImageView selectEventTypesIcon,
                            ImageView recurrenceRuleIcon, AppCompatTextView recurrenceRuleLabel,
                            ImageView recurrenceRuleActionIcon, RelativeLayout recurrenceRuleContainer,
                            AppCompatEditText nameEditField, RelativeLayout nameEditpanel,
                            AppCompatEditText eventStartTimeEditField, ImageView profileImg,
                            RelativeLayout imagePanel, ImageView imageAddIcon, ImageView imageRemoveIcon,
                            ImageView infoIcon, AppCompatTextView infoLabel, RelativeLayout infoPanel,
                            AppCompatEditText infoEditField, ImageView optionIcon, LinearLayout optionList,
                            RelativeLayout optionPanel, AppCompatEditText optionEditField,
                            AppCompatEditText noteEditField, RelativeLayout notePanel,
                            AppCompatEditText commentEditField, ImageView commentIcon, RelativeLayout commentPanel,
                            CardView formCard, LinearLayout formContent, ImageView formBackground,
                            ImageView saveIcon, RelativeLayout savePanel, ImageView statusIcon,
                            AppCompatTextView statusLabel, RelativeLayout statusPanel, ImageView titleIcon,
                            AppCompatTextView titleLabel) {
        // obj, view and i go unchanged to the ViewDataBinding constructor.
        super(obj, view, i);

        // actionPanel is exposed as absenceAction; the next five views keep their own names.
        this.absenceAction = actionPanel;
        this.actionIcon = actionIcon;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.headerLabel = headerLabel;
        this.headerSubtitle = headerSubtitle;
        // headerImage becomes backAction and titleEditField becomes car1Input, so code using these
        // fields gets the views passed in those positions.
        this.backAction = headerImage;
        this.contentLayout = contentLayout;
        this.car1Input = titleEditField;
        this.middlePanel = middlePanel;
        // emailEditField is kept as car2Input, firstPanel as connectCalendarAction and secondPanel
        // as rootLayout. rootLayout is therefore the view in the secondPanel position, not the
        // view passed as view.
        this.car2Input = emailEditField;
        this.connectCalendarAction = firstPanel;
        this.rootLayout = secondPanel;
        // bottomPanel, descriptionIcon and descriptionToggle land in deleteProfileImageAction,
        // editAction and emergencyAction.
        this.deleteProfileImageAction = bottomPanel;
        this.editAction = descriptionIcon;
        this.emergencyAction = descriptionToggle;
        this.addIcon = addIcon;
        this.descriptionToggleIcon = descriptionToggleIcon;
        this.addLabel = addLabel;
        // firstOptionPanel and phoneEditField back the first name fields, and
        // finalizedAttendeesLayout and addressEditField back the last name fields.
        this.firstNameContainer = firstOptionPanel;
        this.firstNameInput = phoneEditField;
        this.lastNameContainer = finalizedAttendeesLayout;
        this.lastNameInput = addressEditField;
        // topPanel is exposed as logoutAction. The recurrence rule action icon, recurrence rule
        // container, name field, name panel and event start time field then fill the repeated and
        // new password fields.
        this.logoutAction = topPanel;
        this.newAgainPassVisibilityAction = recurrenceRuleActionIcon;
        this.newPassAgainContainer = recurrenceRuleContainer;
        this.newPassAgainInput = nameEditField;
        this.newPassContainer = nameEditpanel;
        this.newPassInput = eventStartTimeEditField;
        // profileImg becomes newPassVisibilityAction and imagePanel becomes notificationsAction.
        this.newPassVisibilityAction = profileImg;
        this.notificationsAction = imagePanel;
        this.imageAddIcon = imageAddIcon;
        this.imageRemoveIcon = imageRemoveIcon;
        this.infoIcon = infoIcon;
        this.infoLabel = infoLabel;
        // infoPanel, infoEditField and optionIcon fill the old password fields, and optionPanel
        // and optionEditField fill the phone fields.
        this.oldPassContainer = infoPanel;
        this.oldPassInput = infoEditField;
        this.oldPassVisibilityAction = optionIcon;
        this.phoneContainer = optionPanel;
        this.phoneInput = optionEditField;
        this.noteEditField = noteEditField;
        this.notePanel = notePanel;
        // commentEditField, commentIcon and commentPanel become positionInput, profileImage and
        // profileImageAction, and formCard becomes profileImageCard.
        this.positionInput = commentEditField;
        this.profileImage = commentIcon;
        this.profileImageAction = commentPanel;
        this.profileImageCard = formCard;
        // saveIcon, savePanel and titleIcon are exposed as saveAction, selectCalendarAction and
        // toolbarBg.
        this.saveAction = saveIcon;
        this.selectCalendarAction = savePanel;
        this.toolbarBg = titleIcon;
    }

    /**
     * Declared abstract, so each concrete subclass decides how the given model is stored and
     * applied to the views.
     */
    public abstract void setViewModel(ProfileViewModel profileViewModel);
}
