package app.sites;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import f.k.k_2;

import hu.peltafen.tablogworker.model.data.CompanySite;
import hu.peltafen.tablogworker.model.error.Error;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Holds the sites result as a pair of list and error, plus three separate event streams built the
 * same way.
 */
public final class SitesViewModel extends ViewModel {
    public final k_2 dialogEvents;
    public final k_2 messageEvents;
    public final k_2 navigationEvents;
    public final MutableLiveData<Pair<ArrayList<CompanySite>, Error>> sitesResult;

    /**
     * The sites back button sends BACK.
     */
    public enum SitesEvent {
        ERROR,
        BACK
    }

    public SitesViewModel() {
        k_2 intObservable = new k_2(8);
        this.navigationEvents = intObservable;
        k_2 intObservable2 = new k_2(8);
        this.messageEvents = intObservable2;
        k_2 intObservable3 = new k_2(8);
        this.dialogEvents = intObservable3;
        this.sitesResult = new MutableLiveData<>();
    }
}
