/*
 * Handles incoming FCM messages and token refreshes, doing nothing while the stored "isLogin" flag
 * is false. onMessageReceived parses the "body" data entry as JSON and branches on its "Type"
 * string. Depending on the type, it sets the shared Global.shouldUpdateLocation flag, posts a
 * notification and restarts the driver main screen, posts a notification that opens the splash
 * screen, starts the location foreground service, or posts a notification that fires the incoming
 * click action. The tinydb field is assigned at the start of onMessageReceived and onNewToken, and
 * the helper methods read it afterwards.
 */
package com.zalsavio.zalsavio.util.firebase_notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CompanyBranchesModel;
import com.zalsavio.zalsavio.data.services.UpdateLocationForegroundService;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.SplashScreenActivity;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * getMessageFromJson and openLocationService read this field without setting it, so they rely
     * on onMessageReceived assigning it first.
     */
    TinyDB tinydb;
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        tinydb = new TinyDB(getApplicationContext());
        // While logged out, messages are dropped without logging or showing anything.
        if(tinydb.getBoolean("isLogin")){
            Log.d(TAG, "From: " + remoteMessage.getFrom());

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                JSONObject bodyJson = null;
                // The click action comes from the message's notification part and can be null when
                // the sender set none. It stays "" when there is no notification part.
                String clickAction = "";

                if(remoteMessage.getNotification() != null){
                    clickAction = remoteMessage.getNotification().getClickAction();
                }

                String body = "";
                try {
                    // Concatenating with "" turns a missing "body" entry into the text "null". new
                    // JSONObject("null") throws, so bodyJson stays null and the message is
                    // skipped.
                    body = body+remoteMessage.getData().get("body");
                    bodyJson = new JSONObject(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(bodyJson != null){
                    // getString throws if "Type" is absent, which lands in the catch and shows
                    // nothing. Types are compared as strings ignoring case, so "07" does not match
                    // "7" and falls through to the default branch.
                    try {
                        // The "Type" field selects how the message is handled
                        if (bodyJson.getString("Type")
                                .equalsIgnoreCase("-1")){
                            // Type "-1" only raises the shared flag and shows no notification.
                            Global.shouldUpdateLocation = true;
                        }else if (bodyJson.getString("Type")
                                .equalsIgnoreCase("7")){
                            sendNotification(getMessageFromJson(bodyJson) , body, clickAction);
                            // Starting from a service context requires FLAG_ACTIVITY_NEW_TASK.
                            // CLEAR_TASK removes the existing activities, so the driver main
                            // screen replaces whatever was open.
                            Intent intent = new Intent(this, MainScreenDriversActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else if (bodyJson.getString("Type")
                                .equalsIgnoreCase("19")){
                            // Type "19" opens the splash screen on tap instead of using the click
                            // action.
                            sendNotificationWithoutAction(getMessageFromJson(bodyJson) , body);
                        }
                        else if(bodyJson.getString("Type")
                                .equalsIgnoreCase("-2")){
                            // Type "-2" starts location tracking without posting a notification.
                            openLocationService();
                        } else {
                            // Any other Type, including unknown ones, posts a notification routed
                            // by the click action.
                            sendNotification(getMessageFromJson(bodyJson) , body, clickAction);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Called when the FCM registration token is refreshed.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token received");

        // The refreshed token is stored and uploaded under the same guard as the initial fetch.
        // When the guard fails, the new token is neither saved nor sent.
        tinydb = new TinyDB(getApplicationContext());
        if(tinydb.getBoolean("isLogin")
        &&
                Constants.API_URLs.mainURLApi.length()>0
        ){
            tinydb.putString("firebaseToken" , token);
            sendRegistrationToServer(token);
        }
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Sends the FCM registration token to the app server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // The service itself serves as the Context for TinyDB and the network call.
        new UpdateDriverDeviceIDOnServer(this).getData(token);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody , String jsonString, String clickAction) {
        // The intent is implicit, resolved by the click action. setPackage limits resolution to
        // this app's own activities, and the raw JSON is passed along as the "body" extra.
        Intent intent = new Intent(clickAction);
        intent.setPackage(getPackageName());
        intent.putExtra("body", jsonString);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // PendingIntents are matched on the intent's action and component, not its extras. With
        // request code 0 and FLAG_UPDATE_CURRENT, a later notification with the same action
        // overwrites the earlier one's "body" extra. FLAG_IMMUTABLE satisfies the mutability flag
        // that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.app_icon_for_notification)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a duplicate, so creating it
            // on every message is allowed.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Id 0 is fixed, so each new notification replaces the one shown before it. This includes
        // notifications from sendNotificationWithoutAction, which uses the same id.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Builds the same notification as sendNotification, but its tap opens SplashScreenActivity
     * explicitly with only NEW_TASK, keeping the existing task.
     */
    private void sendNotificationWithoutAction(String messageBody , String jsonString) {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.putExtra("body", jsonString);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.app_icon_for_notification)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Both "MessageAr" and "MessageEn" must be present. For example, with language "ar" and
     * MessageEn missing, the second getString throws and the result is "". Any stored language
     * other than "ar" (compared ignoring case) gets the English text.
     */
    private String getMessageFromJson(JSONObject jsonObject){
        String MessageAr , MessageEn;
        try {
            MessageAr = jsonObject.getString("MessageAr");
            MessageEn = jsonObject.getString("MessageEn");
            if(tinydb.getString("appLanguageKey").equalsIgnoreCase("ar")){
                return MessageAr;
            }else{
                return MessageEn;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Nothing happens unless a non-empty "country" is stored. The branch object saved under
     * "cmpanyBranchInfo" supplies both the locator URL and the service URL.
     */
    private void openLocationService() {
        if(tinydb.getString("country").length()>0){
            CompanyBranchesModel companyBranchesModel = tinydb.getObject("cmpanyBranchInfo"
                    , CompanyBranchesModel.class);
            // The locator URL is assigned before the api_url check, so it changes even when the
            // service is not started.
            Constants.API_URLs.DriverLocation = companyBranchesModel.getLocatorApi();

            if(companyBranchesModel.getApi_url().length()>0){
                Global.shouldUpdateLocation = true;
                // On Android 8.0 and later a background app must use startForegroundService. The
                // service must then call startForeground promptly or the system stops it.
                if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O){
                    Intent serviceIntent = new Intent(this, UpdateLocationForegroundService.class);
                    serviceIntent.putExtra("url", companyBranchesModel.getApi_url());
                    startForegroundService(serviceIntent);
                }else{
                    Intent service = new Intent(this, UpdateLocationForegroundService.class);
                    service.putExtra("url", companyBranchesModel.getApi_url());
                    startService(service);
                }
            }
        }
    }
}
