/*
 * Click handler for one gallery row. It refreshes the row at its current adapter position, logs
 * the file's URI, and sends PHOTO_SELECT with the file to the adapter's listener. The file is the
 * one captured when the row was bound, while the position is looked up at click time.
 */
package app.media.gallery;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogworker.model.data.MediaFile;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoClickListener
        implements View.OnClickListener {

        public final MediaAdapter adapter;

        public final MediaAdapter.MediaViewHolder holder;

        public final MediaFile media;

        public PhotoClickListener(MediaAdapter adapter, MediaAdapter.MediaViewHolder holder, MediaFile media) {
                this.adapter = adapter;
                this.holder = holder;
                this.media = media;
        }

        @Override
        public final void onClick(View view) {
                MediaAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                MediaFile media = this.media;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Intrinsics.checkNotNullParameter(media, "$media");
                int position = holder.getAdapterPosition();
                // Rebinds the row, which sets its height, click listener and thumbnail load again.
                adapter.notifyItemChanged(position);
                Log.d("PHOTO_SELECT", media.getUri().toString());
                adapter.listener.onAction(MediaAdapter.MediaAction.PHOTO_SELECT, media);
        }
}
