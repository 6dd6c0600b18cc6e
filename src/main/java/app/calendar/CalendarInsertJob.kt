/*
 * Adds a Meeting to the device calendar through the CalendarContract provider and reports the
 * result through one of two callbacks. invoke runs every provider write in a single async block on
 * the caller's scope. The event row is written first, then attendee rows and a reminder that all
 * point to the new event id, and last comes a call to CalendarHandler. runCatching catches any
 * exception from these steps, so the caller gets either onInserted with the event id or onFailure.
 * The event must be inserted before the other rows because each of them stores its EVENT_ID.
 */
package app.calendar

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import app.pelsaza.SessionPrefs
import hu.peltafen.tablogworker.model.data.Meeting
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Holds one meeting to insert. onInserted receives the new event's row id. onFailure is called
 * without the cause of the failure.
 */
class CalendarInsertJob(
    private val resolver: ContentResolver,
    private val meeting: Meeting,
    private val context: Context,
    private val onInserted: (Long) -> Unit,
    private val onFailure: () -> Unit
) {

    /**
     * Suspends until every write has finished, then calls exactly one callback. The work runs in
     * the scope passed in, so cancelling that scope also cancels the insert.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val deferred = scope.async {
            // Turns any exception thrown below into a failed Result. This covers a null insert
            // uri, a path segment that is null or not a number, and any provider error.
            runCatching {
                val calendarId = SessionPrefs.selectedCalendar
                // The event is stored in the device's current default zone. meeting.date and
                // meeting.end are passed to DTSTART and DTEND unchanged.
                val timezone = TimeZone.getDefault()
                val event = ContentValues()

                event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
                event.put(CalendarContract.Events.TITLE, meeting.title)
                event.put(CalendarContract.Events.DESCRIPTION, meeting.message)
                event.put(CalendarContract.Events.DTSTART, meeting.date)
                event.put(CalendarContract.Events.DTEND, meeting.end)
                // Marks the event as timed rather than all-day.
                event.put(CalendarContract.Events.ALL_DAY, 0)
                event.put(CalendarContract.Events.EVENT_TIMEZONE, timezone.id)

                // A meeting with no address is stored with an empty location, not a null one.
                val location = meeting.address?.toReadableAddress() ?: ""
                event.put(CalendarContract.Events.EVENT_LOCATION, location)

                // A null uri means the provider did not create the row. Throwing here sends
                // control to onFailure before any attendee or reminder rows are written.
                val uri = resolver.insert(
                    CalendarContract.Events.CONTENT_URI,
                    event
                ) ?: throw Exception("")
                // The new row id is the last segment of the returned uri. For example, an insert
                // that returns ".../events/42" yields eventId 42.
                val eventId = uri.lastPathSegment!!.toLong()

                // Two fixed resource attendees are added with relationship and status NONE. Their
                // insert results are not checked, so a failure here does not stop the job.
                resolver.insert(CalendarContract.Attendees.CONTENT_URI,
                    ContentValues().apply {
                        put(CalendarContract.Attendees.ATTENDEE_NAME, "tablog")
                        put(CalendarContract.Attendees.ATTENDEE_EMAIL, "resource_attendee@tablog")
                        put(
                            CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
                            CalendarContract.Attendees.RELATIONSHIP_NONE
                        )
                        put(
                            CalendarContract.Attendees.ATTENDEE_TYPE,
                            CalendarContract.Attendees.TYPE_RESOURCE
                        )
                        put(
                            CalendarContract.Attendees.ATTENDEE_STATUS,
                            CalendarContract.Attendees.ATTENDEE_STATUS_NONE
                        )
                        put(CalendarContract.Attendees.EVENT_ID, eventId)
                    }
                )
                resolver.insert(CalendarContract.Attendees.CONTENT_URI,
                    ContentValues().apply {
                        put(CalendarContract.Attendees.ATTENDEE_NAME, "event")
                        // The meeting id is embedded in the email. For example, meeting id 7 gives
                        // "meeting_7@tablog".
                        put(CalendarContract.Attendees.ATTENDEE_EMAIL, "meeting_${meeting.id}@tablog")
                        put(
                            CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
                            CalendarContract.Attendees.RELATIONSHIP_NONE
                        )
                        put(
                            CalendarContract.Attendees.ATTENDEE_TYPE,
                            CalendarContract.Attendees.TYPE_RESOURCE
                        )
                        put(
                            CalendarContract.Attendees.ATTENDEE_STATUS,
                            CalendarContract.Attendees.ATTENDEE_STATUS_NONE
                        )
                        put(CalendarContract.Attendees.EVENT_ID, eventId)
                    }
                )
                // A null or empty guest list skips this block. Each guest becomes an optional
                // invited attendee.
                if (!meeting.guests.isNullOrEmpty()) {
                    meeting.guests!!.forEach { guest ->
                        resolver.insert(CalendarContract.Attendees.CONTENT_URI,
                            ContentValues().apply {
                                put(
                                    CalendarContract.Attendees.ATTENDEE_NAME,
                                    guest.firstName + " " + guest.lastName
                                )
                                put(CalendarContract.Attendees.ATTENDEE_EMAIL, guest.email)
                                put(
                                    CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
                                    CalendarContract.Attendees.RELATIONSHIP_ATTENDEE
                                )
                                put(
                                    CalendarContract.Attendees.ATTENDEE_TYPE,
                                    CalendarContract.Attendees.TYPE_OPTIONAL
                                )
                                put(
                                    CalendarContract.Attendees.ATTENDEE_STATUS,
                                    CalendarContract.Attendees.ATTENDEE_STATUS_INVITED
                                )
                                put(CalendarContract.Attendees.EVENT_ID, eventId)
                            }
                        )?.let {
                            // Runs only when the guest row was created. It sets HAS_ATTENDEE_DATA
                            // on this event, matched by both calendar id and event id. With three
                            // guests the same update runs three times with the same value.
                            resolver.update(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
                                put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1)
                            }, "${CalendarContract.Events.CALENDAR_ID}=? AND ${CalendarContract.Events._ID}=?", arrayOf(
                                calendarId.toString(), eventId.toString()
                            ))
                        }
                    }

                }

                // Colleagues get the same attendee shape and the same HAS_ATTENDEE_DATA update as
                // guests.
                if (!meeting.colleagues.isNullOrEmpty()) {
                    meeting.colleagues!!.forEach { colleague ->
                        resolver.insert(CalendarContract.Attendees.CONTENT_URI,
                            ContentValues().apply {
                                put(
                                    CalendarContract.Attendees.ATTENDEE_NAME,
                                    colleague.firstName + " " + colleague.lastName
                                )
                                put(CalendarContract.Attendees.ATTENDEE_EMAIL, colleague.email)
                                put(
                                    CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
                                    CalendarContract.Attendees.RELATIONSHIP_ATTENDEE
                                )
                                put(
                                    CalendarContract.Attendees.ATTENDEE_TYPE,
                                    CalendarContract.Attendees.TYPE_OPTIONAL
                                )
                                put(
                                    CalendarContract.Attendees.ATTENDEE_STATUS,
                                    CalendarContract.Attendees.ATTENDEE_STATUS_INVITED
                                )
                                put(CalendarContract.Attendees.EVENT_ID, eventId)
                            }
                        )?.let {
                            resolver.update(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
                                put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1)
                            }, "${CalendarContract.Events.CALENDAR_ID}=? AND ${CalendarContract.Events._ID}=?", arrayOf(
                                calendarId.toString(), eventId.toString()
                            ))
                        }
                    }

                }
                // alert 1h
                resolver.insert(CalendarContract.Reminders.CONTENT_URI,
                    ContentValues().apply {
                        // The alert fires 60 minutes before DTSTART.
                        put(CalendarContract.Reminders.MINUTES, 60)
                        put(CalendarContract.Reminders.EVENT_ID, eventId)
                        put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                    }
                )?.let {
                    // HAS_ALARM is set only if the reminder row was actually created.
                    resolver.update(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
                        put(CalendarContract.Events.HAS_ALARM, 1)
                    }, "${CalendarContract.Events.CALENDAR_ID}=? AND ${CalendarContract.Events._ID}=?", arrayOf(
                            calendarId.toString(), eventId.toString()
                            ))
                }

                // Called only after all rows are written, with the same calendar id the event was
                // stored under.
                CalendarHandler.makeCalendarVisible(context, calendarId)
                return@runCatching eventId
            }
        }

        // runCatching never rethrows, so await returns the Result rather than throwing an
        // exception from the inserts.
        deferred.join()
        deferred.await().apply {
            if (isSuccess) {
                coroutineScope {
                    // In this branch the Result holds the event id, so the 0 fallback is never
                    // used.
                    onInserted(getOrElse { 0 })
                }
            } else {
                coroutineScope {
                    // Any exception caught by runCatching is dropped here, and only the bare
                    // callback runs.
                    onFailure()
                }
            }
        }
    }
}
