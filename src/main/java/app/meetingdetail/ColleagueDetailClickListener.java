/*
 * Opens a colleague detail dialog when a participant row is clicked. The dialog uses the owning
 * adapter's activity as its context and shows the colleague captured when the listener was
 * created.
 */
package app.meetingdetail;

import android.view.View;

import app.colleague.dialog.ColleagueDetailDialog;

import hu.peltafen.tablogworker.model.data.Colleague;

import kotlin.jvm.internal.Intrinsics;

public final class ColleagueDetailClickListener implements View.OnClickListener {
    public final MeetingParticipantAdapter owner;
    public final Colleague colleague;

    public ColleagueDetailClickListener(MeetingParticipantAdapter owner, Colleague colleague) {
        this.owner = owner;
        this.colleague = colleague;
    }

    @Override
    public final void onClick(View view) {
        MeetingParticipantAdapter owner = this.owner;
        Colleague colleague = this.colleague;
        // Both captured values are checked first, so a null adapter or colleague throws and no
        // dialog is shown.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(colleague, "$colleague");
        ColleagueDetailDialog.instance.createDialog(owner.activity, colleague).show();
    }
}
