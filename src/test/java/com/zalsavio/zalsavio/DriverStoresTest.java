/*
 * Robolectric tests for the driver's store pickups, returns, code scans, photo uploads and
 * warehouse pickup, each driving the real screens and then checking the back end over HTTP. Each
 * test opens the home, finds a tab fragment among the pager's children, and waits for its list to
 * reach an expected row count. It then clicks rows and popup buttons. Activities the app starts
 * are picked up with next or open, and their results are handed back with returnResult. Scans are
 * injected by calling decode on the scanner held in QRReadActivity's mCodeScanner field. Server
 * checks either reuse the driver's stored token or log in separately as the company account.
 */
package com.zalsavio.zalsavio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonParser;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.PickupActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.returned_stores_activities.ReturnedStoresItemActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.storetrips_activities.StoreItemsActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.GalleryPhotoCaptureActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.QRReadActivity;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.ui.activities.global_activities.SplashScreenActivity;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.CustomersTripsFragments;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.ReturnedStoresFragment;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.StoresTripsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The driver's store pickups, returns, scans, photos and warehouse pickup. */
public class DriverStoresTest extends AppTest {

    // ------------------------------------------------------------------ B: store pickups

    @Test
    public void storesTabListsThePickupStoresAndSearchFiltersThemByTitle() {
        // The stores tab must settle on three pickup stores in this order, and the first row's
        // contact, hours and address texts are checked.
        RecyclerView stores = list(tab(driverHome(), StoresTripsFragment.class), 3);
        assertEquals(List.of("Zalsavio Abdoun", "Zalsavio Irbid", "Petra Gifts Shmeisani"), texts(stores, R.id.storeName_Tv));
        assertEquals("Sara Haddad", texts(stores, R.id.name_Tv).get(0));
        assertEquals("09:00 - 17:00", texts(stores, R.id.time_Tv).get(0));
        assertEquals("Abdoun Circle, Amman", texts(stores, R.id.detailedDescription_Tv).get(0));

        // The search box sits two levels above the list in the fragment's layout.
        TextView search = ((View) stores.getParent().getParent()).findViewById(R.id.search_Et);
        // " IRBID " still matches one store, so the filter ignores surrounding spaces and letter
        // case. texts reads the adapter, so the filtered set counts right away.
        search.setText(" IRBID ");
        assertEquals(List.of("Zalsavio Irbid"), texts(stores, R.id.storeName_Tv));
        search.setText("nowhere");
        // A term with no match leaves zero items, and an empty term brings all three back.
        assertEquals(0, stores.getAdapter().getItemCount());
        search.setText("");
        assertEquals(3, stores.getAdapter().getItemCount());
    }

    @Test
    public void aDriverOfTypeDriverHasStoreTabsOnlyAndScrollingCollapsesTheToolbar() {
        // The first home's customer trips arrive before its binding is dropped below.
        list(tab(driverHome(), CustomersTripsFragments.class), 4);
        // A login whose drivertype is Driver, in a new process (no customers tab was ever made).
        UserLoginInfoModel login = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
        // Only the stored drivertype changes. The same token and login stay in place.
        login.setDrivertype("Driver");
        tinyDB.putObject("UserLoginInfoModel", login);
        // The static binding is reset by hand, because statics outlive the first home within one
        // test.
        CustomersTripsFragments.binding = null;
        // With the login still stored, the splash screen goes straight to the driver home.
        MainScreenDriversActivity home = next(launch(SplashScreenActivity.class), MainScreenDriversActivity.class);
        RecyclerView stores = list(tab(home, StoresTripsFragment.class), 3);
        // A driver of type Driver gets two pager pages.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());

        // The toolbar view is reached through MainScreenDriversActivity's static binding.
        View toolbar = MainScreenDriversActivity.binding.toolbarMain.toolbarMainRl;
        // Scrolling the list down 40 px shrinks the toolbar to the _30sdp height. Scrolling back
        // restores _40sdp.
        stores.scrollBy(0, 40);
        waitUntil("toolbar collapses", () -> toolbar.getLayoutParams().height == app.getResources().getDimensionPixelSize(R.dimen._30sdp));
        stores.scrollBy(0, -40);
        waitUntil("toolbar expands", () -> toolbar.getLayoutParams().height == app.getResources().getDimensionPixelSize(R.dimen._40sdp));
    }

