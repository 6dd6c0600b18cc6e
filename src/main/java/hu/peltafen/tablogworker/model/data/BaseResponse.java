/*
 * Holds a numeric code and an error string that subclass responses inherit through read-only
 * getters.
 */
package hu.peltafen.tablogworker.model.data;

import androidx.annotation.Keep;

@Keep
public class BaseResponse {
    private long code;
    private final String error = "";

    public final long getCode() {
        return this.code;
    }

    public final String getError() {
        return this.error;
    }
}
