/*
 * Checks that a message opened by tapping it in the messages list, or by starting the detail with
 * a pushed id, shows its content in the WebView and is recorded as read. The first test follows
 * the intent the list fires into the detail activity and compares DaoResolver's read flag before
 * and after. The second reads the messages_history table of the app database directly. page()
 * returns the HTML the WebView was last given, so it is called only after waiting for that load.
 */
package hu.peltafen.tablogworker.view.messagedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.DbHandler;
import app.network.dao.DaoResolver;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Message;
import hu.peltafen.tablogworker.view.messages.MessagesActivity;

/** A message opened from the list, or by the id a push carries: its text shows and it is stored as read. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {
    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class, so both tests share one backend and its seeded messages.
        Backend.start();
    }

    private static String page(MessageDetailActivity detail) {
        // getLastLoadDataWithBaseURL() is null until the WebView gets data, so callers wait for it
        // first.
        return shadowOf(detail.binding.messageWebView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aMessageOpenedFromTheListShowsItsTextAndIsStoredAsRead() throws Exception {
        AppRun.signIn("csilla.nagy@staff.example", "Csilla-2024!");
        MessagesActivity list = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        // Waits for the first load to end with at least one row, so get(0) below has an item.
        AppRun.waitFor(() -> !list.getViewModel().getLoading() && list.getAdapter().getItemCount() > 0);
        Message message = list.getAdapter().getItems().get(0);
        // Read state is looked up by id together with the modified time, and the first message
        // must start unread.
        assertFalse(DaoResolver.isMessageRead(message.getId(), message.getModified()));
        View row = list.binding.itemsList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.new_message_marker).getVisibility());

        row.findViewById(R.id.message_container).performClick();
        Intent open = AppRun.nextActivity(list);
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        // The marker hides as soon as the row is tapped, before the detail screen runs.
        assertEquals(View.GONE, row.findViewById(R.id.new_message_marker).getVisibility());

        // Builds the detail from the exact intent the list fired, so the extras it reads are the
        // ones the list sent.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        AppRun.waitFor(() -> shadowOf(detail.binding.messageWebView).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(detail).contains(message.getContent()));
        assertTrue(AppRun.texts(detail).contains(message.getCreatedBy().getFirstName() + " " + message.getCreatedBy().getLastName()));
        assertTrue(DaoResolver.isMessageRead(message.getId(), message.getModified()));
    }

    @Test
    public void aPushedMessageIdArrivesAsTextAndIsLoadedFromTheServer() throws Exception {
        AppRun.signIn("david.szabo@staff.example", "David-2024!");
        // The id arrives as a String extra, as a push sends it.
        Intent push = new Intent().putExtra("messageId", "402");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, push).setup().get();
        AppRun.waitFor(() -> shadowOf(detail.binding.messageWebView).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(detail).contains("The office is closed on public holidays."));
        // try-with-resources closes the cursor even when an assertion fails.
        try (Cursor row = DbHandler.Companion.getInstance().getReadableDatabase().rawQuery(
                "select message_modified from messages_history where message_id = ?", new String[]{"402"})) {
            assertTrue(row.moveToFirst());
            // A positive message_modified shows the row holds the server's modified time.
            assertTrue(row.getLong(0) > 0);
        }
    }
}
