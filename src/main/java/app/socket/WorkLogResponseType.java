package app.socket;

import hu.peltafen.tablogworker.model.data.response.WorkLogResponse;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that lets WorkerStatusesHandler parse its WorkLogResponse payload.
 */
public final class WorkLogResponseType extends TypeToken<WorkLogResponse> {
}
