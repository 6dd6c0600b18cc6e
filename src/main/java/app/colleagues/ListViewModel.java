/*
 * Holds the observable state of a paged, filterable list screen: visibility flags and titles that
 * data binding reads, plus plain flags and the ids the user picked. Changes reach the view because
 * those fields are ObservableInt and ObservableField; the boolean flags and selectedIds are not
 * observable, so the view only sees them when it reads them again. The Callback receives user
 * actions, which the Action enum names.
 */
package app.colleagues;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;

import java.util.ArrayList;

public final class ListViewModel extends BaseViewModel {
    public boolean add;
    public final ObservableInt backVisibility;
    public final ObservableInt connectedVisibility;
    public final ObservableInt connectingVisibility;
    public final ObservableInt contentVisibility;
    public final Callback callback;
    public final ObservableInt emptyVisibility;
    public final ObservableInt errorVisibility;
    public final ObservableInt filterVisibility;
    public boolean filterEnabled;
    public final ObservableInt loadMoreVisibility;
    public final ObservableInt loadMoreProgressVisibility;
    public boolean guestSelected;
    public final ObservableInt paginateVisibility;
    public final ObservableInt progressVisibility;
    public boolean reservationSelected;
    public final ArrayList<Integer> selectedIds;
    public final ObservableField<String> subtitle;
    public final ObservableField<String> title;

    public interface Callback extends ActionListener {
    }

    public enum Action {
        ERROR,
        BACK,
        FILTER,
        PAGINATE
    }

    public ListViewModel(Callback callback) {
        super();
        this.callback = callback;
        // Values are View constants, 8 being GONE and 0 VISIBLE, so at start only the pagination
        // and load-more controls are shown.
        this.errorVisibility = new ObservableInt(8);
        this.backVisibility = new ObservableInt(8);
        this.filterVisibility = new ObservableInt(8);
        this.paginateVisibility = new ObservableInt(0);
        this.progressVisibility = new ObservableInt(8);
        this.contentVisibility = new ObservableInt(8);
        this.loadMoreVisibility = new ObservableInt(0);
        this.loadMoreProgressVisibility = new ObservableInt(8);
        // Titles start empty rather than null, so bound text views show nothing until set.
        this.title = new ObservableField<>("");
        this.subtitle = new ObservableField<>("");
        this.selectedIds = new ArrayList<>();
        this.emptyVisibility = new ObservableInt(8);
        this.connectingVisibility = new ObservableInt(8);
        this.connectedVisibility = new ObservableInt(8);
    }

    // The colleagues screen's names for the state above.
    public boolean getAdd() { return add; }
    public void setAdd(boolean add) { this.add = add; }
    /**
     * Exposes filterEnabled under the name All.
     */
    public boolean getAll() { return filterEnabled; }
    public ArrayList<Integer> getArray() { return selectedIds; }
    public ObservableInt getNoResults() { return emptyVisibility; }
    /**
     * getContent and getList both return contentVisibility, so hiding one hides the other.
     */
    public ObservableInt getContent() { return contentVisibility; }
    public ObservableInt getList() { return contentVisibility; }
    public ObservableInt getLoading() { return progressVisibility; }
    public ObservableInt getNetworkError() { return errorVisibility; }
    /**
     * The toolbar title is backed by subtitle, not by title.
     */
    public ObservableField<String> getToolbarTitle() { return subtitle; }
    public ObservableField<String> getTitle() { return title; }
}
