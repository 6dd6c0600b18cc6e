// Stand-in for the device's calendar provider (a host program, absent under Robolectric): calendars, events, attendees
// and reminders in an in-memory database, read and written through CalendarContract's URIs; attendees are read with their
// event's calendar_id, and events with their calendar's account_name and colour (displayColor), as the platform's
// provider does. Tests register it with
// Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY).
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class CalendarProviderStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, account_name TEXT, calendar_displayName TEXT, ownerAccount TEXT,"
                + " isPrimary INTEGER, visible INTEGER DEFAULT 0, sync_events INTEGER DEFAULT 0, calendar_color INTEGER)");
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, description TEXT, dtstart INTEGER,"
                + " dtend INTEGER, allDay INTEGER, eventTimezone TEXT, eventLocation TEXT, hasAttendeeData INTEGER DEFAULT 0,"
                + " hasAlarm INTEGER DEFAULT 0, original_id INTEGER, original_sync_id TEXT)");
        db.execSQL("CREATE VIEW EventsView AS SELECT e.*, c.account_name AS account_name, c.calendar_color AS displayColor"
                + " FROM Events e JOIN Calendars c ON e.calendar_id = c._id");
        db.execSQL("CREATE TABLE Attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName TEXT, attendeeEmail TEXT,"
                + " attendeeRelationship INTEGER, attendeeType INTEGER, attendeeStatus INTEGER)");
        db.execSQL("CREATE VIEW AttendeesView AS SELECT a.*, e.calendar_id AS calendar_id FROM Attendees a JOIN Events e ON a.event_id = e._id");
        db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        switch (uri.getPathSegments().get(0)) {
            case "calendars": return "Calendars";
            case "events": return "Events";
            case "attendees": return "Attendees";
            case "reminders": return "Reminders";
            default: throw new IllegalArgumentException("unknown uri " + uri);
        }
    }

    /** content://com.android.calendar/events/7 selects row 7 (and the given selection, if any). */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String id = "_id = " + ContentUris.parseId(uri);
        return selection == null ? id : "(" + selection + ") AND " + id;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri).equals("Attendees") || table(uri).equals("Events") ? table(uri) + "View" : table(uri);
        return db.query(table, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts whatever columns are given without checks, while the platform's calendar
        // provider refuses an event that lacks dtstart or eventTimezone.
        long id = db.insertOrThrow(table(uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type for any URI, while the platform's calendar provider reports types for
        // the URIs it serves.
        return null;
    }
}
