/*
 * Runs after a work state change. It clears the scanned flag and refreshes the cool-down, then
 * starts or stops SessionService depending on the state. Finally, it shows a success dialog unless
 * NFC discovery is active. The service intent is sent in every case before the NFC check, so
 * active discovery suppresses only the dialog. The dialog is built like CheckOutSuccessTask's, but
 * from dialog_success_check_in through AbstractOverlayBinding.
 */
package app.view.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.AbstractOverlayBinding;
import app.dialogs.DismissDialogRunnable;
import app.dialogs.DialogDismissListener;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.enums.WorkState;
import hu.peltafen.tablogworker.model.session.SessionService;
import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WorkStateDialogTask implements Runnable {
    public final MainActivity activity;

    public WorkStateDialogTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.scanned = false;
        mainActivity.getMainViewModel().refreshCoolDown();

        Intent intent;

        // CLOSED sends the stop action. Every other state, CHECKED_OUT included, sends the start
        // action.
        if (mainActivity.getMainViewModel().workState == WorkState.CLOSED) {
            intent = new Intent(mainActivity, SessionService.class);
            intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
        } else {
            intent = new Intent(mainActivity, SessionService.class);
            intent.setAction("ACTION_START_FOREGROUND_SERVICE");
        }
        // ContextCompat calls startForegroundService on API 26 and above and startService below.
        ContextCompat.startForegroundService(mainActivity, intent);
        if (!mainActivity.nfcDiscoveryActive) {
            Intrinsics.checkNotNullParameter(mainActivity, "activity");
            LayoutInflater inflater = LayoutInflater.from(mainActivity);
            int index = AbstractOverlayBinding.DEFAULT_VALUE;
            DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            // Inflated without a parent because the root becomes the dialog's content view below.
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, (int) R.layout.dialog_success_check_in, (ViewGroup) null, false, (DataBindingComponent) null);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(activity))");
            AbstractOverlayBinding binding = (AbstractOverlayBinding) inflated;
            Dialog dialog = new Dialog(mainActivity, (int) R.style.Theme_TablogWorker);
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour value 0 is fully transparent, so only the inflated layout is drawn over
                // the activity.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside taps are ignored, so the dialog closes only through the
            // 3000 ms timer or a tap on rootLayout.
            dialog.setCancelable(false);
            // Posted on a main-looper Handler before show, so the 3000 ms delay starts counting
            // here and the dismiss runs on the UI thread.
            new Handler(mainActivity.getMainLooper()).postDelayed(new DismissDialogRunnable(dialog), (long) 3000);
            binding.rootLayout.setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        }
    }
}
