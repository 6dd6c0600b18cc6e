/*
 * Loads one day's meetings on a background coroutine and posts the result to `resultLiveData`. It
 * first sends a `getMeetingsByDate` request with the stored token as a bearer header, and records
 * that call in `DaoResolver.currentCall`. The response is reduced to a single value: a meetings
 * response, an `Error` or a cancel outcome. Next, events of the selected device calendars for the
 * same day are appended. The combined list and any error are then posted together as one pair.
 */
package app.meetings

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarHandler
import app.pelsaza.SessionPrefs
import app.db.DbHandler
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import app.network.dao.ErrorResponseType
import app.network.dao.MeetingsResponseType
import app.tls.ApiServiceFactory
import com.google.gson.GsonBuilder
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.response.MeetingsResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar

class MeetingViewModel : ViewModel() {

  /**
   * The list mixes server meetings with device calendar entries, hence `Any`. The error is null
   * when the server part succeeded or the call was cancelled.
   */
  val resultLiveData = MutableLiveData<Pair<ArrayList<Any>, Error?>>()

  /**
   * Both arguments are optional. Without `dateMili` the request sends a null date, and the device
   * calendar step runs only when both `dateMili` and `contentResolver` are given.
   */
  fun load(contentResolver: ContentResolver? = null, dateMili: Long? = null) {
    viewModelScope.launch(Dispatchers.Default) {
      var error: Error? = null
      val list = ArrayList<Any>()

      val call = ApiServiceFactory.createApiService().getMeetingsByDate("Bearer " + DbHandler().getToken(), dateMili)
      DaoResolver.currentCall = call

      // Request logging is best effort only
      try {
        val requestSize = call.request().body?.contentLength() ?: 0L
        log("DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> ${"%.2f kB".format(requestSize / 1024f)}")
      } catch (e: Exception) {
      }

      // Every branch of this labeled block yields a value, so the type checks below alone decide
      // whether it fills the list, sets the error or is ignored.
      val webData: Any? = run loadCall@{
        try {
          val response = call.execute()
          if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
              // Response logging is best effort only
              try {
                val responseSize = body.contentLength()
                log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url} -> ${"%.2f kB".format(responseSize / 1024f)}")
              } catch (e: Exception) {
              }
              val json = response.body()!!.string()
              val gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()
              // A nonzero `code` marks a failure even on HTTP success; for example, code 12
              // becomes a `SERVER_ERROR` carrying 12. If building that error throws, control falls
              // through to `UNKNOWN_ERROR` below.
              val data = gson.fromJson<BaseResponse>(json, MeetingsResponseType().type)!!
              try {
                return@loadCall if (data.code != 0L) ErrorMapper.createError(ErrorEnum.SERVER_ERROR, data.code) else data
              } catch (e: Exception) {
                log("DaoResolver", e)
              }
            }
            // Reached when the body is null or the error mapping above threw.
            ErrorMapper.createError(ErrorEnum.UNKNOWN_ERROR, null)
          } else {
            // For a non-2xx status the error body is parsed as an `Error` to keep the server's
            // code. If the body is missing or unparseable, the fallback is an `HTTP_ERROR` built
            // from the response itself.
            try {
              val json = response.errorBody()!!.string()
              val gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()
              val serverError = gson.fromJson<Error>(json, ErrorResponseType().type)!!
              ErrorMapper.createError(ErrorEnum.SERVER_ERROR, serverError.code)
            } catch (e: Exception) {
              log("DaoResolver", e)
              ErrorMapper.createError(ErrorEnum.HTTP_ERROR, response)
            }
          }
        } catch (e: ConnectException) {
          // Each kind of network failure is given its own fixed code, so the mapped errors can be
          // told apart.
          log("DaoResolver", e)
          ErrorMapper.createError(ErrorEnum.NETWORK_ERROR, -50003L)
        } catch (e: UnknownHostException) {
          log("DaoResolver", e)
          ErrorMapper.createError(ErrorEnum.NETWORK_ERROR, -50004L)
        } catch (e: SocketTimeoutException) {
          log("DaoResolver", e)
          ErrorMapper.createError(ErrorEnum.NETWORK_ERROR, -50002L)
        } catch (e: Exception) {
          log("DaoResolver", e)
          // A failure on a cancelled call yields `CANCEL`, which matches neither check below. The
          // posted pair then has no server meetings and a null error.
          if (call.isCanceled) {
            DaoResolver.CallOutcome.CANCEL
          } else {
            ErrorMapper.createError(ErrorEnum.UNKNOWN_ERROR, null)
          }
        }
      }

      // Any other result, such as `CANCEL`, adds nothing to the list and leaves the error null.
      if (webData is MeetingsResponse) {
        list.addAll(webData.meetings)
      } else if (webData is Error) {
        error = webData
      }

      // Any failure in the calendar query is swallowed here, so the server result is still posted.
      runCatching {
        val selectedCalendars = SessionPrefs.selectedCalendars
        if (selectedCalendars.isNotEmpty() && dateMili != null && contentResolver != null) {
          // The bounds use the device's time zone. A `dateMili` at 14:30 gives a start of
          // 00:00:00.000 and an end of 23:59:59.999 on the same day.
          val calendar = GregorianCalendar()
          calendar.timeInMillis = dateMili
          calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMinimum(Calendar.HOUR_OF_DAY)
          calendar[Calendar.MINUTE] = calendar.getActualMinimum(Calendar.MINUTE)
          calendar[Calendar.SECOND] = calendar.getActualMinimum(Calendar.SECOND)
          calendar[Calendar.MILLISECOND] = calendar.getActualMinimum(Calendar.MILLISECOND)
          val startDateInMillis = calendar.timeInMillis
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
        }
      }

      withContext(Dispatchers.Main) {
        resultLiveData.postValue(Pair(list, error))
      }
    }
  }

}
