/*
 * Work states, each tied to a fixed integer code from getCode: 1 through 6 in declaration order,
 * then 99999 for CLOSED.
 */
package hu.peltafen.tablogworker.model.enums;

import androidx.annotation.Keep;

@Keep
public enum WorkState {
    CHECKED_IN(1), CHECKED_IN_MANUALLY(2), CHECKED_OUT(3), ON_BREAK(4), ABSENCE(5), BUSY(6), CLOSED(99999);

    private final int code;

    WorkState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
