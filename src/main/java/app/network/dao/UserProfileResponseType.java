package app.network.dao;

import g.c.d.f0.TypeToken;

import hu.peltafen.tablogworker.model.data.response.UserResponse;

/**
 * Captures UserResponse, the same type as UserResponseType and UserDetailResponseType.
 */
public final class UserProfileResponseType extends TypeToken<UserResponse> {
}
