/*
 * Applies the connected state to the colleagues screen. It sets the connected title, swaps the
 * connecting indicator for the connected one, makes the adapter's row status indicators visible
 * and redraws the list. It then posts HideConnectionStatusRunnable one second later to hide the
 * error banner, and reloads the colleagues with false.
 */
package app.colleagues;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;

public final class ConnectedRunnable implements Runnable {
    public final ColleaguesActivity activity;

    public ConnectedRunnable(ColleaguesActivity colleaguesActivity) {
        this.activity = colleaguesActivity;
    }

    @Override
    public final void run() {
        ColleaguesActivity colleaguesActivity = this.activity;
        colleaguesActivity.getState().title.set(colleaguesActivity.getResources().getString(R.string.network_connected));
        colleaguesActivity.getState().connectingVisibility.set(8);
        colleaguesActivity.getState().connectedVisibility.set(0);
        colleaguesActivity.getAdapter().statusIndicatorVisibility = 0;
        colleaguesActivity.getAdapter().notifyDataSetChanged();
        colleaguesActivity.getHandler().postDelayed(new HideConnectionStatusRunnable(colleaguesActivity), 1000L);
        colleaguesActivity.getViewModel().loadColleagues(false);
    }
}
