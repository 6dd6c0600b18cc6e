/*
 * Gson TypeToken subclass that records BaseResponse as its generic type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.BaseResponse;

public final class BaseResponseType extends TypeToken<BaseResponse> {
}
