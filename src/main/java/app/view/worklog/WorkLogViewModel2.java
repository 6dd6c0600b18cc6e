/*
 * Holds the screen state as observable ints for data binding, each starting at 8, and launches the
 * week fetch in the view model's coroutine scope.
 */
package app.view.worklog;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import common.core.util.ext.helpers.ViewModelCoroutinesKt;
import kotlin.Pair;

public final class WorkLogViewModel2 extends ViewModel {
    public final ObservableInt progressVisibility = new ObservableInt(8);
    public final ObservableInt offlineVisibility = new ObservableInt(8);
    public final ObservableInt statusText = new ObservableInt(8);
    public final ObservableInt weekBlocks = new ObservableInt(8);
    public final ObservableInt editorVisibility = new ObservableInt(8);
    public final ObservableInt editorTitle = new ObservableInt(8);
    public final ObservableInt editorSubtitle = new ObservableInt(8);

    /**
     * Shows a week's day indicators from the database (WeekFetchCoroutine).
     */
    public final void fetchWeek(Pair<Integer, Integer> week) {
        // Every call creates a new WeekFetchCoroutine with the requested year and week pair and
        // this view model. Its invokeSuspend then runs with the continuation that the launcher
        // provides.
        ViewModelCoroutinesKt.launchInViewModelScope(this, (scope, continuation) -> new WeekFetchCoroutine(week, this).invokeSuspend(continuation));
    }
}
