/*
 * Clears the activity's scanned flag so scanning can resume. It then builds a message dialog
 * through CommonDialogFactory from the place check-in title and description strings, with a null
 * fourth argument, and shows it at once.
 */
package app.view.main;

import app.dialogs.CommonDialogFactory;

import hu.peltafen.tablogworker.R;

import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceCheckInDialogTask implements Runnable{
    public final MainActivity activity;

    public PlaceCheckInDialogTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.scanned = false;
        CommonDialogFactory.INSTANCE.createMessageDialog(mainActivity, mainActivity.getString(R.string.main_place_check_in_title), mainActivity.getString(R.string.main_place_check_in_description), null).show();
    }
}
