package hu.peltafen.tablogworker.view.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.pelsaza.SessionPrefs;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.main.MainActivity;

/** The tutorial, opened once by the dashboard for a stored session: three pages forward with next, back with previous, and home at the end. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TutorialActivityTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theFirstDashboardOpensItOnceItPagesThroughThreePagesAndGoesHomeToThatDashboard() throws Exception {
        AppRun.signIn("csilla.nagy@staff.example", "Csilla-2024!");
        SessionPrefs.INSTANCE.getEditPref().remove("tutorial_shown").commit();
        // the app's start: the splash, then the dashboard, which opens the tutorial the first time
        ActivityController<MainActivity> main = dashboard();
        Intent first = AppRun.nextActivity(main.get());
        assertEquals(TutorialActivity.class.getName(), first.getComponent().getClassName());
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, first).setup().get();
        String[] titles = {tutorial.getString(R.string.tutorial_page_1_title), tutorial.getString(R.string.tutorial_page_2_title),
                tutorial.getString(R.string.tutorial_page_3_title)};
        AppRun.waitFor(() -> AppRun.texts(tutorial).contains(titles[0]));
        assertEquals(View.GONE, tutorial.getBinding().previousContainer.getVisibility());
        assertEquals(3, tutorial.getBinding().tabIndicator.getTabCount());
        AppRun.screenshot(tutorial, "tutorial");
        // the page is on screen between the toolbar and the tabs, and next is tapped where it is drawn
        assertTrue(tutorial.getBinding().viewPager.getGlobalVisibleRect(new android.graphics.Rect()));

        for (int page = 1; page < 3; page++) {
            AppRun.tap(tutorial.findViewById(R.id.next_action));
            int shown = page;
            AppRun.waitFor(() -> AppRun.texts(tutorial).contains(titles[shown]));
            assertEquals(page, tutorial.getBinding().tabIndicator.getSelectedTabPosition());
        }
        assertEquals(tutorial.getString(R.string.tutorial_home_label), tutorial.getBinding().nextButton.getText().toString());

        tutorial.findViewById(R.id.previous_action).performClick();
        AppRun.waitFor(() -> tutorial.getBinding().viewPager.getCurrentItem() == 1);
        assertEquals(tutorial.getString(R.string.tutorial_next_label), tutorial.getBinding().nextButton.getText().toString());
        tutorial.findViewById(R.id.next_action).performClick();

        tutorial.findViewById(R.id.next_action).performClick();
        Intent home = AppRun.nextActivity(tutorial);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
        // home: the single-task dashboard already open takes it (no second one), and opens nothing more, nor at the next start
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, tutorial.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
        main.newIntent(home);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertNull(shadowOf(dashboard().get()).getNextStartedActivity());
    }

    private static ActivityController<MainActivity> dashboard() throws Exception {
        Intent next = AppRun.dashboardFromSplash(null);
        // created, before its camera's permission request
        return Robolectric.buildActivity(MainActivity.class, next).create();
    }
}
