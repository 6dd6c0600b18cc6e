/*
 * Swipe callback that runs after the vertical swipe view moves. It compares the view's horizontal
 * offset with half the screen width to pick GALLERY or CAMERA on the activity's view model, then
 * always raises UPDATE_MEDIA_STATUS with payload 0. A null activity or binding throws before any
 * mode is set.
 */
package app.media;

import android.graphics.Point;

import app.databinding.SwipeRowBaseBinding;

import hu.peltafen.tablogworker.util.AppUtilsKt;
import hu.peltafen.tablogworker.view.custom.VerticalSwipeView;
import hu.peltafen.tablogworker.view.media.MediaActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picks gallery or camera mode from where the swipe view ended up.
 */
public final class SwipeListener
        implements VerticalSwipeView.OnSwipeListener {

        public final MediaActivity activity;

        public SwipeListener(MediaActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onSwipe() {
                MediaActivity context = activity;
                Objects.requireNonNull(context);
                MediaViewModel.MediaAction captureAt = MediaViewModel.MediaAction.UPDATE_MEDIA_STATUS;
                Point screenSize = AppUtilsKt.getScreen(context);
                SwipeRowBaseBinding binding = context.binding;
                Intrinsics.checkNotNull(binding);
                Integer increase = 0;
                // Gallery is chosen only when the view sits more than half a screen to the left:
                // on a 1080-pixel-wide screen the limit is -540, so x = -600 picks GALLERY while x
                // = -500 or any positive x picks CAMERA.
                if (binding.swipeView.getX() < -screenSize.x / 2.0F) {
                        MediaViewModel viewModel = context.mediaAdapter;
                        if (viewModel != null) {
                                viewModel.setMode(MediaViewModel.MediaMode.GALLERY);
                        }
                } else {
                        MediaViewModel mediaAdapter = context.mediaAdapter;
                        if (mediaAdapter != null) {
                                mediaAdapter.setMode(MediaViewModel.MediaMode.CAMERA);
                        }

                }

                context.onAction(captureAt, increase);
        }
}
