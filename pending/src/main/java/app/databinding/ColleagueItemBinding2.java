package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Colleague row binding with no state. Seven views are kept, and actionLayout is accepted but not
 * stored.
 */
public abstract class ColleagueItemBinding2 extends ViewDataBinding {
    public final AppCompatTextView nameText;
    public final AppCompatTextView positionText;
    public final ImageView stateIcon;
    public final ConstraintLayout avatarContainer;
    public final ImageView profileImage;
    public final ImageView actionIcon;
    public final CardView profileCard;


    /**
     * Subclasses must pass views in this order. Several arguments share a type (three ImageViews),
     * so a wrong slot would still compile.
     */
    public ColleagueItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView nameText, AppCompatTextView positionText, ImageView stateIcon, ConstraintLayout avatarContainer, ImageView profileImage, ImageView actionIcon, RelativeLayout actionLayout, CardView profileCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.positionText = positionText;
        this.stateIcon = stateIcon;
        this.avatarContainer = avatarContainer;
        this.profileImage = profileImage;
        this.actionIcon = actionIcon;
        this.profileCard = profileCard;
    }

}
