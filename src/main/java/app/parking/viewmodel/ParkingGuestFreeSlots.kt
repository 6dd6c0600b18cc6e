/*
 * Asks DaoResolver for a lot's free slots at the given time, wraps the answer or the caught
 * throwable in a Result, and assigns it to the LiveData on the main thread.
 */
package app.parking.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.dao.DaoResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun parkingGuestFreeSlots(
    lotId: String,
    time: Long,
    liveData: MutableLiveData<Result<Any?>>
) = coroutineScope {
    val task = async {
        try {
            return@async Result.success<Any?>(DaoResolver.fetchParkingFreeSlotsFor(lotId, time))
        } catch (e: Throwable) {
            return@async Result.failure<Any?>(e)
        }
    }

    val result = task.await()
    // The suspension ends only after this main-thread assignment, so the LiveData is already
    // updated when the caller resumes.
    withContext(Dispatchers.Main) { liveData.value = result }
}
