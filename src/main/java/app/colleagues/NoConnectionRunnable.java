/*
 * Shows the no-connection state. The error banner appears with the no-connection title, both the
 * connecting and connected indicators are set to 8 (View.GONE), and the list is redrawn with its
 * row status indicators hidden.
 */
package app.colleagues;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;

public final class NoConnectionRunnable implements Runnable {
    public final ColleaguesActivity activity;

    public NoConnectionRunnable(ColleaguesActivity colleaguesActivity) {
        this.activity = colleaguesActivity;
    }

    @Override
    public final void run() {
        ColleaguesActivity colleaguesActivity = this.activity;
        colleaguesActivity.getState().errorVisibility.set(0);
        colleaguesActivity.getState().title.set(colleaguesActivity.getResources().getString(R.string.network_no_connection));
        colleaguesActivity.getState().connectingVisibility.set(8);
        colleaguesActivity.getState().connectedVisibility.set(8);
        // 4 is View.INVISIBLE, so row status indicators disappear but keep their space; the other
        // connection states set 0 (visible).
        colleaguesActivity.getAdapter().statusIndicatorVisibility = 4;
        colleaguesActivity.getAdapter().notifyDataSetChanged();
    }
}
