/*
 * Widens the absence range held in AbsenceViewModel to whole days, passes its millisecond bounds
 * to DaoResolver.fetchAwayUsers, saves the response through DbHandler, and reports the outcome to
 * an ActionListener. invoke starts run in the caller's continuation without a dispatcher, so the
 * calendar, fetch and save steps run on whichever thread started it. Only the listener calls
 * switch to Dispatchers.Main. The view model's calendars are changed in place, so any later reader
 * sees the widened range.
 */
package absence.ui

import app.db.DbHandler
import app.emergency.tasks.events.ActionListener
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.error.ErrorEnum
import absence.ui.AbsenceResultType
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SetAbsenceCoroutine(private val viewModel: AbsenceViewModel, private val view: ActionListener, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Returns COROUTINE_SUSPENDED if run suspends, otherwise its result directly; in both cases
     * completion receives the final outcome.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        // Any exception thrown inside becomes a failed Result instead of propagating, including a
        // ClassCastException when the fetched value is not a UserResponse.
        val result = runCatching {
            // Start of the first day and end of the last day of the absence
            viewModel.startCalendar.set(
                Calendar.HOUR_OF_DAY,
                viewModel.startCalendar.getActualMinimum(Calendar.HOUR_OF_DAY)
            )
            // On a GregorianCalendar the minimum of each of these four fields is 0, so a start of
            // 14:35:10.250 becomes 00:00:00.000 on the same date.
            viewModel.startCalendar.set(
                Calendar.MINUTE,
                viewModel.startCalendar.getActualMinimum(Calendar.MINUTE)
            )
            viewModel.startCalendar.set(
                Calendar.SECOND,
                viewModel.startCalendar.getActualMinimum(Calendar.SECOND)
            )
            viewModel.startCalendar.set(
                Calendar.MILLISECOND,
                viewModel.startCalendar.getActualMinimum(Calendar.MILLISECOND)
            )

            // The maxima are 23, 59, 59 and 999 on a GregorianCalendar, so an end of 09:00 becomes
            // 23:59:59.999 of that date and the whole last day falls inside the range.
            viewModel.endCalendar.set(
                Calendar.HOUR_OF_DAY,
                viewModel.endCalendar.getActualMaximum(Calendar.HOUR_OF_DAY)
            )
            viewModel.endCalendar.set(
                Calendar.MINUTE,
                viewModel.endCalendar.getActualMaximum(Calendar.MINUTE)
            )
            viewModel.endCalendar.set(
                Calendar.SECOND,
                viewModel.endCalendar.getActualMaximum(Calendar.SECOND)
            )
            viewModel.endCalendar.set(
                Calendar.MILLISECOND,
                viewModel.endCalendar.getActualMaximum(Calendar.MILLISECOND)
            )

            // The block's value, and so the Result's value, is whatever saveLoginData returns;
            // below, a non-null value is treated as an error.
            DbHandler.getInstance().saveLoginData(
                DaoResolver.fetchAwayUsers(
                    viewModel.startCalendar.timeInMillis,
                    viewModel.endCalendar.timeInMillis
                ) as UserResponse,
                true
            )
        }

        if (result.isSuccess) {
            // A null value counts as success; any non-null value is sent with the ERROR action,
            // followed by ABSENCE_SET_FAILED.
            val error = result.getOrNull()
            withContext(Dispatchers.Main) {
                if (error == null) {
                    view.onAction(AbsenceResultType.ABSENCE_SET_SUCCESS)
                } else {
                    view.onAction(AbsenceResultType.ERROR, error)
                    view.onAction(AbsenceResultType.ABSENCE_SET_FAILED)
                }
            }
        }
        if (result.isFailure) {
            // Any caught exception is reported as the generic UNKNOWN_ERROR mapping, so its type
            // and message do not reach the listener; ERROR always comes before ABSENCE_SET_FAILED.
            withContext(Dispatchers.Main) {
                view.onAction(
                    AbsenceResultType.ERROR,
                    ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                )
                view.onAction(AbsenceResultType.ABSENCE_SET_FAILED)
            }
        }
    }
}
