package notifications.ui;

import f.q.l0;

public final class NotificationsViewModel extends l0 {

    /**
     * These are the only two event kinds this view model declares.
     */
    public enum ViewModelEvent {
        ERROR,
        BACK,
    }
}
