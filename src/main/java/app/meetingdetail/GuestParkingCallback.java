/*
 * Forwards a guest-parking request to the adapter's action listener once a dialog's positive
 * button is pressed, carrying the guest captured at construction.
 */
package app.meetingdetail;

import app.emergency.tasks.events.ActionListener;
import app.dialogs.CommonDialogFactory;

import hu.peltafen.tablogworker.model.data.Guest;

public final class GuestParkingCallback implements ActionListener {
    public final Guest guest;
    public final MeetingParticipantAdapter adapter;

    @Override
    public void onAction(Object action, Object data) {
        // Only the positive button counts; any other action value is ignored and nothing is
        // forwarded.
        if (action == CommonDialogFactory.ButtonType.POSITIVE) {
            this.adapter.callback.onAction(MeetingDetailViewModel.MeetingAction.GUEST_PARKING, this.guest);
        }
    }

    public GuestParkingCallback(MeetingParticipantAdapter adapter, Guest guest) {
        this.adapter = adapter;
        this.guest = guest;
    }
}
