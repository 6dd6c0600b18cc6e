/*
 * RecyclerView adapter for the calendar list, where each item is a triple of id and two strings.
 * Rows are inflated with data binding. The second component fills the role text and the third
 * fills the name text. The icon is tinted with the first company colour and shown only on the row
 * at selectedPosition. CalendarListObserver fills items and sets the initial selection, while
 * CalendarItemClickListener changes the selection on tap.
 */
package calendarselect.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.emergency.tasks.events.ActionListener;
import app.databinding.ItemColleagueBinding;
import app.db.DbHandler;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity;

import java.util.ArrayList;

import kotlin.Triple;

public final class CalendarListAdapter extends RecyclerView.Adapter<CalendarListAdapter.CalendarViewHolder> {
    public final CalendarSelectActivity activity;
    public final ActionListener callback;
    public final ArrayList<Triple<Long, String, String>> items;
    /**
     * Parsed once, from the first entry of the company colours; Color.parseColor throws
     * IllegalArgumentException if that string is not a recognised colour.
     */
    public final int highlightColor;
    /**
     * -1 stands for no selection, because no bound row reports a position below zero.
     */
    public int selectedPosition;

    /**
     * Being an inner class, each holder keeps a reference to its adapter.
     */
    public final class CalendarViewHolder extends RecyclerView.ViewHolder {
        public final ItemColleagueBinding binding;

        public CalendarViewHolder(ItemColleagueBinding itemCalendarSelectBinding) {
            super(itemCalendarSelectBinding.getRoot());
            this.binding = itemCalendarSelectBinding;
        }
    }

    public CalendarListAdapter(CalendarSelectActivity calendarSelectActivity, ActionListener actionListener) {
        super();
        this.activity = calendarSelectActivity;
        this.callback = actionListener;
        this.items = new ArrayList<>();
        this.highlightColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        this.selectedPosition = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(CalendarViewHolder calendarViewHolder, int position) {
        Triple<Long, String, String> calendar = this.items.get(position);
        calendarViewHolder.binding.colleagueIcon.setColorFilter(this.highlightColor);
        calendarViewHolder.binding.colleagueRole.setText(calendar.getSecond());
        calendarViewHolder.binding.colleagueName.setText(calendar.getThird());
        // only the selected calendar shows its icon
        ImageView view;
        int visibility;
        // The check uses the holder's live adapter position, which is what
        // CalendarItemClickListener stores, rather than the position argument.
        if (this.selectedPosition == calendarViewHolder.getAdapterPosition()) {
            view = calendarViewHolder.binding.colleagueIcon;
            visibility = View.VISIBLE;
        } else {
            view = calendarViewHolder.binding.colleagueIcon;
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        ViewGroup layout = calendarViewHolder.binding.colleagueLayout;
        // A new listener is attached on each bind, so a recycled row always acts on the item it
        // currently shows.
        layout.setOnClickListener(new CalendarItemClickListener(this, calendarViewHolder, calendar));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CalendarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // cast requires the layout's binding to be an ItemColleagueBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.item_calendar_select, viewGroup, false);
        return new CalendarViewHolder((ItemColleagueBinding) binding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
