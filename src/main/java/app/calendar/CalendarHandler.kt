/*
 * Reads and updates the Android calendar provider through a ContentResolver. It lists the device's
 * calendars, makes one calendar synced and visible, finds the event that carries a meeting's
 * marker attendee, and gathers events with their attendees into MeetingCalendar objects. The
 * object is itself a coroutine scope on a supervisor job and the Default dispatcher, and only
 * queryCalendars uses it: that method queries in the background and reports through callbacks,
 * while the other methods run on the caller's thread. Each method wraps provider access in
 * runCatching, so an error becomes a failure callback, a null, an empty list or nothing at all
 * rather than a thrown exception.
 */
package app.calendar

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import app.pelsaza.SessionPrefs
import app.util.getInt
import app.util.getLong
import app.util.getString
import hu.peltafen.tablogworker.model.data.Attendee
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.util.log
import java.util.stream.Collectors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.*

object CalendarHandler : CoroutineScope {
    // Exposed as a plain static field so Java callers can write CalendarHandler.instance instead
    // of going through INSTANCE.
    @JvmField val instance: CalendarHandler = this

    // A supervisor job keeps one failed launch from cancelling the scope, so later queryCalendars
    // calls can still start; nothing here cancels it, so the scope lasts as long as the process.
    private val job = SupervisorJob()

