/*
 * Fetches the day status for a code through DaoResolver.fetchDayStatus, wraps the value or any
 * thrown error in a Result, and hands it to the LiveData on the main thread.
 */
package app.parking.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.dao.DaoResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ReserveParking(
    private val code: String,
    private val resultData: MutableLiveData<Result<Any?>>
) {

    suspend fun run() = coroutineScope {
        val deferred = async {
            try {
                val callResult = DaoResolver.fetchDayStatus(code)
                Result.success(callResult)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        val callResult = deferred.await()
        withContext(Dispatchers.Main) {
            // Setting value directly requires the main thread, which is why the withContext switch
            // comes first.
            resultData.value = callResult
        }

    }
}
