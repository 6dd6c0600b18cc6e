/*
 * Holds observable display state for a day's work-log screen and loads that day's logs from
 * DbHandler. fetchLog reads the database inside launchInViewModelScope and switches to the main
 * context to publish the result. On success it sets workLogs and emptyVisibility. On failure it
 * publishes an empty list and shows the empty state. Both paths hide loadingVisibility; the other
 * observable fields are left as initialised.
 */
package app.view.worklog

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.DbHandler
import common.core.util.ext.helpers.launchInViewModelScope
import common.core.util.ext.helpers.withMainContext
import hu.peltafen.tablogworker.model.data.WorkLog

class WorkLogViewModel : ViewModel() {
    @JvmField val networkStatusVisibility = ObservableInt(View.GONE)
    @JvmField val networkProgressVisibility = ObservableInt(View.GONE)
    @JvmField val dateText = ObservableField("")
    @JvmField val hoursText = ObservableField("")
    @JvmField val totalText = ObservableField("")
    @JvmField val networkStatusText = ObservableField("")
    @JvmField val noteText = ObservableField("")

    @JvmField val loadingVisibility = ObservableInt(View.GONE)
    @JvmField val emptyVisibility = ObservableInt(View.GONE)
    @JvmField val errorVisibility = ObservableInt(View.GONE)

    @JvmField val buttonVisibility = ObservableInt(View.GONE)

    /**
     * Assigned through value, which LiveData only allows on the main thread, hence the
     * withMainContext blocks.
     */
    val workLogs = MutableLiveData<ArrayList<WorkLog>>()

    fun fetchLog(
        year: Int,
        month: Int,
        day: Int
    ) {
        launchInViewModelScope {
            // Any exception from the database call is captured here rather than thrown, so a
            // failure ends in the empty state below.
            val result = runCatching { DbHandler.getInstance().getWorkLogsForDay(year, month, day) }

            result.onSuccess {
                withMainContext {
                    workLogs.value = it

                    // Both a null result and an empty list show the empty view; only a list with
                    // at least one entry hides it.
                    if (!it.isNullOrEmpty()) {
                        emptyVisibility.set(View.GONE)
                    } else {
                        emptyVisibility.set(View.VISIBLE)
                    }

                    loadingVisibility.set(View.GONE)
                }
            }

            // This branch and onSuccess are mutually exclusive, so exactly one of them updates the
            // UI for each call.
            if (result.isFailure) {
                withMainContext {
                    workLogs.value = arrayListOf()
                    emptyVisibility.set(View.VISIBLE)
                    loadingVisibility.set(View.GONE)
                }
            }
        }
    }
}
