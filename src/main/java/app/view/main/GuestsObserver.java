/*
 * Reacts to a LiveData pair of item list and error value for the primary message list on
 * MainActivity. Each update first hides the loading container and the error view (8 is View.GONE,
 * 0 is View.VISIBLE). It then branches on the pair's second value: with no error the list is
 * shown, with an error and no items the adapter is emptied and the error view shown, and with an
 * error and items the items are still shown. Afterwards, a non-empty list with the activity's
 * scanReady flag set posts a ScrollResetRunnable 500 ms later.
 */
package app.view.main;

import androidx.lifecycle.Observer;

import hu.peltafen.tablogworker.view.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;

public final class GuestsObserver implements Observer<Pair<?, ?>> {
    public final MainActivity activity;

    @Override
    public final void onChanged(Pair<?, ?> result) {
        MainActivity activity = this.activity;
        activity.getMainViewModel().messagesContainerVisibility.set(8);
        activity.getMainViewModel().messagesErrorVisibility.set(8);
        // With a null second value, noMessagesVisibility shows only for a null or empty list, and the
        // adapter always gets the list.
        if (result.getSecond() == null) {
            Collection collection = (Collection) result.getFirst();
            if (collection == null || collection.isEmpty()) {
                activity.getMainViewModel().noMessagesVisibility.set(0);
            } else {
                activity.getMainViewModel().noMessagesVisibility.set(8);
            }
            activity.getPrimaryAdapter().updateItems((ArrayList) result.getFirst());
        } else {
            Collection errorItems = (Collection) result.getFirst();
            // An error with a null or empty list clears the adapter's items directly and announces
            // the removed range, so the error view replaces any rows still on screen.
            if (errorItems == null || errorItems.isEmpty()) {
                MessageAdapter primaryAdapter = activity.getPrimaryAdapter();
                int size = primaryAdapter.items.size();
                primaryAdapter.items.clear();
                primaryAdapter.notifyItemRangeRemoved(0, size);
                activity.getMainViewModel().noMessagesVisibility.set(8);
                activity.getMainViewModel().messagesErrorVisibility.set(0);
            } else {
                // An error that still carries items keeps showing them, and noMessagesVisibility
                // is left as it was.
                activity.getPrimaryAdapter().updateItems((ArrayList) result.getFirst());
            }
        }
        Collection items = (Collection) result.getFirst();
        boolean isEmpty = false;
        if (items == null || items.isEmpty()) {
            isEmpty = true;
        }
        // Scroll the list back to the top once new items arrived
        if (!isEmpty && activity.scanReady) {
            activity.getHandler().postDelayed(new ScrollResetRunnable(activity), 500L);
        }
    }

    public GuestsObserver(MainActivity activity) {
        this.activity = activity;
    }
}
