/*
 * Fetches the away users, saves them as login data and reports the outcome to an ActionListener on
 * the main thread. SaveAbsenceJob wraps endAbsence as a (CoroutineScope, Continuation) function so
 * it can be started as a coroutine body.
 */
package absence.ui

import app.emergency.tasks.events.ActionListener
import app.db.DbHandler
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.error.ErrorEnum
import app.util.postEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun endAbsence(listener: ActionListener) {
    // Any throwable from the fetch, the UserResponse cast or the save ends here with UNKNOWN_ERROR
    // and ABSENCE_SET_FAILED. Otherwise error holds whatever saveLoginData returned.
    val error = try {
        val userResponse = DaoResolver.fetchAwayUsers(null, null) as UserResponse
        DbHandler.getInstance().saveLoginData(userResponse, true)
    } catch (th: Throwable) {
        withContext(Dispatchers.Main) {
            listener.onAction(AbsenceResultType.ERROR, ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null))
            listener.postEvent(AbsenceResultType.ABSENCE_SET_FAILED)
        }
        return
    }
    withContext(Dispatchers.Main) {
        // A null save result counts as success. Any other value goes to onAction as the error
        // before the failure event.
        if (error == null)
            listener.postEvent(AbsenceResultType.ABSENCE_SET_SUCCESS)
        else {
            listener.onAction(AbsenceResultType.ERROR, error)
            listener.postEvent(AbsenceResultType.ABSENCE_SET_FAILED)
        }
    }
}

/** The switch-off save as a launch block: endAbsence for the listener. */
class SaveAbsenceJob(private val listener: ActionListener, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts the lambda without a dispatcher, so endAbsence runs on the calling thread until it
     * first suspends. Returns COROUTINE_SUSPENDED or the finished result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { endAbsence(listener) }).startCoroutineUninterceptedOrReturn(completion)
}
