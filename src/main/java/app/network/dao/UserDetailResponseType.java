/*
 * Gson TypeToken subclass that records UserResponse as its type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.response.UserResponse;

public final class UserDetailResponseType extends TypeToken<UserResponse> {
}
