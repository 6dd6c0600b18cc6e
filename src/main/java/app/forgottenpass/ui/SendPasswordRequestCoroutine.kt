/*
 * Sends a forgotten-password request for the view model's email and reports the outcome to its
 * callback. After a two-second delay the call is built, stored in DaoResolver.baseCall and run
 * synchronously. Every result becomes a parsed BaseResponse, a value from ErrorMapper, or CANCEL,
 * and the callback and visibility fields are then updated on the main dispatcher.
 */
package app.forgottenpass.ui

import android.view.View
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import app.tls.ApiServiceFactory
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun EmailViewModel.sendPasswordRequest() {
    delay(2000L)
    val body = HashMap<String, String>()
    // The email field must hold a value; a null throws here, before any request is built.
    body["email"] = email.get()!!
    val call = ApiServiceFactory.createApiService().forgotPassword(body)
    DaoResolver.baseCall = call
    val gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()
    try {
        // Logging failures are swallowed so they can't stop the request; a 2048-byte body logs as
        // "2.00 kB".
        val size = call.request().body?.contentLength() ?: 0L
        log(
            "DaoResolver",
            String.format(
                "Request -> %s %s -> %s",
                call.request().method,
                call.request().url,
                String.format(
                    "%.2f kB",
                    size / 1024f
                )
            )
        )
    } catch (e: Exception) {
    }
    var response: Any?
    try {
        val res = call.execute()
        // Only a 2xx status reaches body parsing; a 2xx with no body maps to UNKNOWN_ERROR.
        response =
            if (res.raw().isSuccessful) {
                val body = res.body()
                if (body == null) {
                    ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                } else {
                    try {
                        log(
                            "DaoResolver",
                            String.format(
                                "Response  -> %s %s -> %s",
                                call.request().method,
                                call.request().url,
                                String.format(
                                    "%.2f kB",
                                    body.contentLength() / 1024f
                                )
                            )
                        )
                    } catch (e: Exception) {
                    }
                    // body.string() consumes the body, so it is read once, after the size log;
                    // this local shadows the outer response.
                    val response = gson.fromJson<Any>(
                        body.string(),
                        object : TypeToken<BaseResponse>() {}.type
                    ) as BaseResponse
                    try {
                        // A parsed code of 0 means success; any other code becomes SERVER_ERROR
                        // carrying the whole response.
                        if (response.code != 0L) {
                            ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, response)
                        } else {
                            response
                        }
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                    }
                }
            } else {
                try {
                    // A missing error body throws on !!, and that or an unparsable body falls back
                    // to HTTP_ERROR with the raw response.
                    val error = res.errorBody()!!
                    val errorBody =
                        gson.fromJson<Any>(error.string(), object : TypeToken<Error>() {}.type) as Error
                    ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, errorBody.code)
                } catch (e: Exception) {
                    log("DaoResolver", e)
                    ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, res)
                }
            }
    } catch (e: ConnectException) {
        log("DaoResolver", e)
        // Each network failure gets its own code: -50003 connect failure, -50004 unknown host,
        // -50002 timeout; these catches sit before the general Exception so they match first.
        response = ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L)
    } catch (e: UnknownHostException) {
        log("DaoResolver", e)
        response = ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L)
    } catch (e: SocketTimeoutException) {
        log("DaoResolver", e)
        response = ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L)
    } catch (e: Exception) {
        log("DaoResolver", e)
        response =
            if (call.isCanceled) DaoResolver.CallOutcome.CANCEL else ErrorMapper.instance.mapToError(
                ErrorEnum.UNKNOWN_ERROR,
                null
            )
    }
    // CANCEL, or any mapped value that is neither BaseResponse nor Error, matches no branch, so
    // nothing is reported.
    when (response) {
        is BaseResponse -> {
            withContext(Dispatchers.Main) {
                callback.onAction(EmailViewModel.State.REQUEST_SUCCESS)
                formVisibility.set(View.GONE)
                progressVisibility.set(View.GONE)
                doneVisibility.set(View.VISIBLE)
            }
        }
        is Error -> {
            withContext(Dispatchers.Main) {
                // Any Error, network or HTTP included, is already mapped and is passed on as it is.
                callback.onAction(EmailViewModel.State.ERROR, response)
            }
        }
    }
}
