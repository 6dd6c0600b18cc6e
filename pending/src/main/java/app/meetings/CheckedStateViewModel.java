package app.meetings;

import f.q.l0;
import f.q.x;

import java.util.HashMap;

public final class CheckedStateViewModel extends l0 {

    /**
     * Maps each string key to its checked flag.
     */
    public final x<HashMap<String, Boolean>> states;

    public CheckedStateViewModel() {
        super();
        this.states = new x<>();
    }
}
