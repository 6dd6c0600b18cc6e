/*
 * A stateless view model that only declares an event enum.
 */
package notifications.ui;

import androidx.lifecycle.ViewModel;

public final class NotificationsViewModel extends ViewModel {

    public enum ViewModelEvent {
        ERROR,
        BACK,
    }
}
