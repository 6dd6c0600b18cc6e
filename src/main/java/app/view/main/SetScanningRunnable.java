/*
 * When run, asks the activity to request the camera permission with false, while ScanClickListener
 * passes true.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

public final class SetScanningRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.requestCameraPermission(false);
    }

    public SetScanningRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
