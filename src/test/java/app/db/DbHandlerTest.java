/*
 * Checks that DbHandler brings an old database forward without losing the signed-in session. The
 * test writes a schema-version-1 database by hand with one user row, marks it as version 1, closes
 * it, then opens it through a new DbHandler. It checks that the token and user survive, that a
 * later user field reads false, that a later table is empty, and that the schema version is 11.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.peltafen.tablogworker.model.data.User;

@RunWith(RobolectricTestRunner.class)
public class DbHandlerTest {

    /** A database of schema version 1 is brought to version 11 by the upgrade steps, keeping its session. */
    @Test
    public void upgradeFromFirstVersionKeepsTheSession() {
        // Opened under the name DbHandler is expected to use, so the new handler finds this file
        // instead of creating a new one.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("tablog_worker.db", 0, null);
        old.execSQL("CREATE TABLE company (id INTEGER PRIMARY KEY, logo TEXT, primary_color TEXT, secondary_color TEXT)");
        old.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, email TEXT, first_name TEXT, last_name TEXT, filename TEXT, position TEXT,"
                + " phone_number TEXT, active INTEGER, last_login INTEGER, complete_profile INTEGER, token TEXT)");
        old.execSQL("CREATE TABLE work_log (id INTEGER PRIMARY KEY, check_in INTEGER, check_out INTEGER, manual_check_in INTEGER, manual_check_out INTEGER)");
        old.execSQL("CREATE TABLE messages_history (message_id INTEGER PRIMARY KEY, message_modified INTEGER)");
        old.execSQL("CREATE TABLE colleague (id INTEGER PRIMARY KEY, first_name TEXT, last_name TEXT, position TEXT, status INTEGER,"
                + " email TEXT, phone_number TEXT, filename TEXT)");
        ContentValues user = new ContentValues();
        user.put("id", 7L);
        user.put("email", "anna@staff.example");
        user.put("first_name", "Anna");
        user.put("last_name", "Kovacs");
        // Empty strings for the picture and phone are stored as they are.
        user.put("filename", "");
        user.put("position", "Clerk");
        user.put("phone_number", "");
        user.put("active", 1);
        user.put("last_login", 0L);
        user.put("complete_profile", 1);
        user.put("token", "session-token");
        old.insert("user", null, user);
        // Setting version 1 makes the next open run every upgrade step up to the current version.
        old.setVersion(1);
        old.close();

        // Constructing the handler opens the file and performs the upgrade.
        DbHandler db = new DbHandler();
        assertEquals("session-token", db.getToken());
        User stored = (User) db.getUser();
        assertEquals(7L, stored.getId());
        assertTrue(stored.getCompleteProfile());
        // hasDoors has no column in version 1, so after the upgrade it reads false.
        assertFalse(stored.getHasDoors());
        // tables of later versions exist and are empty
        assertTrue(db.getReservations().isEmpty());
        // The schema version after the upgrade must be 11.
        assertEquals(11, db.getReadableDatabase().getVersion());
    }
}
