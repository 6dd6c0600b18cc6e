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
    val headerVisibility = ObservableInt(View.GONE)
    val contentVisibility = ObservableInt(View.GONE)
    val dateText = ObservableField("")
    val hoursText = ObservableField("")
    val totalText = ObservableField("")
    val userText = ObservableField("")
    val noteText = ObservableField("")

    val loadingVisibility = ObservableInt(View.GONE)
    val emptyVisibility = ObservableInt(View.GONE)
    val errorVisibility = ObservableInt(View.GONE)

    val buttonVisibility = ObservableInt(View.GONE)

    val workLogs = MutableLiveData<ArrayList<WorkLog>>()

    /**
     * Every write to workLogs and the visibility fields happens inside withMainContext, because
     * LiveData.value may only be set on the main thread.
     */
    fun fetchLog(
        year: Int,
        month: Int,
        day: Int
    ) {
        launchInViewModelScope {
            val result = runCatching { DbHandler.getInstance().getWorkLogsForDay(year, month, day) }

            result.onSuccess {
                withMainContext {
                    workLogs.value = it

                    // A null result counts as empty, the same as an empty list.
                    if (!it.isNullOrEmpty()) {
                        emptyVisibility.set(View.GONE)
                    } else {
                        emptyVisibility.set(View.VISIBLE)
                    }

                    loadingVisibility.set(View.GONE)
                }
            }

            // A failed query looks like an empty day: an empty list, the empty state shown and
            // loading hidden.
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
