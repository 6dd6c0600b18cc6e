/*
 * Signs in and opens the dashboard from the splash so its socket is connected. It then changes the
 * user's last name through the operator endpoint and waits until the local database's user shows
 * it. The finally block restores the name with the socket closed and waits until every
 * UserWork-tagged job has finished, so neither the rename nor a running refresh leaks into later
 * tests.
 */
package hu.peltafen.tablogworker.model.work;

import android.content.Intent;

import androidx.work.WorkManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.db.DbHandler;
import app.socket.SocketHelper;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.view.main.MainActivity;

/** Background refresh: the stand-in changes the user, its updateUsers event reaches the database through UserWork. */
@RunWith(RobolectricTestRunner.class)
public class UserWorkTest {
    /**
     * Set only once the dashboard is built, so close() skips tearing it down when the test failed
     * before that.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        SocketHelper.INSTANCE.disconnect();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void aNameChangedOnTheServerReachesTheDatabase() throws Exception {
        AppRun.signIn("david.szabo@staff.example", "David-2024!");

        Intent next = AppRun.dashboardFromSplash(null);
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppRun.waitFor(() -> SocketHelper.INSTANCE.isConnected());

        try {
            Operator.post("user", "{\"email\":\"david.szabo@staff.example\",\"lastName\":\"Szabo-Renamed\"}");
            AppRun.waitFor(() -> "Szabo-Renamed".equals(((User) DbHandler.Companion.getInstance().getUser()).getLastName()));
        } finally {
            // the name back, with no socket to hear it; no refresh left running for the next test
            SocketHelper.INSTANCE.disconnect();
            Operator.post("user", "{\"email\":\"david.szabo@staff.example\",\"lastName\":\"Szabo\"}");
            AppRun.waitFor(UserWorkTest::refreshesDone);
        }
    }

    /**
     * Also true when no work with the tag exists, since allMatch on an empty stream is true. A
     * failed lookup becomes an unchecked exception, so the method can serve as a Supplier for
     * waitFor.
     */
    private static boolean refreshesDone() {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(UserWork.class.getName()).get()
                    .stream().allMatch(work -> work.getState().isFinished());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
