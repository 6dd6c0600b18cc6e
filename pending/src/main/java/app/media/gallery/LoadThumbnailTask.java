package app.media.gallery;

import android.net.Uri;

import g.e.a.s;
import g.e.a.w;

import hu.peltafen.tablogworker.model.data.MediaFile;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted to the thumbnail view so it runs after layout, when its width and height are known.
 */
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
                s picasso = s.d();
                Uri uri = media.getUri();
                Objects.requireNonNull(picasso);
                w requestCreator = new w(picasso, uri, 0);
                // Target is a third of the view size, truncated. For example, a 360-pixel-wide
                // view loads at 120. A view not yet laid out gives 0.
                int width = (int) ((float) holder.binding.thumbnail.getWidth() / 3.0F);
                int height = (int) ((float) holder.binding.thumbnail.getHeight() / 3.0F);
                requestCreator.c.a(width, height);
                requestCreator.a();
                requestCreator.b(holder.binding.thumbnail, null);
        }
}
