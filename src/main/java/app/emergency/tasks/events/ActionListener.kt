/*
 * Receives events from screens and rows: an event plus optional data.
 */
package app.emergency.tasks.events

interface ActionListener {
    fun onAction(obj: Any?, obj2: Any? = null)
}
