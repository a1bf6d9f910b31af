/*
 * Robolectric tests that drive the driver's home screen with pushes delivered straight into the
 * messaging service, then tap the notification each push posts and check the dialogs, toasts and
 * back-end state that follow. Every test starts from driverHome(). push builds the JSON body and
 * tapNotification fires the posted PendingIntent and launches the activity it resolves to.
 * waitForDialog, shown and waitUntil then poll until the screen settles. Location tests simulate
 * fixes on the shadow LocationManager and read the driver's position back from the active-drivers
 * listing over plain HTTP. Dialog and toast shadows are shared across helpers, so tapNotification
 * clears shown dialogs before each tap.
 */
package com.zalsavio.zalsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.zalsavio.zalsavio.data.model.FirebaseNotificationModel;
import com.zalsavio.zalsavio.data.services.LocationWebSocketService;
import com.zalsavio.zalsavio.data.services.UpdateLocationForegroundService;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.SplashScreenActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens.LoginActivity;
import com.zalsavio.zalsavio.util.firebase_notifications.MyFirebaseMessagingService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The driver's notifications, assignment offers, transfers and location. */
public class DriverPushTest extends AppTest {
    /** The FCM click_action of the pushes that open the driver home (the manifest's intent-filter). */
    static final String OPEN_DRIVER_HOME = "com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity";

    @Test
    public void notificationsTabListsTheDriversNotifications() {
        // The notification_LL control switches the home to its notifications tab. shown then waits
        // until the fragment tagged NotificationsFragment is both attached and visible before its
        // list is read.
        MainScreenDriversActivity home = driverHome();
        click(home, R.id.notification_LL);
        RecyclerView list = shown(home, "NotificationsFragment").getView().findViewById(R.id.list_RV);
        // Rows appear only after the list loads, so the child count is polled until it reaches the
        // three expected rows.
        waitUntil("notification rows", () -> list.getChildCount() == 3);
        // rowTexts reads attached children in layout order, so this also pins the order of the
        // three notifications.
        assertEquals(List.of("New shipment offer", "Items transferred to you", "Pickups waiting"), rowTexts(list));
    }

    @Test
    public void anAcceptedOfferBecomesTheDriversPickup() throws Exception {
        driverHome();
        // This is a baseline. ZS1004 is not yet among store 21's items, so the later contains
        // check shows the acceptance moved it there.
        assertFalse(get("Driver/GetDriverStoreItems?storeID=21").contains("ZS1004"));
        // The offer is a Type 5 push dated now with a 60-second period, so it is still open when
        // tapped.
        push(offer(1004, 60, new Date()));
        MainScreenDriversActivity opened = tapNotification();
        AlertDialog dialog = waitForDialog();
        // The dialog text joins the assign statement, the reference line, the from line and the to
        // line with newlines, and the exact layout is pinned.
        assertEquals(string(R.string.assignShipmentPopupStatment) + "\n" + string(R.string.refrenceNumber) + " REF-1004\n"
                + string(R.string.from) + " Zalsavio Abdoun\n" + string(R.string.to) + " Street 4", message(dialog));
        // The positive button accepts the offer. The test waits for the app's success string, then
        // checks that a toast with the acceptance text was shown as well.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil("the answer", () -> string(R.string.successUpdateShipments).equals(toast()));
        assertTrue(shownToasts().contains("Shipment REF-1004 accepted"));
        assertTrue(get("Driver/GetDriverStoreItems?storeID=21").contains("ZS1004"));
        // After answering, the opened home must settle on the MainScreenDriverFragment tab.
        shown(opened, "MainScreenDriverFragment");

        // The same offer again: the server has given it away, so the driver is told it failed.
        push(offer(1004, 60, new Date()));
        // A second tap on the same offer must now end in the unsuccessful-update toast.
        tapNotification();
        waitForDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil("the refusal", () -> string(R.string.unsuccessUpdateShipments).equals(toast()));
    }

