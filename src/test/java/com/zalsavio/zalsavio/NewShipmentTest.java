/*
 * Robolectric tests cover how a company creates shipments, through the step-by-step wizard or the
 * one-form express screen, and how it edits an existing shipment. Wizard steps advance with
 * continue_Btn, and a step counts as reached once one of its views exists. Pickers are popups that
 * are clicked until one shows, then a row is chosen with pick(). Rejected input is checked by
 * refused(), which expects a given toast while the screen stays open. What the back end stored is
 * read straight from its API by server(), using the login token kept in tinyDB. Results are passed
 * between screens by hand through returnResult().
 */
package com.zalsavio.zalsavio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.AddNewShipmentExpressActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.SplashScreenActivity;
import com.zalsavio.zalsavio.ui.fragmnets.companies.AreasDialogFragment;
import com.zalsavio.zalsavio.ui.fragmnets.companies.CitiesDialogFragment;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.UndeliveredRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;

import com.zalsavio.zalsavio.util.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The company creates a shipment (wizard or express form) and edits one. */
public class NewShipmentTest extends AppTest {

    /**
     * The dashboard's in-waiting text is saved first, so the refresh after the wizard returns
     * shows up as any change. The created shipment is then looked up by its reference, and its two
     * items match the piece count typed.
     */
    @Test
    public void theWizardCreatesAShipmentThatTheDashboardCounts() throws Exception {
        MainCompanyScreenActivity home = companyHome();
        TextView inWaiting = home.findViewById(R.id.tv_in_waiting_shipments);
        waitUntil("dashboard", () -> inWaiting.getText().length() > 0);
        String before = inWaiting.getText().toString();

        NewShipmentsActivity wizard = openNewShipment(home, NewShipmentsActivity.class);
        fillUpToDetails(wizard, "NEW-1");
        type(wizard, R.id.numberOfPieces_Et, "2");
        type(wizard, R.id.totalWeight_Et, "3");
        type(wizard, R.id.cod_Et, "40");
        assertEquals(string(R.string.createShipment), text(wizard, R.id.continue_Btn));
        click(wizard, R.id.continue_Btn);
        waitUntil("created", wizard::isFinishing);
        assertEquals(string(R.string.successCreatedShipments), latestToast());

        // Robolectric does not send the result back by itself. Without this the home screen would
        // never see it and would not refresh.
        returnResult(home, wizard);
        waitUntil("dashboard refresh", () -> !inWaiting.getText().toString().equals(before));
        JsonObject created = tracked("NEW-1");
        assertEquals("Omar Test", created.get("recipientFullName").getAsString());
        assertEquals("Irbid", created.get("receivingCity").getAsString());
        assertEquals("Sweifieh", created.get("deliveringArea").getAsString());
        assertEquals("40", created.get("cod").getAsString());
        assertEquals(2, created.getAsJsonArray("items").size());
    }

