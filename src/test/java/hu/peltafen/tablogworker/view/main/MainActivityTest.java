/*
 * Opens the dashboard from the intent the app's start flow produces for a stored session, then
 * compares it with state read from the test backend through Operator.state. The expected message
 * titles and meetings are computed here with their own filters. The test polls until the adapters
 * hold them, idles the main looper so views draw, and checks the visible texts. It then posts a
 * message, waits for it to reach the list over the socket, taps its row and checks that the row
 * switches to the read look. Last, it clicks each tile in turn and checks which activity it
 * starts.
 */
package hu.peltafen.tablogworker.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.ColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.databinding.SummaryBaseBinding;
import app.socket.SocketHelper;
import app.view.main.MessageAdapter;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.model.data.Message;
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;
import hu.peltafen.tablogworker.view.invite.InviteActivity;
import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;
import hu.peltafen.tablogworker.view.messagedetail.MessageDetailActivity;
import hu.peltafen.tablogworker.view.messages.MessagesActivity;
import hu.peltafen.tablogworker.view.profile.ProfileActivity;
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

/** The dashboard as the app's start opens it for a stored session, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Started once for the class; this test class does not reset the local database.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void dashboardShowsTheUserTodaysMeetingsAndMessagesAndANewMessage() throws Exception {
        // The framework's clock (DateUtils.isToday, the dashboard's "today") is Robolectric's: set it to the wall clock.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The session is stored first, and the dashboard is built from the intent
        // AppRun.dashboardFromSplash returns rather than from a bare intent.
        AppRun.signIn("anna.kovacs@staff.example", "Anna-2024!");

        Intent next = AppRun.dashboardFromSplash(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // What the stand-in holds: the company's newest messages (first page) and Anna's meetings of today not yet over.
        JsonObject state = Operator.state();
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement m : state.getAsJsonArray("messages")) {
            // Only messages of company 1 are expected.
            if (m.getAsJsonObject().get("companyId").getAsLong() == 1) {
                messages.add(m.getAsJsonObject());
            }
        }
        // The comparator puts b before a, so the newest modified value comes first.
        messages.sort((a, b) -> Long.compare(b.get("modified").getAsLong(), a.get("modified").getAsLong()));
        Set<String> expectedMessages = new HashSet<>();
        // Only the first page is expected: with 14 messages the 10 newest titles, with 3 all of
        // them; Math.min keeps subList in range. As a set, order is not checked.
        for (JsonObject m : messages.subList(0, Math.min(10, messages.size()))) {
            expectedMessages.add(m.get("title").getAsString());
        }
        Set<String> expectedMeetings = new HashSet<>();
        for (JsonElement e : state.getAsJsonArray("meetings")) {
            JsonObject m = e.getAsJsonObject();
            // A meeting counts when user 101 hosts it or appears in its colleagues;
            // toJsonTree(101) yields a JSON number that JsonArray.contains matches by equality.
            boolean hers = m.get("hostId").getAsLong() == 101 || m.getAsJsonArray("colleagues").contains(new Gson().toJsonTree(101));
            // It must also not have ended yet and fall on today by the framework clock set above;
            // a meeting that ended a minute ago is left out.
            if (hers && m.get("end").getAsLong() >= System.currentTimeMillis() && DateUtils.isToday(m.get("date").getAsLong())) {
                expectedMeetings.add(m.get("title").getAsString());
            }
        }

        // Equality with the expected set, not containment, keeps the wait going while the list
        // holds a partial or stale page.
        AppRun.waitFor(() -> titles(main).equals(expectedMessages) && main.getMainViewModel().meetingsContainerVisibility.get() != 0);
        Set<String> meetings = new HashSet<>();
        for (Object m : main.getSecondaryAdapter().meetings) {
            meetings.add(((Meeting) m).getTitle());
        }
        assertEquals(expectedMeetings, meetings);
        // 8 is View.GONE and 0 is View.VISIBLE: the no-meetings view hides exactly when meetings
        // are expected.
        assertEquals(expectedMeetings.isEmpty() ? 0 : 8, main.getMainViewModel().noMeetingsVisibility.get());
        // The binding and the lists draw on the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Texts are read only after the looper has run, since the binding and the lists draw on
        // later frames.
        List<String> texts = AppRun.texts(main);
        AppRun.screenshot(main, "dashboard");
        System.out.println("dashboard shows: " + texts);
        assertTrue(texts.contains("Anna Kovacs"));
        assertTrue(texts.contains("Office manager"));
        assertTrue(texts.contains("Checked out"));
        // Index 0 is the newest message after the descending sort.
        assertTrue(texts.contains(messages.get(0).get("title").getAsString()));
        // With meetings, every title must show and the empty label must not. With none,
        // containsAll of an empty set is true, so the label must be present for the right side to
        // be false.
        assertEquals(!expectedMeetings.isEmpty(), texts.containsAll(expectedMeetings) && !texts.contains("No meetings today"));

        // A message the operator adds comes with its updateMessages event.
        AppRun.waitFor(() -> SocketHelper.INSTANCE.isConnected());
        // Posted only after the socket reports connected, so the update can reach this dashboard;
        // the new title is then expected at the adapter's index 0.
        Operator.post("message", "{\"title\":\"Dashboard news\",\"text\":\"Seen on the dashboard.\"}");
        AppRun.waitFor(() -> titles(main).contains("Dashboard news"));
        assertEquals("Dashboard news", main.getPrimaryAdapter().items.get(0).getTitle());
        // A tap on the new, unread message opens it, and its row then looks like a read one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Row 0 holds the new message; its holder is cast to reach the row's binding.
        SummaryBaseBinding tapped = ((MessageAdapter.MessageViewHolder) main.binding.sitesList.findViewHolderForAdapterPosition(0)).binding;
        assertEquals(0, tapped.unreadBadge.getVisibility());
        // Kept so the icon's filter can be compared with the one it has after the tap.
        ColorFilter unreadLook = tapped.iconView.getColorFilter();
        // Earlier started intents are cleared so nextActivity returns the one from this tap.
        shadowOf(main).clearNextStartedActivities();
        tapped.container.performClick();
        assertEquals(MessageDetailActivity.class.getName(), AppRun.nextActivity(main).getComponent().getClassName());
        // On the same holder the badge turns GONE (8) and the icon's colour filter no longer
        // equals the unread one.
        assertEquals(8, tapped.unreadBadge.getVisibility());
        assertNotEquals(unreadLook, tapped.iconView.getColorFilter());

        // The tiles open their screens.
        shadowOf(main).clearNextStartedActivities();
        // The arrays are parallel: tile i must start screens[i]. The meetings and guest tiles both
        // open MeetingsActivity.
        int[] tiles = {R.id.work_log_action, R.id.colleagues_action, R.id.meetings_action, R.id.guest_action, R.id.send_invite_action,
                R.id.messages_action, R.id.user_image};
        Class<?>[] screens = {WorkLogActivity.class, ColleaguesActivity.class, MeetingsActivity.class, MeetingsActivity.class,
                InviteActivity.class, MessagesActivity.class, ProfileActivity.class};
        // Each click is expected to start one activity, and nextActivity takes it before the next
        // tile is clicked.
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), AppRun.nextActivity(main).getComponent().getClassName());
        }
    }

    /**
     * Collects the primary adapter's titles into a set, so order and duplicates play no part in
     * the comparisons.
     */
    private static Set<String> titles(MainActivity main) {
        Set<String> titles = new HashSet<>();
        for (Message m : main.getPrimaryAdapter().items) {
            titles.add(m.getTitle());
        }
        return titles;
    }
}
