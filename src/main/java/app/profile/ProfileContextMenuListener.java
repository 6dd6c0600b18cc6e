/*
 * Clears every context menu it is attached to, leaving it with no items. One shared, stateless
 * instance serves every view.
 */
package app.profile;

import android.view.ContextMenu;
import android.view.View;

public final class ProfileContextMenuListener implements View.OnCreateContextMenuListener {

    public static final ProfileContextMenuListener SHARED_INSTANCE = new ProfileContextMenuListener();

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        contextMenu.clear();
    }
}
