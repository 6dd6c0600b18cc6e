/*
 * Abstract data-binding base for a meeting detail layout. It holds final references to icons, two
 * lists, text views and a header container. It also has a mutable viewModel field, which
 * subclasses fill through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.meetingdetail.MeetingDetailViewModel;

public abstract class MeetingDetailBinding extends ViewDataBinding {
  /**
   * Not final and with no initializer, so it stays null until a subclass sets it.
   */
  public MeetingDetailViewModel viewModel;

  public final ImageView leftIcon;

  public final ImageView bottomIcon;

  public final AppCompatTextView primaryText;

  public final RecyclerView primaryList;

  public final RelativeLayout headerContainer;

  public final ImageView topIcon;

  public final ImageView colorIcon;

  public final AppCompatTextView secondaryText;

  public final RecyclerView secondaryList;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  public final AppCompatTextView labelSix;

  public final ImageView rightIcon;

  /**
   * Views are taken by position, and the parameter names differ from the fields they fill, so any
   * added or reordered view must follow the assignments below. For example, labelOne receives
   * meetingDateLabel and colorIcon receives statusIcon.
   */
  public MeetingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomIcon, ImageView leftIcon,
      AppCompatTextView mainHeaderText, RecyclerView referenceList,
      RelativeLayout mainHeaderContainer, ImageView rightIcon, ImageView statusIcon,
      AppCompatTextView meetingNameTitle, RecyclerView userList,
      AppCompatTextView meetingDateLabel, AppCompatTextView meetingLocationLabel,
      AppCompatTextView meetingNotesLabel, AppCompatTextView participantsLabel,
      AppCompatTextView meetingTimeLabel, AppCompatTextView meetingTypeLabel,
      RelativeLayout referenceContainer, ImageView topIcon, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = bottomIcon;
    this.bottomIcon = leftIcon;
    this.primaryText = mainHeaderText;
    this.primaryList = referenceList;
    this.headerContainer = mainHeaderContainer;
    this.topIcon = rightIcon;
    this.colorIcon = statusIcon;
    this.secondaryText = meetingNameTitle;
    this.secondaryList = userList;
    this.labelOne = meetingDateLabel;
    this.labelTwo = meetingLocationLabel;
    this.labelThree = meetingNotesLabel;
    this.labelFour = participantsLabel;
    this.labelFive = meetingTimeLabel;
    this.labelSix = meetingTypeLabel;
    this.rightIcon = topIcon;
  }

  /**
   * Abstract, so each concrete binding decides how the model is stored and when the views are
   * refreshed.
   */
  public abstract void setViewModel(MeetingDetailViewModel viewModel);
}
