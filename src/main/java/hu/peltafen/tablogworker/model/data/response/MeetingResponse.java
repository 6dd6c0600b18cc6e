/*
 * Response carrying a list of meetings in the field meeting, alongside the code and error
 * inherited from BaseResponse.
 */
package hu.peltafen.tablogworker.model.data.response;

import androidx.annotation.Keep;

import hu.peltafen.tablogworker.model.data.BaseResponse;
import hu.peltafen.tablogworker.model.data.Meeting;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MeetingResponse extends BaseResponse {
    private final ArrayList<Meeting> meeting;

    public MeetingResponse(ArrayList<Meeting> meeting) {
        // A null list is refused here, so getMeeting returns non-null for objects built through
        // this constructor.
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        this.meeting = meeting;
    }

    public final ArrayList<Meeting> getMeeting() {
        return this.meeting;
    }
}
