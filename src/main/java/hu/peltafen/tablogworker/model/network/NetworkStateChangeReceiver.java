/*
 * Broadcast receiver that, for every intent it receives, checks that the context is non-null and
 * then runs the connectivity check from ConnectivityUtil with it.
 */
package hu.peltafen.tablogworker.model.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class NetworkStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConnectivityUtil.INSTANCE.isConnected(context);
    }
}
