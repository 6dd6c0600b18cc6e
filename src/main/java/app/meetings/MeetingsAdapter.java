/*
 * Feeds a RecyclerView from one mixed list in which Long entries are date headers, Meeting and
 * MeetingCalendar entries are rows, and any other object gets the item_no placeholder.
 * getItemViewType returns a layout resource id, and onCreateViewHolder turns that id into one of
 * three inner holders or a shared ItemViewHolder. updateItems is the method here that replaces the
 * list: it rebuilds groupIndices, then diffs the old list against the new one and dispatches the
 * changes. onBindViewHolder reads groupIndices to give each group of rows either a white or a
 * tinted background, and it attaches click listeners that receive this adapter and the bound item.
 */
package app.meetings;

import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ItemViewHolder;
import app.databinding.ItemNoBinding;
import app.databinding.MeetingDateBinding;
import app.databinding.MeetingItemContentBinding;
import app.databinding.MessageRowBaseBinding;
import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.model.data.MeetingCalendar;
import hu.peltafen.tablogworker.util.TimeUtils;
import hu.peltafen.tablogworker.view.meetings.MeetingsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class MeetingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final MeetingsActivity activity;
    public final ActionListener callback;
    /**
     * Holds the entries in display order, so list index equals adapter position; groupIndices and
     * the view types are all derived from this order.
     */
    public final ArrayList<Object> items;
    /**
     * Maps TRUE and FALSE to the positions of alternating date groups. It is empty until
     * updateItems runs, and onBindViewHolder treats a missing TRUE list as "not in the group", so
     * before the first update every row is tinted.
     */
    public final HashMap<Boolean, ArrayList<Integer>> groupIndices;

    public MeetingsAdapter(MeetingsActivity activity, ActionListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.items = new ArrayList<>();
        this.groupIndices = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        ArrayList<Object> arrayList = this.items;
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        long itemId;
        Object item = this.items.get(position);
        if (item instanceof Meeting) {
            itemId = ((Meeting) item).getId();
        } else if (item instanceof MeetingCalendar) {
            itemId = ((MeetingCalendar) item).getId();
        } else if (item instanceof Long) {
            itemId = (Long) item;
        } else {
            itemId = -1;
        }

        return itemId;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        Object item = this.items.get(position);
        if (item instanceof Meeting) {
            viewType = R.layout.item_meeting;
        } else if (item instanceof MeetingCalendar) {
            viewType = R.layout.item_meeting_calendar;
        } else if (item instanceof Long) {
            viewType = R.layout.item_meeting_date;
        } else {
            viewType = R.layout.item_no;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == R.layout.item_meeting_date) {
            MeetingDateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), viewType, parent, false);
            viewHolder = new DateViewHolder(binding);
        } else if (viewType == R.layout.item_meeting) {
            MessageRowBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), viewType, parent, false);
            viewHolder = new MeetingViewHolder(binding);
        } else if (viewType == R.layout.item_meeting_calendar) {
            MeetingItemContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), viewType, parent, false);
            viewHolder = new CalendarViewHolder(binding);
        } else {
            ItemNoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), viewType, parent, false);
            viewHolder = new ItemViewHolder(binding);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String participants = "";
        if (holder instanceof MeetingViewHolder) {
            MeetingViewHolder meetingHolder = (MeetingViewHolder) holder;
            Meeting meeting = (Meeting) this.items.get(position);
            // Uses the first company colour, so getCompanyColors must return a non-empty array.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            int companyColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
            int baseColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
            // Keeps the company RGB but sets alpha to 10 of 255. For example, 0xFF3366CC splits
            // into red 51, green 102 and blue 204, which gives 0x0A3366CC, a faint wash over the
            // parent background.
            int tintColor = Color.argb(10, baseColor >> 16 & 255, baseColor >> 8 & 255, 255 & baseColor);
            // Rows of the TRUE group stay white, the others get a light tint of the company colour
            ArrayList<Integer> firstGroup = this.groupIndices.get(Boolean.TRUE);
            // Looks up getAdapterPosition rather than position. If that position is pending
            // (NO_POSITION, -1), it is never in the list, so the row is tinted. contains scans the
            // whole list on each bind.
            if (firstGroup != null && firstGroup.contains(meetingHolder.getAdapterPosition())) {
                // -1 is 0xFFFFFFFF, opaque white.
                meetingHolder.binding.rootLayout.setBackgroundColor(-1);
            } else {
                meetingHolder.binding.rootLayout.setBackgroundColor(tintColor);
            }

            meetingHolder.binding.timeLabel.setText(TimeUtils.INSTANCE.toTime(meeting.getDate()) + " - " + meeting.getTitle());
            String guests = this.activity.getResources().getString(R.string.meeting_guests_label);
            String guest = this.activity.getResources().getString(R.string.meeting_guest_label);
            String colleagues = this.activity.getResources().getString(R.string.meeting_colleagues_label);
            String colleague = this.activity.getResources().getString(R.string.meeting_colleague_label);

            Collection<?> meetingGuests = meeting.getGuests();
            Collection<?> meetingColleagues = meeting.getColleagues();
            // A null collection and an empty one are treated the same: neither adds a part to the
            // participants text.
            boolean hasGuests = meetingGuests != null && !meetingGuests.isEmpty();
            boolean hasColleagues = meetingColleagues != null && !meetingColleagues.isEmpty();
            // A size of 1 or less picks the singular label. For example, 1 guest and 3 colleagues
            // give "1 " + guest label + " | 3 " + colleagues label. With neither kind present,
            // participants stays "".
            if (hasGuests && hasColleagues) {
                StringBuilder builder = new StringBuilder();
                builder.append(meetingGuests.size());
                builder.append(' ');
                builder.append(meetingGuests.size() <= 1 ? guest : guests);
                builder.append(" | ");
                builder.append(meetingColleagues.size());
                builder.append(' ');
                builder.append(meetingColleagues.size() <= 1 ? colleague : colleagues);
                participants = builder.toString();
            } else if (hasGuests) {
                StringBuilder builder = new StringBuilder();
                builder.append(meetingGuests.size());
                builder.append(' ');
                builder.append(meetingGuests.size() <= 1 ? guest : guests);
                participants = builder.toString();
            } else if (hasColleagues) {
                StringBuilder builder = new StringBuilder();
                builder.append(meetingColleagues.size());
                builder.append(' ');
                builder.append(meetingColleagues.size() <= 1 ? colleague : colleagues);
                participants = builder.toString();
            }

            // The text is set even when empty, so a recycled view does not keep the previous
            // meeting's participant count.
            meetingHolder.binding.titleLabel.setText(participants);
            meetingHolder.binding.textLabel.setText(this.activity.getResources().getString(R.string.meeting_source_label));
            meetingHolder.binding.iconImage.setColorFilter(companyColor);
            meetingHolder.binding.textLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
            // Each bind creates a new listener that captures this meeting, so a click reports the
            // item the view currently shows.
            meetingHolder.binding.rootLayout.setOnClickListener(new MeetingSelectClickListener(this, meeting));
        } else if (holder instanceof CalendarViewHolder) {
            CalendarViewHolder calendarHolder = (CalendarViewHolder) holder;
            MeetingCalendar calendar = (MeetingCalendar) this.items.get(position);
            // The parsed value is discarded; only the next line's colour is used.
            Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
            int baseColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
            int tintColor = Color.argb(10, baseColor >> 16 & 255, baseColor >> 8 & 255, 255 & baseColor);
            ArrayList<Integer> firstGroup = this.groupIndices.get(Boolean.TRUE);
            if (firstGroup != null && firstGroup.contains(calendarHolder.getAdapterPosition())) {
                calendarHolder.binding.meetingRoot.setBackgroundColor(-1);
            } else {
                calendarHolder.binding.meetingRoot.setBackgroundColor(tintColor);
            }

            calendarHolder.binding.meetingTitleLabel.setText(TimeUtils.INSTANCE.toTime(calendar.getDate()) + " - " + calendar.getTitle());
            String guests = this.activity.getResources().getString(R.string.meeting_guests_label);
            String guest = this.activity.getResources().getString(R.string.meeting_guest_label);

            Collection<?> attendees = calendar.getAttendees();
            // Follows the same rule as meeting guests: the count, then the singular label for 1 or
            // fewer, else the plural. Only the guest labels are used.
            if (attendees != null && !attendees.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                builder.append(calendar.getAttendees().size());
                builder.append(' ');
                builder.append(calendar.getAttendees().size() <= 1 ? guest : guests);
                participants = builder.toString();
            }

            calendarHolder.binding.meetingParticipantsLabel.setText(participants);
            calendarHolder.binding.meetingSourceLabel.setText(calendar.getComment());

            // A calendar's own colour wins; without one the icon falls back to colorText4.
            Integer color = calendar.getColor();
            int iconColor;
            if (color == null) {
                iconColor = ContextCompat.getColor(this.activity, R.color.colorText4);
            } else {
                iconColor = color;
            }

            calendarHolder.binding.meetingSourceIcon.setColorFilter(iconColor);
            calendarHolder.binding.meetingSourceLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
            calendarHolder.binding.meetingRoot.setOnClickListener(new CalendarSelectClickListener(this, calendar));
        } else if (holder instanceof DateViewHolder) {
            DateViewHolder dateHolder = (DateViewHolder) holder;
            // Unboxes the Long header value, so a null entry here would throw a
            // NullPointerException.
            long date = (Long) this.items.get(position);
            int companyColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
            int baseColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
            int tintColor = Color.argb(10, baseColor >> 16 & 255, baseColor >> 8 & 255, 255 & baseColor);
            // Starts as opaque white and switches to the tint under the same group rule as the
            // rows, so a header shares its group's background.
            int background = -1;
            ArrayList<Integer> firstGroup = this.groupIndices.get(Boolean.TRUE);
            if (!(firstGroup != null && firstGroup.contains(dateHolder.getAdapterPosition()))) {
                background = tintColor;
            }

            dateHolder.binding.dateRoot.setBackgroundColor(background);
            // The header text uses the full company colour, not the faint tint.
            dateHolder.binding.dateLabel.setTextColor(companyColor);
            // A date of 0 marks today's header
            if (date == 0L) {
                dateHolder.binding.dateLabel.setText(this.activity.getResources().getString(R.string.meeting_today_label));
            } else {
                // Any other value is passed to toTextMonth for formatting.
                dateHolder.binding.dateLabel.setText(TimeUtils.INSTANCE.toTextMonth(date));
            }
        }
    }

    /**
     * Replaces the displayed list with m. Headers in m must come before the rows they label,
     * because grouping follows list order.
     */
    public final void updateItems(ArrayList<Object> m) {
        ArrayList<Object> dates = new ArrayList<>();
        ArrayList<Object> dateItems = new ArrayList<>();
        for (Object item : m) {
            if (item instanceof Long) {
                dateItems.add(item);
            }
        }
        dates.addAll(dateItems);

        // Both lists are replaced on every call, so positions from the previous list cannot leak
        // into the new grouping.
        this.groupIndices.put(Boolean.TRUE, new ArrayList<>());
        this.groupIndices.put(Boolean.FALSE, new ArrayList<>());

        // Every date header starts a new group; the groups alternate between TRUE and FALSE
        Iterator<Object> iterator = m.iterator();
        int index = 0;
        // Starts as FALSE, so the first header flips the group to TRUE. For example, [date,
        // meeting, meeting, date, calendar] gives TRUE {0,1,2} and FALSE {3,4}. Rows before the
        // first header land in FALSE.
        boolean group = false;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            ArrayList<Integer> indices;
            if (iterator.next() instanceof Long) {
                group ^= true;
                indices = this.groupIndices.get(group);
                if (indices != null) {
                    indices.add(index);
                }
            } else {
                indices = this.groupIndices.get(group);
                if (indices != null) {
                    indices.add(index);
                }
            }
            index = nextIndex;
        }

        // Runs while items still holds the old entries, since the callback is handed this same
        // list object.
        DiffUtil.DiffResult draftDiff = DiffUtil.calculateDiff(new MeetingDiffCallback(this.items, m));
        this.items.clear();
        this.items.addAll(m);
        // Notifies only after items holds the new entries, so getItemCount and the binds triggered
        // by the updates already see m.
        draftDiff.dispatchUpdatesTo(this);
    }

    /**
     * Holds the binding for a date header row; the binding's root becomes the holder's itemView.
     */
    public final class DateViewHolder extends RecyclerView.ViewHolder {

        public final MeetingDateBinding binding;

        public DateViewHolder(MeetingDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the binding used for Meeting rows.
     */
    public final class MeetingViewHolder extends RecyclerView.ViewHolder {

        public final MessageRowBaseBinding binding;

        public MeetingViewHolder(MessageRowBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the binding used for MeetingCalendar rows.
     */
    public final class CalendarViewHolder extends RecyclerView.ViewHolder {

        public final MeetingItemContentBinding binding;

        public CalendarViewHolder(MeetingItemContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
