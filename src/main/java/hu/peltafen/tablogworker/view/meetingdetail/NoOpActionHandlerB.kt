/*
 * An ActionListener whose onAction discards any action and data.
 */
package hu.peltafen.tablogworker.view.meetingdetail

import app.emergency.tasks.events.ActionListener

class NoOpActionHandlerB : ActionListener {

    override fun onAction(action: Any?, data: Any?) {
    }
}
