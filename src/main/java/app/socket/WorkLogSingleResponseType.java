package app.socket;

import hu.peltafen.tablogworker.model.data.response.WorkLogSingleResponse;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that lets WorkLogModifiedHandler parse a WorkLogSingleResponse.
 */
public final class WorkLogSingleResponseType extends TypeToken<WorkLogSingleResponse> {
}
