/*
 * RecyclerView adapter that shows Message objects in MainActivity, one row per message, each built
 * from a SummaryBaseBinding inflated from item_main_message. Binding a row fills in the title,
 * body, date and time. It then queries the local messages_history table to decide whether the
 * message was read and styles the row as read or unread. The list changes only through
 * updateItems, which diffs the old and new lists with MessageDiffCallback and sends per-item
 * change notifications. A tap on a row goes to MessageClickListener, which receives the holder,
 * this adapter and the message.
 */
package app.view.main;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.pelsaza.SessionPrefs;
import app.db.DbHandler;
import app.databinding.SummaryBaseBinding;
import app.emergency.tasks.events.ActionListener;
import app.messages.MessageDiffCallback;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Message;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.TimeUtils;
import hu.peltafen.tablogworker.view.main.MainActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapter extends RecyclerView.Adapter {
    public final MainActivity activity;
    /**
     * Backing list. getItemCount and onBindViewHolder read it, and updateItems replaces its
     * contents in place, so the reference never changes.
     */
    public final ArrayList<Message> items;
    public final ActionListener callback;

    public MessageAdapter(MainActivity activity, ActionListener callback) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
        this.items = new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent with attachToParent false, so the parent's layout params
        // apply and RecyclerView attaches the row itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), (int) R.layout.item_main_message, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026n_message, parent, false)");
        SummaryBaseBinding binding = (SummaryBaseBinding) inflate;
        return new MessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Message item = (Message) this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        Message message = item;
        Intrinsics.checkNotNullParameter(message, "message");
        // Tinted with the first company colour. parseColor throws on a string it cannot parse, and
        // this call is not inside any try.
        holder.binding.statusIcon.setColorFilter(Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]));
        holder.binding.titleText.setText(message.getTitle());
        // Cleared first so that, if setText below throws, a recycled row does not keep the
        // previous message's body.
        holder.binding.bodyText.setText("");
        try {
            holder.binding.bodyText.setText(message.getText());
        } catch (Throwable throwable) {
            // The failure result is built and then dropped, so a throwing setText is swallowed and
            // the body stays empty.
            ResultKt.createFailure(throwable);
        }

        // Both the date and the time shown come from the modification timestamp.
        holder.binding.dateText.setText(TimeUtils.INSTANCE.toDottedDate(message.getModified()));
        holder.binding.timeText.setText(TimeUtils.INSTANCE.toTime(message.getModified()));

        boolean isRead = false;
        long messageId = message.getId();
        long modified = message.getModified();
        SQLiteDatabase db = DbHandler.Companion.getInstance().getReadableDatabase();
        Cursor cursor = null;
        // A history row counts only when both the id and the modification time match, so a message
        // edited after it was read shows as unread again.
        try {
            // A history row for this message and modification time means it has been read
            cursor = db.rawQuery("select *\nfrom messages_history\nwhere messages_history.message_id=" + messageId + " and messages_history.message_modified=" + modified, (String[]) null);
            isRead = cursor.moveToFirst();
        } catch (Exception e) {
            AppLoggingKt.log("DbHandler", "isMessageRead");
            AppLoggingKt.log("DbHandler", e);
        }
        // Closed after the try so the cursor is released on success as well. If rawQuery threw,
        // cursor is still null and there is nothing to close.
        if (cursor != null) {
            cursor.close();
        }
        // Unread requires both no history row and a modification after the stored login time.
        // Example: with login time 1000 and no history row, modified 900 gives read styling and
        // modified 1200 gives unread styling.
        boolean unread = !isRead && SessionPrefs.INSTANCE.getLoginTime() < message.getModified();
        if (unread) {
            holder.binding.statusIcon.setVisibility(View.VISIBLE);
            holder.binding.iconView.setBackgroundResource(R.drawable.main_message_unread_bg);
            holder.binding.iconView.setImageResource(R.drawable.main_message_unread_bg);
            holder.binding.iconView.setColorFilter(ContextCompat.getColor(activity, R.color.colorText4));
        } else {
            holder.binding.statusIcon.setVisibility(View.GONE);
            holder.binding.iconView.setBackgroundResource(R.drawable.main_message_read_bg);
            holder.binding.iconView.setImageResource(R.drawable.main_message_read_bg);
            // Read rows tint the icon with the company colour at alpha 10 of 255. Example:
            // 0xFF3366CC gives red 0x33, green 0x66 and blue 0xCC, drawn as a faint wash of that
            // colour.
            int color = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
            holder.binding.iconView.setColorFilter(Color
                    .argb(10, color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff));
        }

        // All four text views get one colour: colorText2 when unread, colorText4 when read.
        int textColor = ContextCompat.getColor(activity, unread ? R.color.colorText2 : R.color.colorText4);

        holder.binding.dateText.setTextColor(textColor);
        holder.binding.timeText.setTextColor(textColor);
        holder.binding.titleText.setTextColor(textColor);
        holder.binding.bodyText.setTextColor(textColor);
        // A new listener is set on every bind, so a recycled row always refers to the message it
        // currently shows.
        holder.binding.container.setOnClickListener(new MessageClickListener(holder, this, message));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The diff must be computed while items still holds the old list; clearing first would compare
     * against an empty list and report every row as inserted. Updates are dispatched after the
     * copy so the adapter reads the new data when notified. calculateDiff runs on the calling
     * thread.
     */
    public final void updateItems(ArrayList<Message> m) {
        Intrinsics.checkNotNullParameter(m, "m");
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new MessageDiffCallback(this.items, m));
        Intrinsics.checkNotNullExpressionValue(calculateDiff, "calculateDiff(diffCallback)");
        this.items.clear();
        this.items.addAll(m);
        calculateDiff.dispatchUpdatesTo(this);
    }

    /**
     * Holds one row's binding. As an inner class, it keeps a reference to the enclosing adapter.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final SummaryBaseBinding binding;

        public MessageViewHolder(SummaryBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(MessageAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
