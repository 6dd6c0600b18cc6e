/*
 * Shows one month of a calendar as a grid of day cells in a RecyclerView. Each entry of days is a
 * day number or -1 for an empty cell. A day's key is month followed by the two-digit day, and
 * selectedDate, todayDate and markedDates all use that same key. Binding styles each cell from
 * those keys, and DayClickListener changes selectedDate and asks for rebinds. Each view holder
 * owns a coroutine scope that is cancelled when the holder is recycled.
 */
package app.meetings;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconRowBaseBinding;
import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.util.TimeUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class CalendarAdapter extends RecyclerView.Adapter {
    public final String month;

    public final ActionListener callback;

    /**
     * Day numbers in grid order, with -1 entries as blank padding cells; getItemCount is its size.
     */
    public final ArrayList<Integer> days = new ArrayList<>();

    /**
     * Keys of days that show the extra icon; only the presence of a key is checked, and its
     * Boolean value is not read here. MarkedDaysObserver replaces the whole contents.
     */
    public final HashMap<String, Boolean> markedDates = new HashMap<>();

    /**
     * Key of the selected day, compared by string equality with month plus the two-digit day;
     * DayClickListener overwrites it.
     */
    public String selectedDate;

    public final String todayDate;

    public final int dayColor;

    public final int todayColor;

    public final int backgroundColor;

    public CalendarAdapter(String month, String d, ActionListener callback) {
        this.month = month;
        this.callback = callback;
        this.selectedDate = d;
        this.todayDate = TimeUtils.INSTANCE.toCalendarDate(System.currentTimeMillis());
        // Cell tint taken from the first company color and parsed by Color.parseColor.
        this.dayColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        int todayRgb = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        // Same base color with its red, green and blue bytes split out by shifts and alpha set to
        // 70 of 255; for 0xFF3366CC this gives argb(70, 51, 102, 204).
        this.todayColor = Color.argb(70, todayRgb >> 16 & 0xFF, todayRgb >> 8 & 0xFF, todayRgb & 0xFF);
        int backgroundRgb = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        // Faint background tint from the same color, with alpha 10.
        this.backgroundColor = Color.argb(10, backgroundRgb >> 16 & 0xFF, backgroundRgb >> 8 & 0xFF, backgroundRgb & 0xFF);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DayViewHolder holder = (DayViewHolder) viewHolder;


        holder.binding.removeIcon.setColorFilter(dayColor);
        holder.binding.getRoot().setBackgroundColor(backgroundColor);

        // -1 marks an empty cell
        Integer day = days.get(holder.getAdapterPosition());
        if (day != null && day == -1) {

            holder.binding.label.setText("");
            // Blank cell: the highlight icon is removed from the layout (8 is View.GONE) and the
            // extra icon is hidden but still takes space (4 is View.INVISIBLE).
            holder.binding.icon.setVisibility(8);
            holder.binding.removeIcon.setVisibility(4);

        } else {

            // Reads the day through getAdapterPosition rather than the passed index i.
            holder.binding.label.setText(String.valueOf(days.get(holder.getAdapterPosition()).intValue()));


            // Selected is checked before today, so a day that is both gets the selected style; day
            // 7 is matched as month + "07".
            if (Objects.equals(month + String.format("%02d", days.get(holder.getAdapterPosition())), selectedDate)) {

                holder.binding.icon.setColorFilter(dayColor);
                holder.binding.icon.setVisibility(0);
                holder.binding.label.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.white));

            } else {

                if (Objects.equals(month + String.format("%02d", days.get(holder.getAdapterPosition())), todayDate)) {

                    holder.binding.icon.setColorFilter(todayColor);
                    holder.binding.icon.setVisibility(0);

                } else {

                    holder.binding.icon.setColorFilter(dayColor);
                    holder.binding.icon.setVisibility(8);
                }

                // Selected cells got white text above; every other real day gets the regular text
                // color.
                holder.binding.label.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.colorText5));
            }


            // markedDates uses the same month plus two-digit key, independent of the selected or
            // today styling.
            if (markedDates.containsKey(month + String.format("%02d", days.get(holder.getAdapterPosition())))) {

                holder.binding.removeIcon.setVisibility(0);

            } else {

                holder.binding.removeIcon.setVisibility(4);
            }

            // Only real days get a listener here, and DayClickListener also ignores -1 cells.
            holder.binding.getRoot().setOnClickListener(new DayClickListener(this, holder));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is the layout id returned by getItemViewType, so every cell inflates
        // calendar_day.
        IconRowBaseBinding binding = (IconRowBaseBinding)
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        viewType,
                        parent,
                        false);


        return new DayViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses one layout, and its id doubles as the view type.
        return R.layout.calendar_day;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        DayViewHolder holder = (DayViewHolder) viewHolder;

        // cancel the job of the holder's coroutine scope
        CoroutineScope scope = holder.scope;
        // Cancelling the holder's Job stops coroutines launched in its scope, so work for an old
        // cell does not go on after the view is reused.
        CoroutineScopeKt.cancel(scope, null);
    }

    public final class DayViewHolder extends RecyclerView.ViewHolder {
        public final IconRowBaseBinding binding;

        public final CoroutineScope scope;

        public DayViewHolder(IconRowBaseBinding binding) {
            super(binding.getRoot());


            this.binding = binding;
            // Main-dispatcher scope with its own Job, so cancelling one holder does not affect the
            // others.
            this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(JobKt.Job(null)));
        }


    }
}
