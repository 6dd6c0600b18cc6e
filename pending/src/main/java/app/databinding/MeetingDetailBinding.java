package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.meetingdetail.MeetingDetailViewModel;

/**
 * Abstract binding for the meeting detail screen. A subclass provides setViewModel and passes in
 * the views.
 */
public abstract class MeetingDetailBinding extends ViewDataBinding {
  /**
   * Not final, because setViewModel replaces it. The view fields are final and set once.
   */
  public MeetingDetailViewModel viewModel;

  public final ImageView bottomIcon;

  public final ImageView leftIcon;

  public final AppCompatTextView mainHeaderText;

  public final RecyclerView referenceList;

  public final RelativeLayout mainHeaderContainer;

  public final ImageView rightIcon;

  public final ImageView statusIcon;

  public final AppCompatTextView meetingNameTitle;

  public final RecyclerView userList;

  public final AppCompatTextView meetingDateLabel;

  public final AppCompatTextView meetingLocationLabel;

  public final AppCompatTextView meetingNotesLabel;

  public final AppCompatTextView participantsLabel;

  public final AppCompatTextView meetingTimeLabel;

  public final AppCompatTextView meetingTypeLabel;

  public final ImageView topIcon;

  /**
   * Arguments are positional, and many share a type (ImageView, AppCompatTextView, RecyclerView).
   * A subclass that reorders them still compiles but binds the wrong views.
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
    this.bottomIcon = bottomIcon;
    this.leftIcon = leftIcon;
    this.mainHeaderText = mainHeaderText;
    this.referenceList = referenceList;
    this.mainHeaderContainer = mainHeaderContainer;
    this.rightIcon = rightIcon;
    this.statusIcon = statusIcon;
    this.meetingNameTitle = meetingNameTitle;
    this.userList = userList;
    this.meetingDateLabel = meetingDateLabel;
    this.meetingLocationLabel = meetingLocationLabel;
    this.meetingNotesLabel = meetingNotesLabel;
    this.participantsLabel = participantsLabel;
    this.meetingTimeLabel = meetingTimeLabel;
    this.meetingTypeLabel = meetingTypeLabel;
    this.topIcon = topIcon;
  }

  public abstract void setViewModel(MeetingDetailViewModel viewModel);
}
