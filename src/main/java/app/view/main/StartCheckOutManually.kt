/*
 * Computes today's work and break totals with calculateWorkTimes and reports them to the listener
 * as CHECK_OUT on the main dispatcher; if the calculation throws, the listener gets ERROR with a
 * mapped unknown error instead.
 */
package app.view.main

import app.errors.ErrorMapper
import hu.peltafen.tablogworker.model.error.ErrorEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun MainViewModel.startCheckOutManually(): Unit = coroutineScope {
    runCatching {
        calculateWorkTimes()
    }.onSuccess { workTimeAndBreakTime ->
        withContext(Dispatchers.Main) {
            callback.onAction(
                MainViewModel.Action.CHECK_OUT,
                workTimeAndBreakTime
            )
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            callback.onAction(
                MainViewModel.Action.ERROR,
                ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            )
        }
    }
}
