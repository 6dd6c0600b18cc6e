/*
 * Lazily opens the app's private preferences file on first access. It exposes typed reads of
 * session and calendar settings plus one writer for the selected calendar id.
 */
package app.pelsaza

import android.content.Context
import android.content.SharedPreferences
import hu.peltafen.tablogworker.TabLogWorkerApp

object SessionPrefs {
    @JvmField val instance: SessionPrefs = this

    // Default preferences file of the application
    private val sharedPrefLazy = lazy {
        val context: Context = TabLogWorkerApp.getInstance()
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    }
    val sharedPref: SharedPreferences get() = sharedPrefLazy.value

    /**
     * One Editor is created on first use and reused by every write. setSelectedCalendar applies it
     * asynchronously.
     */
    private val editPrefLazy = lazy { sharedPref.edit() }
    val editPref: SharedPreferences.Editor get() = editPrefLazy.value

    val loginTime: Long get() = sharedPref.getLong("login_time", 0)

    val isDrateRex: Boolean get() = sharedPref.getBoolean("calendar_setup", false)
    val isCalendarSelect: Boolean get() = sharedPref.getBoolean("calendar_select", false)

    /**
     * Reads -1 when no calendar has been chosen, just as loginTime reads 0 when unset.
     */
    val selectedCalendar: Long get() = sharedPref.getLong("selected_calendar", -1)
    fun setSelectedCalendar(id: Long) = editPref.putLong("selected_calendar", id).apply()

    @Suppress("UNCHECKED_CAST")
    val selectedCalendars: HashSet<String> get() { return sharedPref.getStringSet("selected_calendars", HashSet()) as HashSet<String> }
}
