package app.parking.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.dao.DaoResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Wraps one reservation call so its outcome reaches the LiveData as a Result instead of an
 * exception.
 */
class ReserveGuestParking(
    private val guestCode: String,
    private val duration: Long,
    private val resultData: MutableLiveData<Result<Any?>>
) {

    suspend fun run() = coroutineScope {
        val deferred = async {
            try {
                val callResult = DaoResolver.fetchReservation(guestCode, duration)
                Result.success(callResult)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        val callResult = deferred.await()
        // setValue only works on the main thread.
        withContext(Dispatchers.Main) {
            resultData.value = callResult
        }

    }
}
