/*
 * Stand-in for FirebaseMessagingService of Firebase Cloud Messaging
 * (com.google.firebase:firebase-messaging): a plain Service. No Google server can be reached, so a
 * push is delivered the way the host does it: create the service and call onMessageReceived (and
 * onNewToken for a token refresh). Only the members the app calls.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
