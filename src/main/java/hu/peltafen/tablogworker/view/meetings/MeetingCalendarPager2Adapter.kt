/*
 * Builds one month-grid page for each entry in offsets, where an offset is a number of months from
 * the current system time. instantiateItem fetches an activity-scoped view model keyed "month_"
 * plus the position and starts loadMonth on a background dispatcher. It then pads the month's day
 * numbers to full Monday-first weeks, inflates a fixed seven-column grid and observes the model's
 * states through MarkedDaysObserver. destroyItem undoes each of those steps. A day tap updates
 * selectedDate, which all pages share, and forwards SET_DATE to the callback.
 */
package hu.peltafen.tablogworker.view.meetings

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.emergency.tasks.events.ActionListener
import app.meetings.ActionType
import app.meetings.CalendarAdapter
import app.meetings.CheckedStateViewModel
import app.meetings.MarkedDaysObserver
import app.meetings.loadMonth
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.view.custom.CustomPager
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MeetingCalendarPager2Adapter(
		private val activity: MeetingsActivity,
		private val callback: ActionListener
) : PagerAdapter() {
	private val monthCache = HashMap<Int, Any>()
	val offsets = ArrayList<Int>()

	/**
	 * Monday-first column order; indexOf on a Calendar weekday gives that day's column, 0 to 6.
	 */
	private val weekOrder = arrayOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
	/**
	 * Placeholder count before day 1, indexed by the first day's column: column i needs i empty
	 * cells.
	 */
	val leadingPadding = arrayOf(0, 1, 2, 3, 4, 5, 6)
	/**
	 * Placeholder count after the last day, indexed by its column: column i needs 6 - i cells to
	 * finish the week.
	 */
	val trailingPadding = arrayOf(6, 5, 4, 3, 2, 1, 0)

	val pageViews = SparseArray<View>()

	/**
	 * Handed to every CalendarAdapter at construction; a page built before a change keeps the old
	 * value until it is rebuilt.
	 */
	var selectedDate = TimeUtils.INSTANCE.toCalendarDate(System.currentTimeMillis())

	/**
	 * Each step runs in its own runCatching, so a failure in one does not skip the others.
	 */
	override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
		runCatching { (container as ViewPager).removeView(view as View) }
		runCatching { pageViews.remove(position) }
		runCatching {
			// ViewModelProvider returns the same instance for the same key, so this detaches the
			// observer that instantiateItem added for this position.
			ViewModelProvider(activity).get("month_$position", CheckedStateViewModel::class.java).states.removeObservers(activity)
		}
	}

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		container as CustomPager

		val viewModel = ViewModelProvider(activity).get("month_$position", CheckedStateViewModel::class.java)

		// start at system time
		val baseCalendar = GregorianCalendar()
		baseCalendar.timeInMillis = System.currentTimeMillis()

		// get shown month
		val offset = offsets[position]
		// Calendar rolls the year as needed; an offset of -6 from the current month lands six
		// months back.
		baseCalendar.add(Calendar.MONTH, offset)

		// get year and month for meeting dates
		val contentResolver = activity.contentResolver
		// Read before baseCalendar is moved again below; the coroutine captures these values, and
		// Calendar.MONTH is zero-based.
		val year = baseCalendar.get(Calendar.YEAR)
		val month = baseCalendar.get(Calendar.MONTH)

		// load the meeting days of the shown month in the background
		viewModel.viewModelScope.launch(Dispatchers.Default) {
			viewModel.loadMonth(year, month, contentResolver)
		}

		// calculate list of dates and add placeholders (-1) where the grid is empty
		baseCalendar.set(Calendar.DAY_OF_MONTH, baseCalendar.getActualMinimum(Calendar.DAY_OF_MONTH))
		// Despite its name, this holds the number of days in the month and fills that many
		// numbered cells.
		val start = baseCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
		val startIndex = weekOrder.indexOf(baseCalendar.get(Calendar.DAY_OF_WEEK))

		baseCalendar.set(Calendar.DAY_OF_MONTH, baseCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
		val endIndex = weekOrder.indexOf(baseCalendar.get(Calendar.DAY_OF_WEEK))
		// Resets to the first of the month, so the time passed to CalendarAdapter below names this
		// month's first day.
		baseCalendar.set(Calendar.DAY_OF_MONTH, baseCalendar.getActualMinimum(Calendar.DAY_OF_MONTH))

		// Example: a 31-day month starting on Wednesday (column 2) and ending on Friday (column 4)
		// yields 2 + 31 + 2 = 35 cells, which is five rows.
		val dataList = ArrayList<Int>()
		for (i in 0 until leadingPadding[startIndex]) dataList.add(-1)
		for (i in 0 until start) dataList.add(i + 1)
		for (i in 0 until trailingPadding[endIndex]) dataList.add(-1)

		val view: View = LayoutInflater.from(container.context).inflate(R.layout.calendar_month, container, false)

		val grid = view.findViewById<RecyclerView>(R.id.month)

		grid.layoutManager = object : GridLayoutManager(view.context, 7) {
			override fun canScrollHorizontally() = false
			// Neither direction scrolls, so every cell is laid out within the page.
			override fun canScrollVertically() = false
		}

		val adapter = CalendarAdapter(TimeUtils.INSTANCE.toCalendarPartialDate(baseCalendar.timeInMillis), selectedDate, object : ActionListener {
			override fun onAction(action: Any?, data: Any?) {
				val day = data as String
				val oldMonth = selectedDate.substring(0,7)
				val newMonth = day.substring(0,7)
				selectedDate = day
				if(oldMonth != newMonth) {
					// Because getItemPosition returns POSITION_NONE, this rebuilds every page, and
					// each new adapter gets the new selectedDate.
					notifyDataSetChanged()
				}
				// The tapped day string is sent with "120000" appended, and the activity parses it
				// as a full date.
				callback.onAction(ActionType.SET_DATE, "${day}120000")
			}
		})

		// add data observer
		viewModel.states.observe(activity, MarkedDaysObserver(adapter))

		grid.adapter = adapter
		// The day list is replaced and then announced, so the grid shows exactly dataList.
		adapter.days.clear()
		adapter.days.addAll(dataList)
		adapter.notifyDataSetChanged()

		container.addView(view)

		pageViews.put(position, view)
		return view
	}

	override fun getCount() = offsets.size

	override fun isViewFromObject(view: View, `object`: Any): Boolean {
		return view == `object`
	}

	override fun getItemPosition(item: Any): Int {
		// Every page counts as stale, so any notifyDataSetChanged destroys and re-instantiates all
		// live pages.
		return POSITION_NONE
	}
}
