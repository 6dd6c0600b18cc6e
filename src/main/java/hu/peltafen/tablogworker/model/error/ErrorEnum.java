/*
 * Six error categories, plain constants carrying no code or message.
 */
package hu.peltafen.tablogworker.model.error;

import androidx.annotation.Keep;

@Keep
public enum ErrorEnum {
    NETWORK_ERROR,
    SERVER_ERROR,
    HTTP_ERROR,
    UNKNOWN_ERROR,
    LOCAL_ERROR,
    DB_ERROR
}
