package app.network.dao;

import g.c.d.f0.TypeToken;

import hu.peltafen.tablogworker.model.data.response.MeetingsResponse;

/**
 * Records MeetingsResponse as the type Gson parses into.
 */
public final class MeetingsResponseType extends TypeToken<MeetingsResponse> {
}