    @Test
    public void anOfferIsAnsweredOnlyWithinItsPeriod() throws Exception {
        driverHome();
        // This offer is dated 65 s back with a 60 s period, so it has already expired when opened.
        push(offer(1004, 60, new Date(System.currentTimeMillis() - 65_000)));
        tapNotification();
        AlertDialog expired = waitForDialog();
        assertEquals(string(R.string.validationTimeAssignShipment), message(expired));
        // An expired offer shows only the validation text, and its negative (reject) button is
        // hidden.
        assertEquals(View.GONE, expired.getButton(Dialog.BUTTON_NEGATIVE).getVisibility());
        // Dismissing stops isShowing from being true, so the next waitForDialog cannot pick up
        // this stale dialog.
        expired.dismiss();

        // Open in time, answered too late: nothing is sent. The open offer's period passes at once
        // by dating it 65 s back, so no wall-clock wait depends on the machine's speed.
        push(offer(1004, 60, new Date()));
        MainScreenDriversActivity opened = tapNotification();
        AlertDialog late = waitForDialog();
        assertTrue(message(late).contains("REF-1004"));
        // This reads the fragment's private firebaseNotificationModel, the offer the open dialog
        // answers. It is back-dated so the time check made on reject fails without waiting a
        // minute.
        FirebaseNotificationModel open = ReflectionHelpers.getField(shown(opened, "NotificationsFragment"), "firebaseNotificationModel");
        open.setDateOfNotification(serverDate(new Date(System.currentTimeMillis() - 65_000)));
        // The negative button rejects the offer.
        late.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        waitUntil("the refusal", () -> string(R.string.validationTimeAssignShipment).equals(toast()));
        // About half a second of polling lets any wrongly sent reject produce its toast before the
        // negative assertion below.
        idle(500);
        assertFalse(shownToasts().contains("Shipment REF-1004 rejected"));

        // Answered in time: the reject goes to the locator, whose answer the driver sees.
        push(offer(1004, 60, new Date()));
        tapNotification();
        // This offer is fresh, so the negative button's reject is sent and answered.
        waitForDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        waitUntil("the answer", () -> string(R.string.successUpdateShipments).equals(toast()));
        assertTrue(shownToasts().contains("Shipment REF-1004 rejected"));
    }

    @Test
    public void transferredItemsAreAcceptedFromTheirPush() throws Exception {
        driverHome();
        // This is a baseline. ZS1016 is not yet on the driver's run sheet.
        assertFalse(get("Request/GetDriverRunSheetByDriverId").contains("ZS1016"));
        // A Type 6 push carries TransferredShipments as an object keyed by AWB, here a single
        // entry ZS1016, plus a LogId.
        push(new JSONObject().put("Type", "6").put("MessageAr", "شحنات محولة إليك").put("MessageEn", "Items transferred to you")
                .put("Date", serverDate(new Date())).put("TransferredShipments", new JSONObject().put("ZS1016", "Ziad Ali"))
                .put("LogId", 900).toString());
        tapNotification();
        AlertDialog dialog = waitForDialog();
        // The dialog shows the English message, a blank line, the shipment count in parentheses
        // and one "- AWB" line per transferred key, so one key gives "(1)" and "- ZS1016".
        assertEquals("Items transferred to you\n\n" + string(R.string.number_of_shipments) + " (1):\n- ZS1016\n", message(dialog));
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Accepting is confirmed only on the server, by polling the run sheet until ZS1016
        // appears.
        waitUntil("the item on the run sheet", () -> get("Request/GetDriverRunSheetByDriverId").contains("ZS1016"));
    }

    @Test
    public void theOpenHomeSharesTheDevicesLocation() throws Exception {
        driverHome();
        // The app must have asked for LocationWebSocketService to start. The helper then creates
        // it and runs its start command with that same intent.
        ServiceController<LocationWebSocketService> service = startedService(LocationWebSocketService.class);
        try {
            // The first fix after the service starts reaches the server, which reports it as
            // "31.95,35.91".
            locate(31.95, 35.91);
            waitUntil("the location on the server", () -> driverLocation().equals("31.95,35.91"));

            // Sent once per request: a new fix alone is kept, a push of Type -1 asks for it.
            locate(31.96, 35.92);
            // After half a second the server must still hold the first fix, because an unrequested
            // second fix is not sent.
            idle(500);
            assertEquals("31.95,35.91", driverLocation());
            // A Type -1 push asks for the location, so the fix that follows is sent.
            push(new JSONObject().put("Type", "-1").toString());
            locate(31.97, 35.93);
            waitUntil("the new location", () -> driverLocation().equals("31.97,35.93"));
        } finally {
            // Destroying in finally tears the service down even when an assertion above fails.
            service.destroy();
        }
    }

