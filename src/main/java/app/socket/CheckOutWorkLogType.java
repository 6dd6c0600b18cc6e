package app.socket;

import hu.peltafen.tablogworker.model.data.WorkLog;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that lets CheckOutHandler parse its payload as a WorkLog.
 */
public final class CheckOutWorkLogType extends TypeToken<WorkLog> {
}
