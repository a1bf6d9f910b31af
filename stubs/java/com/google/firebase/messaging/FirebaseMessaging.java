/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): no Google server
 * can be reached here, so the registration token is made once on the device (random) and kept in
 * the app's SharedPreferences, and getToken() answers it through a real play-services-tasks Task.
 * Only the members the app calls.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The device's token; made on the first call and the same on every later one. */
    public Task<String> getToken() {
        try {
            SharedPreferences prefs = application().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = newToken();
                prefs.edit().putString(KEY_TOKEN, token).apply();
            }
            return Tasks.forResult(token);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static String newToken() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 163; i++) {
            sb.append(i == 22 ? ':' : chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    // The real library gets the context from its init provider; the stand-in asks the process.
    private static Context application() throws Exception {
        Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        if (app == null) {
            throw new IllegalStateException("FirebaseMessaging: no application in this process");
        }
        return (Context) app;
    }
}