    /**
     * Walks every step's validation. Closing the store popup, or picking a store with no
     * reference, is refused as empty. REF-1002 is refused as existing, and so is REF-1002_2, the
     * suffixed form pieces of a reference take. At the address step, additional info, country and
     * city are each required.
     */
    @Test
    public void eachStepAsksForItsFieldsAndStep0ForANewReference() {
        NewShipmentsActivity wizard = openNewShipment(companyHome(), NewShipmentsActivity.class);
        // The lambda clicks again on each poll, so the wait ends once the stores popup is showing.
        waitUntil("stores", () -> { click(wizard, R.id.storeName_LL); return popupShown(); });
        inPopup(R.id.close_icon).performClick();
        stays(wizard, R.string.validationEmptyFields, R.id.storeName_LL);
        click(wizard, R.id.storeName_LL);
        pick(0);
        stays(wizard, R.string.validationEmptyFields, R.id.storeName_LL);
        type(wizard, R.id.refrenceNumber_Et, "REF-1002");
        stays(wizard, R.string.referenceNumberExist, R.id.storeName_LL);
        type(wizard, R.id.refrenceNumber_Et, "REF-1002_2");
        stays(wizard, R.string.referenceNumberExist, R.id.storeName_LL);
        type(wizard, R.id.refrenceNumber_Et, "NEW-2");
        continueTo(wizard, R.id.fullName_Et);

        type(wizard, R.id.fullName_Et, "Omar Test");
        stays(wizard, R.string.validationEmptyFields, R.id.fullName_Et);
        type(wizard, R.id.firstMobile_Et, "0791234567");
        continueTo(wizard, R.id.country_LL);

        type(wizard, R.id.additionalInfo_Et, "Floor 3");
        stays(wizard, R.string.validationEmptyFields, R.id.country_LL);
        waitUntil("countries", () -> { click(wizard, R.id.country_LL); return popupShown(); });
        pick(0);
        stays(wizard, R.string.validationEmptyFields, R.id.country_LL);
        waitUntil("cities", () -> { click(wizard, R.id.city_LL); return popupShown(); });
        pick(0);
        // Clearing additional info after country and city are picked shows that this field alone
        // still blocks the step.
        type(wizard, R.id.additionalInfo_Et, "");
        stays(wizard, R.string.validationEmptyFields, R.id.country_LL);
        type(wizard, R.id.additionalInfo_Et, "Floor 3");
        continueTo(wizard, R.id.numberOfPieces_Et);

        stays(wizard, R.string.validationEmptyFields, R.id.numberOfPieces_Et);
        type(wizard, R.id.numberOfPieces_Et, "1");
        click(wizard, R.id.continue_Btn);
        waitUntil("created", wizard::isFinishing);
    }

    /**
     * A single piece keeps the bare reference, and three pieces get _1 to _3. The third row's
     * weight is set to 2.5 and saved, and the server's third item has that reference and weight.
     */
    @Test
    public void piecesTakeTheReferenceAndTheirOwnWeights() throws Exception {
        NewShipmentsActivity wizard = openNewShipment(companyHome(), NewShipmentsActivity.class);
        fillUpToDetails(wizard, "NEW-3");
        type(wizard, R.id.numberOfPieces_Et, "1");
        assertEquals(Arrays.asList("NEW-3"), openPieces(wizard));
        inPopup(R.id.close_icon).performClick();
        type(wizard, R.id.numberOfPieces_Et, "3");
        assertEquals(Arrays.asList("NEW-3_1", "NEW-3_2", "NEW-3_3"), openPieces(wizard));
        ((TextView) row(inPopup(R.id.list_RV), 2).findViewById(R.id.weight_Et)).setText("2.5");
        inPopup(R.id.saveBtn).performClick();
        type(wizard, R.id.totalWeight_Et, "4");
        click(wizard, R.id.continue_Btn);
        waitUntil("created", wizard::isFinishing);

        JsonObject created = tracked("NEW-3");
        assertEquals(3, created.getAsJsonArray("items").size());
        JsonObject third = created.getAsJsonArray("items").get(2).getAsJsonObject();
        assertEquals("NEW-3_3", third.get("referenceNumber").getAsString());
        assertEquals("2.5", third.get("weight").getAsString());
    }

