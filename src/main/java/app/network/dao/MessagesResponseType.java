/*
 * Gson TypeToken subclass that records MessagesResponse as its type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.response.MessagesResponse;

public final class MessagesResponseType extends TypeToken<MessagesResponse> {
}
