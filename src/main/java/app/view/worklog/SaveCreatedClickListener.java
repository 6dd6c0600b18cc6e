/*
 * Turns a filled-in create row into an event. On a click it sends SAVE_CREATED_WORK_LOG to the
 * adapter's callback, together with a Triple of the holder's startMillis, endMillis and viewType.
 * The receiver therefore gets both times and the kind of row in one value.
 */
package app.view.worklog;

import android.view.View;

import kotlin.Triple;

public final class SaveCreatedClickListener implements View.OnClickListener {

    public final WorkLogAdapter.CreateWorkLogViewHolder holder;
    public final WorkLogAdapter editor;

    public SaveCreatedClickListener(WorkLogAdapter.CreateWorkLogViewHolder createWorkLogViewHolder, WorkLogAdapter workLogAdapter) {
        holder = createWorkLogViewHolder;
        editor = workLogAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long checkIn = holder.startMillis;
        // Only saved once both the check-in and the check-out time are set
        if (checkIn != 0L && holder.endMillis != 0L) {
            editor.callback.onAction(WorkLogEvent.SAVE_CREATED_WORK_LOG, new Triple<>(checkIn, holder.endMillis, holder.viewType));
        }
    }
}
