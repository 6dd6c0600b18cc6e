/*
 * Deletes the view model's current meeting through the API with the stored bearer token and turns
 * every outcome into one result value: the parsed response, a mapped error, or a cancel marker.
 * The call is stored in DaoResolver.parkingCall, logged, then run with a blocking execute() inside
 * runCatching. Parse and HTTP failures are mapped inside the block, and thrown exceptions are
 * mapped in getOrElse. The result then picks a callback, which runs on the main dispatcher, and a
 * cancelled call gets no callback at all.
 */
package app.invite

import app.db.DbHandler
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import app.network.dao.InviteListResponseType
import app.network.dao.ErrorResponseType
import app.tls.ApiServiceFactory
import com.google.gson.GsonBuilder
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.response.InviteResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMeetingCoroutine (
    private val viewModel: InviteViewModel
) {


    suspend fun run() {

        // A null meeting throws here, before any request exists and outside runCatching, so it
        // reaches the caller.
        val meetingId = viewModel.meeting!!.id
        val call = ApiServiceFactory.createApiService().deleteInvite("Bearer ${DbHandler().getToken()}", meetingId)


        DaoResolver.parkingCall = call

        try {
            // Size logging sits in its own try so a logging failure never stops the request; with
            // no body the size is 0, and 2048 bytes logs as "2.00 kB".
            call.request().let {

                /// kiszedni a méteradatokat

                val bytes = it.body?.contentLength() ?: 0L
                val kilo = bytes.toFloat() / 1024

                val formatted = String.format("%.2f kB", kilo)

                log("DaoResolver", "Request -> ${it.method} ${it.url} -> $formatted")
            }
        } catch (ex: Exception) {
            // a naplózás hibája nem akadályozza a kérést
        }


        val result: Any? = call.runCatching {
            val response = execute()

            val respValue = if (response.isSuccessful) {

                val respBody = response.body()
                if (respBody != null) {
                    try {

                        val kilo = respBody.contentLength().toFloat() / 1024
                        val formatted = String.format("%.2f kB", kilo)
                        log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url} -> $formatted")
                    } catch (ex: Exception) {
                        // a naplózás hibája nem akadályozza a választ
                    }

                    // string() consumes the body, which can be read only once, so it is read once
                    // and then parsed.
                    val respBodyString: String = respBody.string()

                    val gsonBuilder = GsonBuilder()
                    val gson = gsonBuilder.disableHtmlEscaping().create()

                    // If Gson yields null, for example for an empty body, the !! throws outside
                    // the inner try, and getOrElse maps it to UNKNOWN_ERROR.
                    val respBodyTypeObject = gson.fromJson<BaseResponse>(respBodyString, InviteListResponseType().type)!!
                    try {
                        // A nonzero code is a server-side failure even with a successful HTTP
                        // status.
                        if (respBodyTypeObject.code != 0L) {
                            // Válasz, de hibakóddal
                            ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, respBodyTypeObject)
                        } else {
                            respBodyTypeObject
                        }
                    } catch (ex: Exception) {
                        log("DaoResolver", ex)

                        ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                    }
                } else {
                    // Válasz, de üres
                    ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                }
            } else {

                // Any failure reading or parsing the error body falls back to HTTP_ERROR carrying
                // the raw response.
                try {
                    val resposeErrorBody = response.errorBody()!!
                    val respBodyString: String = resposeErrorBody.string()

                    val gsonBuilder = GsonBuilder()
                    val gson = gsonBuilder.disableHtmlEscaping().create()


                    val respObj = gson.fromJson<Error>(respBodyString, ErrorResponseType().type)


                    ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, respObj.code)
                } catch (ex: Exception) {
                    log("DaoResolver", ex)


                    ErrorMapper.mapToError(ErrorEnum.HTTP_ERROR, response)
                }
            }

            respValue
        }.getOrElse {
            // Throwables that are not Exceptions are rethrown rather than mapped.
            if (it !is Exception) throw it
            log("DaoResolver", it)

            // Each of the three network exception types gets its own fixed code, and cancellation
            // is checked only after them.
            val errorEnum: Any? = if (it is ConnectException) {

                ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, -50003L)

            } else if (it is UnknownHostException) {

                ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, -50004L)

            } else if (it is SocketTimeoutException) {

                ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, -50002L)

            } else if (call.isCanceled) {
                // a hívást megszakították
                DaoResolver.CallOutcome.CANCEL

            } else {
                ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            }

            errorEnum
        }

        // Success needs an InviteResponse, so a zero-code BaseResponse of another type ends in the
        // else branch as UNKNOWN_ERROR.
        when(result) {
            is InviteResponse -> {
                withContext(Dispatchers.Main) {

                    // The callback receives the deleted meeting, not the server response.
                    viewModel.callback.onAction(InviteViewModel.InviteEvent.DELETE_MEETING_SUCCESS, viewModel.meeting)

                }
            }
            is Error -> {
                // a válasz vagy üres, vagy hiba történt

                withContext(Dispatchers.Main) {

                    // An Error result is already mapped and is passed on as it is.
                    viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, result)
                }
            }

            // This branch matches by equality with the marker, so a cancelled call produces no
            // callback.
            DaoResolver.CallOutcome.CANCEL -> {
                // A cancelled call is silently ignored.
            }

            else -> {
                // teljesen ismeretlen hiba adott vissza a hálózat
                withContext(Dispatchers.Main) {

                    // This fallback is reached by any result that is none of the three expected
                    // kinds.
                    viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null))
                }
            }
        }
    }
}
