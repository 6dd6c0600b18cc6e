/*
 * Reverses the camera start: it restores the header hint text and shows the header icons (0 is
 * View.VISIBLE), and it stops the camera source. It then sets scanPending, so ScanClickListener
 * accepts a new scan request, and clears scanned.
 */
package app.view.main;

import com.google.android.gms.vision.CameraSource;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.main.MainActivity;

public final class StopCameraRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.getMainViewModel().headerText.set(activity.getResources().getString(R.string.main_start_scan_hint));
        activity.getMainViewModel().headerIconsVisibility.set(0);
        CameraSource cameraSource = activity.cameraSource;
        cameraSource.stop();
        activity.scanPending = true;
        activity.scanned = false;
    }

    public StopCameraRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
