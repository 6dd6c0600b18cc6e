package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one colleague card. There is no view-model field, so content is written straight to
 * these views.
 */
public abstract class ColleagueItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView colleagueState;
    public final ImageView dialogOverlay;
    public final RelativeLayout emailAction;
    public final AppCompatTextView infoLabel;
    public final RelativeLayout messageAction;
    public final RelativeLayout phoneAction;

    public final AppCompatImageView profileImage;
    public final ConstraintLayout subContainer;

    public final AppCompatTextView userNameLabel;
    public final AppCompatTextView userPositionLabel;


    /**
     * Parameter order must match the casts in ColleagueItemBindingImpl. colleagueDataContainer,
     * container, topPlaceholder and userImageHolder are accepted but not stored, so the binding
     * cannot reach them.
     */
    public ColleagueItemBinding(Object binderObj, View rootView, int localFieldCount, AppCompatImageView closeImage, ConstraintLayout colleagueDataContainer, AppCompatImageView colleagueState, ConstraintLayout container, ImageView dialogOverlay, RelativeLayout emailAction, AppCompatTextView infoLabel, RelativeLayout messageAction, RelativeLayout phoneAction, AppCompatImageView profileImage, ConstraintLayout subContainer, View topPlaceholder, CardView userImageHolder, AppCompatTextView userNameLabel, AppCompatTextView userPositionLabel) {
        super(binderObj, rootView, localFieldCount);
        this.closeImage = closeImage;
        this.colleagueState = colleagueState;
        this.dialogOverlay = dialogOverlay;
        this.emailAction = emailAction;
        this.infoLabel = infoLabel;
        this.messageAction = messageAction;
        this.phoneAction = phoneAction;
        this.profileImage = profileImage;
        this.subContainer = subContainer;
        this.userNameLabel = userNameLabel;
        this.userPositionLabel = userPositionLabel;
    }
}
