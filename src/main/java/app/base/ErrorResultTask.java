/*
 * Runnable that takes the Error parcelable from an intent's "payload" extra and uses its code to
 * choose how the given SocketEventActivity reports it. Code 1103 shows the invalid-session error.
 * Codes -60001 to -60007 show a dialog with the error_60001 text, whose action logs out. Every
 * other code goes to onError, and without a payload nothing happens.
 */
package app.base;

import android.content.Intent;

import hu.peltafen.tablogworker.R;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResultTask implements Runnable {
    public final Intent intent;
    public final SocketEventActivity activity;

    @Override
    public final void run() {
        Intent intent = this.intent;
        SocketEventActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        hu.peltafen.tablogworker.model.error.Error parcelableExtra = (hu.peltafen.tablogworker.model.error.Error) intent.getParcelableExtra("payload");
        if (parcelableExtra != null) {
            long code = parcelableExtra.getCode();
            if (code == 1103L) {
                SocketEventActivity.showInvalidSessionError(activity);
            } else if (kotlin.collections.CollectionsKt.contains(kotlin.ranges.RangesKt.downTo(-60001L, -60007L), code)) {
                int i = SocketEventActivity.defaultFlags;
                String string = activity.getResources().getString(R.string.error_60001);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.error_60001)");
                activity.showErrorDialog(string, new ErrorActionListener(activity));
            } else {
                activity.onError(parcelableExtra);
            }
        }
    }

    public ErrorResultTask(Intent intent, SocketEventActivity activity) {
        this.intent = intent;
        this.activity = activity;
    }
}
