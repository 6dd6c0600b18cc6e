package app.view.main

import app.db.DbHandler
import app.network.dao.DaoResolver
import hu.peltafen.tablogworker.model.data.response.UserResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TurnOffAwayCoroutine(
    val viewModel: MainViewModel
) {

    /**
     * Any exception from the fetch, the cast or the save is caught, so the work state update is
     * always posted.
     */
    suspend operator fun invoke() {
        runCatching {
            // A non-null result that is not a UserResponse makes this cast throw.
            val response = DaoResolver.fetchAwayUsers(null, null) as UserResponse

            DbHandler.getInstance().saveLoginData(response, true)
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // The work state recomputed from the saved user (its away period ended).
                viewModel.refreshWorkState()
            }
        }.onFailure {
            // The work state is refreshed even when the request fails
            withContext(Dispatchers.Main) {
                viewModel.callback.onAction(MainViewModel.Action.UPDATE_WORK_STATE)
            }
        }
    }
}
