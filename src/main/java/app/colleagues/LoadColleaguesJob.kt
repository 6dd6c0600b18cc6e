/*
 * Loads one page of colleagues from the server and merges it into the list the view model already
 * shows. The existing list is republished first, then the request runs synchronously on the
 * calling coroutine's thread. Every outcome is reduced to one value: a ColleaguesResponse, an
 * Error, or a cancel marker. Network exceptions become NETWORK_ERROR with distinct codes.
 * Non-empty results update paging, and the final Pair goes out on the main thread with loading
 * cleared.
 */
package app.colleagues

import app.db.DbHandler
import app.errors.ErrorMapper
import app.network.dao.ColleaguesResponseType
import app.network.dao.DaoResolver
import app.network.dao.ErrorResponseType
import app.tls.ApiServiceFactory
import com.google.gson.GsonBuilder
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.response.ColleaguesResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

internal suspend fun loadColleaguesJob(viewModel: ColleagueListViewModel, refresh: Int) {
    var result: Any
    val tempList = viewModel.result.value?.first
    // Reusing the shown list lets a later page append to earlier ones; a null or empty list
    // becomes a fresh ArrayList.
    var dest = if (tempList.isNullOrEmpty()) {
        ArrayList()
    } else {
        tempList
    }
    var error: Error? = null

    withContext(Dispatchers.Main) {
        viewModel.result.value = Pair(dest, error)
    }

    // The page comes from viewModel.page, so callers set it before calling. A null company logo
    // throws here, outside the try below.
    var call = ApiServiceFactory.createApiService().getUsersStatus("Bearer ${DbHandler().getToken()}", DbHandler.getInstance().getCompanyLogo()!!, viewModel.page)
    // The live call is kept in DaoResolver.colleaguesCall, and the catch-all below checks whether
    // it was cancelled.
    DaoResolver.colleaguesCall = call

    var length = 0L
    try {
        // Size logging sits in its own empty catch, so a failure while measuring or logging never
        // stops the request.
        length = call.request().body?.contentLength() ?: 0
        log("DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", length / 1024f)}")
    } catch (e: Exception) {}

    try {
        val response = call.execute()

        if (response.isSuccessful) {
            if (response.body() == null) {
                result = ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            } else {
                try {
                    length = response.body()?.contentLength() ?: 0
                    log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", length / 1024f)}")
                } catch (e: Exception) {}

                val responseBody = response.body()!!.string()
                val gson = GsonBuilder().disableHtmlEscaping().create()
                result = gson.fromJson<BaseResponse>(responseBody, ColleaguesResponseType().type)!!
                try {
                    // A nonzero code in a successfully parsed body still counts as a server error,
                    // and the parsed response is passed to the mapper.
                    if (result.code != 0L) {
                        result = ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, result)
                    }
                } catch (e: Exception) {
                    log("DaoResolver", e)
                    result = ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                }
            }
        } else {
            try {
                val errorBody: ResponseBody = response.errorBody()!!

                val gson = GsonBuilder().disableHtmlEscaping().create()
                // A non-2xx body is parsed as an Error, and only its code goes to the mapper. If
                // the body is missing or unparsable, HTTP_ERROR is built from the raw response
                // instead.
                result = gson.fromJson<Error>(errorBody.string(), ErrorResponseType().type)!!

                result = ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, result.code)
            } catch (e: Exception) {
                log("DaoResolver", e)
                result = ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response)
            }
        }
    } catch (e: ConnectException) {
        log("DaoResolver", e)
        result = ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L)
    } catch (e: UnknownHostException) {
        log("DaoResolver", e)
        result = ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L)
    } catch (e: SocketTimeoutException) {
        log("DaoResolver", e)
        result = ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L)
    } catch (e: Exception) {
        log("DaoResolver", e)
        // A cancelled call yields CANCEL, which is neither a response nor an Error, so dest is
        // republished unchanged with a null error.
        result = if (call.isCanceled) {
            DaoResolver.CallOutcome.CANCEL
        } else {
            ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
        }
    }

    if (result is ColleaguesResponse) {
        result.users?.let {
            if (it.isNotEmpty()) {
                // When refresh is 1, the new page replaces the list. Any other value appends, so
                // with 10 items shown and 10 fetched, 20 remain.
                if (refresh == 1) {
                    dest.clear()
                }
                dest.addAll(it)
                // Paging comes from the server only when users arrived; an empty page leaves page
                // and pageSize as they were.
                viewModel.page = result.currentPage
                viewModel.pageSize = result.totalPages
            }
        }
    } else if (result is Error) {
        error = result
    }

    withContext(Dispatchers.Main) {
        viewModel.loading = false
        viewModel.result.value = Pair(dest, error)
    }
}
