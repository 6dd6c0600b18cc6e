/*
 * Posts the invite parameters to the reception endpoint with a bearer token and turns the outcome
 * into one callback on the main thread. send() runs the call synchronously and returns the parsed
 * response, an Error built by ErrorMapper, or the CANCEL marker. validateAndSend() then dispatches
 * on the runtime type of that result. The call is stored in DaoResolver.parkingCall before it
 * runs, so other code can cancel it. execute() blocks whatever thread runs validateAndSend(); only
 * the callbacks are switched to Dispatchers.Main.
 */
package app.invite

import app.db.DbHandler
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import app.network.dao.ErrorResponseType
import app.network.dao.InviteResponseType
import app.tls.ApiServiceFactory
import com.google.gson.GsonBuilder
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.response.InviteResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * params is sent as the request body; JvmSuppressWildcards keeps its Java signature as Map<String,
 * Object> for Retrofit.
 */
class InviteValidateAndSend(
    private val params: HashMap<String, @JvmSuppressWildcards Any>,
    private val viewModel: InviteViewModel
)
{
    /**
     * One parser is shared by handleSuccess() and handleError().
     */
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    suspend fun validateAndSend()
    {
        // send() returns Any?, so null or any unexpected type falls through to the else branch and
        // is reported as UNKNOWN_ERROR.
        when (val result = send())
        {
            is InviteResponse ->
            {
                withContext(Dispatchers.Main)
                {
                    viewModel.callback.onAction(InviteViewModel.InviteEvent.SEND_SUCCESS, result.meeting)
                }
            }
            is Error ->
            {
                withContext(Dispatchers.Main)
                {
                    viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, result)
                }
            }
            // CANCEL is matched by equality and deliberately produces no callback, so a cancelled
            // invite ends silently.
            DaoResolver.CallOutcome.CANCEL -> {}
            else ->
            {
                withContext(Dispatchers.Main)
                {
                    viewModel.callback.onAction(InviteViewModel.InviteEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null))
                }
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun send(): Any?
    {
        val apiService = ApiServiceFactory.createApiService()
        // The token is read from DbHandler on every send, so a refreshed token is picked up
        // without rebuilding this object.
        val call = apiService.postReception("Bearer ${DbHandler().getToken()}", params)
        // The call is published before execute() so it can be cancelled while the request is in
        // flight.
        DaoResolver.parkingCall = call
        logRequest(call)
        return try
        {
            // The catch clauses below are ordered with the specific network exceptions first; any
            // other failure reaches the generic Exception handler.
            val response = call.execute()
            if (response.isSuccessful)
            {
                handleSuccess(call, response.body())
            }
            else
            {
                handleError(call, response)
            }
        }
        catch (e: ConnectException)
        {
            // Each network failure carries its own code: refused connection -50003, unknown host
            // -50004, timeout -50002.
            networkError(e, -50003L)
        }
        catch (e: UnknownHostException)
        {
            networkError(e, -50004L)
        }
        catch (e: SocketTimeoutException)
        {
            networkError(e, -50002L)
        }
        catch (e: Exception)
        {
            log("DaoResolver", e)
            // A cancelled call makes execute() throw, which is reported as CANCEL rather than an
            // error; validateAndSend() drops CANCEL without a callback.
            if (call.isCanceled)
            {
                DaoResolver.CallOutcome.CANCEL
            }
            else
            {
                ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            }
        }
    }

    private fun handleSuccess(call: Call<ResponseBody>, body: ResponseBody?): Any?
    {
        if (body == null)
        {
            return ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
        }
        else
        {
            logResponse(call, body)
            // Parsing sits outside the try below, so malformed JSON propagates to send()'s generic
            // catch. body.string() consumes the body, which is why logResponse() only reads its
            // length beforehand.
            val response: BaseResponse = gson.fromJson(body.string(), InviteResponseType().type)
            return try
            {
                // A code of 0 is success; any other value, for example 5, becomes SERVER_ERROR
                // carrying the whole parsed response.
                if (response.code != 0L)
                {
                    ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, response)
                }
                else
                {
                    response
                }
            }
            catch (e: Exception)
            {
                log("DaoResolver", e)
                ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            }
        }
    }

    private fun handleError(call: Call<ResponseBody>, response: Response<ResponseBody>): Any?
    {
        val errorBody = response.errorBody()
        return try
        {
            // A missing error body makes `!!` throw, which lands in the catch together with parse
            // failures and falls back to HTTP_ERROR with the raw response.
            val error: Error = gson.fromJson(errorBody!!.string(), ErrorResponseType().type)
            ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, error.code)
        }
        catch (ex: Exception)
        {
            log("DaoResolver", ex)
            ErrorMapper.mapToError(ErrorEnum.HTTP_ERROR, response)
        }
    }

    private fun networkError(e: Exception, code: Long): Any? 
    {
        log("DaoResolver", e)
        return ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, code)
    }

    private fun logRequest(call: Call<ResponseBody>) 
    {
        try 
        {
            val request: Request = call.request()
            val size = request.body?.contentLength() ?: 0L
            // For example, a 2048-byte body logs as "2.00 kB"; a body without a known length
            // counts as 0.
            val sizeKB = String.format("%.2f kB", size / 1024.toFloat())
            log("DaoResolver", "Request -> ${request.method} ${request.url} -> $sizeKB")
        } 
        catch (e: Exception) { }
    }

    private fun logResponse(call: Call<ResponseBody>, body: ResponseBody) 
    {
        try 
        {
            val request: Request = call.request()
            val size = body.contentLength()
            val sizeKB = String.format("%.2f kB", size / 1024.toFloat())
            log("DaoResolver", "Response  -> ${request.method} ${request.url} -> $sizeKB")
        } 
        catch (e: Exception) { }
    }
}
