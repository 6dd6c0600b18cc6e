/*
 * Makes the whole calendar row a toggle by inverting its checkbox on tap. A real state change then
 * fires the checkbox's own checked-change listener, which saves the selection.
 */
package app.draterex.ui;

import android.view.View;
import android.widget.CheckBox;

public final class CalendarRowClickListener implements View.OnClickListener {
    public final CalendarAdapter.ViewHolder viewHolder;

    public CalendarRowClickListener(CalendarAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        CalendarAdapter.ViewHolder viewHolder = this.viewHolder;
        CheckBox checkBox = viewHolder.binding.calendarCheck;
        checkBox.setChecked(!checkBox.isChecked());
    }
}
