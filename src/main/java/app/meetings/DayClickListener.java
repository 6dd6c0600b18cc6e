/*
 * Handles a tap on a calendar day. It makes that day the selected date, rebinds the affected cells
 * and reports SET_DATE with the day's key to the adapter's callback. Blank -1 cells are ignored.
 */
package app.meetings;

import android.view.View;

public final class DayClickListener implements View.OnClickListener {
    public final CalendarAdapter adapter;

    public final CalendarAdapter.DayViewHolder holder;

    public DayClickListener(CalendarAdapter adapter, CalendarAdapter.DayViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {


        CalendarAdapter adapter = this.adapter;
        CalendarAdapter.DayViewHolder holder = this.holder;


        Integer n = adapter.days.get(holder.getAdapterPosition());
        if (n == null || n != -1) {


            // Key of the tapped day, for example month + "07" for day 7.
            String ds = adapter.month + String.format("%02d", adapter.days.get(holder.getAdapterPosition()));


            // positions of the previously and the newly selected day
            Object io;
            try {
                // The previous day is found by stripping month from selectedDate; with
                // selectedDate month + "05" and 5 at index 9, the first position is 9.
                io = new kotlin.Pair<>(
                        adapter.days.indexOf(
                                Integer.parseInt(
                                        adapter.selectedDate.replace(adapter.month, ""))),
                        adapter.days.indexOf(
                                Integer.parseInt(
                                        ds.replace(adapter.month, ""))));
            } catch (Throwable t) {
                // A null selectedDate, or one from another month that keeps text parseInt cannot
                // read, throws and ends up here as a failure value.
                io = kotlin.ResultKt.createFailure(t);
            }

            if (!(io instanceof kotlin.Result.Failure)) {
                kotlin.Pair p = (kotlin.Pair) io;
                // selectedDate is set before the rebinds so that both cells read the new value.
                adapter.selectedDate = ds;
                adapter.notifyItemChanged(((Number) p.getFirst()).intValue());
                adapter.notifyItemChanged(((Number) p.getSecond()).intValue());
            }

            Throwable iEx = io instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) io).exception : null;

            if (iEx != null) {

                // the positions could not be resolved, so everything is redrawn
                adapter.selectedDate = ds;
                adapter.notifyDataSetChanged();
            }

            // The callback is told in both outcomes, whether two cells or the whole grid were
            // redrawn.
            adapter.callback.onAction(ActionType.SET_DATE, ds);
        }
    }
}
