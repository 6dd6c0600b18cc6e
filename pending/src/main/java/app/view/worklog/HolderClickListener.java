package app.view.worklog;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {

    public final WeekAdapter.RowHolder holder;

    public HolderClickListener(WeekAdapter.RowHolder rowHolder) {
        this.holder = rowHolder;
    }

    @Override
    public final void onClick(View view) {
        // Same call as HolderTapListener and HolderPressListener, with the row holder and view.
        g.b.a.a.a.z(this.holder, "this$0", view, "it", view);
    }
}
