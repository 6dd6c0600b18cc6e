/*
 * Sends an invite edit as an authorized PUT and runs it synchronously on the calling coroutine's
 * thread. It reduces the outcome to one value: a parsed body, an ErrorMapper result, or a cancel
 * marker. The call is stored in DaoResolver.parkingCall before it runs, so code holding that
 * reference can cancel it. Only after the outcome is settled does the when dispatch it to the view
 * model's callback on the main dispatcher.
 */
package app.invite

import app.errors.ErrorMapper
import app.db.DbHandler
import app.network.dao.DaoResolver
import app.network.dao.ErrorResponseType
import app.network.dao.InviteDetailResponseType
import app.tls.ApiServiceFactory
import com.google.gson.GsonBuilder
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.response.InviteResponse
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Holds the request fields sent as the PUT body and the view model whose callback receives the
 * outcome; execute blocks, so invoke should not run on the main thread.
 */
class ValidateAndEditInvite(
    val data: HashMap<String, Any>,
    val viewModel: InviteViewModel) {

    suspend operator fun invoke() {

        val call = ApiServiceFactory.createApiService().putReception(
            "Bearer ${DbHandler().getToken()}",
            data
        )
        // The call is published before execute so that a cancel made through parkingCall
        // interrupts this request.
        DaoResolver.parkingCall = call
        // Request logging is best effort only
        try {
            val r = call.request()
            // A missing body logs 0.00 kB; a 2048-byte body logs 2.00 kB.
            val size = r.body?.contentLength() ?: 0L
            val request = r.method
            val code = r.url.toString()
            log(
                "DaoResolver",
                "Request -> $request $code -> ${"%.2f kB".format(size / 1024f)}"
            )
        }
        catch (_: Exception) {}
        // The result is a parsed BaseResponse, an error from ErrorMapper or CallOutcome.CANCEL.
        // The when below dispatches on it, and CANCEL is dropped without a callback.
        val parser = try {
            val r = call.execute()
            if (r.isSuccessful) {
                r.body()?.let { body ->
                    try {
                        val size = body.contentLength()
                        val request = r.body()?.let { call.request().method }
                        val code = call.request().url.toString()
                        log(
                            "DaoResolver",
                            "Response  -> $request $code -> ${"%.2f kB".format(size / 1024f)}"

                        )
                    }
                    catch (_: Exception) {}
                    // Parse failures are left to the outer handlers
                    val json = body.string()
                    val gson = GsonBuilder().disableHtmlEscaping().create()
                    val type = InviteDetailResponseType().type
                    // A JSON null or empty body makes fromJson return null, and the !! then throws
                    // into the outer generic catch.
                    val del = gson.fromJson<BaseResponse>(json, type)!!
                    try {
                        // Any non-zero code, for example 5, is reported as a server error even
                        // though the HTTP status was successful.
                        if (del.code != 0L) {
                            ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, del)
                        }
                        else {
                            del
                        }
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                    }
                } ?: ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            }
            else {
                try {
                    // If the error body is missing or unparsable, the fallback below maps the raw
                    // response as an HTTP error instead.
                    val json = r.errorBody()!!.string()
                    val gson = GsonBuilder().disableHtmlEscaping().create()
                    val type = ErrorResponseType().type
                    val del = gson.fromJson<hu.peltafen.tablogworker.model.error.Error>(json, type)!!
                    ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, del.code)
                } catch (e: Exception) { log("DaoResolver", e);
                    ErrorMapper.mapToError(ErrorEnum.HTTP_ERROR, r)
                }
            }
        }
        catch (e: ConnectException) {
            log("DaoResolver", e)
            // Each network failure kind gets its own negative code: refused connection -50003,
            // unknown host -50004, timeout -50002.
            ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, -50003L)
        }
        catch (e: UnknownHostException) {
            log("DaoResolver", e)
            ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, -50004L)
        }
        catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, -50002L)
        }
        catch (e: Exception) {
            log("DaoResolver", e)
            // A cancelled call also throws here; checking isCanceled tells an intentional cancel
            // apart from a real failure.
            if (call.isCanceled) {
                DaoResolver.CallOutcome.CANCEL
            }
            else {
                ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            }
        }
        when(parser) {
            is InviteResponse -> {
                // Null or empty lists are replaced with new empty lists, so the callback always
                // receives non-null lists.
                parser.meeting.apply {
                    if (userInvites.isNullOrEmpty()) {
                        userInvites = arrayListOf()
                    }
                    if (colleagues.isNullOrEmpty()) {
                        colleagues = arrayListOf()
                    }
                    if (guests.isNullOrEmpty()) {
                        guests = arrayListOf()
                    }
                }
                withContext(
                    Dispatchers.Main) {
                    viewModel.callback.onAction(InviteViewModel.InviteEvent.EDIT_SUCCESS, parser.meeting)
                }
            }
            is hu.peltafen.tablogworker.model.error.Error -> {
                withContext(Dispatchers.Main) {
                    // The server error is mapped again from its code before it is sent to the view
                    // model.
                    viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, parser.code))
                }
            }
            DaoResolver.CallOutcome.CANCEL -> {}
            else -> {
                // Any other value reports an unknown error, including a parsed body that is not an
                // InviteResponse.
                withContext(Dispatchers.Main) {
                    viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null))
                }
            }
        }

    }

}
