package app.util

import android.database.Cursor
import app.emergency.tasks.events.ActionListener

/** Column values of the current row, read by column name. */
fun Cursor.getStringByName(column: String) = getString(getColumnIndex(column))

fun Cursor.readString(column: String): String? = getString(getColumnIndex(column))

fun Cursor.getIntByName(column: String): Int = getInt(getColumnIndex(column))

fun Cursor.getLongByName(column: String): Long = getLong(getColumnIndex(column))

fun Cursor.getBooleanByName(column: String): Boolean = getInt(getColumnIndex(column)) != 0

/** Posts an event to a screen's listener, without data. */
fun ActionListener.postEvent(event: Any) = onAction(event, null)

fun Cursor.getString(column: String): String? = getString(getColumnIndex(column))

fun Cursor.getLong(column: String): Long = getLong(getColumnIndex(column))

fun Cursor.getInt(column: String): Int = getInt(getColumnIndex(column))
