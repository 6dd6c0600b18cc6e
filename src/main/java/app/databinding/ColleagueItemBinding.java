/*
 * Abstract data binding for the colleague detail dialog, with no bound variables, so screens fill
 * its views directly. The constructor receives views from ColleagueItemBindingImpl and stores
 * several under field names that differ from their layout roles. inflate builds a detached binding
 * straight from the dialog_colleague_detail layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ColleagueItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    // The dialog's screens read these views under their own names (and the state under two).
    public final AppCompatImageView closeButton;
    public final AppCompatImageView emailAction, statusIcon;
    public final ImageView dialogOverlay;
    public final RelativeLayout colleagueDataContainer;
    public final AppCompatTextView colleagueState, statusLabel;
    public final RelativeLayout smsButton;
    public final RelativeLayout callButton;

    public final AppCompatImageView userImageHolder;
    public final ConstraintLayout subContainer;

    public final AppCompatTextView userNameLabel;
    public final AppCompatTextView userPositionLabel;


    /**
     * Parameter order must match the casts in ColleagueItemBindingImpl. The parameters
     * colleagueDataContainer, container, topPlaceholder and userImageHolder are accepted but not
     * stored, so the binding cannot reach them.
     */
    public ColleagueItemBinding(Object binderObj, View rootView, int localFieldCount, AppCompatImageView closeImage, ConstraintLayout colleagueDataContainer, AppCompatImageView colleagueState, ConstraintLayout container, ImageView dialogOverlay, RelativeLayout emailAction, AppCompatTextView infoLabel, RelativeLayout messageAction, RelativeLayout phoneAction, AppCompatImageView profileImage, ConstraintLayout subContainer, View topPlaceholder, CardView userImageHolder, AppCompatTextView userNameLabel, AppCompatTextView userPositionLabel) {
        super(binderObj, rootView, localFieldCount);
        this.closeButton = closeImage;
        // Both names point at the colleagueState image view from the layout, not at the email
        // action.
        this.emailAction = this.statusIcon = colleagueState;
        this.dialogOverlay = dialogOverlay;
        // This field gets the emailAction RelativeLayout, not the ConstraintLayout parameter of
        // the same name.
        this.colleagueDataContainer = emailAction;
        // Both names hold the infoLabel text view.
        this.colleagueState = this.statusLabel = infoLabel;
        this.smsButton = messageAction;
        this.callButton = phoneAction;
        // Holds profileImage; the CardView parameter with this name is dropped.
        this.userImageHolder = profileImage;
        this.subContainer = subContainer;
        this.userNameLabel = userNameLabel;
        this.userPositionLabel = userPositionLabel;
    }

    /**
     * Passes a null parent and attachToParent false, so the returned root view is attached nowhere
     * and the caller must place it.
     */
    public static ColleagueItemBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, hu.peltafen.tablogworker.R.layout.dialog_colleague_detail, null, false);
    }
}
