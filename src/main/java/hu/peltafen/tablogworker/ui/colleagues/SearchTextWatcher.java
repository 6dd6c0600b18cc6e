/*
 * Forwards each completed edit of the colleague search field to the activity as a FILTER action
 * with no data. The other two callbacks do nothing.
 */
package hu.peltafen.tablogworker.ui.colleagues;

import android.text.Editable;
import android.text.TextWatcher;

import app.colleagues.ListViewModel;
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;

/**
 * Filters the colleague list again after each change of the search text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final ColleaguesActivity activity;

    public SearchTextWatcher(ColleaguesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This also fires when the text is cleared. No query is passed, so the activity must read
        // the current text itself.
        activity.onAction(ListViewModel.Action.FILTER, null);
    }
}
