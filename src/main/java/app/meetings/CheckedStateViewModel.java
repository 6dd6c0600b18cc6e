/*
 * Holds a LiveData map from string keys to checked flags in a ViewModel; the LiveData starts with
 * no value.
 */
package app.meetings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public final class CheckedStateViewModel extends ViewModel {

    public final MutableLiveData<HashMap<String, Boolean>> states;

    public CheckedStateViewModel() {
        super();
        this.states = new MutableLiveData<>();
    }
}
