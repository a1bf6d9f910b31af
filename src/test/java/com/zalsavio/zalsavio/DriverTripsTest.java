package com.zalsavio.zalsavio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J30–J45: the driver's Customers and Outbound tabs against the back-end stand-in. */
public class DriverTripsTest extends AppTest {
    private MainScreenDriversActivity home;
    private Fragment tab;

    @Before
    public void noFixYet() {
        // The fragments keep the last fix in statics, which outlive a test.
        CustomersTripsFragments.lat = CustomersTripsFragments.lng = "";
        OutBoundTripsFragments.lat = OutBoundTripsFragments.lng = "";
    }

    // ------------------------------------------------------------------ helpers

    /** The driver home with the pager tab at index (2 Customers, 3 Outbound) picked. */
    private void openTab(int index, Class<? extends Fragment> type) {
        home = driverHome();
        View tabView = ((ViewGroup) MainScreenDriverFragment.binding.tabs.getChildAt(0)).getChildAt(index);
        assertTrue(tabView.performClick());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) tab = f;
        assertNotNull(tab);
        waitUntil("the list", () -> list(R.id.list_RV).getAdapter() != null);
    }

    private RecyclerView list(int id) {
        return tab.requireView().findViewById(id);
    }

    /** The row at position, laid out. */
    private View row(int listId, int position) {
        RecyclerView rv = list(listId);
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, vh);
        return vh.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void search(String text) {
        ((TextView) tab.requireView().findViewById(R.id.search_Et)).setText(text);
    }

    private int count(int listId) {
        return list(listId).getAdapter().getItemCount();
    }

    /** The AWBs of a list's rows, in order. */
    private String awbs(int listId) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count(listId); i++) out.append(i == 0 ? "" : " ").append(text(row(listId, i), R.id.awb_Tv));
        return out.toString();
    }

    private void clickIn(View parent, int id) {
        assertTrue(parent.findViewById(id).performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** The view with this id in the top-most popup window that has it. */
    private View popup(int id) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = wm.getRootView(names[i]).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private void clickPopup(int id) {
        View v = popup(id);
        assertNotNull("no popup with " + app.getResources().getResourceEntryName(id), v);
        assertTrue(v.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** Picks a reason in the open reasons popup; returns the row's text. */
    private String pickReason(int position) {
        android.widget.ListView reasons = (android.widget.ListView) popup(R.id.reasonsList_Lv);
        assertNotNull("no reasons popup", reasons);
        assertEquals(5, reasons.getAdapter().getCount());
        String title = text(reasons.getAdapter().getView(position, null, reasons), R.id.reason_Tv);
        reasons.performItemClick(reasons.getAdapter().getView(position, null, reasons), position, position);
        shadowOf(getMainLooper()).idle();
        return title;
    }

    private void typePopup(String text) {
        ((TextView) popup(R.id.value_Et)).setText(text);
    }

    /** Opens the filter sheet from the fab and waits for its groups; returns its list. */
    private RecyclerView openFilter() {
        View fab = tab.requireView().findViewById(R.id.fab_filter);
        assertTrue(fab.isShown());
        clickIn(tab.requireView(), R.id.fab_filter);
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("sorting_dialog");
        assertTrue(sheet instanceof FilterShipmentsDialogFragment);
        RecyclerView groups = sheet.requireView().findViewById(R.id.rv_grouped_trips);
        waitUntil("the groups", () -> groups.getAdapter().getItemCount() == 4 && groups.isShown());
        return groups;
    }

    /** Each group's name, count and whether it is in the saved order (highlighted). */
    private String groups(RecyclerView groups) {
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 4000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            View g = groups.findViewHolderForAdapterPosition(i).itemView;
            boolean saved = ((androidx.cardview.widget.CardView) g.findViewById(R.id.cv_filter)).getCardBackgroundColor().getDefaultColor()
                    == android.graphics.Color.parseColor("#C6C600");
            out.append(i == 0 ? "" : ", ").append(text(g, R.id.tv_name)).append(" ").append(text(g, R.id.tv_count)).append(saved ? "*" : "");
        }
        return out.toString();
    }

    private int fabColor() {
        return ((com.google.android.material.floatingactionbutton.FloatingActionButton) tab.requireView().findViewById(R.id.fab_filter))
                .getBackgroundTintList().getDefaultColor();
    }

    private void setFix() {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.95);
        fix.setLongitude(35.91);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(getMainLooper()).idle();
    }

    private Intent nextIntent(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil("a started intent", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A toast with this text appears (the status updates answer with one). */
    private void waitToast(String text) {
        waitUntil("toast " + text, () -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && text.equals(latestToast()));
        org.robolectric.shadows.ShadowToast.reset();
    }

    /** The back end's run sheet for the logged-in driver, as it answers the app. */
    private JsonArray runSheet() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/Request/GetDriverRunSheetByDriverId").openConnection();
        c.setRequestProperty("Authorization", tinyDB.getString("loginToken"));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        }
    }

    /** Logs in over HTTP as the stand-in's login route answers the app; returns the Authorization value. */
    private static String token(String user, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/Account/Login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(("{\"email\":\"" + user + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return "Bearer " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The data of a GET on the stand-in. */
    private static JsonArray get(String path, String authorization) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/" + path).openConnection();
        c.setRequestProperty("Authorization", authorization);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        }
    }

    /** The last action the back end logged on a shipment item, as its company sees it. */
    private static String lastAction(int itemId) throws Exception {
        JsonArray actions = get("Company/GetShipmentItemActions?shipmentItemID=" + itemId, token(COMPANY, COMPANY_PASSWORD));
        return actions.get(actions.size() - 1).getAsJsonObject().get("description").getAsString();
    }

    /** A signature drawn with the finger. */
    private static void sign(View pad) {
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++)
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, 10 + 15 * i, 10 + 9 * i, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 85, 55, 0));
    }

    private static android.app.Dialog latestDialog() {
        shadowOf(getMainLooper()).idle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    private int status(String awb) throws Exception {
        for (JsonElement e : runSheet())
            if (e.getAsJsonObject().get("awb").getAsString().equals(awb)) return e.getAsJsonObject().get("itemStatus").getAsInt();
        return -1;
    }

    // ------------------------------------------------------------------ J30

    @Test
    public void runSheetShowsThreeTabsWithBadgesSearchAndPieceArrows() {
        openTab(2, CustomersTripsFragments.class);
        assertEquals("ZS1008 ZS1009 ZS1010 ZS1018", awbs(R.id.list_RV));
        CustomersTripsFragments f = (CustomersTripsFragments) tab;
        View bar = f.requireView().findViewById(R.id.top_navigation_constraint);
        // Badges count pieces: five active (1009 has two), one delivered, one returned.
        assertEquals("5", ((TextView) ((ViewGroup) ((ViewGroup) bar).getChildAt(0)).getChildAt(2)).getText().toString());
        assertEquals("1", ((TextView) ((ViewGroup) ((ViewGroup) bar).getChildAt(1)).getChildAt(2)).getText().toString());
        assertEquals("1", ((TextView) ((ViewGroup) ((ViewGroup) bar).getChildAt(2)).getChildAt(2)).getText().toString());
        assertEquals(string(R.string.customersTrips) + " (7)",
                ((TextView) ((ViewGroup) MainScreenDriverFragment.binding.tabs.getChildAt(0)).getChildAt(2)).getText().toString());

        // R7_1/R7_2 style pieces are one row; the arrows step through them.
        View r = row(R.id.list_RV, 1);
        assertEquals("REF-1009_1", text(r, R.id.referenceNumber_Tv));
        assertEquals("1", text(r, R.id.itemIndexOne_Tv));
        assertEquals("2", text(r, R.id.itemIndexTwo_Tv));
        clickIn(r, R.id.arrowRight_Iv);
        assertEquals("REF-1009_2", text(r, R.id.referenceNumber_Tv));
        assertEquals("Dishes piece 2", text(r, R.id.itemDescription_Tv));
        assertEquals("2", text(r, R.id.itemIndexOne_Tv));
        clickIn(r, R.id.arrowRight_Iv);
        assertEquals("2", text(r, R.id.itemIndexOne_Tv));
        clickIn(r, R.id.arrowLeft_Iv);
        assertEquals("REF-1009_1", text(r, R.id.referenceNumber_Tv));

        // Search: AWB or reference on the active tab.
        search("ref-1010");
        assertEquals("ZS1010", awbs(R.id.list_RV));
        search("");
        assertEquals(4, count(R.id.list_RV));

        assertTrue(bar.findViewById(R.id.delivered_tab_LL).performClick());
        assertEquals(View.VISIBLE, list(R.id.listDelivered_RV).getVisibility());
        assertEquals(View.GONE, list(R.id.list_RV).getVisibility());
        assertEquals("ZS1011", awbs(R.id.listDelivered_RV));
        assertEquals("22.0", text(f.requireView(), R.id.totalCOD_Tv));
        assertTrue(f.requireView().findViewById(R.id.totalCOD_LL).isShown());

        assertTrue(bar.findViewById(R.id.return_tab_LL).performClick());
        assertEquals("ZS1012", awbs(R.id.listReturn_RV));
        assertEquals("Customer not responding", text(row(R.id.listReturn_RV, 0), R.id.returnReason_Tv));

        // The scan button fills the search from the scanner's result.
        clickIn(tab.requireView(), R.id.barcode_LL);
        Intent scan = nextIntent(home);
        assertEquals(QRReadActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("resultQR", "ZS1012"));
        assertEquals("ZS1012", text(tab.requireView(), R.id.search_Et));
    }

    // ------------------------------------------------------------------ J33–J35 and the location gate

    @Test
    public void rowActionsWaitForALocationFix() throws Exception {
        openTab(2, CustomersTripsFragments.class);
        View r = row(R.id.list_RV, 0);
        clickIn(r, R.id.mobileNumber_Tv);
        clickIn(r, R.id.whatsAppWithMessage_Iv);
        clickIn(r, R.id.detailedDescription_Tv);
        clickIn(r, R.id.select_Iv);
        clickIn(r, R.id.chat_Iv);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(tab.requireView().findViewById(R.id.transfer_LL).isShown());

        // With location services off, a tap offers the location settings instead.
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        clickIn(r, R.id.mobileNumber_Tv);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.gps_network_not_enabled), text(dialog.getWindow().getDecorView(), android.R.id.message));
        assertTrue(((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextIntent(home).getAction());
        assertEquals(130, status("ZS1008"));
    }

    @Test
    public void callingTheCustomerLogsTheCallAndDials() {
        openTab(2, CustomersTripsFragments.class);
        setFix();
        clickIn(row(R.id.list_RV, 0), R.id.mobileNumber_Tv);
        Intent call = nextIntent(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0790000008", call.getDataString());
        waitToast(string(R.string.successUpdateShipments));
    }

    @Test
    public void whatsAppOpensTheChatWithTheCountryCode() {
        openTab(2, CustomersTripsFragments.class);
        setFix();
        String phone = tinyDB.getString("countryCode").replace("+", "") + "0790000008";
        clickIn(row(R.id.list_RV, 0), R.id.whatsAppWithMessage_Iv);
        Intent chat = nextIntent(home);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(phone, chat.getData().getQueryParameter("phone"));
        assertEquals(tinyDB.getString("whatsAppMessage"), chat.getData().getQueryParameter("text"));
        clickIn(row(R.id.list_RV, 0), R.id.whatsAppWithoutMessage_Iv);
        assertEquals(phone, nextIntent(home).getData().getQueryParameter("phone"));
    }

    @Test
    public void navigationOpensTheCustomersPinInMaps() {
        openTab(2, CustomersTripsFragments.class);
        setFix();
        clickIn(row(R.id.list_RV, 0), R.id.detailedDescription_Tv);
        Intent map = nextIntent(home);
        assertEquals("http://maps.google.com/maps?q=loc:31.95,35.88", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getComponent().getPackageName());
    }

    // ------------------------------------------------------------------ J36–J37

    @Test
    public void deliveredConfirmsTheCodThenTakesTheProofTheShipmentAsks() throws Exception {
        openTab(2, CustomersTripsFragments.class);
        // ZS1008: COD 25, no proof of delivery.
        clickIn(row(R.id.list_RV, 0), R.id.customerDelivered_Iv);
        assertEquals(string(R.string.confirmCOD_popup_statment) + " 25.0", ((TextView) popup(R.id.statment_Tv)).getText().toString());
        clickPopup(R.id.confirm_Btn);
        waitToast(string(R.string.successUpdateShipments));
        assertEquals(170, status("ZS1008"));
        waitUntil("the reload", () -> count(R.id.list_RV) == 3);

        // ZS1010: COD 18, proof 5 = signature, then the customer's barcode.
        assertEquals("ZS1010", text(row(R.id.list_RV, 1), R.id.awb_Tv));
        clickIn(row(R.id.list_RV, 1), R.id.customerDelivered_Iv);
        clickPopup(R.id.confirm_Btn);
        android.app.Dialog sheet = latestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("ZS1010", text(sheet.getWindow().getDecorView(), R.id.awb_Tv));
        sign(sheet.findViewById(R.id.signature_pad));
        assertTrue(sheet.findViewById(R.id.savePad_Iv).performClick());
        assertFalse(sheet.isShowing());
        ExtScanBarcodeActivity scanner = next(home, ExtScanBarcodeActivity.class);
        java.lang.reflect.Field f = ExtScanBarcodeActivity.class.getDeclaredField("mCodeScanner");
        f.setAccessible(true);
        assertTrue(((com.budiyev.android.codescanner.CodeScanner) f.get(scanner)).decode("EXT-4711"));
        waitUntil("the scan", scanner::isFinishing);
        waitToast(string(R.string.successUpdateShipments));
        assertEquals(170, status("ZS1010"));
        assertEquals("Delivered to customer (signed barcode EXT-4711)", lastAction(5012));
    }

    @Test
    public void deliveredAllSendsEveryPieceWithTheSignature() throws Exception {
        openTab(2, CustomersTripsFragments.class);
        // ZS1009: two pieces with no COD on them (no confirmation), proof 1 = signature.
        clickIn(row(R.id.list_RV, 1), R.id.deliveredAll_Btn);
        assertNull(popup(R.id.confirm_Btn));
        android.app.Dialog sheet = latestDialog();
        assertTrue(sheet.findViewById(R.id.savePad_Iv).performClick());
        assertEquals(string(R.string.enterSign), latestToast());
        assertTrue(sheet.isShowing());
        sign(sheet.findViewById(R.id.signature_pad));
        assertTrue(sheet.findViewById(R.id.savePad_Iv).performClick());
        waitToast(string(R.string.successUpdateShipments));
        assertEquals(170, status("ZS1009_1"));
        assertEquals(170, status("ZS1009_2"));
        assertEquals("Delivered to customer (signed)", lastAction(5011));
        waitUntil("the reload", () -> count(R.id.list_RV) == 3);
        assertTrue(((CustomersTripsFragments) tab).requireView().findViewById(R.id.delivered_tab_LL).performClick());
        assertEquals("ZS1009 ZS1011", awbs(R.id.listDelivered_RV));
        assertEquals("2", text(row(R.id.listDelivered_RV, 0), R.id.itemIndexTwo_Tv));
    }

    // ------------------------------------------------------------------ J38–J40

    @Test
    public void notDeliveredSendsTheChosenReason() throws Exception {
        openTab(2, CustomersTripsFragments.class);
        clickIn(row(R.id.list_RV, 0), R.id.unableRecieve_Iv);
        assertEquals("Customer not responding", pickReason(0));
        assertNull(popup(R.id.reasonsList_Lv));
        assertEquals("Customer not responding", ((TextView) popup(R.id.statment_Tv)).getText().toString());
        assertNull(popup(R.id.value_Et));
        clickPopup(R.id.yes_Btn);
        waitToast(string(R.string.successUpdateShipments));
        assertEquals(180, status("ZS1008"));
        waitUntil("the reload", () -> count(R.id.list_RV) == 3);
        assertTrue(tab.requireView().findViewById(R.id.return_tab_LL).performClick());
        assertEquals("ZS1008 ZS1012", awbs(R.id.listReturn_RV));
        assertEquals("Customer not responding", text(row(R.id.listReturn_RV, 0), R.id.returnReason_Tv));
    }

    @Test
    public void reasonsNinetyAndHundredNeedTheirValue() throws Exception {
        openTab(2, CustomersTripsFragments.class);
        // Code 90 (wrong address) needs a text.
        clickIn(row(R.id.list_RV, 2), R.id.unableRecieve_Iv);
        pickReason(3);
        clickPopup(R.id.yes_Btn);
        assertEquals(string(R.string.validationEmptyReason), latestToast());
        typePopup("Building 19, not 11");
        clickPopup(R.id.yes_Btn);
        waitToast(string(R.string.successUpdateShipments));
        assertEquals(180, status("ZS1010"));
        assertTrue(lastAction(5012).contains("Wrong address (write the details): Building 19, not 11"));
        waitUntil("the reload", () -> count(R.id.list_RV) == 3);

        // Code 100 (partial payment) needs an amount above zero.
        assertEquals("ZS1018", text(row(R.id.list_RV, 2), R.id.awb_Tv));
        clickIn(row(R.id.list_RV, 2), R.id.unableRecieve_Iv);
        pickReason(4);
        clickPopup(R.id.yes_Btn);
        assertEquals(string(R.string.validationEmptyReason), latestToast());
        typePopup("0");
        clickPopup(R.id.yes_Btn);
        assertEquals(string(R.string.validationLessThanZeroReason), latestToast());
        assertEquals(130, status("ZS1018"));
        typePopup("7.5");
        clickPopup(R.id.yes_Btn);
        waitToast(string(R.string.successUpdateShipments));
        assertEquals(180, status("ZS1018"));
        assertTrue(lastAction(5020).contains("Partial payment (enter the amount): 7.5"));
    }

    @Test
    public void returnAllSendsEveryPieceWithTheReason() throws Exception {
        openTab(2, CustomersTripsFragments.class);
        clickIn(row(R.id.list_RV, 1), R.id.returnAll_Btn);
        assertEquals("Customer refused the shipment", pickReason(1));
        clickPopup(R.id.yes_Btn);
        waitToast(string(R.string.successUpdateShipments));
        assertEquals(180, status("ZS1009_1"));
        assertEquals(180, status("ZS1009_2"));
        waitUntil("the reload", () -> count(R.id.list_RV) == 3);
        assertTrue(tab.requireView().findViewById(R.id.return_tab_LL).performClick());
        assertEquals("ZS1009 ZS1012", awbs(R.id.listReturn_RV));
        assertEquals("2", text(row(R.id.listReturn_RV, 0), R.id.itemIndexTwo_Tv));
    }

    @Test
    public void reattemptPutsAReturnedItemBackOnTheRunSheet() throws Exception {
        openTab(2, CustomersTripsFragments.class);
        assertTrue(tab.requireView().findViewById(R.id.return_tab_LL).performClick());
        clickIn(row(R.id.listReturn_RV, 0), R.id.reattempt_Iv);
        assertEquals(string(R.string.actions), ((TextView) popup(R.id.statment_Tv)).getText().toString());
        typePopup("Customer asked for tomorrow");
        clickPopup(R.id.yes_Btn);
        waitUntil("the reload", () -> count(R.id.listReturn_RV) == 0);
        assertEquals(130, status("ZS1012"));
        assertTrue(lastAction(5014).contains("Customer asked for tomorrow"));
        assertTrue(tab.requireView().findViewById(R.id.active_tab_LL).performClick());
        assertEquals("ZS1008 ZS1009 ZS1010 ZS1012 ZS1018", awbs(R.id.list_RV));
    }

    // ------------------------------------------------------------------ J41–J42

    @Test
    public void selectedItemsAreOfferedToTheChosenCourier() throws Exception {
        openTab(2, CustomersTripsFragments.class);
        setFix();
        View bar = tab.requireView().findViewById(R.id.transfer_LL);
        clickIn(row(R.id.list_RV, 0), R.id.select_Iv);
        assertTrue(bar.isShown());
        clickIn(row(R.id.list_RV, 0), R.id.select_Iv);
        assertFalse(bar.isShown());
        clickIn(row(R.id.list_RV, 0), R.id.select_Iv);
        clickIn(row(R.id.list_RV, 2), R.id.select_Iv);
        android.widget.Spinner couriers = tab.requireView().findViewById(R.id.spinner);
        waitUntil("the couriers", () -> couriers.getAdapter() != null);
        assertEquals(1, couriers.getAdapter().getCount());
        assertEquals("Omar Khaled", couriers.getSelectedItem());
        clickIn(tab.requireView(), R.id.transfer_LL_Btn);
        assertFalse(bar.isShown());

        // The courier is asked to accept the two items.
        String courier = token("courier2", "Courier@123");
        waitUntil("the offer", () -> {
            try {
                return get("Notification/GetAllNotifications", courier).toString().contains("wants to transfer 2 item(s)");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(4, count(R.id.list_RV));
    }

    @Test
    public void chatOpensTheShipmentsRoom() {
        openTab(2, CustomersTripsFragments.class);
        setFix();
        clickIn(row(R.id.list_RV, 1), R.id.chat_Iv);
        Intent chat = nextIntent(home);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("ZS1009", chat.getStringExtra("awbExtra"));
    }

    // ------------------------------------------------------------------ J31–J32

    @Test
    public void filterByAreaOrCityThenShowAll() {
        openTab(2, CustomersTripsFragments.class);
        RecyclerView groups = openFilter();
        // Active items grouped by area, or by city where the area is 0 (ZS1018 in Zarqa).
        java.util.List<String> names = java.util.Arrays.asList(groups(groups).split(", "));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Abdoun 1", "Sweifieh 2", "University Street 1", "Zarqa 1")),
                new java.util.HashSet<>(names));
        int sweifieh = names.indexOf("Sweifieh 2");
        assertTrue(groups.findViewHolderForAdapterPosition(sweifieh).itemView.performClick());
        shadowOf(getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("sorting_dialog"));
        waitUntil("the area's trips", () -> count(R.id.list_RV) == 1);
        assertEquals("ZS1009", awbs(R.id.list_RV));
        assertEquals(app.getColor(R.color.appMainRedWrongColor), fabColor());

        groups = openFilter();
        int zarqa = java.util.Arrays.asList(groups(groups).split(", ")).indexOf("Zarqa 1");
        assertTrue(groups.findViewHolderForAdapterPosition(zarqa).itemView.performClick());
        waitUntil("the city's trips", () -> count(R.id.list_RV) == 1 && awbs(R.id.list_RV).equals("ZS1018"));

        openFilter();
        clickIn(home.getSupportFragmentManager().findFragmentByTag("sorting_dialog").requireView(), R.id.tv_show_all);
        waitUntil("all trips", () -> count(R.id.list_RV) == 4);
        assertEquals(app.getColor(R.color.blueZalsavioColor), fabColor());
    }

    @Test
    public void reorderedAreasAreSavedAndComeBackInThatOrder() throws Exception {
        openTab(2, CustomersTripsFragments.class);
        RecyclerView groups = openFilter();
        String[] before = groups(groups).split(", ");
        // The user drags the first group below the second.
        androidx.recyclerview.widget.ItemTouchHelper drag = null;
        for (int i = 0; i < groups.getItemDecorationCount(); i++)
            if (groups.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper)
                drag = (androidx.recyclerview.widget.ItemTouchHelper) groups.getItemDecorationAt(i);
        java.lang.reflect.Field callback = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        assertTrue(((androidx.recyclerview.widget.ItemTouchHelper.Callback) callback.get(drag)).onMove(groups,
                groups.findViewHolderForAdapterPosition(0), groups.findViewHolderForAdapterPosition(1)));
        String after = before[1] + ", " + before[0] + ", " + before[2] + ", " + before[3];
        assertEquals(after, groups(groups));
        clickIn(home.getSupportFragmentManager().findFragmentByTag("sorting_dialog").requireView(), R.id.btn_save);
        waitUntil("the sheet to close", () -> home.getSupportFragmentManager().findFragmentByTag("sorting_dialog") == null);

        JsonArray saved = get("Driver/GetDriverSorting?DriverID=7", tinyDB.getString("loginToken"));
        assertEquals(4, saved.size());
        assertEquals(1, saved.get(0).getAsJsonObject().get("order").getAsInt());
        assertEquals(before[1].replaceAll(" \\d+$", ""), saved.get(0).getAsJsonObject().get("titleAr").getAsString());

        // Opened again, the groups come in the saved order, highlighted.
        assertEquals(after.replaceAll("(\\d)(,|$)", "$1*$2"), groups(openFilter()));
    }
}
