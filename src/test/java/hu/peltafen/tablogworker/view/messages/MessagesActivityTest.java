/*
 * Runs the messages list against a backend started once per class: paging in tens, newest-first
 * order, the error when no further page exists, and a message posted while the screen is open.
 * companyMessages() counts the expected total from Operator.state(), and start() builds the
 * activity and waits for its first page. close() disconnects the socket and tears the activity
 * down after each test, so no state carries into the next one.
 */
package hu.peltafen.tablogworker.view.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.socket.SocketHelper;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Message;

/** The messages list against the backend stand-in: paging, newest first, the end of the pages, a message posted meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {
    /**
     * Set by start() and torn down in close().
     */
    private ActivityController<MessagesActivity> controller;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Counts the server's messages whose companyId matches the state's company id, the number the
     * list should hold once every page is loaded.
     */
    private static int companyMessages() {
        JsonObject state = Operator.state();
        long company = state.getAsJsonObject("company").get("id").getAsLong();
        int count = 0;
        for (var message : state.getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("companyId").getAsLong() == company) {
                count++;
            }
        }
        return count;
    }

    private MessagesActivity start() throws Exception {
        controller = Robolectric.buildActivity(MessagesActivity.class).setup();
        MessagesActivity activity = controller.get();
        AppRun.waitFor(() -> !activity.getViewModel().getLoading() && activity.getAdapter().getItemCount() > 0);
        return activity;
    }

    @After
    public void close() {
        // SocketHelper is a singleton, so the connection is dropped before the next test signs in.
        SocketHelper.INSTANCE.disconnect();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void listsTheMessagesOverTwoPagesNewestFirstThenSaysThereAreNoMore() throws Exception {
        AppRun.signIn("anna.kovacs@staff.example", "Anna-2024!");
        // Counted before the activity starts, so it is the number of messages the list can load.
        int total = companyMessages();
        MessagesActivity activity = start();

        ArrayList<Message> firstPage = new ArrayList<>(activity.getAdapter().getItems());
        // A page holds ten messages, and this user has more than ten.
        assertEquals(10, firstPage.size());
        // Neighbours are compared pairwise, so the whole page has non-increasing modified times.
        for (int i = 1; i < firstPage.size(); i++) {
            assertTrue(firstPage.get(i - 1).getModified() >= firstPage.get(i).getModified());
        }
        View loadMore = activity.findViewById(R.id.load_more_action);
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        assertTrue(AppRun.texts(activity).contains(firstPage.get(0).getTitle()));

        loadMore.performClick();
        // Waits for the second page, since more than ten items can only mean it arrived.
        AppRun.waitFor(() -> !activity.getViewModel().getLoading() && activity.getAdapter().getItemCount() > 10);
        // Two pages hold every message, so the company has at most twenty.
        assertEquals(total, activity.getAdapter().getItemCount());
        assertEquals(2, activity.getViewModel().getCurrentPage());
        // The second page is appended after the first ten rows, which stay unchanged.
        assertEquals(firstPage, activity.getAdapter().getItems().subList(0, 10));

        // Past the last page: the LOCAL -10015 notice, the list unchanged and load more gone.
        loadMore.performClick();
        // waitFor hands back the dialog once getErrorDialog() stops returning null.
        Dialog dialog = AppRun.waitFor(() -> activity.getErrorDialog());
        assertTrue(dialog.isShowing());
        List<String> texts = AppRun.texts(dialog.getWindow().getDecorView());
        // Passing texts.toString() as the message shows every text in the dialog if the assertion
        // fails.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.error_10014)));
        assertEquals(total, activity.getAdapter().getItemCount());
        assertEquals(View.GONE, loadMore.getVisibility());
    }

    @Test
    public void aMessagePostedOnTheServerAppearsAfterUpdateMessages() throws Exception {
        AppRun.signIn("bence.toth@staff.example", "Bence-2024!");
        MessagesActivity activity = start();
        // A load asked for while one runs is dropped.
        Thread.sleep(500);
        // Waits until no load runs, so the update below starts from an idle view model.
        AppRun.waitFor(() -> !activity.getViewModel().getLoading());

        // nanoTime makes the title unique, since the backend and its messages live for the whole
        // class.
        String title = "Fire drill " + System.nanoTime();
        Operator.post("message", "{\"title\":\"" + title + "\",\"text\":\"At ten in the yard.\"}");

        Message first = AppRun.waitFor(() -> {
            // Reads the top item only when the list has one, so an empty list gives null instead
            // of throwing.
            Message top = activity.getAdapter().getItems().isEmpty() ? null : activity.getAdapter().getItems().get(0);
            // Returns the message only when its title matches; otherwise null, so waitFor keeps no
            // result yet.
            return top != null && title.equals(top.getTitle()) ? top : null;
        });
        assertEquals("At ten in the yard.", first.getText());
        // Inserted above the row the list is anchored at: scrolled to, it shows.
        activity.binding.itemsList.scrollToPosition(0);
        AppRun.waitFor(() -> AppRun.texts(activity).contains(title));
    }
}
