/*
 * Static helpers that paint a window with one flat colour, fill a TextView from a string resource
 * through the activity, and start a new StringBuilder holding two strings in order.
 */
package common.util.ui.helpers;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

/**
 * Small view helpers shared by the dialogs.
 */
public final class Helpers {
    private Helpers() {
    }

    public static void setWindow(int colour, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(colour));
    }

    public static void setText(Activity activity, int resId, TextView textView) {
        textView.setText(activity.getString(resId));
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
