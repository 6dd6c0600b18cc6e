/*
 * Turns a click on a row's delete icon into a DELETE_WORK_LOG event on the adapter's callback,
 * carrying the WorkLog captured when that row was bound.
 */
package app.view.worklog;

import android.view.View;

import hu.peltafen.tablogworker.model.data.WorkLog;

public final class DeleteWorkLogClickListener implements View.OnClickListener {
    public final WorkLogAdapter adapter;
    public final WorkLog workLog;

    @Override
    public final void onClick(View view) {
        adapter.callback.onAction(WorkLogEvent.DELETE_WORK_LOG, workLog);
    }

    public DeleteWorkLogClickListener(WorkLogAdapter adapter, WorkLog workLog) {
        this.adapter = adapter;
        this.workLog = workLog;
    }
}
