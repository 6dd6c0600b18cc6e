package app.view.worklog;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

/**
 * All seven fields start at 8, the View.GONE value, including statusText, editorTitle and
 * editorSubtitle.
 */
public final class WorkLogViewModel2 extends ViewModel {
    public final ObservableInt progressVisibility = new ObservableInt(8);
    public final ObservableInt offlineVisibility = new ObservableInt(8);
    public final ObservableInt statusText = new ObservableInt(8);
    public final ObservableInt weekBlocks = new ObservableInt(8);
    public final ObservableInt editorVisibility = new ObservableInt(8);
    public final ObservableInt editorTitle = new ObservableInt(8);
    public final ObservableInt editorSubtitle = new ObservableInt(8);
}