    @Test
    public void callingAStoreLogsTheCallAndOpensTheDialer() throws Exception {
        MainScreenDriversActivity home = driverHome();
        RecyclerView stores = list(tab(home, StoresTripsFragment.class), 3);
        // Tapping the phone number starts ACTION_CALL with a tel: URI of the store's number, and
        // also logs the call on the server.
        row(stores, 0).findViewById(R.id.mobileNumber_Tv).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0791111111", call.getDataString());
        // The company account is used only to read the shipment item's action log.
        String company = token(COMPANY, COMPANY_PASSWORD);
        // The call must appear in item 5001's actions with requestAction 70.
        waitUntil("call logged", () -> api(company, "Company/GetShipmentItemActions?shipmentItemID=5001").contains("\"requestAction\":70"));
    }

    @Test
    public void tappingAStoreAddressOpensGoogleMapsAtItsCoordinates() {
        MainScreenDriversActivity home = driverHome();
        // Tapping the first store's address starts a VIEW intent.
        row(list(tab(home, StoresTripsFragment.class), 3), 0).findViewById(R.id.detailedDescription_Tv).performClick();
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The explicit component sends the intent to the maps app. Its URL is "loc:" followed by
        // the store's latitude and longitude.
        assertEquals(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"), maps.getComponent());
        assertEquals("http://maps.google.com/maps?q=loc:31.9454,35.889", maps.getDataString());
    }

    @Test
    public void aStoresItemsCanBeSearchedByTypingOrByScanningACode() throws Exception {
        MainScreenDriversActivity home = driverHome();
        // The first store's row opens its items screen.
        row(list(tab(home, StoresTripsFragment.class), 3), 0).performClick();
        StoreItemsActivity items = next(home, StoreItemsActivity.class);
        RecyclerView rows = list(items.findViewById(R.id.list_RV), 3);
        assertEquals("Zalsavio Abdoun", ((TextView) items.findViewById(R.id.warehouse_Tv)).getText().toString());
        // Item ZS1002 shows as two pieces, _1 and _2, beside ZS1001.
        assertEquals(List.of("ZS1001", "ZS1002_1", "ZS1002_2"), texts(rows, R.id.awb_Tv));
        // The lower-case reference "ref-1002" matches both ZS1002 pieces, so the search covers
        // reference numbers regardless of case.
        type(items, R.id.search_Et, "ref-1002");
        assertEquals(List.of("ZS1002_1", "ZS1002_2"), texts(rows, R.id.awb_Tv));

        // barcode_LL opens the scanner in search mode, whose prompt is checked next.
        click(items, R.id.barcode_LL);
        QRReadActivity qr = next(items, QRReadActivity.class);
        assertEquals(string(R.string.barcodeSearchAwbStatment), ((TextView) qr.findViewById(R.id.barcodeStatment_Tv)).getText().toString());
        // After a scan the scanner finishes. Its result, passed back by returnResult, fills the
        // search box and filters the list down to that one piece.
        scan(qr, "ZS1002_2");
        waitUntil("scanner closes", qr::isFinishing);
        returnResult(items, qr);
        assertEquals("ZS1002_2", ((TextView) items.findViewById(R.id.search_Et)).getText().toString());
        assertEquals(List.of("ZS1002_2"), texts(rows, R.id.awb_Tv));
    }

    @Test
    public void pickingUpAStoresLastItemClosesTheScreen() throws Exception {
        MainScreenDriversActivity home = driverHome();
        // The second store has a single item, ZS1003.
        row(list(tab(home, StoresTripsFragment.class), 3), 1).performClick();
        StoreItemsActivity items = next(home, StoreItemsActivity.class);
        row(list(items.findViewById(R.id.list_RV), 1), 0).findViewById(R.id.pickupBtn).performClick();
        View popup = popup();
        // The pickup statement reads "pickup AWB <awb>", then a newline, the reference line and a
        // final newline.
        assertEquals(string(R.string.pickup) + " " + string(R.string.awb) + " ZS1003\n" + string(R.string.refrenceNumber) + " REF-1003\n",
                ((TextView) popup.findViewById(R.id.statment_Tv)).getText().toString());
        assertTrue(popup.findViewById(R.id.yes_Btn).performClick());
        // Picking up the last item finishes the screen.
        waitUntil("list emptied", items::isFinishing);
        assertEquals(string(R.string.successUpdateShipments), latestToast());
        // data re-serialises the reply's data member, so "[]" means store 22 has no pickup items
        // left.
        assertEquals("[]", data(api(tinyDB.getString("loginToken"), "Driver/GetDriverStoreItems?storeID=22&isReturn=false")));
    }

    @Test
    public void aStoreWithNothingLeftToPickUpClosesItsScreen() {
        driverHome();
        // Store 999 has no items, so its screen finishes itself once the empty reply arrives.
        StoreItemsActivity items = launch(StoreItemsActivity.class, new Intent(app, StoreItemsActivity.class).putExtra("storeID", 999));
        waitUntil("the empty store's screen to close", items::isFinishing);
    }

    @Test
    public void pickUpAllAsksFirstThenPicksUpTheWholeStoreAndCloses() throws Exception {
        MainScreenDriversActivity home = driverHome();
        RecyclerView stores = list(tab(home, StoresTripsFragment.class), 3);
        row(stores, 0).performClick();
        StoreItemsActivity items = next(home, StoreItemsActivity.class);
        list(items.findViewById(R.id.list_RV), 3);
        click(items, R.id.pickupAll_LL);
        // The pickup-all statement ends with the item count in parentheses, here "(3)".
        assertEquals(string(R.string.pickupAllStatment) + " (3)", ((TextView) popup().findViewById(R.id.statment_Tv)).getText().toString());
        // No dismisses the popup, and the screen stays open.
        assertTrue(popup().findViewById(R.id.No_Btn).performClick());
        assertFalse(items.isFinishing());

        // Queued main-looper work from the dismissal runs before the popup is opened again.
        shadowOf(getMainLooper()).idle();
        click(items, R.id.pickupAll_LL);
        assertTrue(popup().findViewById(R.id.yes_Btn).performClick());
        // Yes finishes the screen at once, before the server replies. The home's stores list is
        // then polled until it drops to two.
        assertTrue(items.isFinishing());
        waitUntil("store 21 leaves the list", () -> stores.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Zalsavio Irbid", "Petra Gifts Shmeisani"), texts(stores, R.id.storeName_Tv));
        // Store 21 must have no pickup items left on the server.
        assertEquals("[]", data(api(tinyDB.getString("loginToken"), "Driver/GetDriverStoreItems?storeID=21&isReturn=false")));
    }

    @Test
    public void anItemThatCannotBePickedUpIsReportedWithItsReason() throws Exception {
        MainScreenDriversActivity home = driverHome();
        row(list(tab(home, StoresTripsFragment.class), 3), 0).performClick();
        StoreItemsActivity items = next(home, StoreItemsActivity.class);
        RecyclerView rows = list(items.findViewById(R.id.list_RV), 3);
        // The unable-to-pickup button opens a popup of reasons, and item missing is chosen.
        row(rows, 0).findViewById(R.id.unableToPickupBtn).performClick();
        assertTrue(popup().findViewById(R.id.itemMissing_Btn).performClick());
        // The reported item leaves the list, and the reason text is recorded in item 5001's action
        // log.
        waitUntil("item leaves the list", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(string(R.string.successUpdateShipments), latestToast());
        assertEquals(List.of("ZS1002_1", "ZS1002_2"), texts(rows, R.id.awb_Tv));
        String company = token(COMPANY, COMPANY_PASSWORD);
        assertTrue(api(company, "Company/GetShipmentItemActions?shipmentItemID=5001").contains("item missing"));
    }

    @Test
    public void scanningItemsAtAStorePicksThemUp() throws Exception {
        MainScreenDriversActivity home = driverHome();
        row(list(tab(home, StoresTripsFragment.class), 3), 0).performClick();
        // open keeps the ActivityController, so the items screen can be paused, stopped and
        // restarted like a covered screen.
        ActivityController<StoreItemsActivity> items = open(home, StoreItemsActivity.class);
        list(items.get().findViewById(R.id.list_RV), 3);
        click(items.get(), R.id.barcodeItems_LL);
        // Pausing and stopping mimics the system while the scanner covers the items screen.
        items.pause().stop();
        QRReadActivity qr = next(items.get(), QRReadActivity.class);
        scan(qr, "ZS1001");
        // Each scan here picks up the item at once and answers with the success toast.
        waitUntil("reply", () -> string(R.string.successUpdateShipments).equals(toastOrNull()));
        click(qr, R.id.close_icon);
        assertTrue(qr.isFinishing());
        // Restarting and resuming the items screen makes it show the list without the scanned
        // ZS1001.
        items.restart().resume();
        RecyclerView rows = items.get().findViewById(R.id.list_RV);
        waitUntil("picked item leaves the list", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(List.of("ZS1002_1", "ZS1002_2"), texts(rows, R.id.awb_Tv));
    }

    @Test
    public void photosTakenForAnItemAreUploaded() throws Exception {
        MainScreenDriversActivity home = driverHome();
        row(list(tab(home, StoresTripsFragment.class), 3), 0).performClick();
        StoreItemsActivity items = next(home, StoreItemsActivity.class);
        row(list(items.findViewById(R.id.list_RV), 3), 0).findViewById(R.id.takePhoto_LL).performClick();
        // The host has a camera app.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // A camera activity is registered so that the capture intent resolves and the gallery
        // screen can start it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        // The take-photo control opens GalleryPhotoCaptureActivity, which starts the capture
        // intent.
        GalleryPhotoCaptureActivity gallery = next(items, GalleryPhotoCaptureActivity.class);
        Intent capture = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT carries the content URI the camera should write to.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the photo where the app's FileProvider maps that address (provider_paths.xml).
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        // The URI's last segment names a file in the app's external pictures directory. The app
        // must have created it before starting the camera.
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(photo.exists());
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 JPEG at quality 90 stands for the camera's photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data matches a capture that wrote to EXTRA_OUTPUT.
        shadowOf(gallery).receiveResult(capture, Activity.RESULT_OK, null);
        // The send button shows the number of photos taken, so one photo gives "(1)".
        assertEquals(string(R.string.send) + " (1)", ((TextView) gallery.findViewById(R.id.send_Btn)).getText().toString());
        click(gallery, R.id.send_Btn);
        // Sending finishes the gallery screen, and its result goes back to the items screen, which
        // uploads the photo.
        returnResult(items, gallery);
        waitUntil("upload", () -> string(R.string.successPostPhoto).equals(toastOrNull()));
        String company = token(COMPANY, COMPANY_PASSWORD);
        // The upload is confirmed by "1 photo(s)" in item 5001's action log.
        assertTrue(api(company, "Company/GetShipmentItemActions?shipmentItemID=5001").contains("1 photo(s)"));
    }

    // ------------------------------------------------------------------ B: returns

    @Test
    public void returnedTabListsTheStoresToReturnTo() {
        MainScreenDriversActivity home = driverHome();
        // The returned tab lists exactly one store, and its screen lists the single item ZS1014.
        RecyclerView stores = list(tab(home, ReturnedStoresFragment.class), 1);
        assertEquals(List.of("Zalsavio Irbid"), texts(stores, R.id.storeName_Tv));
        row(stores, 0).performClick();
        ReturnedStoresItemActivity items = next(home, ReturnedStoresItemActivity.class);
        assertEquals(List.of("ZS1014"), texts(list(items.findViewById(R.id.list_RV), 1), R.id.awb_Tv));
    }

    @Test
    public void returningOneItemToTheStore() throws Exception {
        ReturnedStoresItemActivity items = returnedStore();
        RecyclerView rows = list(items.findViewById(R.id.list_RV), 1);
        row(rows, 0).findViewById(R.id.pickupBtn).performClick();
        // The return statement has no trailing newline, unlike the pickup statement.
        assertEquals(string(R.string.returnedShipment) + " " + string(R.string.awb) + " ZS1014\n" + string(R.string.refrenceNumber) + " REF-1014",
                ((TextView) popup().findViewById(R.id.statment_Tv)).getText().toString());
        assertTrue(popup().findViewById(R.id.yes_Btn).performClick());
        // Returning the only item empties the list without finishing the screen.
        waitUntil("item leaves the list", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(string(R.string.successUpdateShipments), latestToast());
        // Store 22 must have no return items left.
        assertEquals("[]", data(api(tinyDB.getString("loginToken"), "Driver/GetDriverStoreItems?storeID=22&isReturn=true")));
    }

    @Test
    public void returningAllItemsOfAStoreClosesTheScreen() throws Exception {
        MainScreenDriversActivity home = driverHome();
        RecyclerView stores = list(tab(home, ReturnedStoresFragment.class), 1);
        row(stores, 0).performClick();
        ReturnedStoresItemActivity items = next(home, ReturnedStoresItemActivity.class);
        list(items.findViewById(R.id.list_RV), 1);
        click(items, R.id.pickupAll_LL);
        // The return-all statement ends with the count, here "(1)".
        assertEquals(string(R.string.returnAllStatment) + " (1)", ((TextView) popup().findViewById(R.id.statment_Tv)).getText().toString());
        assertTrue(popup().findViewById(R.id.yes_Btn).performClick());
        // Yes finishes the screen at once, and the returned tab reloads to zero stores.
        assertTrue(items.isFinishing());
        waitUntil("returned stores reload", () -> stores.getAdapter().getItemCount() == 0);
        // No store is left with items to return.
        assertEquals("[]", data(api(tinyDB.getString("loginToken"), "Driver/GetStoresByDriverID?isReturn=true")));
    }

    @Test
    public void scanningReturnedItemsReturnsOnlyListedItemsOnce() throws Exception {
        ReturnedStoresItemActivity items = returnedStore();
        list(items.findViewById(R.id.list_RV), 1);
        click(items, R.id.barcodeItems_LL);
        QRReadActivity qr = next(items, QRReadActivity.class);
        // In return scanning the manual AWB field is shown.
        assertEquals(View.VISIBLE, qr.findViewById(R.id.enterAWB_manual_Et).getVisibility());
        scan(qr, "ZS1014");
        waitUntil("reply", () -> string(R.string.successUpdateShipments).equals(toastOrNull()));
        // A lower-case second scan of the same item is recognised as already scanned.
        scan(qr, "zs1014");
        waitUntil("second scan", () -> string(R.string.itemScanned).equals(toastOrNull()));
        // A trailing newline submits the manual field. An AWB that is not listed gives
        // itemNotExistInList, and a blank entry gives noResult.
        type(qr, R.id.enterAWB_manual_Et, "ZS1001\n");
        assertEquals(string(R.string.itemNotExistInList), latestToast());
        type(qr, R.id.enterAWB_manual_Et, " \n");
        assertEquals(string(R.string.noResult), latestToast());
        // Store 22 must have no return items left after the scans.
        assertEquals("[]", data(api(tinyDB.getString("loginToken"), "Driver/GetDriverStoreItems?storeID=22&isReturn=true")));
    }

    // ------------------------------------------------------------------ D: warehouse pickup

    @Test
    public void warehousePickupScansItemsAndAssignsThemToTheDriver() throws Exception {
        MainScreenDriversActivity home = driverHome();
        ListView drawer = home.findViewById(R.id.left_drawer);
        // getView builds row 1's view, so the click goes through the drawer's item listener to
        // open PickupActivity.
        drawer.performItemClick(drawer.getAdapter().getView(1, null, drawer), 1, 1);
        PickupActivity pickup = next(home, PickupActivity.class);
        Spinner warehouses = pickup.findViewById(R.id.spinner);
        // The spinner loads two warehouses and selects the first.
        waitUntil("warehouses", () -> warehouses.getAdapter() != null && warehouses.getAdapter().getCount() == 2);
        assertEquals("Amman Main Warehouse", warehouses.getSelectedItem());

        click(pickup, R.id.barcodeItems_LL);
        QRReadActivity qr = next(pickup, QRReadActivity.class);
        scan(qr, "ZS1007");
        // A scanned item found in the warehouse answers with the done toast, and scanning it again
        // gives itemScanned.
        waitUntil("found", () -> string(R.string.done).equals(toastOrNull()));
        scan(qr, "ZS1007");
        waitUntil("second scan", () -> string(R.string.itemScanned).equals(toastOrNull()));
        // A refused scan leaves the camera stopped until the driver taps it.
        click(qr, R.id.scanner_view);
        scan(qr, "ZS1001");
        // An item not waiting in this warehouse is refused with the server's message text.
        waitUntil("not in warehouse", () -> "No item with this AWB is waiting in this warehouse".equals(toastOrNull()));
        click(qr, R.id.close_icon);
        returnResult(pickup, qr);
        RecyclerView rows = pickup.findViewById(R.id.list_RV);
        // The scanned item is listed as "AWB ZS1007", and the total shows 1.
        assertEquals(List.of(string(R.string.awb) + " ZS1007"), texts(rows, R.id.awb_Tv));
        assertEquals("1", ((TextView) pickup.findViewById(R.id.totalTV)).getText().toString());

        // Pickup-all assigns the scanned items to the driver. The list empties, and ZS1007 appears
        // on the driver's run sheet.
        click(pickup, R.id.pickupAll_LL);
        waitUntil("assigned", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(string(R.string.done), latestToast());
        assertTrue(api(tinyDB.getString("loginToken"), "Request/GetDriverRunSheetByDriverId").contains("\"ZS1007\""));
    }

    // ------------------------------------------------------------------ helpers

    private ReturnedStoresItemActivity returnedStore() {
        MainScreenDriversActivity home = driverHome();
        // The only returned store's row opens its items screen.
        row(list(tab(home, ReturnedStoresFragment.class), 1), 0).performClick();
        return next(home, ReturnedStoresItemActivity.class);
    }

    private <T extends Fragment> T tab(MainScreenDriversActivity home, Class<T> type) {
        // The check waits for both the fragment and its view, because the list is looked up inside
        // that view.
        waitUntil(type.getSimpleName(), () -> find(home, type) != null && find(home, type).getView() != null);
        return find(home, type);
    }

    private static <T extends Fragment> T find(MainScreenDriversActivity home, Class<T> type) {
        // The fragment in mainFrameLayout holds the pager's tabs in its child manager. Until it is
        // attached, the search walks an empty list and returns null.
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
        for (Fragment f : pager == null ? new ArrayList<Fragment>() : pager.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The fragment's list once it shows this many rows. */
    private RecyclerView list(Fragment fragment, int rows) {
        return list(fragment.getView().findViewById(R.id.list_RV), rows);
    }

    private RecyclerView list(RecyclerView list, int rows) {
        // This compares the adapter's item count, not the laid-out children, so off-screen rows
        // also count.
        waitUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    private View row(RecyclerView list, int position) {
        // Scrolling first makes the list create a holder for the position, which is then polled
        // until it is bound.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** One text view of every row, as the adapter binds them. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Fresh holders are created and bound for every adapter position, so the result covers
            // all rows no matter what is on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private View popup() {
        // The latest popup window must exist and be showing, otherwise the test fails here.
        assertNotNull("no popup", shadowOf(app).getLatestPopupWindow());
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private String toastOrNull() {
        return ShadowToast.getLatestToast() == null ? null : latestToast();
    }

    /** The camera sees a code while the scanner's preview runs. */
    private void scan(QRReadActivity qr, String code) throws Exception {
        Field field = QRReadActivity.class.getDeclaredField("mCodeScanner");
        field.setAccessible(true);
        CodeScanner scanner = (CodeScanner) field.get(qr);
        // decode is retried until it returns true, that is, once the running preview accepts the
        // code.
        waitUntil("preview", () -> scanner.decode(code));
        // Clearing toasts means the next toast check sees only the reply to this scan.
        ShadowToast.reset();
    }

    /** Hands the finished screen's result to the screen that started it for a result. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own intent, result code and result data are delivered to the
        // caller's onActivityResult.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        // This takes the next started activity and checks that it is the expected class before
        // building it.
        waitUntil(type.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup takes the activity through create, start and resume with the started intent.
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    private static String data(String reply) {
        // The data member is re-serialised as JSON, so an empty array is "[]".
        return JsonParser.parseString(reply).getAsJsonObject().get("data").toString();
    }

    /** A login on the back end's HTTP API, as the app's Login sends it. */
    private static String token(String user, String password) throws Exception {
        // The reply body of the login call follows "Bearer " directly.
        return "Bearer " + http("POST", "Account/Login", null,
                "{\"email\":\"" + user + "\",\"password\":\"" + password + "\",\"rememberMe\":true}");
    }

    private static String api(String token, String path) {
        try {
            return http("GET", path, token, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String http(String method, String path, String token, String body) throws Exception {
        // The address is the same local back end the app's own calls use.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        // A body is written as UTF-8 JSON only when one is given.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status. api turns that into an AssertionError, while
        // token passes it on.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
