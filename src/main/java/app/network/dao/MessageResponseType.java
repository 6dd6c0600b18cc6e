/*
 * Gson TypeToken subclass that records MessageResponse as its type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.response.MessageResponse;

public final class MessageResponseType extends TypeToken<MessageResponse> {
}
