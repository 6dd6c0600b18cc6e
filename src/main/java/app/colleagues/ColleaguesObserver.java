/*
 * Reacts to each colleague-list result by updating the activity's visibility state, broadcasting
 * the list and feeding the adapter. Each result is a pair of the loaded colleagues and an error.
 * In add mode, colleagues whose ids are already in the state's selectedIds are filtered out before
 * display. The load-more control is shown, then hidden when the view model's page equals its page
 * size or when an error is present. Any error is handed to the activity's onAction.
 */
package app.colleagues;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;

public final class ColleaguesObserver implements Observer {
    public final ColleaguesActivity activity;

    public ColleaguesObserver(ColleaguesActivity colleaguesActivity) {
        this.activity = colleaguesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ColleaguesActivity colleaguesActivity = this.activity;
        // The pair's first value is the colleague list, which may be null; the second is non-null
        // only when loading failed.
        Pair result = (Pair) obj;
        int i = ColleaguesActivity.DEFAULT_INDEX;
        // 8 is View.GONE and 0 is View.VISIBLE, so the progress indicator is hidden as soon as any
        // result arrives.
        colleaguesActivity.getState().progressVisibility.set(8);
        Collection collection = (Collection) result.getFirst();
        if (collection == null || collection.isEmpty()) {
            colleaguesActivity.getState().emptyVisibility.set(0);
        } else {
            colleaguesActivity.getState().emptyVisibility.set(8);
            LocalBroadcastManager broadcastManager = colleaguesActivity.getBroadcastManager();
            // A non-empty list is sent as a local broadcast, packed as a parcelable list inside a
            // Bundle, both under the key colleagues.
            Intent intent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUE_DIALOG");
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("colleagues", (ArrayList) result.getFirst());
            intent.putExtra("colleagues", bundle);
            broadcastManager.sendBroadcast(intent);
        }
        Collection collection2;
        if (colleaguesActivity.getState().add) {
            collection2 = colleaguesActivity.getState().selectedIds;
            if (collection2 == null || collection2.isEmpty()) {
                colleaguesActivity.getAdapter().updateItems((ArrayList) result.getFirst());
            } else {
                // Leaves out the colleagues whose ids are excluded.
                ArrayList<Colleague> arrayList = new ArrayList<>();
                for (Colleague colleague : (ArrayList<Colleague>) result.getFirst()) {
                    // Ids are compared as int. For example, fetched ids 1, 2 and 3 with
                    // selectedIds {2} leave 1 and 3.
                    if (!colleaguesActivity.getState().selectedIds.contains((int) colleague.getId())) {
                        arrayList.add(colleague);
                    }
                }
                // The empty view is set again here because filtering can remove every colleague
                // from a list that was non-empty.
                if (arrayList.isEmpty()) {
                    colleaguesActivity.getState().emptyVisibility.set(0);
                } else {
                    colleaguesActivity.getState().emptyVisibility.set(8);
                }
                colleaguesActivity.getAdapter().updateItems(arrayList);
            }
        } else {
            colleaguesActivity.getAdapter().updateItems((ArrayList) result.getFirst());
        }
        colleaguesActivity.getState().loadMoreVisibility.set(0);
        ColleagueListViewModel colleagueListViewModel = colleaguesActivity.getViewModel();
        if (colleagueListViewModel.getPage() == colleagueListViewModel.getPageSize()) {
            colleaguesActivity.getState().loadMoreVisibility.set(8);
        }
        // An error hides load-more regardless of paging and is reported through the activity.
        if (result.getSecond() != null) {
            colleaguesActivity.getState().loadMoreVisibility.set(8);
            colleaguesActivity.onAction(ListViewModel.Action.ERROR, result.getSecond());
        }
    }
}
