/*
 * Builds a map of day keys to `true` for one month and posts it to the given view model's
 * `states`. Server meetings fetched through `DaoResolver.fetchMeetings` mark their dates first.
 * Events of the selected device calendars in that month then mark theirs. Each source runs inside
 * its own `runCatching`, so a failure in one still leaves the other's markers. Days with no
 * entries are absent from the map rather than set to `false`.
 */
package app.meetings

import android.content.ContentResolver
import app.calendar.CalendarHandler
import app.pelsaza.SessionPrefs
import app.network.dao.DaoResolver
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.model.data.response.MeetingsResponse
import hu.peltafen.tablogworker.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap

/**
 * `month` is zero-based, as `Calendar.MONTH` expects. The server call gets `month + 1`, so 0
 * (January) is sent as 1.
 */
suspend fun loadForMonth(
  year: Int,
  month: Int,
  contentResolver: ContentResolver,
  monthViewModel: CheckedStateViewModel
) {
  // Days that have server meetings or events of the chosen device calendars are marked.
  val checkedMap: HashMap<String, Boolean> = HashMap()
  val list = ArrayList<Any>()

  runCatching {
    // A result that is not a `MeetingsResponse` marks no days, and any exception skips only this
    // source.
    val webData = DaoResolver.fetchMeetings(
      year,
      month.plus(1)
    )

    if (webData is MeetingsResponse) {
      webData.meetings.forEach { meeting ->
        checkedMap[TimeUtils.INSTANCE.toCalendarDate(meeting.date)] = true
      }
      list.addAll(ArrayList(webData.meetings))
    }
  }

  runCatching {
    val selectedCalendars = SessionPrefs.selectedCalendars
    if (selectedCalendars.isNotEmpty()) {
      // The range runs from the first day at 00:00:00.000 to the last day at 23:59:59.999 in local
      // time. For February in a leap year, `getActualMaximum` makes the last day the 29th.
      val calendar = GregorianCalendar()
      calendar[Calendar.YEAR] = year
      calendar[Calendar.MONTH] = month
      calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
      calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMinimum(Calendar.HOUR_OF_DAY)
      calendar[Calendar.MINUTE] = calendar.getActualMinimum(Calendar.MINUTE)
      calendar[Calendar.SECOND] = calendar.getActualMinimum(Calendar.SECOND)
      calendar[Calendar.MILLISECOND] = calendar.getActualMinimum(Calendar.MILLISECOND)
      val startDateInMillis = calendar.timeInMillis
      calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
      calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
      calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
      calendar[Calendar.SECOND] = calendar.getActualMaximum(Calendar.SECOND)
      calendar[Calendar.MILLISECOND] = calendar.getActualMaximum(Calendar.MILLISECOND)
      val endDateInMillis = calendar.timeInMillis

      list.addAll(
        CalendarHandler.instance.queryMeetingCalendars(
          contentResolver, startDateInMillis, endDateInMillis, selectedCalendars
        )
      )
      // The loop walks the whole list, but only `MeetingCalendar` entries mark days here, since
      // server meetings were already marked above.
      list.forEach { if (it is MeetingCalendar) checkedMap[TimeUtils.INSTANCE.toCalendarDate(it.date)] = true }
    }
  }

  // The map is posted even when both sources failed, in which case it is empty.
  withContext(Dispatchers.Main) {
    monthViewModel.states.postValue(checkedMap)
  }
}

/**
 * The month load as a page's view model runs it.
 */
suspend fun CheckedStateViewModel.loadMonth(year: Int, month: Int, contentResolver: ContentResolver) =
  loadForMonth(year, month, contentResolver, this)
