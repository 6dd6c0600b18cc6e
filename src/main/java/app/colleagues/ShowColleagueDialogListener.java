/*
 * Opens the detail dialog for the colleague bound to a row when that row is tapped. The dialog is
 * built through the shared ColleagueDetailDialog instance, hosted by the adapter's activity, and
 * shown at once.
 */
package app.colleagues;

import android.view.View;

import app.colleague.dialog.ColleagueDetailDialog;

import hu.peltafen.tablogworker.model.data.Colleague;

public final class ShowColleagueDialogListener implements View.OnClickListener {
    public final ColleagueAdapter adapter;
    public final Colleague colleague;

    public ShowColleagueDialogListener(ColleagueAdapter colleagueAdapter, Colleague colleague) {
        this.adapter = colleagueAdapter;
        this.colleague = colleague;
    }

    @Override
    public final void onClick(View view) {
        ColleagueAdapter colleagueAdapter = this.adapter;
        Colleague colleague = this.colleague;
        ColleagueDetailDialog.instance.createDialog(colleagueAdapter.activity, colleague).show();
    }
}
