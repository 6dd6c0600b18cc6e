/*
 * Requests the free slots of one lot id through DaoResolver and hands the Result to the LiveData
 * on the main thread. The function returns only after that assignment.
 */
package app.parking.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.dao.DaoResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun parkingFreeSlots(
    lotId: String,
    liveData: MutableLiveData<Result<Any?>>
) = coroutineScope {
    // Any throwable is caught inside, so the await below yields a Result instead of rethrowing.
    val task = async {
        try {
            return@async Result.success<Any?>(DaoResolver.fetchParkingFreeSlots(lotId))
        } catch (e: Throwable) {
            return@async Result.failure<Any?>(e)
        }
    }

    val result = task.await()
    withContext(Dispatchers.Main) { liveData.value = result }
}
