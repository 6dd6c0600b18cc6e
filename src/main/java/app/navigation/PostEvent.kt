package app.navigation

import app.emergency.tasks.events.ActionListener

/** Posts an event to a screen's listener, without data (the profile model's call form). */
fun postEvent(listener: ActionListener, event: Any) = listener.onAction(event, null)
