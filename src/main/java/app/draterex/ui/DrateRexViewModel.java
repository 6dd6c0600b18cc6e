/*
 * ViewModel holding three observable ints, each starting at 8 (View.GONE), and a LiveData of
 * calendar triples (id, calendar name, account name) in the shape CalendarsObserver applies.
 */
package app.draterex.ui;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class DrateRexViewModel extends ViewModel {
    public final ObservableInt selectedIds = new ObservableInt(8);
    public final ObservableInt calendarNames = new ObservableInt(8);
    public final ObservableInt calendarColors = new ObservableInt(8);
    public final MutableLiveData<ArrayList<kotlin.Triple<Long, String, String>>> calendars = new MutableLiveData<>();
}
