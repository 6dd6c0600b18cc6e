/*
 * Reads the stored user and copies its away-from and away-to times into the view model's calendars
 * and date texts. It then tells the listener, on the main thread, whether both bounds are set.
 */
package absence.ui

import app.emergency.tasks.events.ActionListener
import app.db.DbHandler
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAbsence(repository: AbsenceViewModel, listener: ActionListener) {
    // A null or non-User result fails the !! and lands in the catch, which reports ABSENCE_UPDATE
    // with false and stops.
    val user = try {
        (DbHandler.getInstance().getUser() as? User)!!
    } catch (th: Throwable) {
        withContext(Dispatchers.Main) {
            listener.onAction(AbsenceResultType.ABSENCE_UPDATE, false)
        }
        return
    }
    withContext(Dispatchers.Main) {
        // A missing or zero timestamp means no absence is set
        val awayFrom = user.awayFrom ?: 0L
        val awayTo = user.awayTo ?: 0L
        if (awayFrom != 0L) {
            repository.startCalendar.setTimeInMillis(awayFrom)
            repository.startText.set(TimeUtils.INSTANCE.toDottedDate(repository.startCalendar.getTimeInMillis()))
        }
        if (awayTo != 0L) {
            repository.endCalendar.setTimeInMillis(awayTo)
            repository.endText.set(TimeUtils.INSTANCE.toDottedDate(repository.endCalendar.getTimeInMillis()))
        }
        // True only when both are non-zero. For example, awayFrom set and awayTo null updates only
        // the start fields and reports false.
        listener.onAction(AbsenceResultType.ABSENCE_UPDATE, (awayFrom != 0L) && (awayTo != 0L))
    }
}
