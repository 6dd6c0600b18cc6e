/*
 * Applies one colleague status change to the colleagues screen and rebuilds the visible list. The
 * new status is first written into the matching adapter item and into the view model's cached
 * result. The view model's list is then filtered by the search text and, in add mode, by the
 * already selected ids, and the result is handed to the adapter. The empty-state visibility on the
 * activity's state follows that final list, and the adapter and views are touched directly from
 * run.
 */
package app.colleagues

import android.view.View
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.data.ColleagueState
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity

class ColleagueStateUpdater(private val state: Any, private val activity: ColleaguesActivity) :
    Runnable {
    override fun run() {
        // The constructor accepts Any; anything other than a ColleagueState makes this cast throw
        // a ClassCastException.
        val state = state as ColleagueState
        activity.adapter.apply {
            val filteredColleague = items.find { colleague -> colleague.id == state.id }

            // When no item matches, filteredColleague is null and indexOf searches for null, which
            // gives -1 unless the list holds a null entry, so the notify below is skipped.
            val indexOfColleague = items.indexOf(filteredColleague)

            filteredColleague?.status = state.status

            if (indexOfColleague != -1) {
                notifyItemRangeChanged(indexOfColleague, 1, filteredColleague)
            }
        }

        // A null or empty cached result gives a new empty list, so the status update below then
        // changes nothing.
        val colleagues =
            if (activity.viewModel.result.value?.first.isNullOrEmpty()) arrayListOf()
            else activity.viewModel.result.value!!.first
        // Only the first colleague with a matching id is updated, here and in the adapter.
        colleagues.find { colleague -> colleague.id == state.id }?.apply {
            status = (state).status
        }

        val result =
            if (activity.binding.searchInput.text.isNullOrEmpty()) activity.viewModel.getColleagues(activity.state.all) else {
                val result: ArrayList<Colleague> = arrayListOf()
                activity.viewModel.getColleagues(activity.state.all).forEach {
                    // A colleague whose "firstName lastName" contains the search text, ignoring
                    // case, is kept.
                    if (("${it.firstName} ${it.lastName}").contains(
                            activity.binding.searchInput.text.toString(),
                            true
                        )
                    ) {
                        // For example, the text "n s" matches a first name ending in n followed by
                        // a last name starting with s, because the joining space is part of the
                        // searched string.
                        result.add(it)
                    }
                }
                result
            }

        // Already selected colleagues are left out of the list
        val filtered = with(activity.state) {
            if (add) {
                val currentSelectedIds = selectedIds
                currentSelectedIds?.let {
                    if (currentSelectedIds.isNotEmpty()) {
                        val filteredResult: ArrayList<Colleague> = arrayListOf()
                        result.forEach {
                            // Each colleague's id is converted with toInt before it is looked up
                            // in selectedIds.
                            if (!currentSelectedIds.contains(it.id.toInt())) {
                                filteredResult.add(it)
                            }
                        }
                        // This visibility is set again below from the same filtered
                        // result.
                        if (filteredResult.isEmpty()) {
                            emptyVisibility.set(View.VISIBLE)
                        } else {
                            emptyVisibility.set(View.GONE)
                        }
                        filteredResult
                    } else {
                        result
                    }
                } ?: run {
                    // A null selectedIds, like an empty one, leaves the search result unfiltered
                    // and does not set emptyVisibility here.
                    result
                }
            } else {
                result
            }
        }
        activity.adapter.updateItems(filtered)
        // Decided by the list after selected colleagues were removed.
        if (filtered.isEmpty()) {
            activity.state.emptyVisibility.set(View.VISIBLE)
        } else {
            activity.state.emptyVisibility.set(View.GONE)
        }
        activity.viewModel.getColleagues(true)
    }
}
