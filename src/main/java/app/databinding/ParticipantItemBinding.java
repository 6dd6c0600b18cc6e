/*
 * Keeps typed references to six of the nine views in a participant row; the comment action
 * container, the profile image and its container are accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ParticipantItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionLabel;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final androidx.cardview.widget.CardView commentCard;

    /**
     * Fields take names unlike their parameters: participantName becomes titleLabel,
     * participantDescription becomes subtitleLabel, commentLabel becomes descriptionLabel,
     * participantState becomes avatarImage, and the userImage card becomes commentCard. Code that
     * edits a field by name should check this map first. Only references are stored.
     */
    protected ParticipantItemBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final android.widget.RelativeLayout commentAction
        , final androidx.appcompat.widget.AppCompatTextView commentLabel
        , final androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , final androidx.appcompat.widget.AppCompatTextView participantDescription
        , final androidx.appcompat.widget.AppCompatTextView participantName
        , final android.widget.ImageView participantState
        , final android.widget.ImageView profileImage
        , final android.widget.RelativeLayout profileImageContainer
        , final androidx.cardview.widget.CardView userImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleLabel = participantName;
        this.contentLayout = contentLayout;
        this.subtitleLabel = participantDescription;
        this.descriptionLabel = commentLabel;
        this.avatarImage = participantState;
        this.commentCard = userImage;
    }
}
