/*
 * Reads company branding from the DbHandler singleton. It reports whether a logo is set, and it
 * turns the first stored company colour string into an int in one of three forms: as parsed, with
 * alpha 10, or with alpha 0. Each call goes back to the database and does not cache anything.
 */
package app.pelsaza;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import app.util.CursorValuesKt;

import app.db.DbHandler;

import hu.peltafen.tablogworker.util.AppLoggingKt;

public final class CompanyColors {

    public static final boolean hasCompanyLogo() {
        DbHandler dbHandler = DbHandler.Companion.getInstance();
        SQLiteDatabase db = dbHandler.getReadableDatabase();
        Cursor cursor = null;
        boolean result = false;
        try {
            // Queries the whole company table but reads only the first row, so an empty table
            // leaves the result false.
            cursor = db.query(dbHandler.companyTable, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                result = CursorValuesKt.getBooleanByName(cursor, dbHandler.companyLogoColumn);
            }
        } catch (Exception e) {
            AppLoggingKt.log("DbHandler", "getCompanyLogo");
            AppLoggingKt.log("DbHandler", e);
        }
        // Closing happens after the catch, so a cursor that was opened is closed on both success
        // and failure.
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    public static final int getPrimaryColor() {
        // Color.parseColor throws IllegalArgumentException when the first stored string is not a
        // colour it recognises.
        return Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
    }

    public static final int getTintColor() {
        int color = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        // Takes the red, green and blue bytes and drops the alpha. For example, 0xFF336699 gives
        // r=0x33, g=0x66, b=0x99.
        int r = color >> 16 & 0xff;
        int g = color >> 8 & 0xff;
        int b = color & 0xff;
        // Alpha 10 out of 255 gives a faint wash of the company colour.
        return Color.argb(10, r, g, b);
    }

    public static final int getTransparentColor() {
        int color = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        int r = color >> 16 & 0xff;
        int g = color >> 8 & 0xff;
        int b = color & 0xff;
        // Alpha 0 keeps the RGB but makes the colour fully transparent.
        return Color.argb(0, r, g, b);
    }
}
