/*
 * Converts a dp value to whole pixels using the view's display density, rounding to nearest.
 * Example: 200 dp at density 2.75 gives 550. A NaN result throws IllegalArgumentException.
 */
package hu.peltafen.tablogworker.util;

import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardToggleListenerKt {

    @Keep
    public static final int dpToPx(View view, float dp) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics());
        if (Float.isNaN(px)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(px);
    }
}
