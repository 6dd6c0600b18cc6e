package app.socket;

import app.db.DbHandler;
import com.google.gson.Gson;
import hu.peltafen.tablogworker.model.data.UpdateUser;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.model.work.ColleaguesWork;
import hu.peltafen.tablogworker.model.work.UserWork;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import io.socket.emitter.Emitter;

/**
 * Refreshes the logged-in user when an update names that user's id. Updates for any other user
 * refresh the colleagues.
 */
public final class UsersUpdateListener implements Emitter.Listener {
    public static final UsersUpdateListener INSTANCE = new UsersUpdateListener();

    @Override
    public final void call(Object... args) {
        OneTimeWorkRequest workRequest;
        User user;
        try {
            UpdateUser updateUser = (UpdateUser) new Gson().fromJson(args[0].toString(), new UpdateUserType().getType());
            Object storedUser = DbHandler.Companion.getInstance().getUser();
            boolean isCurrentUser = false;
            // A stored value that is not a User counts as no logged-in user, so only the colleagues
            // are refreshed.
            if (storedUser instanceof User) {
                user = (User) storedUser;
            } else {
                user = null;
            }
            long userId = updateUser.getUserId();
            if (user != null && userId == user.getId()) {
                isCurrentUser = true;
            }
            // the update concerns the logged-in user: refresh it
            if (isCurrentUser) {
                workRequest = new OneTimeWorkRequest.Builder(UserWork.class).build();
                ((WorkManager) SocketHelper.workManagerLazy.getValue()).enqueue(workRequest);
            } else {
                workRequest = new OneTimeWorkRequest.Builder(ColleaguesWork.class).build();
                ((WorkManager) SocketHelper.workManagerLazy.getValue()).enqueue(workRequest);
            }
        } catch (Exception e) {
            AppLoggingKt.log("SocketHelper", "updateUsers");
            AppLoggingKt.log("SocketHelper", e);
            workRequest = new OneTimeWorkRequest.Builder(ColleaguesWork.class).build();
            ((WorkManager) SocketHelper.workManagerLazy.getValue()).enqueue(workRequest);
        }
    }
}
