/*
 * Gson TypeToken subclass that records the model Error as its type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.error.Error;

public final class ErrorResponseType extends TypeToken<Error> {
}
