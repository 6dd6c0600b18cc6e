// Stand-in for Firebase Cloud Messaging's service base class (Google's Maven, which serves the real one, can't be reached
// here): a plain android.app.Service that Firebase would hand each push to (onMessageReceived) and tell of a new device
// token (onNewToken). Under Robolectric the test plays Firebase and calls these itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** A push for this app: its data pairs and, when it has one, its notification part. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Firebase gave this install a new device token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
