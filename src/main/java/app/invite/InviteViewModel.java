/*
 * Holds the invite screen's state for data binding: observable text and visibility fields, the
 * start and end calendars, and the guest and colleague lists. Construction reads the cached
 * company sites from the database and passes the first one to setCompanySite, which also copies
 * the site's name into siteName. getCompanySite is the only way to read the selected site and
 * throws while none is set, so a site must be selected before it is read.
 */
package app.invite;

import app.emergency.tasks.events.ActionListener;
import app.network.dao.DaoResolver;
import app.db.DbHandler;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.model.data.CompanySite;
import hu.peltafen.tablogworker.model.data.InviteGuest;
import hu.peltafen.tablogworker.model.data.Meeting;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class InviteViewModel extends ViewModel {
    /**
     * Null until setCompanySite runs; read it through getCompanySite, which turns the null into an
     * exception.
     */
    private CompanySite companySite;
    public final InviteCallback callback;
    /**
     * Both calendars start at the moment of construction and are separate instances, so changing
     * one leaves the other alone.
     */
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    public Meeting meeting;
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> date = new ObservableField<>("");
    public final ObservableField<String> timeFrom = new ObservableField<>("");
    public final ObservableField<String> timeTo = new ObservableField<>("");
    public final ObservableField<String> siteName = new ObservableField<>("");
    public final ObservableField<String> guestsText = new ObservableField<>("");
    public final ObservableField<String> colleaguesText = new ObservableField<>("");
    public final ObservableInt guestVisibility = new ObservableInt(8);
    public final ObservableInt colleagueVisibility = new ObservableInt(8);
    public final ObservableInt siteVisibility = new ObservableInt(8);
    public final ObservableInt deleteVisibility = new ObservableInt(8);
    /**
     * These references are final, so any change to guests or colleagues must be made in place on
     * these lists.
     */
    public final ArrayList<InviteGuest> guests = new ArrayList<>();
    public final ArrayList<Colleague> colleagues = new ArrayList<>();

    public InviteViewModel(InviteCallback inviteCallback) {
        super();
        Intrinsics.checkNotNullParameter(inviteCallback, "callback");
        this.callback = inviteCallback;
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.startCalendar = instance;
        Calendar instance2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
        this.endCalendar = instance2;
        ArrayList<CompanySite> instance3 = DaoResolver.readCachedCompanySites(DbHandler.Companion.getInstance());
        // The default site is the one CollectionsKt.first picks from the cached sites. If the cache is
        // empty, no site is set, and getCompanySite() fails until setCompanySite is called.
        if (!instance3.isEmpty()) {
            setCompanySite(kotlin.collections.CollectionsKt.first(instance3));
        }
    }

    public final void setCompanySite(CompanySite companySite2) {
        // A null site throws here before any state changes, so once set, companySite never goes
        // back to null.
        Intrinsics.checkNotNullParameter(companySite2, "s");
        this.companySite = companySite2;
        ObservableField<String> observableValue = this.siteName;
        String name = getCompanySite().getName();
        // A site without a name shows as an empty string, matching the field's initial value.
        if (name == null) {
            name = "";
        }
        // notify observers only when a different value is stored
        if (name != observableValue.get()) {
            // The != compares references, so an equal name held in a different String object is
            // still set.
            observableValue.set(name);
        }
    }

    public final CompanySite getCompanySite() {
        CompanySite companySite2 = this.companySite;
        if (companySite2 != null) {
            return companySite2;
        }
        // Always throws Kotlin's UninitializedPropertyAccessException; the throw null after it is
        // never reached and only gives the method the ending Java requires.
        Intrinsics.throwUninitializedPropertyAccessException("companySite");
        throw null;
    }

    public interface InviteCallback extends ActionListener {
    }

    public enum InviteEvent {
        ERROR,
        BACK,
        SET_DATE,
        SET_TIME_FROM,
        SET_TIME_TO,
        ADD_GUEST,
        ADD_COLLEAGUE,
        ADD_SITE,
        SEND_START,
        SEND_SUCCESS,
        EDIT_START,
        EDIT_SUCCESS,
        DELETE_MEETING,
        DELETE_MEETING_SUCCESS
    }
}
