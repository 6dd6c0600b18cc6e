/*
 * Background work that fetches the colleague list, stores it when the response carries users, and
 * then sends a colleagues-update broadcast inside the app so listeners can refresh. The work
 * reports success whatever the fetch returned.
 */
package hu.peltafen.tablogworker.model.work;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.db.DbHandler;
import app.network.dao.DaoResolver;

import hu.peltafen.tablogworker.model.data.response.ColleaguesResponse;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ColleaguesWork extends Worker {

    public ColleaguesWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        appContext = context;
    }

    @Override
    public Result doWork() {
        Object data = DaoResolver.fetchColleagues();
        // Any result other than a ColleaguesResponse, such as an error object, skips saving but
        // still broadcasts and succeeds.
        if (data instanceof ColleaguesResponse) {
            boolean isEmpty;
            ColleaguesResponse colleaguesResponse = (ColleaguesResponse) data;
            Collection<?> users = colleaguesResponse.getUsers();
            // A null user list is treated like an empty one, so saveColleagues is called only when
            // at least one user arrived.
            if (users != null) {
                isEmpty = users.isEmpty();
            } else {
                isEmpty = true;
            }
            if (!isEmpty) {
                DbHandler.Companion.getInstance().saveColleagues(colleaguesResponse.getUsers());
            }
        }
        AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES"));
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }

    public final Context appContext;
}
