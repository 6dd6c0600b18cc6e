/*
 * Fetches one page of messages from the server on a background coroutine and publishes the
 * accumulated list with an optional error through liveData. Each load posts the current list
 * first, runs the request synchronously, reduces the outcome to an Error, a MessagesResponse or a
 * cancel marker, merges any new messages and posts again. The loading flag, the page counters and
 * liveData are shared across calls. Calling load(1) replaces the list; higher pages append to it.
 */
package app.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.DbHandler
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import app.tls.ApiServiceFactory
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.data.response.MessagesResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageViewModel : ViewModel() {

    /**
     * Set before launching and cleared on Main when the request ends or cannot be built; while
     * true, further load calls are dropped rather than queued.
     */
    var loading = false
    /**
     * Only a non-empty MessagesResponse updates this and totalPages, so both stay at 1 until one
     * arrives.
     */
    var currentPage = 1
    var totalPages = 1
    /**
     * The Error is null after a success or a cancel.
     */
    val liveData = MutableLiveData<Pair<ArrayList<Message>, Error?>>()

    fun load(page: Int) {
        if (loading) {
            return
        }
        loading = true
        // Default dispatcher keeps the blocking execute call off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            // A non-empty published list is copied and appended to; otherwise a new list starts.
            val data = if (liveData.value?.first.isNullOrEmpty()) {
                ArrayList<Message>()
            } else {
                ArrayList(liveData.value!!.first)
            }
            var error: Error? = null

            // Publish the current list before the request starts
            withContext(Dispatchers.Main) {
                // A copy is posted so later additions to data do not change the list observers
                // already hold.
                liveData.postValue(Pair(ArrayList(data), error))
            }

            // A null company logo throws through the !! here; the catch keeps the existing list
            // and reports an unknown error.
            val call = try {
                ApiServiceFactory.createApiService().getMobileMessages(
                    "Bearer " + DbHandler().getToken(),
                    DbHandler.getInstance().getCompanyLogo()!!,
                    page
                )
            } catch (e: Exception) {
                log("DaoResolver", e)
                withContext(Dispatchers.Main) {
                    loading = false
                    liveData.postValue(
                        Pair(data, ErrorMapper.getError(ErrorEnum.UNKNOWN_ERROR, null))
                    )
                }
                return@launch
            }
            // If this call is cancelled while executing, the generic catch below sees isCanceled
            // and yields CANCEL.
            DaoResolver.currentCall = call

            try {
                // A 2560-byte body gives 2560 / 1024f = 2.5, logged as "2.50 kB"; no body gives
                // "0.00 kB". Logging failures are swallowed so they never stop the request.
                val requestSize = call.request().body?.contentLength() ?: 0L
                val method = call.request().method
                val url = call.request().url.toString()
                val size = String.format("%.2f kB", requestSize / 1024f)
                log("DaoResolver", "Request -> $method $url -> $size")
            } catch (e: Exception) {
            }

            // Holds an Error, the parsed response, or the cancel marker.
            val result: Any? = try {
                val response = call.execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        try {
                            val responseSize = body.contentLength()
                            val method = call.request().method
                            val url = call.request().url.toString()
                            val size = String.format("%.2f kB", responseSize / 1024f)
                            log("DaoResolver", "Response  -> $method $url -> $size")
                        } catch (e: Exception) {
                        }

                        // The TypeToken makes Gson build a MessagesResponse, so a success matches
                        // the MessagesResponse branch below.
                        val parsed = GsonBuilder()
                            .disableHtmlEscaping()
                            .create()
                            .fromJson<BaseResponse>(
                                response.body()!!.string(),
                                object : TypeToken<MessagesResponse>() {}.type
                            )!!
                        try {
                            // A non-zero code in the body means the server rejected the request
                            if (parsed.code != 0L) {
                                ErrorMapper.getError(ErrorEnum.SERVER_ERROR, parsed.code)
                            } else {
                                parsed
                            }
                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorMapper.getError(ErrorEnum.UNKNOWN_ERROR, null)
                        }
                    } else {
                        ErrorMapper.getError(ErrorEnum.UNKNOWN_ERROR, null)
                    }
                } else {
                    // For a non-2xx status, the server's Error JSON supplies the code; if that
                    // body is missing or unparsable, it falls back to HTTP_ERROR built from the
                    // response.
                    try {
                        val serverError = GsonBuilder()
                            .disableHtmlEscaping()
                            .create()
                            .fromJson<Error>(
                                response.errorBody()!!.string(),
                                object : TypeToken<Error>() {}.type
                            )!!
                        ErrorMapper.getError(ErrorEnum.SERVER_ERROR, serverError.code)
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorMapper.getError(ErrorEnum.HTTP_ERROR, response)
                    }
                }
            } catch (e: ConnectException) {
                log("DaoResolver", e)
                ErrorMapper.getError(ErrorEnum.NETWORK_ERROR, -50003L)
            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                ErrorMapper.getError(ErrorEnum.NETWORK_ERROR, -50004L)
            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                ErrorMapper.getError(ErrorEnum.NETWORK_ERROR, -50002L)
            } catch (e: Exception) {
                log("DaoResolver", e)
                if (call.isCanceled) {
                    DaoResolver.CallOutcome.CANCEL
                } else {
                    ErrorMapper.getError(ErrorEnum.UNKNOWN_ERROR, null)
                }
            }

            // CANCEL matches neither branch, so the list is reposted unchanged with a null error.
            result.let {
                when (it) {
                    is Error -> {
                        error = it
                    }
                    is MessagesResponse -> {

                        val receivedData = it.messages
                        if (receivedData != null) {
                            if (receivedData.isNotEmpty()) {
                                // With 20 messages shown, load(1) returning 20 leaves 20, then
                                // load(2) returning 15 gives 35; a null or empty page changes
                                // nothing.
                                if (page == 1) {
                                    data.clear()
                                }
                                // Sorting applies within the received page only, so pages stay in
                                // the order they were loaded.
                                data.addAll(receivedData.sortedWith(ModifiedDateComparator()))

                                currentPage = it.currentPage
                                totalPages = it.totalPages
                            }
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    loading = false
                    liveData.postValue(Pair(data, error))
                }
            }
        }
    }
}
