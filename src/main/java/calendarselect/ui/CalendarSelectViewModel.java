/*
 * State for the calendar selection screen. It holds three observable integers, all starting at 8,
 * and a LiveData of calendar triples. The LiveData has no value until one is posted, and
 * CalendarListObserver consumes it.
 */
package calendarselect.ui;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.Triple;

public final class CalendarSelectViewModel extends ViewModel {
    public final ObservableInt calendarsState;
    public final ObservableInt selectionState;
    public final ObservableInt saveState;
    public final MutableLiveData<ArrayList<Triple<Long, String, String>>> calendars;

    public CalendarSelectViewModel() {
        this.calendarsState = new ObservableInt(8);
        this.selectionState = new ObservableInt(8);
        this.saveState = new ObservableInt(8);
        this.calendars = new MutableLiveData<>();
    }
}
