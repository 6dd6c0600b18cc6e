package app.network.dao;

import g.c.d.f0.TypeToken;

import hu.peltafen.tablogworker.model.data.BaseResponse;

/**
 * Records BaseResponse as the type Gson parses into.
 */
public final class BaseResponseType extends TypeToken<BaseResponse> {
}
