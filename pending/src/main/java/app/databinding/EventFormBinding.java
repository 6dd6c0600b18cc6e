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

/**
 * Holds the views of one inflated form layout as final fields, plus the ProfileViewModel the
 * layout is bound to. The view fields are assigned once in the constructor and never change. Only
 * the setter for the model is declared here. How a new model is applied, including a null one, is
 * left to the subclass.
 */
public abstract class EventFormBinding extends ViewDataBinding {

    public final RelativeLayout actionPanel;
    public final ImageView actionIcon;
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final AppCompatTextView headerLabel;
    public final AppCompatTextView headerSubtitle;
    public final ImageView headerImage;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText titleEditField;
    public final ConstraintLayout middlePanel;
    public final AppCompatEditText emailEditField;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final RelativeLayout bottomPanel;
    public final ImageView descriptionIcon;
    public final RelativeLayout descriptionToggle;
    public final ImageView addIcon;
    public final ImageView descriptionToggleIcon;
    public final AppCompatTextView addLabel;
    public final RelativeLayout firstOptionPanel;
    public final AppCompatEditText phoneEditField;
    public final RelativeLayout finalizedAttendeesLayout;
    public final AppCompatEditText addressEditField;
    public final RelativeLayout topPanel;
    public final ImageView recurrenceRuleActionIcon;
    public final RelativeLayout recurrenceRuleContainer;
    public final AppCompatEditText nameEditField;
    public final RelativeLayout nameEditpanel;
    public final AppCompatEditText eventStartTimeEditField;
    public final ImageView profileImg;
    public final RelativeLayout imagePanel;
    public final ImageView imageAddIcon;
    public final ImageView imageRemoveIcon;
    public final ImageView infoIcon;
    public final AppCompatTextView infoLabel;
    public final RelativeLayout infoPanel;
    public final AppCompatEditText infoEditField;
    public final ImageView optionIcon;
    public final RelativeLayout optionPanel;
    public final AppCompatEditText optionEditField;
    public final AppCompatEditText noteEditField;
    public final RelativeLayout notePanel;
    public final AppCompatEditText commentEditField;
    public final ImageView commentIcon;
    public final RelativeLayout commentPanel;
    public final CardView formCard;
    public final ImageView saveIcon;
    public final RelativeLayout savePanel;
    public final ImageView titleIcon;
    /**
     * This is the only non-final field, so it can change after construction while the view fields
     * cannot. It starts as null until a model is set.
     */
    public ProfileViewModel viewModel;

    /**
     * Views arrive by position, and many parameters share a type such as ImageView, RelativeLayout
     * or AppCompatEditText. Swapping two of the same type still compiles and silently binds the
     * wrong view. The order here must match the subclass call parameter for parameter. Adding a
     * view to the layout or removing one means changing both sides together.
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
        // The int is the local field count of androidx ViewDataBinding. This class passes on
        // whatever value the subclass gives.
        super(obj, view, i);

        // Each field keeps the reference it gets here. If a view is later replaced in the
        // hierarchy, the new view is not reflected in these fields.
        this.actionPanel = actionPanel;
        this.actionIcon = actionIcon;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.headerLabel = headerLabel;
        this.headerSubtitle = headerSubtitle;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.titleEditField = titleEditField;
        this.middlePanel = middlePanel;
        this.emailEditField = emailEditField;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.bottomPanel = bottomPanel;
        this.descriptionIcon = descriptionIcon;
        this.descriptionToggle = descriptionToggle;
        this.addIcon = addIcon;
        this.descriptionToggleIcon = descriptionToggleIcon;
        this.addLabel = addLabel;
        this.firstOptionPanel = firstOptionPanel;
        this.phoneEditField = phoneEditField;
        this.finalizedAttendeesLayout = finalizedAttendeesLayout;
        this.addressEditField = addressEditField;
        this.topPanel = topPanel;
        this.recurrenceRuleActionIcon = recurrenceRuleActionIcon;
        this.recurrenceRuleContainer = recurrenceRuleContainer;
        this.nameEditField = nameEditField;
        this.nameEditpanel = nameEditpanel;
        this.eventStartTimeEditField = eventStartTimeEditField;
        this.profileImg = profileImg;
        this.imagePanel = imagePanel;
        this.imageAddIcon = imageAddIcon;
        this.imageRemoveIcon = imageRemoveIcon;
        this.infoIcon = infoIcon;
        this.infoLabel = infoLabel;
        this.infoPanel = infoPanel;
        this.infoEditField = infoEditField;
        this.optionIcon = optionIcon;
        this.optionPanel = optionPanel;
        this.optionEditField = optionEditField;
        this.noteEditField = noteEditField;
        this.notePanel = notePanel;
        this.commentEditField = commentEditField;
        this.commentIcon = commentIcon;
        this.commentPanel = commentPanel;
        this.formCard = formCard;
        this.saveIcon = saveIcon;
        this.savePanel = savePanel;
        this.titleIcon = titleIcon;
    }

    /**
     * The subclass decides how a new model is stored and which views are marked for refresh.
     */
    public abstract void setViewModel(ProfileViewModel profileViewModel);
}
