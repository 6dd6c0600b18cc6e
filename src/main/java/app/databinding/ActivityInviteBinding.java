/*
 * Declares the view handles and model slot of the invite screen binding. A concrete subclass maps
 * the inflated layout, passes the views to the constructor in a fixed order and implements
 * setModel. Other code reaches views through the public fields, and the subclass's listeners and
 * binding pass read the model field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.invite.InviteViewModel;

public abstract class ActivityInviteBinding extends ViewDataBinding {

  public final ImageView closeButton;

  public final CheckBox selectCheckBox;

  public final RelativeLayout guestDataContainer;

  /**
   * ActivityInviteBinding2 shows model.siteName here and copies edits made in this view back into
   * that field.
   */
  public final AppCompatTextView titleLabel;

  public final RelativeLayout subContainer;

  public final ImageView statusIcon;

  public final RelativeLayout guestStateContainer;

  public final ImageView profileImage;

  public final LinearLayout profileContainer;

  public final RelativeLayout emailAction;

  public final RelativeLayout parkingAction;

  public final RelativeLayout inviteAddSiteAction;

  public final RelativeLayout dropdownContainer;

  public final AppCompatTextView addGuestLabel;

  public final RelativeLayout inviteAddGuestAction;

  public final AppCompatTextView dateText;

  public final RelativeLayout inviteDateAction;

  public final AppCompatTextView guestNameLabel;

  /**
   * ActivityInviteBinding2 shows model.colleaguesText in this field and writes edits back into
   * colleaguesText.
   */
  public final AppCompatEditText titleInput;

  public final AppCompatTextView positionLabel;

  /**
   * ActivityInviteBinding2 shows model.guestsText in this field and writes edits back into
   * guestsText.
   */
  public final AppCompatEditText locationInput;

  public final RelativeLayout inviteTimeAction;

  public final ImageView sendInviteBg;

  public final ImageView editInviteBg;

  /**
   * Set by setModel and read again on each binding pass and each text change, so it may be null
   * until a model is supplied.
   */
  public InviteViewModel model;

  /**
   * Arguments are matched by position only, and many neighbouring parameters share a type such as
   * AppCompatTextView. Reordering them still compiles but binds the wrong view, so the order must
   * stay in step with the casts in the subclass's super call. Only the views assigned below become
   * fields.
   */
  public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addColleagueIcon, AppCompatTextView addColleagueLabel, AppCompatTextView addGuestButtonLabel,
      AppCompatTextView addGuestsLabelLabel, AppCompatTextView addSiteLabelLabel,
      ImageView closeButton, CheckBox selectCheckBox, RelativeLayout guestDataContainer,
      AppCompatTextView calendarCheckDescriptionLabel, AppCompatTextView calendarCheckTitleLabel,
      AppCompatTextView titleLabel, RelativeLayout subContainer,
      AppCompatTextView dateOfMeetingLabel, ImageView statusIcon, ImageView dropdownIcon,
      RelativeLayout guestStateContainer, ImageView profileImage, AppCompatTextView editInviteLabel,
      LinearLayout profileContainer, RelativeLayout emailAction, RelativeLayout parkingAction,
      RelativeLayout inviteAddSiteAction, RelativeLayout dropdownContainer,
      AppCompatTextView addGuestLabel, RelativeLayout inviteAddGuestAction,
      AppCompatTextView dateText, RelativeLayout inviteDateAction,
      AppCompatTextView guestNameLabel, AppCompatEditText titleInput,
      AppCompatTextView meetingDescriptionLabel, AppCompatTextView positionLabel,
      AppCompatTextView meetingDurationLabel, AppCompatEditText locationInput,
      AppCompatTextView meetingTitleLabel, RelativeLayout inviteTimeAction, ImageView sendInviteBg,
      AppCompatTextView sendInviteLabel, RelativeLayout toolbar, ImageView editInviteBg,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.selectCheckBox = selectCheckBox;
    this.guestDataContainer = guestDataContainer;
    this.titleLabel = titleLabel;
    this.subContainer = subContainer;
    this.statusIcon = statusIcon;
    this.guestStateContainer = guestStateContainer;
    this.profileImage = profileImage;
    this.profileContainer = profileContainer;
    this.emailAction = emailAction;
    this.parkingAction = parkingAction;
    this.inviteAddSiteAction = inviteAddSiteAction;
    this.dropdownContainer = dropdownContainer;
    this.addGuestLabel = addGuestLabel;
    this.inviteAddGuestAction = inviteAddGuestAction;
    this.dateText = dateText;
    this.inviteDateAction = inviteDateAction;
    this.guestNameLabel = guestNameLabel;
    this.titleInput = titleInput;
    this.positionLabel = positionLabel;
    this.locationInput = locationInput;
    this.inviteTimeAction = inviteTimeAction;
    this.sendInviteBg = sendInviteBg;
    this.editInviteBg = editInviteBg;
  }

  /**
   * Implementations must store the model and flag every model-derived value for refresh, so that
   * the next binding pass re-reads it from the new object.
   */
  public abstract void setModel(InviteViewModel model);
}
