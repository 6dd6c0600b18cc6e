/*
 * Gson type token for parsing a user-update payload into UpdateUser.
 */
package app.socket;

import hu.peltafen.tablogworker.model.data.UpdateUser;

import com.google.gson.reflect.TypeToken;

public final class UpdateUserType extends TypeToken<UpdateUser> {
}
