/*
 * Gson TypeToken subclass that records ColleaguesResponse as its type argument.
 */
package app.network.dao;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.response.ColleaguesResponse;

public final class ColleaguesResponseType extends TypeToken<ColleaguesResponse> {
}
