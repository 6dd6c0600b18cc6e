/*
 * An ActionListener whose onAction ignores every action and data.
 */
package hu.peltafen.tablogworker.view.meetingdetail

import app.emergency.tasks.events.ActionListener

class NoOpActionHandlerA : ActionListener {

    override fun onAction(action: Any?, data: Any?) {
    }
}