    /**
     * Right after picking, the date reads with an unpadded month. After going back a step and
     * returning, it reads zero-padded. The server keeps it as year-month-day.
     */
    @Test
    public void aPickedDeliveryDateSurvivesGoingBackAndReachesTheServer() throws Exception {
        NewShipmentsActivity wizard = openNewShipment(companyHome(), NewShipmentsActivity.class);
        fillUpToDetails(wizard, "NEW-4");
        click(wizard, R.id.deliveryDate_LL);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MARCH is the 0-based month index that DatePickerDialog expects.
        picker.updateDate(2030, Calendar.MARCH, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("15/3/2030", text(wizard, R.id.deliveryDate_Tv));
        click(wizard, R.id.back_FL);
        waitUntil("step 2", () -> wizard.findViewById(R.id.country_LL) != null);
        continueTo(wizard, R.id.numberOfPieces_Et);
        assertEquals("15/03/2030", text(wizard, R.id.deliveryDate_Tv));
        type(wizard, R.id.numberOfPieces_Et, "1");
        click(wizard, R.id.continue_Btn);
        waitUntil("created", wizard::isFinishing);

        // tracked() supplies the new shipment's id, and the edit endpoint returns the stored
        // delivery date.
        JsonObject created = server("Company/GetShipmentForEdit?shipmentId=" + tracked("NEW-4").get("id"), null).getAsJsonObject();
        assertEquals("2030-03-15", created.get("deliveryDate").getAsString());
    }

    /**
     * company2 uses automatic references and detailed COD. The reference row is hidden, so
     * fillUpToDetails gets null. The service type defaults to Standard with a fee of 4.0, the COD
     * field is locked, and a price of 20 gives a COD of 20 + 4 = 24.0.
     */
    @Test
    public void anAutoReferenceCompanyWithDetailedCodSkipsTheReferenceAndAddsTheFee() throws Exception {
        MainCompanyScreenActivity home = logIn(startToLogin(), "company2", "Company2@123", MainCompanyScreenActivity.class);
        NewShipmentsActivity wizard = openNewShipment(home, NewShipmentsActivity.class);
        // The reference row's visibility is checked only after the stores popup has shown.
        waitUntil("stores", () -> { click(wizard, R.id.storeName_LL); return popupShown(); });
        assertEquals(View.GONE, wizard.findViewById(R.id.ll_reference_no).getVisibility());
        fillUpToDetails(wizard, null);
        waitUntil("default service type and fee", () -> text(wizard, R.id.serviceType_Tv).equals("Standard")
                && text(wizard, R.id.cdf_ET).trim().equals("4.0"));
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.serviceTypeStar_Tv).getVisibility());
        assertFalse(wizard.findViewById(R.id.cod_Et).isEnabled());
        type(wizard, R.id.sp_ET, "20");
        assertEquals("24.0", text(wizard, R.id.cod_Et));
        type(wizard, R.id.numberOfPieces_Et, "1");
        click(wizard, R.id.continue_Btn);
        waitUntil("created", wizard::isFinishing);

