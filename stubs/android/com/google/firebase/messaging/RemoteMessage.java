// Stand-in for Firebase Cloud Messaging's RemoteMessage (Google's Maven, which serves the real one, can't be reached
// here): a push as Firebase hands it to FirebaseMessagingService, built from the Bundle of the delivered intent the way
// Firebase reads it: the notification part under the "gcm.n." keys ("gcm.notification." in older sends), the data pairs
// under every other key but Firebase's own ("google.", "gcm.", from, message_type, collapse_key).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }

    /** The notification part, or null for a data-only push. */
    public Notification getNotification() {
        boolean isNotification = "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"))
                || param("title") != null || param("body") != null;
        return isNotification ? new Notification(param("title"), param("body")) : null;
    }

    private String param(String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
