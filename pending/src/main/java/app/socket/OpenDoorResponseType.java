package app.socket;

import hu.peltafen.tablogworker.model.data.response.OpenDoorResponse;

/**
 * Empty subclass that fixes the type argument to OpenDoorResponse.
 */
public final class OpenDoorResponseType extends g.c.d.f0.a<OpenDoorResponse> {
}
