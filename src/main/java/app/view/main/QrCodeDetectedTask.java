/*
 * Handles one detected barcode. A value that starts with the check-in URL prefix becomes a socket
 * event; any other value is only logged. The event is check-in when the main view model's work
 * state is CHECKED_OUT and check-out otherwise, and both carry a JSON payload holding just the
 * token from the URL. Nothing is sent while the view model is busy, when the connectivity check
 * fails, or when the socket is null. Even so, an accepted prefix still leads to scheduleUiRefresh.
 */
package app.view.main;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;

import hu.peltafen.tablogworker.model.enums.WorkState;
import hu.peltafen.tablogworker.model.network.ConnectivityUtil;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.view.main.MainActivity;

import app.socket.SocketHelper;

import io.socket.client.Socket;

import java.util.HashMap;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QrCodeDetectedTask implements Runnable{
    public final Barcode qrCode;
    public final MainActivity activity;

    public QrCodeDetectedTask(Barcode qrCode, MainActivity mainActivity) {
        this.qrCode = qrCode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        Barcode qrCode = this.qrCode;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String displayValue = qrCode.displayValue;
        Intrinsics.checkNotNullExpressionValue(displayValue, "qrCode.displayValue");
        // Only codes that point at the check-in host are accepted
        if (StringsKt.startsWith(displayValue, "https://qr.example/", false)) {
            AppLoggingKt.log("MainActivity", Intrinsics.stringPlus("Code detection -> ", qrCode.displayValue));
            MainViewModel viewModel = activity.getMainViewModel();
            String code = qrCode.displayValue;
            Intrinsics.checkNotNullExpressionValue(code, "qrCode.displayValue");
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(code, "code");
            // A busy view model drops the scan without logging; the UI refresh below still runs.
            if (!viewModel.isBusy) {
                boolean isConnected;
                // Only CHECKED_OUT selects check-in. Every other state, CLOSED included, sends
                // check-out.
                if (viewModel.workState == WorkState.CHECKED_OUT) {
                    SocketHelper socketHelper = SocketHelper.INSTANCE;
                    Intrinsics.checkNotNullParameter(code, "code");
                    // Connectivity is checked against SocketHelper's stored context, not the
                    // activity. When it reports no connection, nothing is sent or logged.
                    isConnected = ConnectivityUtil.INSTANCE.isConnected(SocketHelper.context);
                    if (isConnected) {
                        AppLoggingKt.log("SocketHelper", Intrinsics.stringPlus("checkInWorkerQRAndroidv3 - ", code));
                        HashMap hashMap = new HashMap();
                        // The token is the last path segment of the scanned URL
                        hashMap.put("token", CollectionsKt.last(StringsKt.split(code, new String[]{"/"}, false, 0)));
                        AppLoggingKt.log("SocketHelper", Intrinsics.stringPlus("payload - ", new Gson().toJson(hashMap)));
                        Socket socket = SocketHelper.socket;
                        if (socket != null) {
                            // The payload is emitted as a JSON string rather than a map, and
                            // nothing is emitted or logged when the socket is null.
                            socket.emit("checkInWorkerQRAndroidv3", new Gson().toJson(hashMap));
                        }
                    }
                } else {
                    // Same steps as the check-in branch; only the logged text and the event name
                    // differ.
                    SocketHelper socketHelper = SocketHelper.INSTANCE;
                    Intrinsics.checkNotNullParameter(code, "code");
                    isConnected = ConnectivityUtil.INSTANCE.isConnected(SocketHelper.context);
                    if (isConnected) {
                        AppLoggingKt.log("SocketHelper", Intrinsics.stringPlus("checkOutWorkerQRAndroidv3 - ", code));
                        HashMap hashMap = new HashMap();
                        hashMap.put("token", CollectionsKt.last(StringsKt.split(code, new String[]{"/"}, false, 0)));
                        AppLoggingKt.log("SocketHelper", Intrinsics.stringPlus("payload - ", new Gson().toJson(hashMap)));
                        Socket socket = SocketHelper.socket;
                        if (socket != null) {
                            socket.emit("checkOutWorkerQRAndroidv3", new Gson().toJson(hashMap));
                        }
                    }
                }
            }
            // Runs for every scan with the accepted prefix, whether or not an event was emitted.
            activity.scheduleUiRefresh();
        } else {
            AppLoggingKt.log("MainActivity", Intrinsics.stringPlus("Invalid code detection -> ", qrCode.displayValue));
        }
    }


}
