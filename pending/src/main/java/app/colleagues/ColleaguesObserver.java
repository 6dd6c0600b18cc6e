package app.colleagues;

import android.content.Intent;
import android.os.Bundle;

import f.q.y;

import app.view.main.MainViewModel;

import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;

import java.util.ArrayList;
import java.util.Collection;

public final class ColleaguesObserver implements y {
    public final ColleaguesActivity activity;

    public ColleaguesObserver(ColleaguesActivity colleaguesActivity) {
        this.activity = colleaguesActivity;
    }

    @Override
    public final void a(Object obj) {
        ColleaguesActivity colleaguesActivity = this.activity;
        k.f_2 result = (k.f_2) obj;
        int i = ColleaguesActivity.DEFAULT_INDEX;
        colleaguesActivity.getState().progressVisibility.e(8);
        Collection collection = (Collection) result.m;
        // A null or empty list shows the empty state and skips the broadcast.
        if (collection == null || collection.isEmpty()) {
            colleaguesActivity.getState().emptyVisibility.e(0);
        } else {
            colleaguesActivity.getState().emptyVisibility.e(8);
            // Sends the full list, before any exclusion filter, as a Bundle nested under
            // "colleagues", so receivers must read the Bundle first.
            f.s.a.a broadcastManager = colleaguesActivity.getBroadcastManager();
            Intent intent = new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUE_DIALOG");
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("colleagues", (ArrayList) result.m);
            intent.putExtra("colleagues", bundle);
            broadcastManager.c(intent);
        }
        Collection collection2;
        // Filtering only applies when it is enabled and excludedIds is non-empty; otherwise the
        // list goes to the adapter unchanged.
        if (colleaguesActivity.getState().filterEnabled) {
            collection2 = colleaguesActivity.getState().excludedIds;
            if (collection2 == null || collection2.isEmpty()) {
                colleaguesActivity.getAdapter().updateItems((ArrayList) result.m);
            } else {
                // Leaves out the colleagues whose ids are excluded.
                ArrayList<Colleague> arrayList = new ArrayList<>();
                for (Colleague colleague : (ArrayList<Colleague>) result.m) {
                    // The id is narrowed to int before the lookup, so excludedIds must hold
                    // Integer values to match.
                    if (!colleaguesActivity.getState().excludedIds.contains((int) colleague.getId())) {
                        arrayList.add(colleague);
                    }
                }
                // The empty state is worked out again from the filtered list, overriding the
                // earlier check on the full list.
                if (arrayList.isEmpty()) {
                    colleaguesActivity.getState().emptyVisibility.e(0);
                } else {
                    colleaguesActivity.getState().emptyVisibility.e(8);
                }
                colleaguesActivity.getAdapter().updateItems(arrayList);
            }
        } else {
            colleaguesActivity.getAdapter().updateItems((ArrayList) result.m);
        }
        // Load more is shown by default and hidden when page equals pageSize, e.g. page 3 with
        // pageSize 3.
        colleaguesActivity.getState().loadMoreVisibility.e(0);
        ColleagueListViewModel colleagueListViewModel = colleaguesActivity.getListViewModel();
        if (colleagueListViewModel.page == colleagueListViewModel.pageSize) {
            colleaguesActivity.getState().loadMoreVisibility.e(8);
        }
        // An error leaves the received list in the adapter; it only hides load more and shows the
        // message.
        if (result.n != null) {
            colleaguesActivity.getState().loadMoreVisibility.e(8);
            colleaguesActivity.showMessage(MainViewModel.MainEvent.ERROR, result.n);
        }
    }
}
