/*
 * Shows one row per week, with seven day labels running from that week's Monday onward. Each label
 * carries a WeekDay tag. Binding a row attaches a per-week WorkLogViewModel2 from the activity,
 * starts fetchWeek and passes the adapter-wide selectedDay to the binding.
 * WeekViewHolder.selectDay reads a tapped label's tag and replaces selectedDay. When the new day
 * is in another week, it also refreshes the old week's row and reports DAY_SELECTED. selectedDay
 * must be set before the first bind.
 */
package app.view.worklog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.emergency.tasks.events.ActionListener
import app.databinding.ItemWeekBinding
import app.brivezo.WeekDay
import app.db.DbHandler
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity
import java.util.GregorianCalendar

class WeekAdapter(
    private val activity: WorkLogActivity,
    private val callback: ActionListener
) : RecyclerView.Adapter<WeekAdapter.WeekViewHolder>() {
    /**
     * Shared by every row and read in each onBindViewHolder; binding before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedDay: WeekDay
    /**
     * Each pair is (year, week of year); list order defines adapter positions, and selectDay looks
     * rows up here with indexOf.
     */
    val weeks = arrayListOf<Pair<Int, Int>>()

    /**
     * Reads the first company color once, when the adapter is constructed; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private val accentColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])

    /**
     * Joins the decimal digits of year and week, so (2024, 5) gives "20245", which becomes 20245,
     * and (2024, 12) gives 202412.
     */
    override fun getItemId(position: Int) = "${weeks[position].first}${weeks[position].second}".toLong()

    override fun onBindViewHolder(
        holder: WeekViewHolder,
        position: Int
    ) {
        val week = weeks[position]

        // The key makes the view model unique per week and scoped to the activity, so rebinding
        // the same week reuses one WorkLogViewModel2 instance.
        val vm = ViewModelProvider(activity)["week_${week.first}_${week.second}", WorkLogViewModel2::class.java].also {
            holder.viewModel = it
            holder.binding.setItemModel(it)
        }

        // The fetch runs again each time the row is bound, including rebinds caused by
        // notifyItemChanged.
        vm.fetchWeek(week)

        holder.binding.apply {
            icon2.setColorFilter(accentColor)
            icon6.setColorFilter(accentColor)
            icon7.setColorFilter(accentColor)
            icon5.setColorFilter(accentColor)
            icon1.setColorFilter(accentColor)
            icon3.setColorFilter(accentColor)
            icon4.setColorFilter(accentColor)

            // With YEAR, WEEK_OF_YEAR and DAY_OF_WEEK set, the calendar resolves to the Monday of
            // that week under the default locale's week rules. Each later add of one day rolls
            // over month and year as needed. Calendar.MONTH is zero-based, so January is stored as
            // 0. The tag's year comes from the date itself and can differ from week.first near New
            // Year, while its week is always week.second.
            val calendar = GregorianCalendar()

            calendar.set(GregorianCalendar.YEAR, week.first)
            calendar.set(GregorianCalendar.WEEK_OF_YEAR, week.second)
            calendar.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.MONDAY)
            label2.text = calendar.get(GregorianCalendar.DAY_OF_MONTH).toString()
            label2.tag = WeekDay(
                calendar.get(GregorianCalendar.YEAR),
                calendar.get(GregorianCalendar.MONTH),
                calendar.get(GregorianCalendar.DAY_OF_MONTH),
                week.second
            )

            calendar.add(GregorianCalendar.DAY_OF_MONTH, 1)

            label6.text = calendar.get(GregorianCalendar.DAY_OF_MONTH).toString()
            label6.tag = WeekDay(
                calendar.get(GregorianCalendar.YEAR),
                calendar.get(GregorianCalendar.MONTH),
                calendar.get(GregorianCalendar.DAY_OF_MONTH),
                week.second
            )

            calendar.add(GregorianCalendar.DAY_OF_MONTH, 1)

            label7.text = calendar.get(GregorianCalendar.DAY_OF_MONTH).toString()
            label7.tag = WeekDay(
                calendar.get(GregorianCalendar.YEAR),
                calendar.get(GregorianCalendar.MONTH),
                calendar.get(GregorianCalendar.DAY_OF_MONTH),
                week.second
            )

            calendar.add(GregorianCalendar.DAY_OF_MONTH, 1)

            label5.text = calendar.get(GregorianCalendar.DAY_OF_MONTH).toString()
            label5.tag = WeekDay(
                calendar.get(GregorianCalendar.YEAR),
                calendar.get(GregorianCalendar.MONTH),
                calendar.get(GregorianCalendar.DAY_OF_MONTH),
                week.second
            )

            calendar.add(GregorianCalendar.DAY_OF_MONTH, 1)

            label1.text = calendar.get(GregorianCalendar.DAY_OF_MONTH).toString()
            label1.tag = WeekDay(
                calendar.get(GregorianCalendar.YEAR),
                calendar.get(GregorianCalendar.MONTH),
                calendar.get(GregorianCalendar.DAY_OF_MONTH),
                week.second
            )

            calendar.add(GregorianCalendar.DAY_OF_MONTH, 1)

            label3.text = calendar.get(GregorianCalendar.DAY_OF_MONTH).toString()
            label3.tag = WeekDay(
                calendar.get(GregorianCalendar.YEAR),
                calendar.get(GregorianCalendar.MONTH),
                calendar.get(GregorianCalendar.DAY_OF_MONTH),
                week.second
            )

            calendar.add(GregorianCalendar.DAY_OF_MONTH, 1)

            label4.text = calendar.get(GregorianCalendar.DAY_OF_MONTH).toString()
            label4.tag = WeekDay(
                calendar.get(GregorianCalendar.YEAR),
                calendar.get(GregorianCalendar.MONTH),
                calendar.get(GregorianCalendar.DAY_OF_MONTH),
                week.second
            )

            // Every row receives the current selection, not only the row that contains it.
            setDataModel(this@WeekAdapter.selectedDay)
            executePendingBindings()

            label2.setOnClickListener(DelegatingClickListener5(holder))
            label6.setOnClickListener(DelegatingClickListener3(holder))
            label2.setOnClickListener(DelegatingClickListener4(holder))
            label7.setOnClickListener(HolderTapListener(holder))
            label5.setOnClickListener(HolderPressListener(holder))
            label1.setOnClickListener(DelegatingClickListener2(holder))
            label3.setOnClickListener(DelegatingClickListener(holder))
            label4.setOnClickListener(HolderClickListener(holder))
        }
    }

    /**
     * The layout is inflated without attaching it to the parent, because RecyclerView adds item
     * views itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = WeekViewHolder(DataBindingUtil.inflate<ItemWeekBinding>(LayoutInflater.from(activity), R.layout.item_week, parent, false))

    override fun getItemCount() = weeks.size

    /**
     * Declared inner so it can read and write the adapter's weeks, selectedDay, callback and
     * notifyItemChanged.
     */
    inner class WeekViewHolder(
        val binding: ItemWeekBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned in onBindViewHolder; it is unset until the holder's first bind.
         */
        lateinit var viewModel: WorkLogViewModel2

        /**
         * Expects a view whose tag is a WeekDay. Any other tag only rebinds the current
         * selection.
         */
        fun selectDay(view: View) {
            // Only the cast is guarded here. A wrong or missing tag goes to onFailure, while
            // exceptions thrown inside onSuccess still propagate.
            runCatching {
                view.tag as WeekDay
            }.onSuccess { pendingDay ->

                val (pendingDaySelectedYear, pendingDaySelectedWeek) = selectedDay.let {
                    Pair(
                        it.year,
                        it.week
                    )
                }

                // If the selection was (2024, 10) and the tapped day is in week 11, the row for
                // (2024, 10) is notified so it rebinds. A tap in the same week skips this step.
                if (pendingDaySelectedYear != pendingDay.year || pendingDaySelectedWeek != pendingDay.week) {
                    weeks.indexOf(Pair(pendingDaySelectedYear, pendingDaySelectedWeek)).also {
                        notifyItemChanged(it)
                    }
                }

                // The assignment comes before any rebind, because notifyItemChanged only schedules
                // a later bind, which then reads the new selectedDay. The callback also sees the
                // new value.
                selectedDay = pendingDay

                binding.apply {
                    setDataModel(pendingDay)
                    executePendingBindings()
                }

                callback.onAction(
                    WorkLogEvent.DAY_SELECTED,
                    selectedDay
                )
            }.onFailure {
                // A failed cast leaves the selection unchanged and rebinds this row to it.
                binding.apply {
                    setDataModel(this@WeekAdapter.selectedDay)
                    executePendingBindings()
                }
            }
        }
    }
}
