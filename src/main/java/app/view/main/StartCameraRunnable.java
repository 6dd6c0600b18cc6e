/*
 * Hides the header icons, starts the activity's camera source on the preview surface holder, and
 * posts refreshRunnable 6 seconds later. If any step throws, for example CameraSource.start with
 * an IOException, the remaining steps are skipped and scheduleUiRefresh runs instead.
 */
package app.view.main;

import com.google.android.gms.vision.CameraSource;

import hu.peltafen.tablogworker.view.main.MainActivity;

public final class StartCameraRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        try {
            activity.getMainViewModel().headerIconsVisibility.set(8);
            CameraSource cameraSource = activity.cameraSource;
            cameraSource.start(activity.getBinding().cameraPreview.getHolder());
            activity.getHandler().postDelayed(activity.refreshRunnable, 6000L);
        } catch (Exception e) {
            activity.scheduleUiRefresh();
        }
    }

    public StartCameraRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
