package com.zalsavio.zalsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.UndeliveredRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;

import com.zalsavio.zalsavio.util.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J55-J57: the company creates a shipment (wizard or express form) and edits one. */
public class NewShipmentTest extends AppTest {

    @Test
    public void theWizardCreatesAShipmentThatTheDashboardCounts() {
        MainCompanyScreenActivity home = companyHome();
        TextView inWaiting = home.findViewById(R.id.tv_in_waiting_shipments);
        waitUntil("dashboard", () -> inWaiting.getText().length() > 0);
        String before = inWaiting.getText().toString();

        NewShipmentsActivity wizard = openNewShipment(home, NewShipmentsActivity.class);
        waitUntil("stores", () -> { click(wizard, R.id.storeName_LL); return popupShown(); });
        pick(1);
        assertEquals("Zalsavio Irbid", text(wizard, R.id.storeName_Tv));
        type(wizard, R.id.refrenceNumber_Et, "NEW-1");
        next(wizard, R.id.fullName_Et);

        type(wizard, R.id.fullName_Et, "Omar Test");
        type(wizard, R.id.firstMobile_Et, "0791234567");
        next(wizard, R.id.country_LL);

        waitUntil("countries", () -> { click(wizard, R.id.country_LL); return popupShown(); });
        pick(0);
        waitUntil("cities", () -> { click(wizard, R.id.city_LL); return popupShown(); });
        pick(0);
        waitUntil("areas", () -> { click(wizard, R.id.area_LL); return popupShown(); });
        pick(1);
        assertEquals("Sweifieh", text(wizard, R.id.area_Tv));
        type(wizard, R.id.additionalInfo_Et, "Floor 3");
        next(wizard, R.id.numberOfPieces_Et);

        type(wizard, R.id.numberOfPieces_Et, "2");
        type(wizard, R.id.totalWeight_Et, "3");
        type(wizard, R.id.cod_Et, "40");
        assertEquals(string(R.string.createShipment), text(wizard, R.id.continue_Btn));
        click(wizard, R.id.continue_Btn);
        waitUntil("created", wizard::isFinishing);
        assertEquals(string(R.string.successCreatedShipments), latestToast());

        returnResult(home, wizard);
        waitUntil("dashboard refresh", () -> !inWaiting.getText().toString().equals(before));
    }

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
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_edit));

        NewShipmentsActivity wizard = next(records, NewShipmentsActivity.class);
        waitUntil("store", () -> wizard.findViewById(R.id.storeName_Tv) != null && text(wizard, R.id.storeName_Tv).equals("Zalsavio Abdoun"));
        assertEquals("REF-1001", text(wizard, R.id.refrenceNumber_Et));
        next(wizard, R.id.fullName_Et);
        assertEquals("Lina Nasser", text(wizard, R.id.fullName_Et));
        type(wizard, R.id.fullName_Et, "Lina Nasser Ali");
        next(wizard, R.id.country_LL);
        waitUntil("area", () -> text(wizard, R.id.area_Tv).equals("Sweifieh"));
        assertEquals("Amman", text(wizard, R.id.city_Tv));
        next(wizard, R.id.numberOfPieces_Et);
        assertEquals("1", text(wizard, R.id.numberOfPieces_Et));
        type(wizard, R.id.cod_Et, "35");
        assertEquals(string(R.string.editShipment), text(wizard, R.id.continue_Btn));
        click(wizard, R.id.continue_Btn);
        waitUntil("saved", wizard::isFinishing);

        returnResult(records, wizard);
        waitUntil("reloaded", () -> ((TextView) list.getChildAt(0).findViewById(R.id.name_Tv)).getText().toString().equals("Lina Nasser Ali"));
        JsonObject saved = serverGet("Company/GetShipmentForEdit?shipmentId=1001");
        assertEquals(35, saved.get("codValue").getAsDouble(), 0);
        assertEquals(2, saved.get("recipientAreaId").getAsInt());
        assertEquals("1.5", saved.getAsJsonArray("items").get(0).getAsJsonObject().get("weight").getAsString());
    }

    private <T extends Activity> T openNewShipment(MainCompanyScreenActivity home, Class<T> screen) {
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        return next(home, screen);
    }

    /** Hands the finished screen's result to the screen that started it, as the system does. */
    private static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Continue, then wait for the next step's view. */
    private void next(Activity wizard, int nextStepView) {
        click(wizard, R.id.continue_Btn);
        waitUntil("next step", () -> wizard.findViewById(nextStepView) != null);
    }

    private boolean popupShown() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    private void pick(int position) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.list_Lv);
        shadowOf(list).populateItems();
        assertTrue(list.performItemClick(list.getChildAt(position), position, position));
        assertTrue(!popup.isShowing());
    }

    /** data of a GET on the back end, as the logged-in company. */
    private JsonObject serverGet(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Constants.API_URLs.mainURLApi + path).openConnection();
        http.setRequestProperty("Authorization", tinyDB.getString("loginToken"));
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