    // Every launch here runs on Dispatchers.Default, so the callbacks passed to queryCalendars are
    // invoked off the main thread and must switch threads themselves before touching views.
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    // Sets SYNC_EVENTS and VISIBLE to 1 on the one calendar row whose id is appended to the
    // Calendars URI; the update runs synchronously and any exception, such as a missing write
    // permission, is swallowed, so the caller gets no sign of success or failure.
    fun makeCalendarVisible(context: Context, calendarId: Long) {
        runCatching {
            context.contentResolver.update(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId), ContentValues().apply {
                put(CalendarContract.Calendars.SYNC_EVENTS, 1)
                put(CalendarContract.Calendars.VISIBLE, 1)
            }, null, null)
        }
    }

    // Lists every calendar the provider returns as (id, display name, account name) and, as a side
    // effect, stores a primary calendar as the selected one when none is selected yet.
    fun queryCalendars(
        contentResolver: ContentResolver,
        calendar: (ArrayList<Triple<Long, String, String>>) -> Unit,
        failure: () -> Unit
    ) {
        launch {
            // runCatching sits inside async, so the deferred always completes normally and carries
            // success or failure in its Result; join followed by await only waits for that value.
            val deferredQueryCalendars = async {
                runCatching {
                    val calendarProjection = arrayOf(
                        CalendarContract.Calendars._ID, // 0
                        CalendarContract.Calendars.ACCOUNT_NAME, // 1
                        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, // 2
                        CalendarContract.Calendars.OWNER_ACCOUNT, // 3
                        CalendarContract.Calendars.IS_PRIMARY // 4
                    )
                    // With no selection and no sort order, all calendars come back in the
                    // provider's default order; a null cursor yields an empty list that still
                    // counts as success.
                    val calendarCursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, calendarProjection, null /* selection */, null /*selectionArgs*/, null /* sortOrder */)
                    val ids = arrayListOf<Triple<Long, String, String>>()
                    try {
                    if (calendarCursor != null && calendarCursor.moveToFirst()) {
                        do {
                            val calID: Long = calendarCursor.getLong(0)
                            val displayName: String = calendarCursor.getString(2)
                            val accountName: String = calendarCursor.getString(1)
                            val ownerName: String = calendarCursor.getString(3)
                            val isPrimary: Int = calendarCursor.getInt(4)
                            // A row with IS_PRIMARY 1 is stored as the selection only while the
                            // stored selection is -1, so an existing choice is never overwritten
                            // here.
                            when (SessionPrefs.instance.selectedCalendar == -1L && isPrimary == 1) {
                                true -> SessionPrefs.setSelectedCalendar(calID)
                                else -> Unit
                            }
                            ids.add(Triple(calID, displayName, accountName))
                        } while (calendarCursor.moveToNext())
                    }
                    } finally {
                    // Closing in finally releases the cursor even if reading a row throws, and
                    // runCatching then turns that exception into a failed Result.
                    calendarCursor?.close()
                    }
                    ids
                }
            }
            deferredQueryCalendars.join()
            val result = deferredQueryCalendars.await()
            when (result.isSuccess) {
                true -> {
                    // On success the list is always present, so the empty default is never used;
                    // coroutineScope runs the callback inside this coroutine on the Default
                    // dispatcher.
                    coroutineScope { calendar(result.getOrDefault(arrayListOf())) }
                }
                else -> {
                    // Any exception from the query or from reading rows ends up here, and the
                    // callback gets no detail about the cause.
                    coroutineScope { failure() }
                }
            }
        }
    }

    // Finds the event that carries this meeting's marker attendee in one calendar and passes its
    // id to event. The callback gets null when no row matches, when the query returns null or when
    // anything throws, and it runs once, synchronously, on the caller's thread.
    fun queryAttendeeEventId(context: Context, calendarId: Long, meetingId: Long, event: (Long?) -> Unit) {
        event(
            runCatching {
                val attendeeEventIdProjection = arrayOf("_id", "event_id", "attendeeEmail")
                // The marker email is built from the meeting id, so meetingId 42 gives
                // meeting_42@tablog; the !! turns a null cursor into an exception, which
                // runCatching maps to null.
                val attendeeEventIdCursor = context.contentResolver.query(CalendarContract.Attendees.CONTENT_URI, attendeeEventIdProjection, "calendar_id = ? AND attendeeEmail = ?", arrayOf(calendarId.toString(), "meeting_${meetingId}@tablog"), null)!!
                // Only the first matching row is read, so if several events carry the same marker,
                // the provider's row order decides which id is returned.
                val eventId: Long? = if (attendeeEventIdCursor.moveToFirst()) {
                    attendeeEventIdCursor.getLong(attendeeEventIdProjection[1])
                } else {
                    null
                }
                attendeeEventIdCursor.close()
                eventId
            }.getOrNull()
        )
    }

    // Returns events whose start time falls in the bound range, optionally limited to the given
    // calendar ids, each with its attendees, and skips events whose filtered attendee list is
    // non-empty; any exception in the event query discards every row collected so far and yields
    // an empty list.
    fun queryMeetingCalendars(
        contentResolver: ContentResolver,
        calendarId: Long,
        tagId: Long,
        calendarIds: HashSet<String>
    ): ArrayList<MeetingCalendar> {
        return runCatching {
            arrayListOf<MeetingCalendar>().apply {
                val calendarEventProjection = arrayOf(
                    CalendarContract.Events._ID, // 0
                    CalendarContract.Events.TITLE, // 1
                    CalendarContract.Events.DESCRIPTION, // 2
                    CalendarContract.Events.DTSTART, // 3
                    CalendarContract.Events.DTEND, // 4
                    CalendarContract.Events.ACCOUNT_NAME, // 5
                    CalendarContract.Events.ORIGINAL_ID, // 6
                    CalendarContract.Events.ORIGINAL_SYNC_ID, // 7
                    CalendarContract.Events.EVENT_LOCATION, // 8
                    CalendarContract.Events.DISPLAY_COLOR, // 9
                )
                // calendarId and tagId are the two values bound to the BETWEEN placeholders, in
                // that order; the calendarIds entries follow, one for each placeholder added
                // below.
                val args = arrayListOf(calendarId.toString(), tagId.toString())
                // With no calendar ids the selection ends after the range, so events from every
                // calendar match; otherwise AND joins the range to the calendar clause.
                val selection0 = when (calendarIds.isEmpty()) {
                    true -> "${CalendarContract.Events.DTSTART} BETWEEN ? AND ? "
                    else -> "${CalendarContract.Events.DTSTART} BETWEEN ? AND ? AND "
                }
                args.addAll(calendarIds)
                // For ids {"3", "5"} this gives (calendar_id = ? OR calendar_id = ?), and the full
                // selection binds four arguments; the same set is iterated here and in addAll, so
                // the number of placeholders always matches the number of arguments.
                val selection1 = when (calendarIds.isEmpty()) {
                    true -> ""
                    else -> calendarIds.joinToString(" OR ", "(", ")") { "${CalendarContract.Events.CALENDAR_ID} = ?" }
                }
                val selection = selection0 + selection1
                val args2 = args.toTypedArray()
                log("CalendarHandler", "**************************************************************")
                log("CalendarHandler", "CALENDAR EVENTS")
                log("CalendarHandler", "**************************************************************")
                // A null cursor skips the loop and leaves the list empty; otherwise each event row
                // triggers a separate attendee query keyed by its _ID.
                contentResolver.query(CalendarContract.Events.CONTENT_URI, calendarEventProjection, selection, args2, null).apply {
                    if (this != null && moveToFirst()) {
                        do {
                            val eventId: Long = getLong(calendarEventProjection[0])
                            val originalEventId: String? = getString(calendarEventProjection[6])
                            val originalSyncEventId: String? = getString(calendarEventProjection[7])
                            val title: String? = getString(calendarEventProjection[1])
                            val description: String? = getString(calendarEventProjection[2])
                            val dtStart: Long = getLong(calendarEventProjection[3])
                            val dtEnd: Long = getLong(calendarEventProjection[4])
                            val accountName: String? = getString(calendarEventProjection[5])
                            val location: String? = getString(calendarEventProjection[8])
                            val displayColor: Int = getInt(calendarEventProjection[9])

                            log("CalendarHandler", "_ID               -> $eventId")
                            log("CalendarHandler", "ORIGINAL_ID       -> $originalEventId")
                            log("CalendarHandler", "ORIGINAL_SYNC_ID  -> $originalSyncEventId")
                            log("CalendarHandler", "TITLE             -> $title")
                            log("CalendarHandler", "DESCRIPTION       -> $description")
                            log("CalendarHandler", "DTSTART           -> $dtStart")
                            log("CalendarHandler", "DTEND             -> $dtEnd")
                            log("CalendarHandler", "ACCOUNT_NAME      -> $accountName")
                            log("CalendarHandler", "EVENT_LOCATION    -> $location")
                            log("CalendarHandler", "**************************************************************")

                            val attendeeProjection = arrayOf(
                                CalendarContract.Attendees._ID, // 0
                                CalendarContract.Attendees.EVENT_ID, // 1
                                CalendarContract.Attendees.ATTENDEE_NAME, // 2
                                CalendarContract.Attendees.ATTENDEE_EMAIL, // 3
                                CalendarContract.Attendees.ATTENDEE_TYPE, // 4
                                CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, // 5
                                CalendarContract.Attendees.ATTENDEE_STATUS, // 6
                            )
                            val attendees = arrayListOf<Attendee>()

                            // The attendee query has its own runCatching, so a failure there keeps
                            // the event with whatever attendees were read before the error instead
                            // of aborting the whole list.
                            runCatching {
                                contentResolver.query(CalendarContract.Attendees.CONTENT_URI, attendeeProjection, "${CalendarContract.Attendees.EVENT_ID} = ?", arrayOf(eventId.toString()), null)!!.apply {
                                    if (moveToFirst()) {
                                        do {
                                            val attendeeId = getString(attendeeProjection[0])
                                            val idEvent = getString(attendeeProjection[1])
                                            val idName = getString(attendeeProjection[2])
                                            val idEmail = getString(attendeeProjection[3])
                                            val idType = getString(attendeeProjection[4])
                                            val idRelationship = getString(attendeeProjection[5])
                                            val idStatus = getInt(attendeeProjection[6])
                                            // The first argument comes from the clock at read
                                            // time, not from the provider row.
                                            attendees.add(
                                                Attendee(
                                                    System.currentTimeMillis(),
                                                    name = idName,
                                                    email = idEmail,
                                                    type = idType,
                                                    relationship = idRelationship,
                                                    status = idStatus
                                                )
                                            )
                                        } while (moveToNext())
                                    }
                                    close()
                                }
                            }
                            // Only events without the app's resource attendee are listed: the app's
                            // own events come from the server already
                            val tagAttendees = attendees.stream()
                                .filter(ResourceAttendeeFilter.INSTANCE)
                                ?.collect(Collectors.toList())
                            // An event is dropped if any attendee is named "tablog" or has the
                            // email "resource_attendee@tablog", as the app writes them.
                            when (tagAttendees.isNullOrEmpty()) {
                                // An event with no attendees at all also passes, because its
                                // filtered list is then empty.
                                true -> {
                                    // created reuses the start time, and a null sync id, title or
                                    // description becomes an empty string, while account name and
                                    // location stay nullable; the event keeps the full attendee
                                    // list, not the filtered one.
                                    add(
                                        MeetingCalendar(
                                            id = eventId,
                                            syncId = originalSyncEventId ?: "",
                                            date = dtStart,
                                            end = dtEnd,
                                            created = dtStart,
                                            title = title ?: "",
                                            message = description ?: "",
                                            comment = accountName,
                                            address = location,
                                            color = displayColor,
                                            attendees = attendees
                                        )
                                    )
                                }
                                else -> Unit
                            }
                        } while (moveToNext())
                    }
                    // The safe call is needed because apply runs even when query returned null.
                    this?.close()
                }
            }
        }.getOrDefault(arrayListOf())
    }

}
