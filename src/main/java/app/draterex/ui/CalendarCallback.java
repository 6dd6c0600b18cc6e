/*
 * ActionListener that ignores both the action and its data and tells the activity's loader to load
 * again whenever any action is reported.
 */
package app.draterex.ui;

import app.emergency.tasks.events.ActionListener;

import hu.peltafen.tablogworker.view.draterex.DrateRexActivity;

public final class CalendarCallback implements ActionListener {
    public final DrateRexActivity activity;

    public CalendarCallback(DrateRexActivity drateRexActivity) {
        this.activity = drateRexActivity;
    }

    @Override
    public void onAction(Object action, Object data) {
        this.activity.loader.load();
    }
}
