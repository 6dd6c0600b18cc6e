package absence.ui

import app.emergency.tasks.events.ActionListener
import app.db.DbHandler
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.error.ErrorEnum
import shared.common.support.ext.helpers.navigate
import shared.common.support.ext.helpers.withMainContext

internal suspend fun endAbsence(listener: ActionListener) {
    // A null result from saveLoginData means success; anything else is reported as the error.
    val error = try {
        // If the response is not a UserResponse, the cast throws and is reported as an unknown
        // error.
        val userResponse = DaoResolver.fetchAwayUsers(null, null) as UserResponse
        DbHandler.getInstance().saveLoginData(userResponse, true)
    } catch (th: Throwable) {
        withMainContext {
            listener.onAction(AbsenceAction.ERROR, ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null))
            listener.navigate(AbsenceAction.ABSENCE_SET_FAILED)
        }
        // Returning here skips the success branch after a failure has already been reported.
        return
    }
    withMainContext {
        if (error == null)
            listener.navigate(AbsenceAction.ABSENCE_SET_SUCCESS)
        else {
            listener.onAction(AbsenceAction.ERROR, error)
            listener.navigate(AbsenceAction.ABSENCE_SET_FAILED)
        }
    }
}
