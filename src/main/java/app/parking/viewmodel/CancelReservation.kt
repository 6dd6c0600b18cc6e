/*
 * Looks up the status for one reservation id through DaoResolver and delivers the outcome, either
 * the returned value or the caught throwable, to the given LiveData on the main thread.
 */
package app.parking.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.dao.DaoResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun cancelReservation(reservationId: Long, liveData: MutableLiveData<Result<Any?>>) = coroutineScope {
    val task = async {
        try {
            val json = DaoResolver.fetchStatus(reservationId)
            return@async Result.success<Any?>(json)
        } catch (e: Throwable) {
            return@async Result.failure<Any?>(e)
        }
    }
    val result = task.await()
    // LiveData's value setter must run on the main thread, so the switch is made whatever
    // dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        liveData.value = result
    }
}
