/*
 * Gson TypeToken subclass with UserResponse as its captured type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.response.UserResponse;

public final class UserResponseType extends TypeToken<UserResponse> {
}
