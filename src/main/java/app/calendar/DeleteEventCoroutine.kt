/*
 * Deletes a calendar event and then its attendee and reminder rows through the ContentResolver,
 * matching each on eventId, then calls makeCalendarVisible on CalendarHandler.instance for
 * calendarType. The work runs as an async child of coroutineScope, and the caller gets the result
 * through onResult with the event id or through onFailure.
 */
package app.calendar

import android.content.ContentResolver
import android.content.Context
import android.provider.CalendarContract.Attendees
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun deleteEventCoroutine(
    resolver: ContentResolver,
    eventId: Long,
    context: Context,
    calendarType: Long,
    onResult: (Long) -> Unit,
    onFailure: () -> Unit
) {
    coroutineScope {
        val deleteJob = async {
            // Any exception from a delete or visibility call skips the remaining steps and becomes
            // a failed Result, so it is reported through onFailure instead of being thrown.
            runCatching {
                resolver.delete(
                    Events.CONTENT_URI,
                    "${Events._ID} = ?",
                    arrayOf(eventId.toString())
                )
                resolver.delete(
                    Attendees.CONTENT_URI,
                    "${Attendees.EVENT_ID} = ?",
                    arrayOf(eventId.toString())
                )
                resolver.delete(
                    Reminders.CONTENT_URI,
                    "${Reminders.EVENT_ID} = ?",
                    arrayOf(eventId.toString())
                )
                CalendarHandler.instance.makeCalendarVisible(context, calendarType)
                CalendarHandler.instance.makeCalendarVisible(context, calendarType)
                eventId
            }
        }
        deleteJob.join()
        val result = deleteJob.await()
        if (result.isSuccess) {
            coroutineScope { onResult(result.getOrDefault(0L)) }
        } else {
            coroutineScope { onFailure() }
        }
    }
}
