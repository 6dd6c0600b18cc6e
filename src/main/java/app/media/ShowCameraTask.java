/*
 * Runnable tied to one MediaActivity and working only through it: the mode change is skipped when
 * the activity's mediaAdapter is null, but the status action is raised regardless.
 */
package app.media;

import hu.peltafen.tablogworker.view.media.MediaActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches back to camera mode and requests a media status update.
 */
public final class ShowCameraTask
        implements Runnable {

        public final MediaActivity activity;

        public ShowCameraTask(MediaActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void run() {
                MediaActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MediaViewModel viewModel = activity.mediaAdapter;
                if (viewModel != null) {
                        viewModel.setMode(MediaViewModel.MediaMode.CAMERA);
                }

                // The payload is null here, while SwipeListener sends 0 for the same action.
                activity.onAction(MediaViewModel.MediaAction.UPDATE_MEDIA_STATUS, null);
        }
}
