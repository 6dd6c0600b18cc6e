/*
 * Abstract data-binding base that holds final references to a participant row's views. A subclass
 * such as ParticipantItemBinding2 finds the views with mapBindings and hands them to this
 * constructor by position, so its casts must line up with this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractParticipantBinding extends ViewDataBinding {
  public final AppCompatTextView commentLabel;

  public final ConstraintLayout rootLayout;

  public final ImageView moreMenuButton;

  public final AppCompatTextView participantDescription;

  public final AppCompatTextView participantName;

  public final ImageView participantStateIcon;

  public final CardView userImageCard;

  /**
   * The fields are final, so this constructor is the only place they are assigned. moreMenuButton
   * takes the moreMenu argument and participantStateIcon takes participantState.
   */
  public AbstractParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout commentAction, AppCompatTextView commentLabel, ConstraintLayout rootLayout,
      ImageView moreMenu, AppCompatTextView participantDescription,
      AppCompatTextView participantName, ImageView participantState, ImageView profileImage,
      RelativeLayout profileImageContainer, CardView userImageCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLabel = commentLabel;
    this.rootLayout = rootLayout;
    this.moreMenuButton = moreMenu;
    this.participantDescription = participantDescription;
    this.participantName = participantName;
    this.participantStateIcon = participantState;
    this.userImageCard = userImageCard;
  }
}
