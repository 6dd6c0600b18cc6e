/*
 * Runs the colleagues screen against the backend. openScreen signs in and waits until loading ends
 * with rows; row finds a colleague's data by id, and holder scrolls the list to that row and waits
 * for its bound view holder. The tests check statuses and icon tints, follow a status pushed
 * through the operator endpoint, filter by name, and open a colleague's detail dialog to read its
 * countdown and start a dial intent. Status changes are undone in finally blocks, so later tests
 * see the seeded states.
 */
package hu.peltafen.tablogworker.view.colleagues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.colleagues.ColleagueAdapter;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Colleague;

/** The colleagues screen against the stand-in: the list with live states, and the detail dialog of a colleague on break. */
@RunWith(RobolectricTestRunner.class)
public class ColleaguesActivityTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Android creates the manifest's providers when the app starts; Robolectric only when asked. */
    @org.junit.Before
    public void providers() {
        // Picasso.get() needs its provider to have been created, and each test gets a new
        // application, so this runs before every test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Signs in as Anna and opens the screen. */
    private static ColleaguesActivity openScreen() throws Exception {
        AppRun.signIn("anna.kovacs@staff.example", "Anna-2024!");
        ActivityController<ColleaguesActivity> controller = Robolectric.buildActivity(ColleaguesActivity.class).setup();
        ColleaguesActivity activity = controller.get();
        AppRun.waitFor(() -> !activity.getViewModel().getLoading() && activity.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static Colleague row(ColleaguesActivity activity, long id) {
        for (Colleague colleague : activity.getAdapter().items) {
            if (colleague.getId() == id) {
                return colleague;
            }
        }
        // Null when no current item has the id, for example one the search has filtered out.
        return null;
    }

    private static ColleagueAdapter.ColleagueViewHolder holder(ColleaguesActivity activity, long id) throws Exception {
        int position = activity.getAdapter().items.indexOf(row(activity, id));
        // findViewHolderForAdapterPosition gives null until the row is laid out, so waitFor idles
        // the looper after the scroll until the row is bound; an id that is not listed gives
        // position -1.
        activity.getBinding().itemList.scrollToPosition(position);
        return AppRun.waitFor(() -> (ColleagueAdapter.ColleagueViewHolder) activity.getBinding().itemList.findViewHolderForAdapterPosition(position));
    }

    private static PorterDuffColorFilter tint(ColleaguesActivity activity, int colour) {
        // PorterDuffColorFilter equality compares colour and mode, so this matches an icon tinted
        // with that colour resource in SRC_ATOP.
        return new PorterDuffColorFilter(ContextCompat.getColor(activity, colour), PorterDuff.Mode.SRC_ATOP);
    }

    private static void colleagueStatus(long id, int status) throws Exception {
        // The operator's answer must start with code 0, so a refused change fails here rather than
        // in a later wait.
        assertTrue(Operator.post("colleague-status", "{\"id\":" + id + ",\"status\":" + status + "}").startsWith("{\"code\":0,"));
    }

    @Test
    public void listsTheColleaguesWithTheirStatesAndFollowsAStateChange() throws Exception {
        ColleaguesActivity activity = openScreen();
        // Nora (new), Bence works, Csilla is on break, David is away, Eszter is off, Ferenc checked in by hand, Hanna, Istvan; Gabor is inactive.
        assertEquals(8, activity.getAdapter().getItemCount());
        assertEquals(4, row(activity, 104).getStatus());
        assertEquals(3, row(activity, 106).getStatus());
        assertEquals("Eszter Varga", holder(activity, 106).binding.nameText.getText().toString());
        assertEquals(tint(activity, R.color.colorColleagueInactive), holder(activity, 106).binding.stateIcon.getColorFilter());
        assertEquals(tint(activity, R.color.colorColleagueOnBreak), holder(activity, 104).binding.stateIcon.getColorFilter());

        // Status 6 is expected to show with the busy tint; the finally block puts 3 back even when
        // the wait times out.
        colleagueStatus(106, 6);
        try {
            AppRun.waitFor(() -> row(activity, 106).getStatus() == 6);
            assertEquals(tint(activity, R.color.colorColleagueBusy), holder(activity, 106).binding.stateIcon.getColorFilter());
        } finally {
            colleagueStatus(106, 3);
        }
    }

    @Test
    public void theSearchFindsColleaguesByPartOfTheirName() throws Exception {
        ColleaguesActivity activity = openScreen();
        activity.getBinding().searchInput.setText("eszt");
        AppRun.waitFor(() -> activity.getAdapter().getItemCount() == 1 && row(activity, 106) != null);
    }

    @Test
    public void theDetailOfAColleagueOnBreakCountsDownAndDials() throws Exception {
        // Reset before the screen opens so the countdown starts fresh; the detail may then show 29
        // or 30 minutes, since a minute can pass during the test.
        colleagueStatus(104, 4); // her break starts again now: 30 minutes on the stand-in
        ColleaguesActivity activity = openScreen();
        holder(activity, 104).binding.profileImage.performClick();
        // getLatestDialog returns null until the click's dialog exists, which waitFor treats as
        // not ready.
        Dialog dialog = AppRun.waitFor(ShadowDialog::getLatestDialog);
        AppRun.waitFor(() -> dialog.isShowing());

        String state = ((TextView) dialog.findViewById(R.id.info_label)).getText().toString();
        assertTrue(state, state.matches("On break \n(29|30) min left"));
        assertEquals("Csilla Nagy", ((TextView) dialog.findViewById(R.id.user_name_label)).getText().toString());

        dialog.findViewById(R.id.phone_action).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+36 30 333 4455", dial.getDataString());
    }
}
