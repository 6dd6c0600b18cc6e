/*
 * Runnable that casts state to ColleagueState, pushes it into the activity's colleaguesAdapter and
 * refreshes the whole list, logging any failed cast or adapter exception instead of throwing it.
 */
package app.meetingdetail

import hu.peltafen.tablogworker.model.data.ColleagueState
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity

class MeetingStateUpdater(
    val state: Any?,
    val activity: MeetingDetailActivity,
) : Runnable {

    override fun run() {
        try {
            val colleagueState = state as ColleagueState
            activity.colleaguesAdapter.updateColleagueState(colleagueState)
            activity.colleaguesAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            log("", e)
        }
    }
}
