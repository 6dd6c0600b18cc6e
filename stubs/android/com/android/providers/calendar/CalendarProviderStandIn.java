// Stand-in for the device's calendar provider (a host program, absent under Robolectric): it holds the calendars
// inserted into CalendarContract.Calendars and answers queries on them; events, attendees and reminders stay empty.
// Tests register it with Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY).
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

public class CalendarProviderStandIn extends ContentProvider {
    private static final String[] CALENDAR_COLUMNS = {
            CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.OWNER_ACCOUNT, CalendarContract.Calendars.IS_PRIMARY, CalendarContract.Calendars.VISIBLE,
            CalendarContract.Calendars.SYNC_EVENTS};

    private final List<ContentValues> calendars = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private static boolean isCalendars(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return !segments.isEmpty() && "calendars".equals(segments.get(0));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : CALENDAR_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        if (!isCalendars(uri)) {
            return cursor;
        }
        for (ContentValues row : calendars) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        if (!isCalendars(uri)) {
            return null;
        }
        ContentValues row = new ContentValues(values);
        long id = calendars.size() + 1;
        row.put(CalendarContract.Calendars._ID, id);
        calendars.add(row);
        return ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!isCalendars(uri)) {
            return 0;
        }
        long id = ContentUris.parseId(uri);
        for (ContentValues row : calendars) {
            if (row.getAsLong(CalendarContract.Calendars._ID) == id) {
                row.putAll(values);
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
