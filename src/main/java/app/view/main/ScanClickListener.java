/*
 * Click handler that requests the camera permission with true only while the activity's
 * scanPending flag is set; otherwise the click does nothing.
 */
package app.view.main;

import android.view.View;

import hu.peltafen.tablogworker.view.main.MainActivity;

public final class ScanClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (activity.scanPending) {
            activity.requestCameraPermission(true);
        }
    }

    public ScanClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
