/*
 * Named TypeToken subclass that gives Gson the OpenDoorResponse type.
 */
package app.socket;

import com.google.gson.reflect.TypeToken;
import hu.peltafen.tablogworker.model.data.response.OpenDoorResponse;

public final class OpenDoorResponseType extends TypeToken<OpenDoorResponse> {
}
