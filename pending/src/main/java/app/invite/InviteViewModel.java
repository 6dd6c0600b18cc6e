package app.invite;

import app.emergency.tasks.events.ActionListener;
import app.network.dao.DaoResolver;
import app.db.DbHandler;

import f.k.i_2;
import f.k.k_2;
import f.q.l0;

import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.model.data.CompanySite;
import hu.peltafen.tablogworker.model.data.InviteGuest;
import hu.peltafen.tablogworker.model.data.Meeting;

import java.util.ArrayList;
import java.util.Calendar;

import k.r.b.h_2;

/**
 * Holds the invite form state as observable fields. Until a site is set, companySite has no value.
 */
public final class InviteViewModel extends l0 {
    public CompanySite companySite;
    public final InviteCallback callback;
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    public Meeting meeting;
    public final i_2<String> title = new i_2<>("");
    public final i_2<String> date = new i_2<>("");
    public final i_2<String> timeFrom = new i_2<>("");
    public final i_2<String> timeTo = new i_2<>("");
    public final i_2<String> siteName = new i_2<>("");
    public final i_2<String> guestsText = new i_2<>("");
    public final i_2<String> colleaguesText = new i_2<>("");
    /**
     * 8 equals View.GONE, so the guest, colleague, site and delete sections start hidden.
     */
    public final k_2 guestVisibility = new k_2(8);
    public final k_2 colleagueVisibility = new k_2(8);
    public final k_2 siteVisibility = new k_2(8);
    public final k_2 deleteVisibility = new k_2(8);
    public final ArrayList<InviteGuest> guests = new ArrayList<>();
    public final ArrayList<Colleague> colleagues = new ArrayList<>();

    public InviteViewModel(InviteCallback inviteCallback) {
        super();
        h_2.e(inviteCallback, "callback");
        this.callback = inviteCallback;
        // Both calendars start at the current time when the view model is built.
        Calendar instance = Calendar.getInstance();
        h_2.d(instance, "getInstance()");
        this.startCalendar = instance;
        Calendar instance2 = Calendar.getInstance();
        h_2.d(instance2, "getInstance()");
        this.endCalendar = instance2;
        ArrayList<CompanySite> instance3 = DaoResolver.readCachedCompanySites(DbHandler.Companion.getInstance());
        // The default site is the one k.m.g_2.k picks from the cached sites. If the cache is
        // empty, no site is set, and getCompanySite() fails until setCompanySite is called.
        if (!instance3.isEmpty()) {
            setCompanySite(k.m.g_2.k(instance3));
        }
    }

    public final void setCompanySite(CompanySite companySite2) {
        h_2.e(companySite2, "s");
        this.companySite = companySite2;
        i_2<String> observableValue = this.siteName;
        String name = getCompanySite().getName();
        // A null site name shows as empty text, so observers never receive null.
        if (name == null) {
            name = "";
        }
        // notify observers only when a different value is stored
        if (name != observableValue.n) {
            // The check above compares references. An equal string held in a different instance
            // still counts as a change and notifies observers.
            observableValue.n = name;
            observableValue.c();
        }
    }

    public final CompanySite getCompanySite() {
        CompanySite companySite2 = this.companySite;
        if (companySite2 != null) {
            return companySite2;
        }
        // This is reached only when companySite was never set. The method never returns null.
        h_2.l("companySite");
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
