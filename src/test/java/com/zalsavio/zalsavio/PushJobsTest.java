/*
 * Feeds pushes straight into the app's Firebase messaging service, then checks what the
 * notification manager holds and where a tap on each notification leads. push builds a fresh
 * service through Robolectric and passes it a message. The message's data map carries the JSON
 * text under "body", and its notification part carries the click action. notifications fetches the
 * system NotificationManager, which the tests inspect through Robolectric's shadow to read the
 * posted notifications and their content intents.
 */
package com.zalsavio.zalsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.zalsavio.zalsavio.ui.activities.companies.ChatActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.SplashScreenActivity;
import com.zalsavio.zalsavio.util.firebase_notifications.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** A push received, shown and opened. */
public class PushJobsTest extends AppTest {
    /**
     * Used both as the click action of the pushes and as the activity the tap must resolve to.
     */
    private static final String OPEN_HOME = MainScreenDriversActivity.class.getName();

    @Test
    public void aPushIsShownAndItsTapOpensTheDriverHomeOnItsTab() {
        String body = "{\"Type\":\"3\",\"MessageAr\":\"مرتجعات\",\"MessageEn\":\"Items to return\"}";
        // Before a login, not JSON, or without a Type: dropped.
        push(body, OPEN_HOME);
        driverHome();
        push("not json", OPEN_HOME);
        push("{\"MessageAr\":\"-\",\"MessageEn\":\"-\"}", OPEN_HOME);
        assertEquals(0, shadowOf(notifications()).size());

        push(body, OPEN_HOME);
        // get(0) is this push, since the earlier ones left nothing shown.
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Items to return", shadowOf(shown).getContentText());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The tap carries the whole JSON body unchanged, not only the fields that were shown.
        assertEquals(body, tap.getStringExtra("body"));
        // Asks the package manager which activity answers the tap. A click action with no matching
        // intent filter fails here, with the intent in the message, rather than at launch.
        ResolveInfo opens = app.getPackageManager().resolveActivity(tap, 0);
        assertNotNull("no screen answers " + tap, opens);
        assertEquals(OPEN_HOME, opens.activityInfo.name);

        // Type 3 opens the Returned tab: the second of driver1's four (drivertype Both, outbound on).
        MainScreenDriversActivity home = launch(MainScreenDriversActivity.class, tap.setClassName(app, OPEN_HOME));
        // Waits for the view pager first, since its current page can only be read once the layout
        // holds it.
        waitUntil("the tabs", () -> home.findViewById(R.id.viewPager) != null);
        ViewPager pager = home.findViewById(R.id.viewPager);
        waitUntil("the Returned tab", () -> pager.getCurrentItem() == 1);
        // Checks by title that index 1 is the Returned page, so a change in tab order fails here.
        assertEquals(string(R.string.returnedStores), pager.getAdapter().getPageTitle(1).toString());

        // Type 7 is shown too and restarts the driver home in a new task.
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The loop above drains every activity already started. getNextStartedActivity below then
        // returns the one this push starts.
        push("{\"Type\":\"7\",\"MessageAr\":\"-\",\"MessageEn\":\"Your trips changed\"}", OPEN_HOME);
        assertEquals("Your trips changed", shadowOf(shadowOf(notifications()).getAllNotifications().get(0)).getContentText());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(OPEN_HOME, restart.getComponent().getClassName());
        // Compared with equals, so a missing flag or any extra one on the restart intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void aChatPushOpensTheChatThroughTheSplash() {
        driverHome();
        // The click action here is null, unlike the Type 3 push; the room ID travels as ChatRoomID
        // inside the body.
        push("{\"Type\":\"19\",\"MessageAr\":\"-\",\"MessageEn\":\"New message\",\"ChatRoomID\":\"ZS1\"}", null);
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("New message", shadowOf(shown).getContentText());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());

        // The splash, started with the tap's intent, forwards to the chat, which receives the room
        // ID as awbExtra.
        ChatActivity chat = next(launch(SplashScreenActivity.class, tap), ChatActivity.class);
        assertEquals("ZS1", chat.getIntent().getStringExtra("awbExtra"));
    }

    private void push(String body, String clickAction) {
        // A new service for every push; create() runs its onCreate before onMessageReceived is
        // called.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(
                "zalsavio", Collections.singletonMap("body", body), new RemoteMessage.Notification(clickAction)));
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
