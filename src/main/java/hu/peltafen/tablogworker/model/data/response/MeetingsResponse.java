/*
 * Same shape as MeetingResponse but with the list in a field named meetings, plus the inherited
 * code and error.
 */
package hu.peltafen.tablogworker.model.data.response;

import androidx.annotation.Keep;

import hu.peltafen.tablogworker.model.data.BaseResponse;
import hu.peltafen.tablogworker.model.data.Meeting;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MeetingsResponse extends BaseResponse {
    private final ArrayList<Meeting> meetings;

    public MeetingsResponse(ArrayList<Meeting> meetings) {
        // Throws on a null list; the list is stored as given, so later changes to it show through
        // getMeetings.
        Intrinsics.checkNotNullParameter(meetings, "meetings");
        this.meetings = meetings;
    }

    public final ArrayList<Meeting> getMeetings() {
        return this.meetings;
    }
}
