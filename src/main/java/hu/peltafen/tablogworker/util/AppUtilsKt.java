/*
 * Static helpers used across the app: saving a downloaded response body into the app's files
 * directory, registering a keyboard visibility listener, switching the app locale, reading the
 * screen size, validating e-mail text, converting pixels to sp and sending in-process broadcasts.
 * They keep no state of their own. writeResponseBodyToDisk reads the files directory from the
 * TabLogWorkerApp instance, and the others act only on their arguments.
 */
package hu.peltafen.tablogworker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import hu.peltafen.tablogworker.TabLogWorkerApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class AppUtilsKt {

    /**
     * Copies the body into a file named fileName under the app files directory and returns that
     * file. It returns null when the name resolves outside the directory or any IOException
     * occurs. An existing file of that name is deleted and recreated first, so the result holds
     * only the new content.
     */
    @Keep
    public static final File writeResponseBodyToDisk(ResponseBody body, String fileName) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            File filesDir = TabLogWorkerApp.getInstance().getFilesDir();
            File file = new File(filesDir, fileName);
            // Rejects names that resolve outside the files directory, such as one with a
            // parent-directory step; the separator suffix stops a sibling directory whose name
            // starts the same way from passing.
            if (!file.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
                return null;
            }
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            try {
                // The body is streamed in 4096-byte chunks, so a large download is never held in
                // memory at once; read returns -1 at end of stream, which flushes and returns the
                // file.
                byte[] fileReader = new byte[4096];
                body.contentType();
                inputStream = body.source().inputStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        outputStream.flush();
                        return file;
                    } else {
                        outputStream.write(fileReader, 0, read);
                    }
                }
            } finally {
                // Both streams are closed on every exit, including when reading or writing throws;
                // an IOException from close replaces the pending result and leads to null.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Attaches a KeyboardToggleListener to the activity's content view so the action runs each
     * time the keyboard appears or disappears. Returns the registered listener, or null when the
     * content view or its observer is missing and nothing was registered.
     */
    @Keep
    public static final KeyboardToggleListener addKeyboardToggleListener(
            Activity activity,
            Function1<? super Boolean, Unit> onKeyboardToggleAction) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(onKeyboardToggleAction, "onKeyboardToggleAction");
        View view = activity.findViewById(android.R.id.content);
        KeyboardToggleListener keyboardTogglelistener = new KeyboardToggleListener(view, onKeyboardToggleAction);
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(keyboardTogglelistener);
                return keyboardTogglelistener;
            }
        }
        return null;
    }

    /**
     * Only language codes are compared, so switching between two regional variants of one language
     * leaves the configuration untouched. Example: English with region US and English with region
     * GB both give en, so nothing changes. The given context is returned with its resources
     * updated in place.
     */
    @Keep
    public static final Context applyNewLocale(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Configuration config = context.getResources().getConfiguration();

        if (!Intrinsics.areEqual(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0).getLanguage() : config.locale.getLanguage(),
                locale.getLanguage())) {
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
        return context;
    }

    /**
     * Fills a Point with the default display size in pixels, x as width and y as height.
     */
    @Keep
    public static final Point getScreen(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * True only when the whole string matches Android's built-in e-mail address pattern, not just
     * a part of it.
     */
    @Keep
    public static final boolean isEmail(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        return Patterns.EMAIL_ADDRESS.matcher(string).matches();
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale. Example: 30 px with
     * scaledDensity 1.5 gives 20 sp.
     */
    @Keep
    public static final float pixelsToSp(Context context, float px) {
        Intrinsics.checkNotNullParameter(context, "context");
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Delivers the intent through LocalBroadcastManager, so only receivers registered with it
     * inside this app process get it.
     */
    @Keep
    public static final void sendLocalBroadcast(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    static {
        List<String> languages = new ArrayList<>(Arrays.asList("en", "hu", "de"));
    }
}
