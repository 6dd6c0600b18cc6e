/*
 * RecyclerView adapter that lists device calendars as rows, each with a tinted checkbox, a
 * calendar title and an account title. Each item is a triple of calendar id, calendar name and
 * account name. The list is owned here, but CalendarsObserver diffs and refills it. A row's
 * checkbox mirrors the selected-calendar id strings kept in SessionPrefs, a tap on the row flips
 * the checkbox, and CalendarCheckedListener writes each change back to preferences.
 */
package app.draterex.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pelsaza.SessionPrefs;
import app.databinding.CalendarAccountBinding;
import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.draterex.DrateRexActivity;

import java.util.ArrayList;

import kotlin.Triple;

public final class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DrateRexActivity activity;
    /**
     * Starts empty and is filled only from outside; getItemCount reports its size.
     */
    public final ArrayList<Triple<Long, String, String>> items;
    public final ActionListener callback;
    /**
     * Parsed once from the first company colour string, so Color.parseColor throws during
     * construction if that string is not a valid colour.
     */
    public final int checkboxColor;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public CalendarAdapter(DrateRexActivity drateRexActivity, ActionListener actionListener) {
        this.activity = drateRexActivity;
        this.callback = actionListener;
        this.items = new ArrayList<>();
        this.checkboxColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.item_calendar, viewGroup, false);
        return new ViewHolder((CalendarAccountBinding) binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Object obj = this.items.get(i);
        Triple calendar = (Triple) obj;
        viewHolder.binding.calendarCheck.setButtonTintList(ColorStateList.valueOf(this.checkboxColor));
        viewHolder.binding.calendarTitle.setText((CharSequence) calendar.getSecond());
        viewHolder.binding.accountTitle.setText((CharSequence) calendar.getThird());
        // Detach the recycled row's listener so restoring the checked state does not save it for another calendar.
        viewHolder.binding.calendarCheck.setOnCheckedChangeListener(null);
        // Ids are matched as decimal strings; for example, id 7 is checked when the saved set
        // contains "7".
        viewHolder.binding.calendarCheck.setChecked(SessionPrefs.instance.getSelectedCalendars().contains(String.valueOf(((Number) calendar.getFirst()).longValue())));
        // The row click only toggles the checkbox, so a tap anywhere on the row also passes
        // through the checked listener attached next.
        viewHolder.binding.rootLayout.setOnClickListener(new CalendarRowClickListener(viewHolder));
        viewHolder.binding.calendarCheck.setOnCheckedChangeListener(new CalendarCheckedListener(calendar));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final CalendarAccountBinding binding;

        public ViewHolder(CalendarAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
