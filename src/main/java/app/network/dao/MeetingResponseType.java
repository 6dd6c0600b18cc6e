package app.network.dao;

import g.c.d.f0.TypeToken;

import hu.peltafen.tablogworker.model.data.response.MeetingResponse;

/**
 * Records MeetingResponse as the type Gson parses into.
 */
public final class MeetingResponseType extends TypeToken<MeetingResponse> {
}
