/*
 * RecyclerView adapter that shows media files as a grid of thumbnails. It sizes each row from the
 * screen width, loads the image with a LoadThumbnailTask posted to the thumbnail view, and
 * installs a PhotoClickListener that reports the tapped file to the listener. Every position uses
 * the single gallery item layout, so every holder is a MediaViewHolder. The items list is created
 * empty and public, and rows reflect whatever it holds by position.
 */
package app.media.gallery;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GalleryItemBaseBinding;
import app.emergency.tasks.events.ActionListener;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.MediaFile;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import hu.peltafen.tablogworker.view.media.MediaActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MediaAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final MediaActivity activity;

        public final MediaListener listener;

        public final ArrayList<MediaFile> items;

        public final Point screenSize;

        /**
         * Square size computed once from the screen width in the constructor; binding reads only
         * its x value.
         */
        public final Point thumbSize;

        public static enum MediaAction {
                PHOTO_SELECT
        }

        public static interface MediaListener
                extends ActionListener {}

        /**
         * Inner class, so each holder refers to the adapter that created it; its binding supplies
         * the container and thumbnail views used when binding.
         */
        public final class MediaViewHolder
                extends RecyclerView.ViewHolder {

                public final GalleryItemBaseBinding binding;

                public MediaViewHolder(GalleryItemBaseBinding binding) {
                        super(binding.getRoot());
                        Intrinsics.checkNotNullParameter(MediaAdapter.this, "this$0");
                        Intrinsics.checkNotNullParameter(binding, "binding");
                        this.binding = binding;
                }
        }

        public MediaAdapter(MediaActivity activity, MediaListener listener) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(listener, "listener");
                this.activity = activity;
                this.listener = listener;
                this.items = new ArrayList<>();
                this.screenSize = AppUtilsKt.getScreen(activity);
                this.thumbSize = new Point();
                // A quarter of the screen width, truncated to int: 1080 gives 270 and 1001 gives
                // 250.
                int thumbWidth = (int) ((float) this.screenSize.x / 4.0F);
                int thumbHeight = thumbWidth;
                this.thumbSize.x = thumbWidth;
                this.thumbSize.y = thumbHeight;
        }

        @Override
        public int getItemCount() {
                return this.items.size();
        }

        @Override
        public long getItemId(int position) {
                return this.items.get(position).getId();
        }

        @Override
        public int getItemViewType(int position) {
                // The layout resource id doubles as the view type and is the same for every
                // position, so all rows are recycled as one kind.
                return R.layout.item_gallery_image;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                if (holder instanceof MediaViewHolder) {
                        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                        Object item = this.items.get(position);
                        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
                        MediaFile media = (MediaFile) item;
                        Intrinsics.checkNotNullParameter(media, "media");
                        // Only the height is set, to the thumbnail width, so each row is as tall
                        // as a quarter of the screen is wide.
                        mediaViewHolder.binding.container.getLayoutParams().height = this.thumbSize.x;
                        mediaViewHolder.binding.container.requestLayout();
                        // A new listener is made on every bind, replacing the old one, so a
                        // recycled row reports the file it now shows.
                        mediaViewHolder.binding.container.setOnClickListener(
                                new PhotoClickListener(
                                        this,
                                        mediaViewHolder,
                                        media
                                )
                        );

                        // The catch covers only posting; the load itself runs later from the
                        // view's queue, after this method returns.
                        try {
                                mediaViewHolder.binding.thumbnail.post(new LoadThumbnailTask(media, mediaViewHolder));
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflates with the activity's inflater and ignores viewType because only one
                // layout exists; attachToRoot is false because RecyclerView attaches the row
                // itself.
                LayoutInflater inflater = LayoutInflater.from(this.activity);
                ViewDataBinding binding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_gallery_image,
                        parent,
                        false
                );

                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
                GalleryItemBaseBinding galleryItemBaseBinding = (GalleryItemBaseBinding) binding;
                return new MediaViewHolder(galleryItemBaseBinding);
        }
}
