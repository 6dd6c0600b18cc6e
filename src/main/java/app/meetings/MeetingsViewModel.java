/*
 * Keeps a meetings callback, two bindable ints both initialised to 8, and the time the ViewModel
 * was created.
 */
package app.meetings;

import androidx.databinding.ObservableInt;

import app.emergency.tasks.events.ActionListener;
import androidx.lifecycle.ViewModel;

public final class MeetingsViewModel extends ViewModel {
    
    public final MeetingsCallback callback;
    public final ObservableInt firstCache;
    public final ObservableInt secondCache;
    public long lastUpdated;
    
    /**
     * Adds no methods of its own to ActionListener.
     */
    public interface MeetingsCallback extends ActionListener {
    }

    public MeetingsViewModel(MeetingsCallback callback) {
        super();
        this.callback = callback;
        this.firstCache = new ObservableInt(8);
        this.secondCache = new ObservableInt(8);
        // Epoch milliseconds at construction.
        this.lastUpdated = System.currentTimeMillis();
    }
}
