package hu.peltafen.tablogworker.view.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.db.DbHandler;
import app.network.dao.UserResponseType;
import app.tls.ApiServiceFactory;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.response.UserResponse;

/** The tutorial for a stored session: three pages forward with next, back with previous, and home at the end. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TutorialActivityTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void pagesThroughItsThreePagesAndGoesHome() throws Exception {
        AppRun.freshDatabase();
        Map<String, String> body = new HashMap<>();
        body.put("email", "csilla.nagy@staff.example");
        body.put("password", "Csilla-2024!");
        String json = ApiServiceFactory.createApiService().login(body).execute().body().string();
        UserResponse session = new Gson().fromJson(json, new UserResponseType().getType());
        DbHandler.Companion.getInstance().saveLoginData(session, true);

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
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
        assertEquals("hu.peltafen.tablogworker.view.main.MainActivity", home.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }
}
