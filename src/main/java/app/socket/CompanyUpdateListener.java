/*
 * Handles the company-update socket event by enqueueing a one-time UserWork request on the
 * WorkManager that SocketHelper creates lazily. The event arguments are ignored, and the refresh
 * itself runs as WorkManager work.
 */
package app.socket;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import hu.peltafen.tablogworker.model.work.UserWork;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import io.socket.emitter.Emitter;

public final class CompanyUpdateListener implements Emitter.Listener {
    public static final CompanyUpdateListener INSTANCE = new CompanyUpdateListener();

    @Override
    public final void call(Object... args) {
        OneTimeWorkRequest workRequest;
        AppLoggingKt.log("SocketHelper", "updateCompany");
        workRequest = new OneTimeWorkRequest.Builder(UserWork.class).build();
        ((WorkManager) SocketHelper.workManagerLazy.getValue()).enqueue(workRequest);
    }
}
