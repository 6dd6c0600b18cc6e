package app.network.dao;

import g.c.d.f0.TypeToken;

import hu.peltafen.tablogworker.model.data.response.InviteResponse;

/**
 * Records InviteResponse as the type Gson parses into.
 */
public final class InviteResponseType extends TypeToken<InviteResponse> {
}
