/*
 * Shared, stateless listener for MediaScannerConnection whose only effect when a scan finishes is
 * an info log line naming the scanned path.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class MediaScanListener
        implements MediaScannerConnection.OnScanCompletedListener {

        public static final MediaScanListener INSTANCE = new MediaScanListener();

        @Override
        public final void onScanCompleted(String path, Uri uri) {
                // stringPlus still concatenates when path is null, logging the text null.
                Log.i("TAG", Intrinsics.stringPlus("Finished scanning ", path));
        }
}
