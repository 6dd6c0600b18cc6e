package app.network.dao;

import g.c.d.f0.TypeToken;

import hu.peltafen.tablogworker.model.data.response.MessagesResponse;

/**
 * Records MessagesResponse as the type Gson parses into.
 */
public final class MessagesResponseType extends TypeToken<MessagesResponse> {
}
