package app.view.worklog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.brivezo.WeekDay
import app.db.DbHandler

/**
 * Marks a week row's day label as selected when its tag (the label's day) equals the selected day: white text on
 * a circle in the company colour; the other labels plain.
 */
@BindingAdapter("selectedDay")
fun setSelectedDay(label: TextView, selectedDay: WeekDay?) {
    if (selectedDay != null && selectedDay == label.tag) {
        label.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor(DbHandler.getInstance().getCompanyColors()[0]))
        }
        label.setTextColor(Color.WHITE)
    } else {
        label.background = null
        label.setTextColor(Color.DKGRAY)
    }
}
