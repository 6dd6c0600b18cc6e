package app.tablog.worker.ui.profilesetup;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Selection action mode that never starts, so a field using it offers no copy, cut or paste.
 */
public final class NoActionModeCallback implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
