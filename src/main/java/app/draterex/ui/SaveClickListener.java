/*
 * Confirms calendar setup by setting calendar_setup to true in SessionPrefs and finishing with
 * result -1 (Activity.RESULT_OK). The selected calendars are not written here, because each
 * checkbox change has already saved them.
 */
package app.draterex.ui;

import android.view.View;

import app.pelsaza.SessionPrefs;

import hu.peltafen.tablogworker.view.draterex.DrateRexActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final DrateRexActivity activity;

    public SaveClickListener(DrateRexActivity drateRexActivity) {
        this.activity = drateRexActivity;
    }

    @Override
    public final void onClick(View view) {
        DrateRexActivity drateRexActivity = this.activity;
        int i = DrateRexActivity.DEFAULT_VALUE;
        SessionPrefs sessionPrefs = SessionPrefs.instance;
        sessionPrefs.getEditPref().putBoolean("calendar_setup", true).apply();
        drateRexActivity.setResult(-1);
        drateRexActivity.finish();
    }
}
