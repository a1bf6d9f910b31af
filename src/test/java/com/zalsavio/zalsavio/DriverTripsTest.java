package com.zalsavio.zalsavio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalsavio.zalsavio.ui.activities.companies.ChatActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.ExtScanBarcodeActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.QRReadActivity;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.CustomersTripsFragments;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.FilterShipmentsDialogFragment;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.MainScreenDriverFragment;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.OutBoundTripsFragments;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The driver's Customers and Outbound tabs against the back-end stand-in. */
public class DriverTripsTest extends AppTest {
    /**
     * The Outbound tab reuses the list_RV id, which is why outbound() and its tests read their
     * single list through ACTIVE.
     */
    private static final int ACTIVE = R.id.list_RV, DELIVERED = R.id.listDelivered_RV, RETURNED = R.id.listReturn_RV;
    /**
     * Set by customers() or outbound(); it stays null until one of them runs.
     */
    private MainScreenDriversActivity home;
    /**
     * The pager fragment that was picked; view(), list() and row() all search inside its view.
     */
    private Fragment tab;

    /**
     * Runs before each test. rowActionsWaitForALocationFix depends on these values being empty:
     * with no fix, its row taps are expected to start nothing.
     */
    @Before
    public void noFixYet() {
        // The fragments keep the last fix in statics, which outlive a test.
        CustomersTripsFragments.lat = CustomersTripsFragments.lng = "";
        OutBoundTripsFragments.lat = OutBoundTripsFragments.lng = "";
    }

