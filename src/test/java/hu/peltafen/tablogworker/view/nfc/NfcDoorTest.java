package hu.peltafen.tablogworker.view.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.view.main.MainActivity;

/** A door tag, as the system delivers it, opens the door on the stand-in; an unknown door shows the error; a tag of another kind shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class NfcDoorTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** What the system sends for a tag. */
    private static Intent tag(NdefRecord record) {
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
        Uri uri = record.toUri();
        if (uri != null) {
            intent.setData(uri);
        } else {
            intent.setType(record.toMimeType());
        }
        intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {new NdefMessage(record)});
        return intent;
    }

    /** The activities of the app the system would hand the tag to. */
    private static List<String> receivers(Intent intent) {
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    private static long doorOpenings(long userId, String rfid) {
        long count = 0;
        for (JsonElement e : Operator.state().getAsJsonArray("doorOpenings")) {
            JsonObject o = e.getAsJsonObject();
            count += o.get("userId").getAsLong() == userId && o.get("rfid").getAsString().equals(rfid) ? 1 : 0;
        }
        return count;
    }

    private static List<String> texts(Dialog dialog) {
        return AppRun.texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void doorTagStartsTheDashboardAndOpensTheDoorAnUnknownDoorShowsItsErrorOtherTagsShowNothing() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        long userId = AppRun.signIn("bence.toth@staff.example", "Bence-2024!").getUser().getId();
        long before = doorOpenings(userId, "door-hq-main");

        // The system hands a door tag to the catcher (its intent filter), which forwards it to the dashboard: none open yet, it starts.
        Intent door = tag(NdefRecord.createUri("https://doors.example/door/door-hq-main"));
        assertEquals(List.of(NfcCatcherActivity.class.getName()), receivers(door));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, forward(door)).setup();
        MainActivity main = controller.get();
        Dialog opening = main.nfcDialog;
        assertTrue(main.nfcDiscoveryActive);

        // The stand-in opens the entry door and answers openDoorSuccess: the opening dialog gives way to the entry text.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != opening && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(opening.isShowing());
        Dialog opened = ShadowDialog.getLatestDialog();
        assertTrue(texts(opened).toString(), texts(opened).contains(main.getString(hu.peltafen.tablogworker.R.string.main_door_opening_success_description)));
        assertEquals(before + 1, doorOpenings(userId, "door-hq-main"));
        // It closes by itself after 3 s; the door flow ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(opened.isShowing());
        assertFalse(main.nfcDiscoveryActive);

        // Tags of another kind: the app takes neither a link elsewhere nor a text tag.
        Intent link = tag(NdefRecord.createUri("https://www.example/news/1"));
        Intent text = tag(NdefRecord.createTextRecord("en", "door/door-hq-main"));
        assertTrue(receivers(link).isEmpty());
        assertTrue(receivers(text).isEmpty());
        // Even handed to the dashboard, a text tag opens no door and leaves no dialog.
        controller.newIntent(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before + 1, doorOpenings(userId, "door-hq-main"));

        // An unknown door, the dashboard open: the stand-in's error shows, and the opening dialog and the door flow end.
        controller.newIntent(forward(tag(NdefRecord.createUri("https://doors.example/door/door-unknown"))));
        AppRun.waitFor(() -> main.getErrorDialog() != null && main.getErrorDialog().isShowing());
        assertTrue(texts(main.getErrorDialog()).toString(), texts(main.getErrorDialog()).contains("Unknown door."));
        assertFalse(main.nfcDialog.isShowing());
        assertFalse(main.nfcDiscoveryActive);
    }

    /** The catcher, started by the system with the tag: it forwards the tag to the dashboard and closes. */
    private static Intent forward(Intent tag) throws Exception {
        tag.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), NfcCatcherActivity.class.getName());
        NfcCatcherActivity catcher = Robolectric.buildActivity(NfcCatcherActivity.class, tag).setup().get();
        Intent forwarded = AppRun.nextActivity(catcher);
        assertTrue(catcher.isFinishing());
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        return forwarded;
    }
}
