/*
 * Gson TypeToken subclass that also captures InviteResponse as its type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.response.InviteResponse;

public final class InviteListResponseType extends TypeToken<InviteResponse> {
}