        // With no reference to search by, the first record of dashboard list type 4 (a POST with
        // an empty body) is taken as the new shipment, and its id opens the stored version.
        JsonElement newest = server("CompanyDashboard/GetDashboardRecords?type=4", "{}").getAsJsonArray().get(0);
        JsonObject created = server("Company/GetShipmentForEdit?shipmentId="
                + newest.getAsJsonObject().get("shipmentRequestID"), null).getAsJsonObject();
        assertTrue(created.get("referenceNumber").getAsString().startsWith("AUTO-"));
        assertEquals(24, created.get("codValue").getAsDouble(), 0);
        assertEquals(4, created.get("compnayDeliveryFees").getAsInt());
        assertEquals(1, created.get("productTypeID").getAsInt());
    }

    /**
     * Opens the in-waiting list, edits REF-1001 through the row's options menu, and checks the
     * prefilled steps. It then changes the name and COD and confirms that the list and the server
     * show the new values while the area id and the item weight stay as before.
     */
    @Test
    public void editingARecordSavesItAndReloadsTheList() throws Exception {
        MainCompanyScreenActivity home = companyHome();
        waitUntil("dashboard", () -> ((TextView) home.findViewById(R.id.tv_in_waiting_shipments)).getText().length() > 0);
        click(home, R.id.cv_in_waiting);
        UndeliveredRecordsActivity records = next(home, UndeliveredRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.list_RV);
        waitUntil("records", () -> list.getAdapter() != null && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("REF-1001", ((TextView) row.findViewById(R.id.refrenceNumber_Tv)).getText().toString());
        row.findViewById(R.id.iv_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the edit item, which stands in for tapping the menu
        // entry.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_edit));

        NewShipmentsActivity wizard = next(records, NewShipmentsActivity.class);
        waitUntil("store", () -> wizard.findViewById(R.id.storeName_Tv) != null && text(wizard, R.id.storeName_Tv).equals("Zalsavio Abdoun"));
        assertEquals("REF-1001", text(wizard, R.id.refrenceNumber_Et));
        continueTo(wizard, R.id.fullName_Et);
        assertEquals("Lina Nasser", text(wizard, R.id.fullName_Et));
        type(wizard, R.id.fullName_Et, "Lina Nasser Ali");
        continueTo(wizard, R.id.country_LL);
        waitUntil("area", () -> text(wizard, R.id.area_Tv).equals("Sweifieh"));
        assertEquals("Amman", text(wizard, R.id.city_Tv));
        continueTo(wizard, R.id.numberOfPieces_Et);
        assertEquals("1", text(wizard, R.id.numberOfPieces_Et));
        type(wizard, R.id.cod_Et, "35");
        assertEquals(string(R.string.editShipment), text(wizard, R.id.continue_Btn));
        click(wizard, R.id.continue_Btn);
        waitUntil("saved", wizard::isFinishing);

        returnResult(records, wizard);
        waitUntil("reloaded", () -> ((TextView) list.getChildAt(0).findViewById(R.id.name_Tv)).getText().toString().equals("Lina Nasser Ali"));
        JsonObject saved = server("Company/GetShipmentForEdit?shipmentId=1001", null).getAsJsonObject();
        assertEquals(35, saved.get("codValue").getAsDouble(), 0);
        assertEquals(2, saved.get("recipientAreaId").getAsInt());
        assertEquals("1.5", saved.getAsJsonArray("items").get(0).getAsJsonObject().get("weight").getAsString());
    }

    @Test
    public void anExpressOnlyCompanyCreatesAShipmentOnOneForm() throws Exception {
        // Searching "irb" filters the cities, and row 1 of the result is Irbid. The area field
        // enables only after Irbid's areas load, so the test waits before opening it.
        MainCompanyScreenActivity home = expressOnlyHome(COMPANY, COMPANY_PASSWORD);
        AddNewShipmentExpressActivity express = openNewShipment(home, AddNewShipmentExpressActivity.class);
        storeAndCities(express);
        assertEquals("Zalsavio Abdoun", text(express, R.id.et_store_name));
        assertEquals("Amman", text(express, R.id.et_city));
        click(express, R.id.et_city);
        View cities = sheet(express, CitiesDialogFragment.class);
        ((TextView) cities.findViewById(R.id.et_search)).setText("irb");
        row(cities.findViewById(R.id.recyclerView), 1).performClick();
        assertEquals("Irbid", text(express, R.id.et_city));
        waitUntil("areas", () -> express.findViewById(R.id.et_area).isEnabled());
        click(express, R.id.et_area);
        row(sheet(express, AreasDialogFragment.class).findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("University Street", text(express, R.id.et_area));
        type(express, R.id.et_order_number, "A12");
        type(express, R.id.et_mobile_no, "0791234567");
        type(express, R.id.et_cod_not_detailed, "30");
        click(express, R.id.btn_create_shipment);
        waitUntil("created", express::isFinishing);
        assertEquals(string(R.string.successCreatedShipments), latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(express).getResultCode());

        // The prefix label ends in " -". Stripping that and adding "-A12" gives the reference the
        // back end tracks, so a prefix "P -" yields "P-A12".
        String prefix = text(express, R.id.tv_order_number_prefix).replace(" -", "");
        JsonObject created = tracked(prefix + "-A12");
        assertEquals("0791234567", created.get("recipientFullName").getAsString());
        assertEquals("University Street", created.get("deliveringArea").getAsString());
        assertEquals("30", created.get("cod").getAsString());
    }

    /**
     * Checks are tried in order: order number, mobile, mobile length (5 digits is too short), then
     * COD. A second form reusing A13 is refused as existing. After picking store 2, the area field
     * asks for a city first.
     */
    @Test
    public void theExpressFormChecksOrderNumberMobileCodAndTheReference() {
        MainCompanyScreenActivity home = expressOnlyHome(COMPANY, COMPANY_PASSWORD);
        AddNewShipmentExpressActivity express = openNewShipment(home, AddNewShipmentExpressActivity.class);
        storeAndCities(express);
        refuses(express, R.string.err_msg_order_number);
        type(express, R.id.et_order_number, "A13");
        refuses(express, R.string.err_msg_mobile_number);
        type(express, R.id.et_mobile_no, "07912");
        refuses(express, R.string.err_msg_mobile_number_lengh);
        type(express, R.id.et_mobile_no, "0791234567");
        refuses(express, R.string.err_msg_cod);
        type(express, R.id.et_cod_not_detailed, "30");
        click(express, R.id.btn_create_shipment);
        waitUntil("created", express::isFinishing);

        AddNewShipmentExpressActivity again = openNewShipment(home, AddNewShipmentExpressActivity.class);
        storeAndCities(again);
        type(again, R.id.et_order_number, "A13");
        type(again, R.id.et_mobile_no, "0791234567");
        type(again, R.id.et_cod_not_detailed, "30");
        refuses(again, R.string.referenceNumberExist);
        click(again, R.id.et_store_name);
        pick(2);
        assertEquals("Zalsavio Online", text(again, R.id.et_store_name));
        click(again, R.id.et_area);
        assertEquals(string(R.string.err_msg_select_city_first), latestToast());
    }

    @Test
    public void expressWithDetailedCodAddsThePriceToTheFee() throws Exception {
        // For company2 the plain COD field is hidden, a missing price is refused, and a price of
        // 20 plus the 4.0 fee makes the COD 24.0, stored as "24".
        MainCompanyScreenActivity home = expressOnlyHome("company2", "Company2@123");
        AddNewShipmentExpressActivity express = openNewShipment(home, AddNewShipmentExpressActivity.class);
        waitUntil("default service type and fee", () -> text(express, R.id.et_shipping_fee).equals("4.0"));
        assertEquals("Standard", text(express, R.id.et_service_type));
        assertFalse(express.findViewById(R.id.et_cod_not_detailed).isShown());
        type(express, R.id.et_order_number, "B7");
        type(express, R.id.et_mobile_no, "0791234567");
        refuses(express, R.string.err_msg_shipment_price);
        type(express, R.id.et_price, "20");
        assertEquals("24.0", text(express, R.id.et_cod));
        click(express, R.id.btn_create_shipment);
        waitUntil("created", express::isFinishing);

        String prefix = text(express, R.id.tv_order_number_prefix).replace(" -", "");
        assertEquals("24", tracked(prefix + "-B7").get("cod").getAsString());
    }

    /** The company's home once Remote Config has said express_delivery_only for the company (stored, then a new start). */
    private MainCompanyScreenActivity expressOnlyHome(String user, String password) {
        logIn(startToLogin(), user, password, MainCompanyScreenActivity.class);
        ConfigFirebaseModel company = tinyDB.getObject("configFirebaseCompany", ConfigFirebaseModel.class);
        company.setExpressDeliveryOnly(true);
        tinyDB.putObject("configFirebaseCompany", company);
        return next(launch(SplashScreenActivity.class), MainCompanyScreenActivity.class);
    }

    /** Waits until the default store has set its city and the cities have loaded. */
    private void storeAndCities(AddNewShipmentExpressActivity form) {
        // An enabled city field with text means the default store's city and the city list have
        // both arrived.
        waitUntil("store and cities", () -> !text(form, R.id.et_city).isEmpty() && form.findViewById(R.id.et_city).isEnabled());
    }

    /** Create that must not go on: the toast says why. */
    private void refuses(Activity screen, int toast) {
        refused(screen, R.id.btn_create_shipment, toast);
    }

    /**
     * The toast queue is reset first, so an earlier toast cannot end the wait. Checking that the
     * screen is not finishing proves the action was stopped.
     */
    private void refused(Activity screen, int button, int toast) {
        ShadowToast.reset();
        click(screen, button);
        waitUntil("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(string(toast), latestToast());
        assertFalse(screen.isFinishing());
    }

    /** The bottom sheet the screen shows. */
    private View sheet(AddNewShipmentExpressActivity express, Class<?> sheet) {
        shadowOf(getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : express.getSupportFragmentManager().getFragments()) {
            if (sheet.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError("no " + sheet.getSimpleName());
    }

    /** A row of a list, scrolled into view. */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Drawer entry 2 is passed as both position and id. The caller's expected class decides
     * whether the wizard or the express form must open.
     */
    private <T extends Activity> T openNewShipment(MainCompanyScreenActivity home, Class<T> screen) {
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        return next(home, screen);
    }

    /** Hands the finished screen's result to the screen that started it, as the system does. */
    private static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Steps 0 to 2 as a user fills them (a store, the given reference, a recipient in Amman), up to shipment details. */
    private void fillUpToDetails(NewShipmentsActivity wizard, String reference) {
        waitUntil("stores", () -> { click(wizard, R.id.storeName_LL); return popupShown(); });
        pick(wizard.findViewById(R.id.ll_reference_no).getVisibility() == View.VISIBLE ? 1 : 0);
        if (reference != null) {
            type(wizard, R.id.refrenceNumber_Et, reference);
        }
        continueTo(wizard, R.id.fullName_Et);
        type(wizard, R.id.fullName_Et, "Omar Test");
        type(wizard, R.id.firstMobile_Et, "0791234567");
        continueTo(wizard, R.id.country_LL);
        waitUntil("countries", () -> { click(wizard, R.id.country_LL); return popupShown(); });
        pick(0);
        waitUntil("cities", () -> { click(wizard, R.id.city_LL); return popupShown(); });
        pick(0);
        waitUntil("areas", () -> { click(wizard, R.id.area_LL); return popupShown(); });
        pick(1);
        type(wizard, R.id.additionalInfo_Et, "Floor 3");
        continueTo(wizard, R.id.numberOfPieces_Et);
    }

    /** Continue that must not leave the step: the toast says why. */
    private void stays(Activity wizard, int toast, int stepView) {
        refused(wizard, R.id.continue_Btn, toast);
        assertNotNull(wizard.findViewById(stepView));
    }

    /** Opens the pieces popup; its rows' references. */
    private List<String> openPieces(Activity wizard) {
        click(wizard, R.id.piecesDetails_Tv);
        List<String> refs = new ArrayList<>();
        for (int i = 0; i < this.<RecyclerView>inPopup(R.id.list_RV).getAdapter().getItemCount(); i++) {
            refs.add(((TextView) row(inPopup(R.id.list_RV), i).findViewById(R.id.pieceNumber_Tv)).getText().toString());
        }
        return refs;
    }

    /** The back end's tracking of a shipment (by AWB or reference), as the company sees it. */
    private JsonObject tracked(String code) throws Exception {
        return server("Company/GetShipmentItemActionsWithMatchingItem?awb=" + code, null).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonObject("data");
    }

    /** Continue, then wait for the next step's view. */
    private void continueTo(Activity wizard, int nextStepView) {
        click(wizard, R.id.continue_Btn);
        waitUntil("next step", () -> wizard.findViewById(nextStepView) != null);
    }

    private boolean popupShown() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    /**
     * populateItems makes the ListView create its rows, so getChildAt(position) exists on the
     * host. The popup must close once a row is clicked.
     */
    private void pick(int position) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.list_Lv);
        shadowOf(list).populateItems();
        assertTrue(list.performItemClick(list.getChildAt(position), position, position));
        assertTrue(!popup.isShowing());
    }

    /** data of a GET (or, with a body, a POST) on the back end, as the logged-in company. */
    private JsonElement server(String path, String postBody) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Constants.API_URLs.mainURLApi + path).openConnection();
        http.setRequestProperty("Authorization", tinyDB.getString("loginToken"));
        if (postBody != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(postBody.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /**
     * The cast is unchecked, so the caller's expected view type must match the view with that id
     * in the latest popup.
     */
    @SuppressWarnings("unchecked")
    private <V extends View> V inPopup(int id) {
        return (V) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
