/*
 * Runs on MainActivity after a check-out succeeds. It clears the activity's scanned flag,
 * refreshes the main view model's cool-down, sends SessionService an intent with the stop action,
 * and shows a full-screen success dialog. The dialog ignores back presses and outside touches. It
 * closes only when the 3000 ms timer posted on the main looper fires or when its root layout is
 * tapped.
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

import app.databinding.ContainerBinding;
import app.dialogs.DismissDialogRunnable2;
import app.dialogs.DismissDialogListener;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.session.SessionService;
import hu.peltafen.tablogworker.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckOutSuccessTask implements Runnable {
    public final MainActivity activity;

    public CheckOutSuccessTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Cleared first so a later scan is accepted again; PlaceCheckInDialogTask and
        // WorkStateDialogTask clear the same flag.
        mainActivity.scanned = false;
        mainActivity.getMainViewModel().refreshCoolDown();
        Intent intent = new Intent(mainActivity, SessionService.class);
        intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
        // ContextCompat calls startForegroundService on API 26 and above and startService below.
        // The service receives the intent with the stop action set on the line above.
        ContextCompat.startForegroundService(mainActivity, intent);
        Intrinsics.checkNotNullParameter(mainActivity, "activity");
        LayoutInflater inflater = LayoutInflater.from(mainActivity);
        int index = ContainerBinding.DEFAULT_INDEX;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflated without a parent because the root becomes the dialog's content view below
        // rather than being attached to an existing view.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, (int) R.layout.dialog_success_check_out, (ViewGroup) null, false, (DataBindingComponent) null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(activity))");
        ContainerBinding binding = (ContainerBinding) inflated;
        Dialog dialog = new Dialog(mainActivity, (int) R.style.Theme_TablogWorker);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour value 0 is fully transparent, so the theme's window background is not drawn
            // behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The Handler is bound to the main looper, so the dismiss runs on the UI thread 3000 ms
        // after this post.
        new Handler(mainActivity.getMainLooper()).postDelayed(new DismissDialogRunnable2(dialog), (long) 3000);
        binding.rootLayout.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();

    }
}
