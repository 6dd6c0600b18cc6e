/*
 * RecyclerView adapter that shows Meeting items as fixed-width cards for MainActivity. The
 * constructor sizes each card from the display width, setItems replaces the backing list through a
 * DiffUtil update, and onBindViewHolder fills a card from one Meeting, colored with the first
 * company color from DbHandler. A click on a card goes through MeetingClickListener to the
 * ActionListener given at construction.
 */
package app.view.main;

import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContentBinding;
import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;
import app.meetings.MeetingDiffCallback;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Meeting;
import hu.peltafen.tablogworker.util.TimeUtils;
import hu.peltafen.tablogworker.view.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;

public final class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.MeetingViewHolder> {
    public final MainActivity activity;
    public final ActionListener callback;
    /**
     * Card width in pixels applied to every bound card's container; a 1080 px wide display gives
     * (int)(1080 * 0.4) = 432.
     */
    public int itemWidth;
    /**
     * Backing list read by getItemCount and onBindViewHolder; elements are cast to Meeting on
     * bind, so any other type fails there. MeetingsObserver also clears this list directly.
     */
    public final ArrayList<Object> meetings;

    public final class MeetingViewHolder extends RecyclerView.ViewHolder {
        public final ContentBinding binding;

        public MeetingViewHolder(ContentBinding contentBinding) {
            super(contentBinding.getRoot());
            this.binding = contentBinding;
        }
    }

    @Override
    public void onBindViewHolder(MeetingViewHolder meetingViewHolder, int i) {
        Meeting meeting = (Meeting) this.meetings.get(i);
        // The color is parsed on every bind; Color.parseColor throws IllegalArgumentException for
        // a string it cannot parse.
        int parseColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        // The width is written into the existing layout params object, so requestLayout is needed
        // for the change to take effect.
        ViewGroup.LayoutParams layoutParams = meetingViewHolder.binding.contentContainer.getLayoutParams();
        layoutParams.width = this.itemWidth;
        meetingViewHolder.binding.contentContainer.requestLayout();
        meetingViewHolder.binding.valueLabel.setTextColor(parseColor);
        // Empty or null guest and colleague lists show "-" in colorText4 instead of a zero count.
        int inactiveColor = ContextCompat.getColor(this.activity, R.color.colorText4);
        Collection<?> guests = meeting.getGuests();
        if (guests == null || guests.isEmpty()) {
            meetingViewHolder.binding.actionIcon.setColorFilter(inactiveColor);
            meetingViewHolder.binding.subtitleLabel.setTextColor(inactiveColor);
            meetingViewHolder.binding.subtitleLabel.setText("-");
        } else {
            meetingViewHolder.binding.actionIcon.setColorFilter(parseColor);
            meetingViewHolder.binding.subtitleLabel.setTextColor(parseColor);
            meetingViewHolder.binding.subtitleLabel.setText(String.valueOf(meeting.getGuests().size()));
        }
        // The colleague count fills titleLabel and icon, the same way the guest count fills
        // subtitleLabel and actionIcon.
        boolean hasColleagues = true;
        Collection<?> colleagues = meeting.getColleagues();
        if (colleagues == null || colleagues.isEmpty()) {
            hasColleagues = false;
        }
        if (hasColleagues) {
            meetingViewHolder.binding.icon.setColorFilter(parseColor);
            meetingViewHolder.binding.titleLabel.setTextColor(parseColor);
            meetingViewHolder.binding.titleLabel.setText(String.valueOf(meeting.getColleagues().size()));
        } else {
            meetingViewHolder.binding.icon.setColorFilter(inactiveColor);
            meetingViewHolder.binding.titleLabel.setTextColor(inactiveColor);
            meetingViewHolder.binding.titleLabel.setText("-");
        }
        TextView textView = meetingViewHolder.binding.valueLabel;
        StringBuilder sb = new StringBuilder();
        TimeUtils timeUtils = TimeUtils.INSTANCE;
        // valueLabel shows the meeting's date and end, each formatted by TimeUtils.toTime and
        // joined as "start - end".
        sb.append(timeUtils.toTime(meeting.getDate()));
        sb.append(" - ");
        sb.append(timeUtils.toTime(meeting.getEnd()));
        textView.setText(sb.toString());
        meetingViewHolder.binding.footerLabel.setText(meeting.getTitle());
        // A new listener is made on each bind and captures this meeting, so a recycled holder
        // reports the meeting it currently shows.
        meetingViewHolder.binding.contentContainer.setOnClickListener(new MeetingClickListener(this, meeting));
    }

    @Override
    public MeetingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored: every row inflates item_main_guest without attaching it, and
        // the RecyclerView attaches it later.
        ContentBinding bind = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.item_main_guest, viewGroup, false);
        return new MeetingViewHolder(bind);
    }

    public MeetingAdapter(MainActivity mainActivity, ActionListener actionListener) {
        this.activity = mainActivity;
        this.callback = actionListener;
        this.meetings = new ArrayList<>();
        // Each item takes 40% of the screen width
        Point point = new Point();
        mainActivity.getWindowManager().getDefaultDisplay().getSize(point);
        this.itemWidth = (int) (((float) point.x) * 0.4f);
    }

    @Override
    public int getItemCount() {
        return this.meetings.size();
    }

    public final void setItems(ArrayList<Object> arrayList) {
        // The diff runs while this.meetings still holds the old items; dispatchUpdatesTo notifies
        // the RecyclerView only after the new items are in place.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MeetingDiffCallback(this.meetings, arrayList));
        this.meetings.clear();
        this.meetings.addAll(arrayList);
        diffResult.dispatchUpdatesTo(this);
    }
}
