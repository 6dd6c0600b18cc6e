/*
 * Loads one meeting invite for a detail screen. loadMeeting stores the id, resets the visibility
 * observables and then, on a background coroutine, builds an authenticated API call and runs it
 * synchronously. Every outcome (parsed response, server error, HTTP error, network exception,
 * cancel) is folded into one result value. That result is switched on back on the main thread,
 * where the layout-bound observables are updated and the first meeting of a non-empty list is
 * handed to the callback as LOAD_MEETING.
 */
package app.meetingdetail

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.DbHandler
import app.emergency.tasks.events.ActionListener
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import app.tls.ApiServiceFactory
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.response.MeetingResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class MeetingDetailViewModel(
    private val callback: MeetingDetailCallback
) : ViewModel() {

    /**
     * Of these actions, loadMeeting itself only ever sends LOAD_MEETING, always with a single
     * meeting as the payload.
     */
    enum class MeetingAction {
        ERROR,
        BACK,
        RELOAD_MEETING,
        LOAD_MEETING,
        LOAD_MEETING_CALENDAR,
        TOGGLE_DESCRIPTION,
        EDIT_MEETING,
        GUEST_PARKING
    }

    /**
     * Adds no members of its own; it is an ActionListener so that onAction can be called with an
     * action and a payload below.
     */
    interface MeetingDetailCallback : ActionListener

    // Observable properties
    @JvmField val titleText = ObservableField("")
    @JvmField val dateText = ObservableField("")
    @JvmField val locationText = ObservableField("")
    @JvmField val hostText = ObservableField("")

    // Visibility observables
    @JvmField val descriptionVisibility = ObservableInt(View.GONE)
    @JvmField val attendeesVisibility = ObservableInt(View.GONE)
    @JvmField val actionsVisibility = ObservableInt(View.GONE)
    @JvmField val loadingVisibility = ObservableInt(View.GONE)
    @JvmField val contentVisibility = ObservableInt(View.GONE)
    @JvmField val emptyVisibility = ObservableInt(View.GONE)
    @JvmField val errorVisibility = ObservableInt(View.GONE)

    // State
    @JvmField var meetingId: Long? = null
    @JvmField var descriptionExpanded = false
    @JvmField var loadState: Int = 0

    // Data
    lateinit var meeting: Meeting

    /**
     * Each call launches a new coroutine in viewModelScope, so repeated calls run side by side and
     * the last one to finish decides the visible state.
     */
    fun loadMeeting(id: Long) {
        meetingId = id

        // Set initial visibility state
        loadingVisibility.set(View.GONE)
        contentVisibility.set(View.VISIBLE)
        emptyVisibility.set(View.GONE)
        errorVisibility.set(View.GONE)

        // Dispatchers.Default keeps the token lookup and the blocking execute off the main thread,
        // so every later UI change has to switch back with withContext(Dispatchers.Main).
        viewModelScope.launch(Dispatchers.Default) {
            val service = ApiServiceFactory.createApiService()
            val call = service.getMeetingInvite(
                "Bearer " + DbHandler().getToken(),
                id
            )
            // The call is published before it runs, so code holding DaoResolver can reach it while
            // it is in flight, for example to cancel it, which the final catch turns into
            // CallOutcome.CANCEL.
            DaoResolver.awayUsersCall = call
            // Size logging is best effort only
            try {
                // A request without a body logs 0; a 2048-byte body gives 2048 / 1024 = "2.00 kB".
                val requestLength = call.request().body?.contentLength() ?: 0L
                val method = call.request().method
                val url = call.request().url.toString()
                val size = String.format("%.2f kB", requestLength / 1024.0f)
                log("DaoResolver", "Request -> $method $url -> $size")
            } catch (e: Exception) { }

            val result = try {
                val res = call.execute()
                if (res.isSuccessful) {
                    // If the body is null, or the block below returns null after a mapping
                    // failure, the elvis operator yields UNKNOWN_ERROR.
                    res.body()?.let { body ->
                        try {
                            val method = call.request().method
                            val url = call.request().url.toString()
                            // OkHttp reports -1 when the length is unknown, so this log line can
                            // show a negative size.
                            val size = String.format("%.2f kB", body.contentLength() / 1024.0f)
                            log("DaoResolver", "Response  -> $method $url -> $size")
                        } catch (e: Exception) { }
                        // string() consumes the body, which can be read only once, so it has to
                        // come after the logging above that uses only contentLength.
                        val strResponse = res.body()!!.string()
                        // The TypeToken makes Gson build a MeetingResponse, so the later `is
                        // MeetingResponse` branch matches; an empty body makes fromJson return
                        // null, and the !! then throws into the generic catch.
                        val response = GsonBuilder().disableHtmlEscaping().create()
                            .fromJson<BaseResponse>(strResponse, object : TypeToken<MeetingResponse>() {}.type)!!
                        try {
                            // A nonzero code marks a server-side failure even on HTTP success,
                            // while code 0 passes the response through unchanged.
                            if (response.code != 0L) ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, response) else response
                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            null
                        }
                    } ?: ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)

                } else {
                    try {
                        // For a non-2xx status, the error body is parsed for its code; if it is
                        // missing or unparsable, the raw Response is mapped as HTTP_ERROR instead.
                        val strError = res.errorBody()!!.string()
                        val error = GsonBuilder().disableHtmlEscaping().create()
                            .fromJson<Error>(strError, object : TypeToken<Error>() {}.type)!!
                        ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, error.code)
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, res)
                    }
                }
            } catch (e: ConnectException) {
                log("DaoResolver", e)
                // The three network exceptions are caught before the generic Exception, so each
                // one maps to its own fixed NETWORK_ERROR code.
                ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L)
            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L)
            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L)
            } catch (e: Exception) {
                log("DaoResolver", e)
                // Cancelling the call makes execute throw, and isCanceled tells that apart from a
                // real failure; the when below has no branch for CANCEL, so the screen is left as
                // it is.
                if (call.isCanceled) DaoResolver.CallOutcome.CANCEL else ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            }

            // Only MeetingResponse and Error are acted on, so any other result, such as null or
            // CANCEL, changes nothing.
            when (result) {
                is MeetingResponse -> {
                    // A null list and an empty list take the same branch.
                    when (result.meeting.isNullOrEmpty()) {
                        // The observables are bound to views, so they are changed on the main
                        // thread.
                        true -> withContext(Dispatchers.Main) {
                            loadingVisibility.set(View.VISIBLE)
                            contentVisibility.set(View.GONE)
                            emptyVisibility.set(View.GONE)
                            errorVisibility.set(View.GONE)
                            attendeesVisibility.set(View.GONE)
                            actionsVisibility.set(View.GONE)
                        }
                        else -> withContext(Dispatchers.Main) {
                            loadingVisibility.set(View.GONE)
                            contentVisibility.set(View.GONE)
                            emptyVisibility.set(View.VISIBLE)
                            // The first meeting of the answer's list is delivered on the main thread.
                            callback.onAction(MeetingAction.LOAD_MEETING, result.meeting.first())
                        }
                    }
                }
                is Error -> withContext(Dispatchers.Main) {
                    loadingVisibility.set(View.VISIBLE)
                    contentVisibility.set(View.GONE)
                    emptyVisibility.set(View.GONE)
                    errorVisibility.set(View.GONE)
                    attendeesVisibility.set(View.GONE)
                    actionsVisibility.set(View.GONE)
                }
            }
        }
    }
}
