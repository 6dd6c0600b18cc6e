/*
 * Runnable that loads one media file's image into a gallery row's thumbnail view through Picasso,
 * scaled to a third of the view's size and center-cropped. The view size is read when the task
 * runs, not when it is created, so it reflects the view as laid out at that moment.
 */
package app.media.gallery;

import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import hu.peltafen.tablogworker.model.data.MediaFile;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LoadThumbnailTask
        implements Runnable {

        public final MediaFile media;

        public final MediaAdapter.MediaViewHolder holder;

        public LoadThumbnailTask(MediaFile media, MediaAdapter.MediaViewHolder holder) {
                this.media = media;
                this.holder = holder;
        }

        @Override
        public final void run() {
                MediaFile media = this.media;
                MediaAdapter.MediaViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(media, "$media");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Picasso picasso = Picasso.get();
                Uri uri = media.getUri();
                Objects.requireNonNull(picasso);
                RequestCreator requestCreator = picasso.load(uri);
                // A 360 by 360 pixel view gives a 120 by 120 request; the cast truncates, so a
                // width of 100 gives 33.
                int width = (int) ((float) holder.binding.thumbnail.getWidth() / 3.0F);
                int height = (int) ((float) holder.binding.thumbnail.getHeight() / 3.0F);
                requestCreator.resize(width, height);
                requestCreator.centerCrop();
                requestCreator.into(holder.binding.thumbnail, null);
        }
}
