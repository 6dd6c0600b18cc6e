/*
 * Keeps typed references to the five views of a meeting row: the root, the title, participants and
 * source labels, and the source image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class MeetingItemContentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout meetingRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView meetingTitleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView meetingParticipantsLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView meetingSourceIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView meetingSourceLabel;

    /**
     * Parameters come in the order root, participants, source, source background, title, and each
     * lands in a differently named field; meetingSourceBg, for example, becomes meetingSourceIcon.
     * Only references are stored, and a subclass must keep this order or the labels swap.
     */
    protected MeetingItemContentBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final android.widget.RelativeLayout meetingRoot
        , final androidx.appcompat.widget.AppCompatTextView meetingParticipants
        , final androidx.appcompat.widget.AppCompatTextView meetingSource
        , final androidx.appcompat.widget.AppCompatImageView meetingSourceBg
        , final androidx.appcompat.widget.AppCompatTextView meetingTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.meetingRoot = meetingRoot;
        this.meetingTitleLabel = meetingTitle;
        this.meetingParticipantsLabel = meetingParticipants;
        this.meetingSourceIcon = meetingSourceBg;
        this.meetingSourceLabel = meetingSource;
    }
}
