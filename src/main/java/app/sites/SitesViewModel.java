/*
 * Holds the sites screen's observable state: three integer event channels, each starting at 8, and
 * a LiveData carrying the site list paired with an error. SitesListObserver consumes the list
 * half. SitesEvent.BACK is what SitesBackClickListener sends to the activity.
 */
package app.sites;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.databinding.ObservableInt;

import hu.peltafen.tablogworker.model.data.CompanySite;
import hu.peltafen.tablogworker.model.error.Error;

import java.util.ArrayList;

import kotlin.Pair;

public final class SitesViewModel extends ViewModel {
    public final ObservableInt dialogEvents;
    public final ObservableInt messageEvents;
    public final ObservableInt navigationEvents;
    public final MutableLiveData<Pair<ArrayList<CompanySite>, Error>> sitesResult;

    public enum SitesEvent {
        ERROR,
        BACK
    }

    public SitesViewModel() {
        ObservableInt intObservable = new ObservableInt(8);
        this.navigationEvents = intObservable;
        ObservableInt intObservable2 = new ObservableInt(8);
        this.messageEvents = intObservable2;
        ObservableInt intObservable3 = new ObservableInt(8);
        this.dialogEvents = intObservable3;
        this.sitesResult = new MutableLiveData<>();
    }
}
