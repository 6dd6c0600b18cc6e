/*
 * Reads the stored reservation list from the DbHandler instance and publishes it to the LiveData
 * as a Result on the main thread, so observers get either the list or the error.
 */
package app.parking.viewmodel

import androidx.lifecycle.MutableLiveData
import app.db.DbHandler
import hu.peltafen.tablogworker.model.data.Reservation
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun getReservations(liveData: MutableLiveData<Result<ArrayList<Reservation>>>) = coroutineScope {
    val task = async {
        try {
            return@async Result.success(DbHandler.getInstance().getReservations())
        } catch (e: Throwable) {
            // The explicit type argument makes the failure match the LiveData's
            // ArrayList<Reservation> result type.
            return@async Result.failure<ArrayList<Reservation>>(e)
        }
    }
    val result = task.await()
    withContext(Dispatchers.Main) {
        liveData.value = result
    }
}
