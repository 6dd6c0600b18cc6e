package app.emergency.tasks.events;

/**
 * Callback taking an action and a payload. The listeners shown read only the action.
 */
public interface ActionListener {
    void onAction(Object obj, Object obj2);
}
