package app.parking.viewmodel;

import f.q.l0;

/**
 * Declares no state or behaviour beyond what its superclass provides.
 */
public final class NotificationsEmptyViewModel extends l0 {
}
