/*
 * Click handler for one message row. It restyles the clicked row's views to the read look right
 * away, then passes the message to the adapter's ActionListener as MessageAction.OPEN. The holder,
 * adapter and message are all captured at construction, so the row that gets restyled is the
 * holder given then.
 */
package app.view.main;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.db.DbHandler;
import app.messages.MessageAction;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Message;

public final class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter.MessageViewHolder holder;
    public final MessageAdapter adapter;
    public final Message message;

    @Override
    public final void onClick(View view) {
        MessageAdapter.MessageViewHolder messageViewHolder = this.holder;
        MessageAdapter messageAdapter = this.adapter;
        Message message = this.message;
        // Show the message as read
        messageViewHolder.binding.unreadBadge.setVisibility(8);
        // The icon takes the read look that MessageAdapter binds: the read background, tinted with
        // the company color at alpha 10.
        messageViewHolder.binding.rowContainer.setBackgroundResource(R.drawable.main_message_read_bg);
        messageViewHolder.binding.rowContainer.setImageResource(R.drawable.main_message_read_bg);
        int color = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        // Keeps the red, green and blue bytes of the company color and sets alpha to 10 out of
        // 255; for example #3366CC gives argb(10, 0x33, 0x66, 0xCC), a faint tint.
        messageViewHolder.binding.rowContainer.setColorFilter(Color.argb(10, color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff));
        int readColor = ContextCompat.getColor(messageAdapter.activity, R.color.colorText4);
        messageViewHolder.binding.senderLabel.setTextColor(readColor);
        messageViewHolder.binding.timeLabel.setTextColor(readColor);
        messageViewHolder.binding.previewLabel.setTextColor(readColor);
        messageViewHolder.binding.dateLabel.setTextColor(readColor);
        // The action is sent only after the row is restyled, so the row already looks read
        // whatever the listener does next.
        messageAdapter.callback.onAction(MessageAction.OPEN, message);
    }

    public MessageClickListener(MessageAdapter.MessageViewHolder messageViewHolder, MessageAdapter messageAdapter, Message message) {
        this.holder = messageViewHolder;
        this.adapter = messageAdapter;
        this.message = message;
    }
}
