/*
 * Exposes the views of a colleague item under several names at once. Each stored constructor
 * argument is assigned to two to four final fields, so every alias of a view is the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ColleagueItemBinding2 extends ViewDataBinding {
    // The colleague list and the meeting detail's participant list read these views under
    // different names.
    public final AppCompatTextView nameText, participantName;
    public final AppCompatTextView positionText, participantDescription;
    public final ImageView stateIcon, participantStateIcon;
    public final ConstraintLayout avatarContainer, rootLayout;
    public final ImageView profileImage, moreMenuButton;
    public final ImageView actionIcon, avatarImage, userImage;
    public final CardView profileCard, contentLayout, avatarCard, userImageCard;


    /**
     * actionLayout is accepted but not stored. The chained assignments make, for example,
     * actionIcon, avatarImage and userImage one shared view, so a change made through any of those
     * names shows through the others.
     */
    public ColleagueItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView nameText, AppCompatTextView positionText, ImageView stateIcon, ConstraintLayout avatarContainer, ImageView profileImage, ImageView actionIcon, RelativeLayout actionLayout, CardView profileCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = this.participantName = nameText;
        this.positionText = this.participantDescription = positionText;
        this.stateIcon = this.participantStateIcon = stateIcon;
        this.avatarContainer = this.rootLayout = avatarContainer;
        this.profileImage = this.moreMenuButton = profileImage;
        this.actionIcon = this.avatarImage = this.userImage = actionIcon;
        // profileCard is stored under four names.
        this.profileCard = this.contentLayout = this.avatarCard = this.userImageCard = profileCard;
    }

}
