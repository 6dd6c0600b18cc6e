/*
 * Shows the reconnecting state, matching ConnectingRunnable step for step except for the
 * reconnecting title. The error banner and connecting indicator become visible, the connected
 * indicator is hidden, and row status indicators are shown and redrawn.
 */
package app.colleagues;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;

public final class ReconnectingRunnable implements Runnable {
    public final ColleaguesActivity activity;

    public ReconnectingRunnable(ColleaguesActivity colleaguesActivity) {
        this.activity = colleaguesActivity;
    }

    @Override
    public final void run() {
        ColleaguesActivity colleaguesActivity = this.activity;
        colleaguesActivity.getState().errorVisibility.set(0);
        colleaguesActivity.getState().title.set(colleaguesActivity.getResources().getString(R.string.network_reconnecting));
        colleaguesActivity.getState().connectingVisibility.set(0);
        colleaguesActivity.getState().connectedVisibility.set(8);
        colleaguesActivity.getAdapter().statusIndicatorVisibility = 0;
        colleaguesActivity.getAdapter().notifyDataSetChanged();
    }
}
