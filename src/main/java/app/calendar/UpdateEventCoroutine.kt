/*
 * Rewrites an existing calendar provider event from a Meeting, then reports the outcome through
 * one of two callbacks. The work runs in an async block in the caller's scope and is wrapped in
 * runCatching, so a provider error is logged rather than thrown. The steps run in order: update
 * the event row, delete its old attendees and reminders, insert fresh ones, then flag the event.
 * The calendar id read from SessionPrefs is shared by every Events update, and the outer function
 * waits for the block before choosing onEventId or onDone.
 */
package app.calendar

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.util.Log
import app.pelsaza.SessionPrefs
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.util.log
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * eventId must name an existing Events row, because the class only updates it and never inserts a
 * new event.
 */
class UpdateEventCoroutine(
    private val eventId: Long,
    private val resolver: ContentResolver,
    private val meeting: Meeting,
    private val context: Context,
    private val onEventId: (Long) -> Unit,
    private val onDone: () -> Unit,
)  {
    /**
     * Suspends until the provider work finishes, so the callbacks always run after all writes or
     * after the failure is logged.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val calendarJob = scope.async {
            runCatching {
                // This selected calendar id is written into the event and also used in every
                // HAS_ATTENDEE_DATA and HAS_ALARM selection, so all of them target the same
                // calendar.
                val calId: Long = SessionPrefs.selectedCalendar
                val startMillis: Long = meeting.date
                val endMillis: Long = meeting.end
                val timeZone: TimeZone = TimeZone.getDefault()
                val values = ContentValues()
                values.put(CalendarContract.Events.CALENDAR_ID, calId)
                values.put(CalendarContract.Events.TITLE, meeting.title)
                values.put(CalendarContract.Events.DESCRIPTION, meeting.message)
                values.put(CalendarContract.Events.DTSTART, startMillis)
                values.put(CalendarContract.Events.DTEND, endMillis)
                // With ALL_DAY set to 0, DTSTART and DTEND stay exact instants, and they are
                // tagged with the device's default zone id.
                values.put(CalendarContract.Events.ALL_DAY, 0)
                values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
                // A null address writes an empty string, so any earlier location is cleared rather
                // than kept.
                values.put(CalendarContract.Events.EVENT_LOCATION, meeting.address?.toReadableAddress() ?: "")

                // The id is appended to the URI and no selection is passed, so only this one event
                // row changes.
                val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                resolver.update(uri, values, null, null)
                // Attendees and reminders are deleted before any insert, so repeated updates
                // replace rows instead of adding another copy on each run.
                resolver.delete(CalendarContract.Attendees.CONTENT_URI,CalendarContract.Attendees.EVENT_ID + " = ?", arrayOf(eventId.toString()))
                resolver.delete(CalendarContract.Reminders.CONTENT_URI,CalendarContract.Reminders.EVENT_ID + " = ?", arrayOf(eventId.toString()))

                // Two fixed resource attendees are re-added on every run. The second one carries
                // the meeting id in its email field.
                val value = ContentValues()
                value.put(CalendarContract.Attendees.ATTENDEE_NAME, "tablog")
                value.put(CalendarContract.Attendees.ATTENDEE_EMAIL, "resource_attendee@tablog")
                value.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.RELATIONSHIP_NONE)
                value.put(CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.TYPE_RESOURCE)
                value.put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.RELATIONSHIP_NONE)
                value.put(CalendarContract.Attendees.EVENT_ID, eventId)
                resolver.insert(CalendarContract.Attendees.CONTENT_URI, value)

                val valueE = ContentValues()
                valueE.put(CalendarContract.Attendees.ATTENDEE_NAME, "event")
                valueE.put(CalendarContract.Attendees.ATTENDEE_EMAIL, "meeting_${meeting.id}@tablog")
                valueE.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.RELATIONSHIP_NONE)
                valueE.put(CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.TYPE_RESOURCE)
                valueE.put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.RELATIONSHIP_NONE)
                valueE.put(CalendarContract.Attendees.EVENT_ID, eventId)
                resolver.insert(CalendarContract.Attendees.CONTENT_URI, valueE)

                // Worked example: 2 guests plus 1 colleague give 5 attendee rows in total,
                // counting the 2 fixed ones, and up to 3 identical HAS_ATTENDEE_DATA updates.
                if(!meeting.guests.isNullOrEmpty()) {
                    meeting.guests!!.forEach { guest ->
                        val valueR = ContentValues()
                        valueR.put(CalendarContract.Attendees.ATTENDEE_NAME, "${guest.firstName} ${guest.lastName}")
                        valueR.put(CalendarContract.Attendees.ATTENDEE_EMAIL, guest.email)
                        valueR.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.RELATIONSHIP_ATTENDEE)
                        valueR.put(CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.TYPE_OPTIONAL)
                        valueR.put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.ATTENDEE_STATUS_INVITED)
                        valueR.put(CalendarContract.Attendees.EVENT_ID, eventId)
                        // HAS_ATTENDEE_DATA is set only when the insert returns a row URI. A guest
                        // whose insert yields null leaves the flag untouched.
                        if (resolver.insert(CalendarContract.Attendees.CONTENT_URI, valueR) != null) {
                            val valueRe = ContentValues()
                            valueRe.put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1)
                            // Runs once per guest whose attendee insert returned a row URI, so N
                            // guests can mean N identical updates. It only touches rows matching
                            // both CALENDAR_ID and _ID.
                            resolver.update(CalendarContract.Events.CONTENT_URI, valueRe,"${Events.CALENDAR_ID}=? AND ${Events._ID}=?", arrayOf(calId.toString(), eventId.toString()))
                        }
                    }
                }
                // Colleagues get the same optional, invited attendee rows as guests, and they set
                // the same flag.
                if(!meeting.colleagues.isNullOrEmpty()) {
                    meeting.colleagues!!.forEach { guest ->
                        val valueC = ContentValues()
                        valueC.put(CalendarContract.Attendees.ATTENDEE_NAME, "${guest.firstName} ${guest.lastName}")
                        valueC.put(CalendarContract.Attendees.ATTENDEE_EMAIL, guest.email)
                        valueC.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.RELATIONSHIP_ATTENDEE)
                        valueC.put(CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.TYPE_OPTIONAL)
                        valueC.put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.ATTENDEE_STATUS_INVITED)
                        valueC.put(CalendarContract.Attendees.EVENT_ID, eventId)
                        if (resolver.insert(CalendarContract.Attendees.CONTENT_URI, valueC) != null) {
                            val values = ContentValues()
                            values.put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1)
                            resolver.update(CalendarContract.Events.CONTENT_URI, values,"${Events.CALENDAR_ID}=? AND ${Events._ID}=?", arrayOf(calId.toString(), eventId.toString()))
                        }
                    }
                }

                // One reminder is recreated, an alert 60 minutes before DTSTART.
                val valueReminder = ContentValues()
                valueReminder.put(CalendarContract.Reminders.MINUTES, 60)
                valueReminder.put(CalendarContract.Reminders.EVENT_ID, eventId)
                valueReminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                val uriR = resolver.insert(CalendarContract.Reminders.CONTENT_URI, valueReminder)
                // HAS_ALARM is raised only if the reminder row was actually inserted.
                if(uriR != null) {
                    val values = ContentValues()
                    values.put(CalendarContract.Events.HAS_ALARM, 1)
                    resolver.update(CalendarContract.Events.CONTENT_URI, values,"${Events.CALENDAR_ID}=? AND ${Events._ID}=?", arrayOf(calId.toString(), eventId.toString()))
                }

                // This call runs after all writes, so an exception here still routes to onDone
                // even though the event rows have already changed.
                CalendarHandler.instance.makeCalendarVisible(context,calId)
                // The last expression becomes the successful Result value, so success carries the
                // unchanged eventId.
                eventId
            }.onFailure {
                val stackTrace = Log.getStackTraceString(it)
                log("CalendarHandler", stackTrace)
            }
        }
        // runCatching captures exceptions thrown by the body, so await yields a Result here
        // instead of rethrowing them.
        calendarJob.join()
        val result = calendarJob.await()
        if(result.isSuccess) {
            coroutineScope {
                // On success getOrNull returns eventId. The 0 fallback applies only when the
                // stored value is null.
                onEventId.invoke(result.getOrNull()?:0)
            }
        } else {
            coroutineScope {
                // Every failure inside the block ends here, whether it came from a provider call
                // or from makeCalendarVisible, and no id is passed.
                onDone.invoke()
            }
        }
    }
}
