/*
 * Sets the roundPreview corner radius to half its width, which draws a square view as a circle;
 * before layout the width is 0, so the radius would be 0.
 */
package app.view.main;

import hu.peltafen.tablogworker.view.main.MainActivity;

public final class RoundPreviewRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        float width = ((float) activity.getBinding().roundPreview.getWidth()) / 2.0f;
        activity.getBinding().roundPreview.setRadius(width);
    }

    public RoundPreviewRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
