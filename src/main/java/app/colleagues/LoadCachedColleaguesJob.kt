/*
 * Shows the locally stored colleagues at once, then refreshes them from the server. The cached
 * list is published to the view model on the main thread before the network call. A non-empty
 * server list is saved, reloaded into that same list object and resets paging to 1 of 1. The final
 * publish carries any server Error and clears the loading flag.
 */
package app.colleagues

import app.db.DbHandler
import app.network.dao.DaoResolver
import hu.peltafen.tablogworker.model.data.response.ColleaguesResponse
import hu.peltafen.tablogworker.model.error.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCachedColleaguesJob(viewModel: ColleagueListViewModel) {
    var error: Error? = null
    val dest = DbHandler.getInstance().getColleagues()

    withContext(Dispatchers.Main) {
        viewModel.result.setValue(Pair(dest, error))
    }

    val result = DaoResolver.fetchColleagues()
    if (result is ColleaguesResponse) {
        result.users?.let {
            if (it.isNotEmpty()) {
                DbHandler.getInstance().saveColleagues(result.users)
                // Clearing and refilling dest, rather than replacing it, keeps the list object
                // that was already published in the first Pair.
                dest.clear()
                dest.addAll(DbHandler.getInstance().getColleagues())
                viewModel.page = 1
                viewModel.pageSize = 1
            }
        }
    } else if (result is Error) {
        error = result
    }

    withContext(Dispatchers.Main) {
        viewModel.loading = false
        viewModel.result.setValue(Pair(dest, error))
    }
}
