package app.network.dao;

import g.c.d.f0.TypeToken;

import hu.peltafen.tablogworker.model.data.response.ColleaguesResponse;

/**
 * Subclassing TypeToken records ColleaguesResponse as the type Gson parses into.
 */
public final class ColleaguesResponseType extends TypeToken<ColleaguesResponse> {
}
