/*
 * Base for a colleague card binding that keeps only the card's root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ColleagueItemBinding3 extends ViewDataBinding {
    public final ConstraintLayout colleagueCard;

    /**
     * Of the twelve views passed in, only colleagueCard is stored. The other eleven cannot be
     * reached through this class.
     */
    public ColleagueItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView colleagueName, AppCompatTextView colleaguePosition, ImageView colleagueState,
            ConstraintLayout colleagueCard, RelativeLayout dragAction, RelativeLayout emailAction,
            RelativeLayout messageAction, ConstraintLayout over, RelativeLayout phoneAction,
            ImageView profileImage, RelativeLayout profileImageContainer, CardView userImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colleagueCard = colleagueCard;
    }

}
