/*
 * Loads one message from the server by id and drives three visibility flags that a bound layout
 * can observe. A call to loadMessage shows the loading state, then on a background coroutine
 * builds a request with the stored token, runs it and reduces every success, server error or
 * exception to a single outcome value. Only that outcome decides, on the main thread, whether the
 * content state or the error state is shown, and a loaded message is handed to the callback.
 */
package app.messagedetail

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.emergency.tasks.events.ActionListener
import app.tls.ApiServiceFactory
import app.network.dao.DaoResolver
import app.network.dao.ErrorResponseType
import app.network.dao.MessageResponseType
import app.db.DbHandler
import app.errors.ErrorMapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.response.MessageResponse
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.util.log
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageDetailViewModel(@JvmField val callback: MessageDetailViewModel.Callback) : BaseViewModel() {

    @JvmField var messageId: Long? = null

    /**
     * These three flags hold View visibility constants; loadMessage shows only loading at start,
     * and once a response or Error outcome arrives exactly one of content or error is shown.
     */
    @JvmField val errorState = ObservableInt(View.GONE)
    @JvmField val loadingState = ObservableInt(View.GONE)
    @JvmField val contentState = ObservableInt(View.GONE)

    fun loadMessage(messageId: Long) {

        this.messageId = messageId
        errorState.set(View.GONE)
        loadingState.set(View.VISIBLE)
        contentState.set(View.GONE)

        val cor = this
        // The blocking execute below must not run on the main thread, so the work starts on
        // Dispatchers.Default inside viewModelScope.
        cor.viewModelScope.launch(Dispatchers.Default) {

            val api = ApiServiceFactory.createApiService()

            val call = api.getMessage("Bearer ${DbHandler().getToken()}", messageId)
            // The call is put on DaoResolver so code outside this method can reach the request
            // while it runs.
            DaoResolver.messagesCall = call

            try {
                // A request without a body logs as "0.00 kB"; a 2048-byte body logs as "2.00 kB".
                // Errors while logging are swallowed so they cannot stop the load.
                log("DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> ${"%.2f kB".format((call.request().body?.contentLength() ?: 0L).toFloat().div(1024))}")
            } catch (ex: Exception) {
            }
            
            val outcome: Any? = try {
                val response = call.execute()

                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        try {
                            log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url} -> ${"%.2f kB".format(body.contentLength().toFloat().div(1024))}")
                        } catch (ex: Exception) {

                        }
                        // string() consumes the body, so it is read only once, after the size has
                        // been logged.
                        val jsonResponse = body.string()
                        val builder = GsonBuilder()
                        builder.disableHtmlEscaping()
                        val gson: Gson = builder.create()
                        // Empty JSON makes fromJson return null, so the !! throws and the outer
                        // generic catch turns it into UNKNOWN_ERROR, or CANCEL if the call was
                        // cancelled.
                        val result = gson.fromJson<Any>(jsonResponse, MessageResponseType().type)!! as BaseResponse
                        try {
                            // a non-zero code in the body means the server reported an error
                            if (result.code != 0L) {
                                ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, result.code)
                            } else {
                                result
                            }
                        } catch (ex: Exception) {
                            log("DaoResolver", ex)
                            ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                        }
                    } ?: ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                } else {
                    try {
                        // A missing error body, unreadable JSON or a failed cast falls through to
                        // the catch, which maps the raw response as HTTP_ERROR.
                        val jsonResponse = response.errorBody()!!.string()
                        val builder = GsonBuilder()
                        builder.disableHtmlEscaping()
                        val gson: Gson = builder.create()
                        val error = gson.fromJson<Any>(jsonResponse, ErrorResponseType().type)!! as Error
                        ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, error.code)
                    } catch (ex: Exception) {
                        log("DaoResolver", ex)
                        ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response)
                    }
                }
            } catch (ex: ConnectException) {
                log("DaoResolver", ex)
                ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L)
            } catch (ex: UnknownHostException) {
                log("DaoResolver", ex)
                ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L)
            } catch (ex: SocketTimeoutException) {
                log("DaoResolver", ex)
                ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L)
            } catch (ex: Exception) {
                log("DaoResolver", ex)
                // A cancelled call yields CANCEL, which is neither MessageResponse nor Error, so
                // the loading state stays visible and the callback is not called.
                if (call.isCanceled) {
                    DaoResolver.CallOutcome.CANCEL
                } else {
                    ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                }
            }

            if (outcome is MessageResponse) {
                // Observable updates and the callback run on the main thread.
                withContext(Dispatchers.Main) {
                    errorState.set(View.GONE)
                    loadingState.set(View.GONE)
                    contentState.set(View.VISIBLE)

                    callback.onAction(MessageDetailViewModel.Action.LOAD_MESSAGE, outcome.message)
                }
            } else if (outcome is Error) {
                withContext(Dispatchers.Main) {
                    errorState.set(View.VISIBLE)
                    loadingState.set(View.GONE)
                    contentState.set(View.GONE)
                }
            }
        }
    }

    /**
     * loadMessage only sends LOAD_MESSAGE, with the message as its payload.
     */
    enum class Action {
        BACK, LOAD_MESSAGE
    }

    interface Callback : ActionListener

}