    /** The driver home with the pager's Customers tab picked. */
    private void customers() {
        // driverHome comes from AppTest.
        home = driverHome();
        // Index 2 of the tab strip is the Customers tab. performClick is true only when a click
        // listener handled the tap.
        assertTrue(pagerTab(2).performClick());
        // The pager's fragments live in the child manager of the fragment inside mainFrameLayout.
        // The loop keeps the last CustomersTripsFragments it meets.
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout).getChildFragmentManager().getFragments()) if (f instanceof CustomersTripsFragments) tab = f;
        // Waits until the adapter is attached and the static reasons list holds five entries;
        // pickReason asserts the same five later.
        waitUntil("the trips and reasons", () -> list(ACTIVE).getAdapter() != null && CustomersTripsFragments.reasons.size() == 5);
    }

    private void outbound() {
        home = driverHome();
        assertTrue(pagerTab(3).performClick());
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout).getChildFragmentManager().getFragments()) if (f instanceof OutBoundTripsFragments) tab = f;
        // The back end holds exactly one outbound item (ZS1013), so a count of 1 means the load
        // has finished.
        waitUntil("the outbound item", () -> list(ACTIVE).getAdapter() != null && count(ACTIVE) == 1);
    }

    /**
     * The tab layout's first child is the strip; its children follow tab order. The cast assumes
     * each tab view is a TextView.
     */
    private static TextView pagerTab(int index) {
        return (TextView) ((ViewGroup) MainScreenDriverFragment.binding.tabs.getChildAt(0)).getChildAt(index);
    }

    /** A tap on a view of an active (or outbound) row. */
    private void tap(int position, int id) {
        clickIn(row(ACTIVE, position), id);
    }

    private View view(int id) {
        return tab.requireView().findViewById(id);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) view(id);
    }

    /**
     * Idling first lets posted adapter updates run. The exact 1080x4000 measure and layout then
     * make the RecyclerView bind holders for the visible positions. Without this layout pass,
     * findViewHolderForAdapterPosition finds nothing.
     */
    private static void layOut(RecyclerView rv) {
        shadowOf(getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    /**
     * Scrolls before laying out so the requested position is among the bound holders. A position
     * with no holder makes itemView throw.
     */
    private View row(int listId, int position) {
        list(listId).scrollToPosition(position);
        layOut(list(listId));
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void search(String text) {
        ((TextView) view(R.id.search_Et)).setText(text);
    }

    private int count(int listId) {
        return list(listId).getAdapter().getItemCount();
    }

    /**
     * Joins each row's awb_Tv text with single spaces, for example "ZS1008 ZS1009 ZS1010 ZS1018".
     * Each row is laid out through row().
     */
    private String awbs(int listId) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count(listId); i++) out.append(i == 0 ? "" : " ").append(text(row(listId, i), R.id.awb_Tv));
        return out.toString();
    }

    /**
     * Asserts that a listener handled the click, then idles so posted work finishes before the
     * next assertion.
     */
    private static void clickIn(View parent, int id) {
        assertTrue(parent.findViewById(id).performClick());
        shadowOf(getMainLooper()).idle();
    }

    private String badge(View tabs, int index) {
        // Each tab in top_navigation_constraint is a ViewGroup whose child at index 2 is the badge
        // text.
        return ((TextView) ((ViewGroup) ((ViewGroup) tabs).getChildAt(index)).getChildAt(2)).getText().toString();
    }

    /** The view with this id in the top-most window showing it (popups included). */
    private static View popup(int id) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        // Walks the view roots from the last one back, so the newest window wins when an older one
        // still holds the same id.
        for (int i = names.length - 1; i >= 0; i--) {
            View v = wm.getRootView(names[i]).findViewById(id);
            // isShown skips hidden or dismissed views. A null result is how the tests assert that
            // a popup is absent.
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private static void clickPopup(int id) {
        // Clicks through the parent so clickIn's findViewById finds the popup view itself. This
        // throws if no shown window holds the id.
        clickIn((View) popup(id).getParent(), id);
    }

    private static String popupText(int id) {
        return ((TextView) popup(id)).getText().toString();
    }

    /** Picks a reason in the open reasons popup; returns the row's text. */
    private static String pickReason(int position) {
        ListView reasons = (ListView) popup(R.id.reasonsList_Lv);
        assertEquals(5, reasons.getAdapter().getCount());
        // Builds a fresh row from the adapter instead of reading a laid-out child.
        // performItemClick then fires the list's item listener with the position as both position
        // and id.
        View reason = reasons.getAdapter().getView(position, null, reasons);
        reasons.performItemClick(reason, position, position);
        shadowOf(getMainLooper()).idle();
        // The returned text comes from the view built above, which the adapter filled for that
        // position.
        return text(reason, R.id.reason_Tv);
    }

    private static void typePopup(String text) {
        ((TextView) popup(R.id.value_Et)).setText(text);
    }

    /** Opens the filter sheet from the fab; returns its list of groups. */
    private RecyclerView openFilter() {
        assertTrue(view(R.id.fab_filter).isShown());
        clickIn(tab.requireView(), R.id.fab_filter);
        assertTrue(sheet() instanceof FilterShipmentsDialogFragment);
        RecyclerView groups = sheet().requireView().findViewById(R.id.rv_grouped_trips);
        // The back-end data yields four groups; the wait also covers the sheet becoming visible.
        waitUntil("the groups", () -> groups.getAdapter().getItemCount() == 4 && groups.isShown());
        return groups;
    }

    private Fragment sheet() {
        // The sheet is found by its "sorting_dialog" tag. It becomes null once dismissed, which
        // the filter tests assert.
        return home.getSupportFragmentManager().findFragmentByTag("sorting_dialog");
    }

    /** Each group's name and count, with * where it is highlighted as in the saved order. */
    private static String groups(RecyclerView groups) {
        layOut(groups);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            View g = groups.findViewHolderForAdapterPosition(i).itemView;
            // A group counts as saved when its card's default background color equals 0xFFC6C600.
            boolean saved = ((CardView) g.findViewById(R.id.cv_filter)).getCardBackgroundColor().getDefaultColor() == 0xFFC6C600;
            // Produces entries such as "Abdoun 1*", joined with ", ".
            out.append(i == 0 ? "" : ", ").append(text(g, R.id.tv_name)).append(" ").append(text(g, R.id.tv_count)).append(saved ? "*" : "");
        }
        return out.toString();
    }

    private int fabColor() {
        // The filter tests compare this tint against the app's red color while a filter is on and
        // its blue color after Show all.
        return ((FloatingActionButton) view(R.id.fab_filter)).getBackgroundTintList().getDefaultColor();
    }

    /** A pull on the list, as the refresh layout reports it to its listener. */
    private void pull() {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) view(R.id.swipeContainer);
        // setRefreshing(true) alone does not notify the listener, so the private listener is
        // called directly afterwards.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener", swipe)).onRefresh();
        // Finishes only once the fragment itself turns refreshing off after its reload.
        waitUntil("the refresh", () -> !swipe.isRefreshing());
    }

    /** A private field of a library or app object (where the host gives no other way in). */
    private static Object field(Class<?> owner, String name, Object of) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The device gets a location fix from the network provider. */
    private void setFix() {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.95);
        fix.setLongitude(35.91);
        // A current timestamp keeps the fix recent.
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = home.getSystemService(LocationManager.class);
        // The provider is enabled before simulating, so the location listeners receive the fix.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(getMainLooper()).idle();
    }

    private Intent nextIntent() {
        // A one-element array carries the lambda's result out, since lambdas capture only
        // effectively final locals. getNextStartedActivity removes the intent it returns, so each
        // call yields a later one.
        Intent[] started = new Intent[1];
        waitUntil("a started intent", () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The toast a status update answers with. */
    private void waitUpdated() {
        String text = string(R.string.successUpdateShipments);
        waitUntil("toast " + text, () -> ShadowToast.getLatestToast() != null && text.equals(latestToast()));
        // Resetting keeps the next waitUpdated from matching this same toast.
        ShadowToast.reset();
    }

    /**
     * Draws one stroke: down at (10,10), five moves of +15 x and +9 y every 20 ms, up at (85,55).
     * An empty pad makes saving toast enterSign instead.
     */
    private static void sign(Dialog sheet) {
        View pad = sheet.findViewById(R.id.signature_pad);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) pad.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, MotionEvent.ACTION_MOVE, 10 + 15 * i, 10 + 9 * i, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 85, 55, 0));
    }

    /** A call on the back end: a GET, or a POST of the body; returns the reply's text. */
    private static String call(String path, String authorization, String body) {
        try {
            // A non-null body turns the request into a POST through setDoOutput. The header is set
            // before the output stream opens. An error status makes getInputStream throw, which is
            // rethrown unchecked.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/" + path).openConnection();
            c.setRequestProperty("Authorization", authorization);
            if (body != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonArray get(String path, String authorization) {
        // Expects the reply to be a JSON object with a "data" array.
        return JsonParser.parseString(call(path, authorization, null)).getAsJsonObject().getAsJsonArray("data");
    }

    /** Logs in on the back end's login route; returns the Authorization value. */
    private static String token(String user, String password) {
        // The login call sends an empty Authorization. The reply's whole text becomes the token
        // after the "Bearer " prefix.
        return "Bearer " + call("Account/Login", "", "{\"email\":\"" + user + "\",\"password\":\"" + password + "\"}");
    }

    /** The last action the back end logged on a shipment item, as its company sees it. */
    private static String lastAction(int itemId) {
        // Logs in as the company on every call and reads the last element; an empty actions array
        // makes get(-1) throw.
        JsonArray actions = get("Company/GetShipmentItemActions?shipmentItemID=" + itemId, token(COMPANY, COMPANY_PASSWORD));
        return actions.get(actions.size() - 1).getAsJsonObject().get("description").getAsString();
    }

    /** The item's status on the driver's run sheet at the back end; -1 once it left it. */
    private int status(String awb) {
        // Uses the driver token the app saved under "loginToken" and scans the run sheet for the
        // exact awb.
        for (JsonElement e : get("Request/GetDriverRunSheetByDriverId", tinyDB.getString("loginToken")))
            if (e.getAsJsonObject().get("awb").getAsString().equals(awb)) return e.getAsJsonObject().get("itemStatus").getAsInt();
        return -1;
    }


    @Test
    public void runSheetShowsThreeTabsWithBadgesSearchAndPieceArrows() {
        customers();
        assertEquals("ZS1008 ZS1009 ZS1010 ZS1018", awbs(ACTIVE));
        View tabs = view(R.id.top_navigation_constraint);
        // Badges count pieces: five active (ZS1009 has two), one delivered, one returned.
        assertEquals("5 1 1", badge(tabs, 0) + " " + badge(tabs, 1) + " " + badge(tabs, 2));
        // The Customers label shows the piece total across the three lists: 5 + 1 + 1 = 7.
        assertEquals(string(R.string.customersTrips) + " (7)", pagerTab(2).getText().toString());

        // The pieces REF-1009_1 and REF-1009_2 are one row; the arrows step through them.
        View r = row(ACTIVE, 1);
        // Expected "REF-1009_1 1/2": the first of two pieces.
        assertEquals("REF-1009_1 1/2", text(r, R.id.referenceNumber_Tv) + " " + text(r, R.id.itemIndexOne_Tv) + "/" + text(r, R.id.itemIndexTwo_Tv));
        clickIn(r, R.id.arrowRight_Iv);
        assertEquals("REF-1009_2 Dishes piece 2 2", text(r, R.id.referenceNumber_Tv) + " " + text(r, R.id.itemDescription_Tv) + " " + text(r, R.id.itemIndexOne_Tv));
        // A right arrow on the last piece stays at 2; it does not wrap around.
        clickIn(r, R.id.arrowRight_Iv);
        assertEquals("2", text(r, R.id.itemIndexOne_Tv));
        clickIn(r, R.id.arrowLeft_Iv);
        assertEquals("REF-1009_1", text(r, R.id.referenceNumber_Tv));
        // A search starts every row again at its first piece.
        clickIn(r, R.id.arrowRight_Iv);
        // "zs101" matches ZS1010 and ZS1018 regardless of case, so ZS1018, which has a single
        // piece, lands at position 1.
        search("zs101");
        View single = row(ACTIVE, 1);
        assertEquals("REF-1018 1/1", text(single, R.id.referenceNumber_Tv) + " " + text(single, R.id.itemIndexOne_Tv) + "/" + text(single, R.id.itemIndexTwo_Tv));

        // The search also matches reference numbers, in lowercase.
        search("ref-1010");
        assertEquals("ZS1010", awbs(ACTIVE));
        search("");
        assertEquals(4, count(ACTIVE));

        assertTrue(tabs.findViewById(R.id.delivered_tab_LL).performClick());
        assertEquals("ZS1011", awbs(DELIVERED));
        assertTrue(view(R.id.totalCOD_LL).isShown());
        // The Delivered tab shows the COD total footer, 22.0 here.
        assertEquals("22.0", text(tab.requireView(), R.id.totalCOD_Tv));

        assertTrue(tabs.findViewById(R.id.return_tab_LL).performClick());
        assertEquals("ZS1012", awbs(RETURNED));
        assertEquals("Customer not responding", text(row(RETURNED, 0), R.id.returnReason_Tv));

        // The scan button fills the search with the scanner's result.
        clickIn(tab.requireView(), R.id.barcode_LL);
        Intent scan = nextIntent();
        assertEquals(QRReadActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer comes back in the "resultQR" extra of a RESULT_OK result.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("resultQR", "ZS1012"));
        assertEquals("ZS1012", text(tab.requireView(), R.id.search_Et));
    }


    @Test
    public void filterByAreaOrCityThenShowAll() {
        customers();
        RecyclerView groups = openFilter();
        // Active items by area, or by city where the area is 0 (ZS1018 in Zarqa).
        List<String> names = Arrays.asList(groups(groups).split(", "));
        // Compared as sets, since the order follows the saved sorting. Sweifieh counts 2 because
        // ZS1009 has two pieces, yet it shows one row.
        assertEquals(new HashSet<>(Arrays.asList("Abdoun 1", "Sweifieh 2", "University Street 1", "Zarqa 1")), new HashSet<>(names));
        assertTrue(groups.findViewHolderForAdapterPosition(names.indexOf("Sweifieh 2")).itemView.performClick());
        waitUntil("the area's trips", () -> count(ACTIVE) == 1);
        // Picking a group dismisses the sheet.
        assertNull(sheet());
        assertEquals("ZS1009", awbs(ACTIVE));
        // The fab turns red while a filter applies.
        assertEquals(app.getColor(R.color.appMainRedWrongColor), fabColor());

        groups = openFilter();
        int zarqa = Arrays.asList(groups(groups).split(", ")).indexOf("Zarqa 1");
        assertTrue(groups.findViewHolderForAdapterPosition(zarqa).itemView.performClick());
        waitUntil("the city's trips", () -> awbs(ACTIVE).equals("ZS1018"));

        openFilter();
        clickIn(sheet().requireView(), R.id.tv_show_all);
        waitUntil("all trips", () -> count(ACTIVE) == 4);
        // After Show all, the fab returns to blue.
        assertEquals(app.getColor(R.color.blueZalsavioColor), fabColor());
    }

    @Test
    public void reorderedAreasAreSavedAndComeBackInThatOrder() {
        customers();
        RecyclerView groups = openFilter();
        String[] before = groups(groups).split(", ");
        // The user drags the first group onto the second (the sheet's drag helper reports the move).
        ItemTouchHelper drag = (ItemTouchHelper) groups.getItemDecorationAt(groups.getItemDecorationCount() - 1);
        assertTrue(((ItemTouchHelper.Callback) field(ItemTouchHelper.class, "mCallback", drag))
                .onMove(groups, groups.findViewHolderForAdapterPosition(0), groups.findViewHolderForAdapterPosition(1)));
        // The expected order swaps the first two groups and leaves the rest in place.
        String after = before[1] + ", " + before[0] + ", " + before[2] + ", " + before[3];
        assertEquals(after, groups(groups));
        clickIn(sheet().requireView(), R.id.btn_save);
        waitUntil("the sheet to close", () -> sheet() == null);

        // Reads the sorting saved for driver id 7.
        JsonArray saved = get("Driver/GetDriverSorting?DriverID=7", tinyDB.getString("loginToken"));
        assertEquals(4, saved.size());
        assertEquals(1, saved.get(0).getAsJsonObject().get("order").getAsInt());
        // titleAr is the group name without its trailing count; the regex turns "Sweifieh 2" into
        // "Sweifieh".
        assertEquals(before[1].replaceAll(" \\d+$", ""), saved.get(0).getAsJsonObject().get("titleAr").getAsString());

        // Opened again, the groups come in the saved order, highlighted.
        assertEquals(after.replaceAll("(\\d)(,|$)", "$1*$2"), groups(openFilter()));
    }

    // The row actions and the location fix they need

    @Test
    public void rowActionsWaitForALocationFix() {
        customers();
        View r = row(ACTIVE, 0);
        // No fix has arrived, so none of these taps should start an activity or select a row.
        for (int id : new int[]{R.id.mobileNumber_Tv, R.id.whatsAppWithMessage_Iv, R.id.detailedDescription_Tv, R.id.select_Iv, R.id.chat_Iv})
            clickIn(r, id);
        assertNull(shadowOf(home).getNextStartedActivity());
        // The hidden transfer bar shows that select_Iv selected nothing.
        assertFalse(view(R.id.transfer_LL).isShown());

        // With location services off, a tap offers the location settings instead.
        LocationManager lm = home.getSystemService(LocationManager.class);
        // Both providers are turned off, so the app reports location services as disabled.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        clickIn(r, R.id.mobileNumber_Tv);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.gps_network_not_enabled), text(dialog.getWindow().getDecorView(), android.R.id.message));
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextIntent().getAction());
        // The item still shows its earlier action, so none of the taps logged anything.
        assertEquals("Out for delivery", lastAction(5009));
    }

    @Test
    public void callingTheCustomerLogsTheCallAndDials() {
        customers();
        setFix();
        tap(0, R.id.mobileNumber_Tv);
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number of ZS1008, the first active row.
        assertEquals("tel:0790000008", call.getDataString());
        // Calling also logs an action, which the update toast confirms.
        waitUpdated();
        assertEquals("Courier called the customer", lastAction(5009));
    }

    @Test
    public void whatsAppOpensTheChatWithTheCountryCode() {
        customers();
        setFix();
        // The country code is used without its "+" and placed before the local number.
        String phone = tinyDB.getString("countryCode").replace("+", "") + "0790000008";
        tap(0, R.id.whatsAppWithMessage_Iv);
        Intent chat = nextIntent();
        assertEquals(phone, chat.getData().getQueryParameter("phone"));
        assertEquals(tinyDB.getString("whatsAppMessage"), chat.getData().getQueryParameter("text"));
        tap(0, R.id.whatsAppWithoutMessage_Iv);
        assertEquals(phone, nextIntent().getData().getQueryParameter("phone"));
    }

    @Test
    public void navigationOpensTheCustomersPinInMaps() {
        customers();
        setFix();
        tap(0, R.id.detailedDescription_Tv);
        Intent map = nextIntent();
        // 35.88 is the pin's longitude, not the fix's 35.91, so the link uses the shipment's
        // coordinates.
        assertEquals("http://maps.google.com/maps?q=loc:31.95,35.88", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getComponent().getPackageName());
    }


    @Test
    public void deliveredConfirmsTheCodThenTakesTheProofTheShipmentAsks() {
        customers();
        // ZS1008: COD 25, no proof of delivery.
        tap(0, R.id.customerDelivered_Iv);
        // The confirmation text ends with the COD amount, 25.0.
        assertEquals(string(R.string.confirmCOD_popup_statment) + " 25.0", popupText(R.id.statment_Tv));
        clickPopup(R.id.confirm_Btn);
        waitUpdated();
        assertEquals(170, status("ZS1008"));
        // After delivery the list reloads to three rows, moving ZS1010 to position 1.
        waitUntil("the reload", () -> count(ACTIVE) == 3);

        // ZS1010: COD 18, proof 5 = signature, then a scan of the customer's barcode.
        tap(1, R.id.customerDelivered_Iv);
        clickPopup(R.id.confirm_Btn);
        // Confirming the COD opens the signature sheet as the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("ZS1010", text(sheet.getWindow().getDecorView(), R.id.awb_Tv));
        sign(sheet);
        clickIn(sheet.getWindow().getDecorView(), R.id.savePad_Iv);
        // Saving a signed pad closes the sheet and then starts the barcode scanner.
        assertFalse(sheet.isShowing());
        ExtScanBarcodeActivity scanner = next(home, ExtScanBarcodeActivity.class);
        // Feeds the code to the scanner; the activity finishes and the update is sent with the
        // scanned value.
        assertTrue(((CodeScanner) field(ExtScanBarcodeActivity.class, "mCodeScanner", scanner)).decode("EXT-4711"));
        waitUntil("the scan", scanner::isFinishing);
        waitUpdated();
        assertEquals(170, status("ZS1010"));
        assertEquals("Delivered to customer (signed barcode EXT-4711)", lastAction(5012));
    }

    @Test
    public void deliveredAllSendsEveryPieceWithTheSignature() {
        customers();
        // ZS1009: two pieces that carry no COD (so no confirmation), proof 1 = signature.
        tap(1, R.id.deliveredAll_Btn);
        // No COD on these pieces, so no confirmation popup appears.
        assertNull(popup(R.id.confirm_Btn));
        Dialog sheet = ShadowDialog.getLatestDialog();
        clickIn(sheet.getWindow().getDecorView(), R.id.savePad_Iv);
        // Saving an empty pad toasts enterSign and leaves the sheet open.
        assertEquals(string(R.string.enterSign), latestToast());
        assertTrue(sheet.isShowing());
        sign(sheet);
        clickIn(sheet.getWindow().getDecorView(), R.id.savePad_Iv);
        waitUpdated();
        // Both pieces of ZS1009 reach status 170.
        assertEquals("170 170", status("ZS1009_1") + " " + status("ZS1009_2"));
        assertEquals("Delivered to customer (signed)", lastAction(5011));
        waitUntil("the reload", () -> count(ACTIVE) == 3);
        assertTrue(view(R.id.delivered_tab_LL).performClick());
        assertEquals("ZS1009 ZS1011", awbs(DELIVERED));
        // The delivered row still reports two pieces.
        assertEquals("2", text(row(DELIVERED, 0), R.id.itemIndexTwo_Tv));
    }


    @Test
    public void notDeliveredSendsTheChosenReason() {
        customers();
        tap(0, R.id.unableRecieve_Iv);
        assertEquals("Customer not responding", pickReason(0));
        // After a pick, the reasons list closes, and this reason asks for no value field.
        assertNull(popup(R.id.reasonsList_Lv));
        assertNull(popup(R.id.value_Et));
        // The confirmation popup repeats the chosen reason.
        assertEquals("Customer not responding", popupText(R.id.statment_Tv));
        clickPopup(R.id.yes_Btn);
        waitUpdated();
        // A return moves the item to status 180.
        assertEquals(180, status("ZS1008"));
        waitUntil("the reload", () -> count(ACTIVE) == 3);
        assertTrue(view(R.id.return_tab_LL).performClick());
        assertEquals("ZS1008 ZS1012", awbs(RETURNED));
        assertEquals("Customer not responding", text(row(RETURNED, 0), R.id.returnReason_Tv));
    }

    @Test
    public void reasonsNinetyAndHundredNeedTheirValue() {
        customers();
        // Code 90 (wrong address) needs a text.
        tap(2, R.id.unableRecieve_Iv);
        // Index 3 is the reason the comment above calls code 90.
        pickReason(3);
        clickPopup(R.id.yes_Btn);
        // An empty value is refused with a toast and nothing is sent.
        assertEquals(string(R.string.validationEmptyReason), latestToast());
        typePopup("Building 19, not 11");
        clickPopup(R.id.yes_Btn);
        waitUpdated();
        assertEquals(180, status("ZS1010"));
        assertTrue(lastAction(5012).contains("Wrong address (write the details): Building 19, not 11"));
        waitUntil("the reload", () -> count(ACTIVE) == 3);

        // Code 100 (partial payment) needs an amount above zero.
        assertEquals("ZS1018", text(row(ACTIVE, 2), R.id.awb_Tv));
        tap(2, R.id.unableRecieve_Iv);
        pickReason(4);
        clickPopup(R.id.yes_Btn);
        assertEquals(string(R.string.validationEmptyReason), latestToast());
        typePopup("0");
        clickPopup(R.id.yes_Btn);
        // "0" gets its own message, and status 130 shows nothing was sent.
        assertEquals(string(R.string.validationLessThanZeroReason), latestToast());
        assertEquals(130, status("ZS1018"));
        typePopup("7.5");
        clickPopup(R.id.yes_Btn);
        waitUpdated();
        assertEquals(180, status("ZS1018"));
        assertTrue(lastAction(5020).contains("Partial payment (enter the amount): 7.5"));
    }

    @Test
    public void returnAllSendsEveryPieceWithTheReason() {
        customers();
        tap(1, R.id.returnAll_Btn);
        // Index 1 of the reasons list.
        assertEquals("Customer refused the shipment", pickReason(1));
        clickPopup(R.id.yes_Btn);
        waitUpdated();
        // Both pieces of ZS1009 are returned together.
        assertEquals("180 180", status("ZS1009_1") + " " + status("ZS1009_2"));
        waitUntil("the reload", () -> count(ACTIVE) == 3);
        assertTrue(view(R.id.return_tab_LL).performClick());
        assertEquals("ZS1009 ZS1012", awbs(RETURNED));
        assertEquals("2", text(row(RETURNED, 0), R.id.itemIndexTwo_Tv));
    }

    @Test
    public void reattemptPutsAReturnedItemBackOnTheRunSheet() {
        customers();
        assertTrue(view(R.id.return_tab_LL).performClick());
        clickIn(row(RETURNED, 0), R.id.reattempt_Iv);
        // The reattempt popup is titled with the actions string and takes a free-text note.
        assertEquals(string(R.string.actions), popupText(R.id.statment_Tv));
        typePopup("Customer asked for tomorrow");
        clickPopup(R.id.yes_Btn);
        waitUntil("the reload", () -> count(RETURNED) == 0);
        // Back at 130, the item reappears among the active rows in awb order.
        assertEquals(130, status("ZS1012"));
        assertTrue(lastAction(5014).contains("Customer asked for tomorrow"));
        assertTrue(view(R.id.active_tab_LL).performClick());
        assertEquals("ZS1008 ZS1009 ZS1010 ZS1012 ZS1018", awbs(ACTIVE));
    }


    @Test
    public void selectedItemsAreOfferedToTheChosenCourier() {
        customers();
        setFix();
        // select_Iv toggles: the transfer bar shows while at least one row is selected and hides
        // when the last is cleared.
        tap(0, R.id.select_Iv);
        assertTrue(view(R.id.transfer_LL).isShown());
        tap(0, R.id.select_Iv);
        assertFalse(view(R.id.transfer_LL).isShown());
        tap(0, R.id.select_Iv);
        tap(2, R.id.select_Iv);
        // The spinner is filled asynchronously, so the test waits for its adapter.
        Spinner couriers = (Spinner) view(R.id.spinner);
        waitUntil("the couriers", () -> couriers.getAdapter() != null);
        assertEquals(1, couriers.getAdapter().getCount());
        assertEquals("Omar Khaled", couriers.getSelectedItem());
        clickIn(tab.requireView(), R.id.transfer_LL_Btn);
        assertFalse(view(R.id.transfer_LL).isShown());

        // The courier is asked to accept the two items; they stay on this run sheet meanwhile.
        String courier = token("courier2", "Courier@123");
        waitUntil("the offer", () -> get("Notification/GetAllNotifications", courier).toString().contains("wants to transfer 2 item(s)"));
        // The offer does not move the items, so all four active rows stay.
        assertEquals(4, count(ACTIVE));
    }

    @Test
    public void chatOpensTheShipmentsRoom() {
        customers();
        setFix();
        tap(1, R.id.chat_Iv);
        Intent chat = nextIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The room is keyed by the row's awb, passed in the "awbExtra" extra.
        assertEquals("ZS1009", chat.getStringExtra("awbExtra"));
    }


    @Test
    public void outboundTabListsTheOutboundItems() {
        outbound();
        assertEquals("ZS1013", awbs(ACTIVE));
        // The Outbound label shows its one item.
        assertEquals(string(R.string.outBoundTrips) + " (1)", pagerTab(3).getText().toString());
        search("zs1008");
        assertEquals(0, count(ACTIVE));
        search("");
        // A pull reloads the list, and ZS1013 comes back.
        pull();
        assertEquals("ZS1013", awbs(ACTIVE));

        setFix();
        tap(0, R.id.mobileNumber_Tv);
        assertEquals("tel:0201000013", nextIntent().getDataString());
        waitUpdated();
        assertEquals("Courier called the customer", lastAction(5015));
        tap(0, R.id.detailedDescription_Tv);
        assertEquals("http://maps.google.com/maps?q=loc:30.056,31.33", nextIntent().getDataString());
        clickIn(tab.requireView(), R.id.barcode_LL);
        Intent scan = nextIntent();
        assertEquals(QRReadActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned value is lowercase, but the search still finds ZS1013.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("resultQR", "zs1013"));
        assertEquals("ZS1013", awbs(ACTIVE));
    }

    @Test
    public void outboundDropOffIsConfirmedAndSent() {
        outbound();
        View r = row(ACTIVE, 0);
        // The drop-off buttons are hidden until recShipmentBtn is tapped.
        assertFalse(r.findViewById(R.id.checkDelivered_LL).isShown());
        clickIn(r, R.id.recShipmentBtn);
        assertTrue(r.findViewById(R.id.checkDelivered_LL).isShown());
        clickIn(r, R.id.customerDeliveredBtn);
        assertEquals(string(R.string.delivered), popupText(R.id.statment_Tv));
        clickPopup(R.id.confirm_Btn);
        waitUpdated();
        // -1 means the item has left the driver's run sheet.
        assertEquals(-1, status("ZS1013"));
        assertEquals("Outbound dropped off", lastAction(5015));
        waitUntil("the reload", () -> count(ACTIVE) == 0);
    }

    @Test
    public void notPassedCustomsIsConfirmedAndSent() {
        outbound();
        // No reason list here: one confirmation sends the item back as not passing customs.
        tap(0, R.id.unableRecieveBtn);
        assertEquals(string(R.string.unableReceive), popupText(R.id.statment_Tv));
        clickPopup(R.id.yes_Btn);
        waitUpdated();
        assertEquals(-1, status("ZS1013"));
        assertEquals("Did not pass customs", lastAction(5015));
        waitUntil("the reload", () -> count(ACTIVE) == 0);
    }
}
