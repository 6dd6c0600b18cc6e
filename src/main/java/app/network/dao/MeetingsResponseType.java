/*
 * Gson TypeToken subclass that records MeetingsResponse as its type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.response.MeetingsResponse;

public final class MeetingsResponseType extends TypeToken<MeetingsResponse> {
}
