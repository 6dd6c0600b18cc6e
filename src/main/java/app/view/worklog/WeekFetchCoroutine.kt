/*
 * Takes a year and week number, starts at that week's Monday and checks the work logs of each of
 * the seven days in turn, writing a visibility code per day into a fixed list of view-model
 * properties.
 */
package app.view.worklog

import app.db.DbHandler
import kotlinx.coroutines.coroutineScope
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * weekRange holds the year first and the week-of-year second.
 */
class WeekFetchCoroutine(private val weekRange: Pair<Int, Int>,
                         private val viewModel: WorkLogViewModel2) {
    suspend fun invokeSuspend() {
        val cal = GregorianCalendar()
        cal[Calendar.YEAR] = weekRange.first
        // Week numbering follows the default locale's calendar rules.
        cal[Calendar.WEEK_OF_YEAR] = weekRange.second
        cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        // resolves the fields set above before stepping through the days
        cal.time
        // Index 0 (Monday) through 6 (Sunday) maps to these entries in this order, so the list
        // must keep exactly seven.
        val spriteIndexes = listOf(
                viewModel.progressVisibility,
                viewModel.offlineVisibility,
                viewModel.statusText,
                viewModel.weekBlocks,
                viewModel.editorVisibility,
                viewModel.editorTitle,
                viewModel.editorSubtitle
        )
        for (weekDay in 0 until 7) {
            if (weekDay > 0)
                // Adding days rolls over month and year ends, e.g. December 31 plus one gives
                // January 1.
                cal.add(Calendar.DAY_OF_MONTH, 1)
            // True when the day has no logs.
            val visibleState = try {
                // The month passed is zero-based, with January as 0.
                DbHandler.getInstance().getWorkLogsForDay(
                        cal[Calendar.YEAR],
                        cal[Calendar.MONTH],
                        cal[Calendar.DAY_OF_MONTH]
                ).isEmpty()
            } catch (t: Throwable) {
                // a failed lookup leaves this day's visibility unchanged
                continue
            }
            // Returns only after the set completes, so days are written one after another.
            coroutineScope {
                // days without entries are hidden (GONE), the others shown (VISIBLE)
                spriteIndexes[weekDay].set(if (visibleState) 8 else 0)
            }
        }
    }
}
