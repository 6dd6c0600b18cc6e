/*
 * Suppresses the context menu by removing every item already added to it whenever the menu is
 * built; one shared INSTANCE is enough because the listener keeps no state.
 */
package app.profilesetup.listeners;

import android.view.ContextMenu;
import android.view.View;

import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity;

/**
 * Clears the context menu so that no entries are shown.
 */
public final class EmptyContextMenuListener implements View.OnCreateContextMenuListener {
    public static final EmptyContextMenuListener INSTANCE = new EmptyContextMenuListener();

    @Override // android.view.View.OnCreateContextMenuListener
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        int flag = ProfileSetupActivity.DEFAULT_FLAG;
        // Only entries added before this listener runs are dropped, so the menu has nothing left
        // to show.
        contextMenu.clear();
    }
}
