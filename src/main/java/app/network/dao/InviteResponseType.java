/*
 * Gson TypeToken subclass capturing InviteResponse as its generic type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.response.InviteResponse;

public final class InviteResponseType extends TypeToken<InviteResponse> {
}