    @Test
    public void aLocationRequestPushSendsOneFix() throws Exception {
        driverHome();
        // A Type -2 push makes the app ask to start UpdateLocationForegroundService, which the
        // test then runs.
        push(new JSONObject().put("Type", "-2").toString());
        ServiceController<UpdateLocationForegroundService> service = startedService(UpdateLocationForegroundService.class);
        // A foreground service posts a notification, which the shadow records as its last
        // foreground notification.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // A short pause comes before the fix is simulated, so the service has had time to start
        // before the location arrives.
        idle(200);
        locate(31.98, 35.94);
        // The service stops itself after one fix, and then the server must hold exactly that fix.
        waitUntil("the service to stop", () -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals("31.98,35.94", driverLocation());
    }

    @Test
    public void aPushOpensTheTabOfItsTypeForTheDriversType() throws Exception {
        driverHome();
        // For the first account, Types 1 to 4 open the stores, customers, returned and outbound
        // tabs in turn.
        assertEquals(string(R.string.storesTrips), tabOpenedBy("1"));
        assertEquals(string(R.string.customersTrips), tabOpenedBy("2"));
        assertEquals(string(R.string.returnedStores), tabOpenedBy("3"));
        assertEquals(string(R.string.outBoundTrips), tabOpenedBy("4"));

        // Clearing isLogin makes the splash screen go to login, so a second account can sign in.
        tinyDB.putBoolean("isLogin", false);
        LoginActivity login = next(launch(SplashScreenActivity.class), LoginActivity.class);
        logIn(login, "courier2", "Courier@123", MainScreenDriversActivity.class);
        // For the second account, Types 2 and 4 still open the customers and outbound tabs.
        assertEquals(string(R.string.customersTrips), tabOpenedBy("2"));
        assertEquals(string(R.string.outBoundTrips), tabOpenedBy("4"));
    }

    // ------------------------------------------------------------------ helpers

    private static String offer(int shipmentId, int period, Date date) throws Exception {
        // The reference number is derived from the id, so 1004 becomes "REF-1004". The test also
        // pins the dialog's from and to lines.
        return new JSONObject().put("Type", "5").put("MessageAr", "عرض شحنة جديدة").put("MessageEn", "New shipment offer")
                .put("ShipmentID", shipmentId).put("Period", period).put("Date", serverDate(date))
                .put("ReferenceNumber", "REF-" + shipmentId).put("FromAddress", "Zalsavio Abdoun").put("ToAddress", "Street 4").toString();
    }

    /** The back end's date format (its notifications' transactionDate). */
    private static String serverDate(Date date) {
        // The format has seconds precision with no offset and no milliseconds, and uses the JVM's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(date);
    }

    /** A push delivered as the host does it. */
    private void push(String body) {
        // A fresh service is built and created for every push, and onMessageReceived is called
        // directly. The JSON goes under the data key "body", and the notification's click action
        // is OPEN_DRIVER_HOME.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("server",
                Collections.singletonMap("body", body), new RemoteMessage.Notification(OPEN_DRIVER_HOME)));
    }

    /** Taps the posted notification: fires its PendingIntent and opens the screen the system resolves it to. */
    private MainScreenDriversActivity tapNotification() throws Exception {
        // Clearing shown dialogs means waitForDialog sees only dialogs opened by this tap.
        ShadowDialog.reset();
        // This reads the notification the app posted under id 0.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertNotNull("no notification", notification);
        // Firing the PendingIntent makes Robolectric record the activity start instead of running
        // it. The recorded intent is read next.
        notification.contentIntent.send();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager checks that the manifest's intent filter really
        // matches the push's action.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("nothing handles " + intent.getAction(), target);
        assertEquals(MainScreenDriversActivity.class.getName(), target.activityInfo.name);
        // The launched copy keeps the push's extras and adds an explicit class, so the activity
        // receives what the notification carried.
        return launch(MainScreenDriversActivity.class, new Intent(intent).setClassName(app, target.activityInfo.name));
    }

    /** The title of the home tab a push of this Type opens. */
    private String tabOpenedBy(String type) throws Exception {
        push(new JSONObject().put("Type", type).put("MessageAr", "شحنات").put("MessageEn", "Trips").toString());
        // The pager's current item after the tap is the tab the push chose. Its adapter gives the
        // title that the tests compare.
        ViewPager pager = shown(tapNotification(), "MainScreenDriverFragment").getView().findViewById(R.id.viewPager);
        return pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString();
    }

    private Fragment shown(MainScreenDriversActivity activity, String tag) {
        // Both conditions are checked, because a fragment can be found by tag before it is
        // visible.
        waitUntil(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The app's latest question (an AlertDialog; the progress dialog is a plain Dialog). */
    private AlertDialog waitForDialog() {
        // A one-element array lets the polling lambda hand its result out.
        AlertDialog[] found = new AlertDialog[1];
        waitUntil("a dialog", () -> {
            // The scan keeps the last showing AlertDialog in shown order, so the newest question
            // wins. Plain Dialogs, such as the progress dialog, are skipped.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the standard message view of an AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private String toast() {
        // This returns null while no toast has been shown, so the equals checks in waitUntil keep
        // failing until one appears.
        return ShadowToast.getLatestToast() == null ? null : latestToast();
    }

    private List<String> shownToasts() {
        List<String> texts = new ArrayList<>();
        // Each toast's text is read from its custom view's toast_Tv.
        for (android.widget.Toast t : shadowOf(app).getShownToasts()) {
            texts.add(((TextView) t.getView().findViewById(R.id.toast_Tv)).getText().toString());
        }
        return texts;
    }

    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are read, so only the rows currently laid out are counted.
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.notification_Tv)).getText().toString());
        }
        return texts;
    }

    /** The service the app asked to start, run as the system runs it. */
    private <T extends Service> ServiceController<T> startedService(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            Intent i;
            // This drains every queued started-service intent and keeps the last one for the
            // wanted class. Intents for other services are discarded.
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                if (i.getComponent().getClassName().equals(type.getName())) {
                    started[0] = i;
                }
            }
            return started[0] != null;
        });
        // The start command runs with flags 0 and start id 1, as the first start would.
        return Robolectric.buildService(type, started[0]).create().startCommand(0, 1);
    }

    /** The device's location as its network provider reports it. */
    private void locate(double lat, double lng) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to whatever is registered with the shadow LocationManager
        // for it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private void idle(long millis) {
        // The wait polls through waitUntil against the wall clock instead of sleeping the thread.
        long end = System.currentTimeMillis() + millis;
        waitUntil("time to pass", () -> System.currentTimeMillis() >= end);
    }

    /** Driver 7's last location as the server reports it to whoever lists the active drivers. */
    private String driverLocation() {
        try {
            // Any parse or HTTP failure becomes an AssertionError.
            JSONObject reply = new JSONObject(get("Driver/GetActiveDrivers"));
            for (int i = 0; i < reply.getJSONArray("data").length(); i++) {
                JSONObject d = reply.getJSONArray("data").getJSONObject(i);
                // This looks up driver 7 in the data array.
                if (d.getInt("driverID") == 7) {
                    // geoLocation is the "lat,lng" string the tests compare, for example
                    // "31.95,35.91".
                    return d.getString("geoLocation");
                }
            }
            // An empty string when driver 7 is absent keeps the equals checks failing until the
            // driver appears.
            return "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A GET on the back end as the logged-in user. */
    private String get(String path) {
        try {
            // No request method is set, so the connection performs a GET against the local back
            // end.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/" + path).openConnection();
            // The token the app stored at login is sent as-is as the Authorization header.
            c.setRequestProperty("Authorization", tinyDB.getString("loginToken"));
            // getInputStream throws on an error status, which the catch below turns into an
            // AssertionError.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
