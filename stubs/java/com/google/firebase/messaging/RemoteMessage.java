/*
 * Stand-in for RemoteMessage of Firebase Cloud Messaging (com.google.firebase:firebase-messaging):
 * a received push with its sender, data map and the notification part's click action, as the app reads them. The
 * public constructors let the host side build the push it delivers.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = Collections.unmodifiableMap(data == null ? new HashMap<String, String>() : new HashMap<>(data));
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String clickAction;

        public Notification(String clickAction) {
            this.clickAction = clickAction;
        }

        public String getClickAction() {
            return clickAction;
        }
    }
}
