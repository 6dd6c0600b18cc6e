/*
 * Holds paging counters, a loading flag and a LiveData pair of colleague list and optional error;
 * loadColleagues launches the background job and getColleagues reads result.
 */
package app.colleagues

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.error.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ColleagueListViewModel : ViewModel() {

  var page = 1

  var pageSize = 1

  var loading = false

  val result = MutableLiveData<Pair<ArrayList<Colleague>, Error?>>()

  /**
   * Returns an empty list when no result has been posted yet.
   */
  fun getColleagues(all: Boolean): ArrayList<Colleague> {
    return if (all) {
      // colleagues with status 3 are left out
      result.value?.first?.filter { it.status != 3 }?.let { ArrayList(it) } ?: ArrayList()
    } else {
      result.value?.first ?: ArrayList()
    }
  }

  fun loadColleagues(force: Boolean = false) {
    // Skips the launch while a load is flagged as running, unless force is true.
    if (!loading || force) {
      loading = true
      viewModelScope.launch(Dispatchers.Default) { loadCachedColleaguesJob(this@ColleagueListViewModel) }
    }
  }
}
