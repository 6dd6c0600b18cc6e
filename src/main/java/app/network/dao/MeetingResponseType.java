/*
 * Gson TypeToken subclass that records MeetingResponse as its type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.response.MeetingResponse;

public final class MeetingResponseType extends TypeToken<MeetingResponse> {
}
