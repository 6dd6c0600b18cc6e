/*
 * Tells the server to drop this device token for the logged-in user, then asks the profile screen
 * to log out. run builds a Bearer-authenticated Retrofit call, logs its size, executes it
 * synchronously through handleResponse and finally posts LOGOUT on the main thread. handleResponse
 * reports each failure it catches through ErrorMapper instead of throwing, so the logout follows
 * whether or not the server accepted the request.
 */
package app.profile

import app.db.DbHandler
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import app.network.dao.ErrorResponseType
import app.network.dao.UserListResponseType
import app.tls.ApiServiceFactory
import app.util.postEvent
import com.google.gson.GsonBuilder
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Unsubscribe usecase.
 * Removes the device token on the server, then logs the user out.
 */
class Unsubscribe(private val token: String, private val viewModel: ProfileViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Lets the object be used where a suspend CoroutineScope.() -> Unit block is expected: it
     * starts run() with the caller's completion and returns either run's result or the suspension
     * marker.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    /**
     * Sends the unsubscribe request, then posts the logout event on the main thread.
     */
    suspend fun run() {
        val handler = DbHandler()
        // The stored session token goes in the Authorization value, while the device token travels
        // in the request body.
        val authToken = "Bearer ${handler.getToken()}"
        val body = HashMap<String, String>()
        body["deviceToken"] = token
        val call = ApiServiceFactory.createApiService().unsubscribeDevice(authToken, body)
        // Exposes this call through DaoResolver.vehicleCall, replacing whatever call was stored
        // there before.
        DaoResolver.vehicleCall = call
        val requestAction = { handleResponse(call) }
        // Request logging is best effort: any failure while reading the body length or formatting
        // is swallowed, so it never stops the request.
        try {
            var size = 0L
            val request = call.request()
            if (request.body != null) {
                size = request.body!!.contentLength()
            }
            // For a 2048-byte body this gives "2.00 kB" in a locale using a dot; with no body,
            // size stays 0 and gives "0.00 kB".
            val realSize = String.format(
                "%.2f kB",
                size / 1024.0f
            )
            log(
                tag = "DaoResolver",
                message = "Request -> ${request.method} ${request.url} -> $realSize"
            )
        } catch (e: Exception) {
        }
        // Blocks the current thread until the HTTP call completes, because handleResponse uses
        // execute().
        requestAction()
        withContext(Dispatchers.Main) {
            viewModel.callback.postEvent(ProfileViewModel.ProfileEvent.LOGOUT)
        }
    }

    /**
     * Function to handle API Response
     */
    private fun handleResponse(call: Call<ResponseBody>) {
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                val responseBody = response.body()
                // A successful status with no body is still reported as an unknown error.
                if (responseBody == null) {
                    ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                } else {
                    try {
                        var size = 0L
                        size = responseBody.contentLength()
                        val method = call.request().method
                        val url = call.request().url.toString()
                        val realSize = String.format(
                            "%.2f kB",
                            size / 1024.0f
                        )
                        log(
                            tag = "DaoResolver",
                            message = "Response  -> $method $url -> $realSize"
                        )
                    } catch (e: Exception) {
                    }
                    // The body is read only after its length is logged, since a response body can
                    // be consumed once.
                    val json = responseBody.string()
                    val gson =
                        GsonBuilder().disableHtmlEscaping().create()
                    // A null parse result fails the !! check; that exception reaches the outer
                    // catch and ends as UNKNOWN_ERROR unless the call was canceled.
                    val responseData = gson.fromJson<BaseResponse>(
                        json,
                        UserListResponseType().type
                    )!!
                    try {
                        // Code 0 means success and nothing is reported; any other code, for
                        // example 5, maps to SERVER_ERROR with the parsed response.
                        if (responseData.code != 0L) {
                            ErrorMapper.instance.mapToError(
                                ErrorEnum.SERVER_ERROR,
                                responseData
                            )
                        }
                        return
                    } catch (ex: Exception) {
                        log(tag = "DaoResolver", error = ex)

                    }
                    // Reached only if the code check or its mapping threw, since the try block
                    // otherwise returns.
                    ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                }
            } else {
                try {
                    // A missing error body or unparseable error JSON throws here and falls back to
                    // HTTP_ERROR with the raw response.
                    val json = response.errorBody()!!.string()
                    val gson =
                        GsonBuilder().disableHtmlEscaping().create()
                    val responseData = gson.fromJson<Error>(json, ErrorResponseType().type)!!


                    ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseData.code)
                } catch (ex: Exception) {
                    log(tag = "DaoResolver", error = ex)

                    ErrorMapper.instance.mapToError(
                        ErrorEnum.HTTP_ERROR,
                        response
                    )
                }
            }
        } catch (ex: ConnectException) {
            log(tag = "DaoResolver", error = ex)
            // The three network exceptions are caught before the general Exception handler, and
            // each is reported as NETWORK_ERROR with its own fixed negative code.
            ErrorMapper.instance.mapToError(
                code = ErrorEnum.NETWORK_ERROR,
                respObject = -50003L
            )
        } catch (ex: UnknownHostException) {
            log(tag = "DaoResolver", error = ex)
            ErrorMapper.instance.mapToError(
                code = ErrorEnum.NETWORK_ERROR,
                respObject = -50004L
            )
        } catch (ex: SocketTimeoutException) {
            log(tag = "DaoResolver", error = ex)
            ErrorMapper.instance.mapToError(
                code = ErrorEnum.NETWORK_ERROR,
                respObject = -50002L
            )

        } catch (ex: Exception) {
            log(tag = "DaoResolver", error = ex)
            // Failures of a canceled call are only logged, not reported, though run still posts
            // the logout afterwards.
            if (!call.isCanceled) {
                ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            }
        }
    }
}
