/*
 * Asks Firebase Messaging for the current registration token and, once the task completes, saves
 * it in TinyDB and uploads it through UpdateDriverDeviceIDOnServer. Both steps run only when the
 * stored "isLogin" flag is true and the main API URL is non-empty. A failed token task is ignored,
 * with no retry.
 */
package com.zalsavio.zalsavio.util.firebase_notifications;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.TinyDB;

public class GlobalFirebaseNotifications {
    /**
     * Shared static handle that each completed token task replaces with a new TinyDB built on the
     * captured context.
     */
    public static TinyDB tinydb;

    public static void initialFirebaseToken(final Context context){
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        String token = task.getResult();
                        tinydb = new TinyDB(context);
                        // Both conditions are needed because the upload builds its request URL by
                        // appending to mainURLApi, and when logged out there are no stored login
                        // details to send.
                        if(tinydb.getBoolean("isLogin")
                                &&
                                Constants.API_URLs.mainURLApi.length()>0
                        ){
                            tinydb.putString("firebaseToken" , token);
                            sendRegistrationToServer(context , token);
                        }
                    }
                });
    }
    /**
     * Uses the one-argument constructor, so the server response reaches no listener.
     */
    public static void sendRegistrationToServer(Context context , String token) {
        new UpdateDriverDeviceIDOnServer(context).getData(token);
    }
}
