/*
 * Tracks shipments on the company's Track Shipments screen, reached through row 3 of the home
 * drawer. The tests check a found shipment's fields, its items and actions screens, dialling the
 * recipient, and empty and unknown searches. The static helpers drawer, text and row are meant for
 * other test classes as well; row waits until a list position has a bound holder. search types an
 * AWB and waits until either the data layout or the empty layout shows, so it serves found and
 * unknown AWBs alike. The last test restarts the back end with an edited copy of the seed before
 * opening any screen.
 */
package com.zalsavio.zalsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.UndeliveredRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.TrackShipmentsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.track_shipment.ActionsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.track_shipment.ItemsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.BackendServer;

/** The company tracks a shipment by AWB, sees its items and action history, calls the recipient. */
public class CompanyTrackingTest extends AppTest {

    /** The company home's drawer row (header = 0). */
    static void drawer(MainCompanyScreenActivity home, int position) {
        // Builds the row's view from the adapter and clicks it at that position, without returning
        // its label.
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
    }

    private TrackShipmentsActivity trackScreen() {
        MainCompanyScreenActivity home = companyHome();
        // Drawer row 3 opens the track screen.
        drawer(home, 3);
        return next(home, TrackShipmentsActivity.class);
    }

    private void search(TrackShipmentsActivity track, String awb) {
        type(track, R.id.search_Et, awb);
        click(track, R.id.search_Iv);
        // A found AWB shows the data layout and an unknown one the empty layout; either ends the
        // wait.
        waitUntil("the lookup", () -> track.findViewById(R.id.dataLayout_LL).getVisibility() == View.VISIBLE
                || track.findViewById(R.id.emptyLayout_LL).getVisibility() == View.VISIBLE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A list row as laid out on the screen. */
    static View row(AppTest test, Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list_RV);
        // A one-element array lets the lambda store the holder it finds, since a captured local
        // cannot be reassigned.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        test.waitUntil("row " + position, () -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    @Test
    public void trackingATypedAwbShowsTheShipment() {
        // The expected values are the seed's fields for ZS1008, as the screen formats them.
        TrackShipmentsActivity track = trackScreen();
        search(track, "ZS1008");
        assertEquals(View.VISIBLE, track.findViewById(R.id.dataLayout_LL).getVisibility());
        assertEquals("ZS1008", text(track, R.id.awb_Tv));
        assertEquals("REF-1008", text(track, R.id.refrenceNumber_Tv));
        assertEquals("Out for delivery", text(track, R.id.shipmentStatus_Tv));
        assertEquals("25", text(track, R.id.cod_Tv));
        assertEquals("Samer Haddad", text(track, R.id.recipientName_Tv));
        assertEquals("Amman - Abdoun - Abdoun Circle, Amman", text(track, R.id.storeAddress_Tv));
        assertEquals("Amman - Abdoun - Street 8 9 Floor 2", text(track, R.id.recipientAddress_Tv));
    }

    @Test
    public void trackFromARecordsMenuSearchesItsAwb() {
        MainCompanyScreenActivity home = companyHome();
        // The card has to be found and shown before the tap.
        waitUntil("the dashboard cards", () -> home.findViewById(R.id.cv_delivery_in_progress) != null
                && home.findViewById(R.id.cv_delivery_in_progress).isShown());
        click(home, R.id.cv_delivery_in_progress);
        UndeliveredRecordsActivity records = next(home, UndeliveredRecordsActivity.class);
        // Whatever AWB is at row 0 is the one the track screen must search for.
        View row = row(this, records, 0);
        String awb = text(row, R.id.awb_Tv);
        row.findViewById(R.id.iv_options).performClick();
        // The track item is run through the popup's menu, not by calling its listener.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_track, 0);
        TrackShipmentsActivity track = next(records, TrackShipmentsActivity.class);
        // The AWB arrives already typed into the search field.
        assertEquals(awb, text(track, R.id.search_Et));
        // The lookup starts on its own, with no tap on the search icon.
        waitUntil("the lookup", () -> track.findViewById(R.id.dataLayout_LL).getVisibility() == View.VISIBLE);
        assertEquals(awb, text(track, R.id.awb_Tv));
    }

    @Test
    public void itemsOfATrackedShipmentAreListed() {
        TrackShipmentsActivity track = trackScreen();
        search(track, "ZS1009");
        click(track, R.id.items_LL);
        ItemsActivity items = next(track, ItemsActivity.class);
        assertEquals("ZS1009", text(items, R.id.awb_Tv));
        // The items list is read right after the screen opens, with no wait, and the second piece
        // shows its own description and an indexed reference number.
        assertEquals(2, ((RecyclerView) items.findViewById(R.id.list_RV)).getAdapter().getItemCount());
        assertEquals("Dishes piece 2", text(row(this, items, 1), R.id.description_Tv));
        assertEquals("REF-1009_2", text(row(this, items, 1), R.id.refrenceNumber_Tv));
    }

    @Test
    public void actionHistoryOfATrackedShipmentIsListed() {
        TrackShipmentsActivity track = trackScreen();
        search(track, "ZS1008");
        click(track, R.id.actions_LL);
        ActionsActivity actions = next(track, ActionsActivity.class);
        assertEquals("ZS1008", text(actions, R.id.awb_Tv));
        RecyclerView list = actions.findViewById(R.id.list_RV);
        // The action history loads after the screen opens, so its two entries are waited for.
        waitUntil("the actions", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Created", text(row(this, actions, 0), R.id.description_Tv));
        assertEquals("Out for delivery", text(row(this, actions, 1), R.id.description_Tv));
    }

    @Test
    public void tappingTheRecipientsNumberDialsIt() {
        TrackShipmentsActivity track = trackScreen();
        search(track, "ZS1008");
        click(track, R.id.recipientMobile_Tv);
        Intent call = shadowOf(track).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The first number is dialled at once through ACTION_CALL with a tel: URI.
        assertEquals("tel:0790000008", call.getDataString());
        // The second number is empty for this shipment: nothing is dialled.
        click(track, R.id.recipientMobile2_Tv);
        assertNull(shadowOf(track).getNextStartedActivity());
    }

    @Test
    public void anEmptyOrUnknownAwbShowsNoShipment() {
        TrackShipmentsActivity track = trackScreen();
        // Spaces alone count as an empty search: a toast shows and no lookup starts.
        type(track, R.id.search_Et, "   ");
        click(track, R.id.search_Iv);
        assertEquals(string(R.string.validationCompanyEmptySearch), latestToast());
        assertEquals(View.GONE, track.findViewById(R.id.dataLayout_LL).getVisibility());

        search(track, "ZS9999");
        assertEquals(View.VISIBLE, track.findViewById(R.id.emptyLayout_LL).getVisibility());
        // The empty statement is the noData string followed by a space and the AWB searched for.
        assertEquals(string(R.string.noData) + " ZS9999", text(track, R.id.emptyStatement_Tv));

        search(track, "ZS1008");
        // The remove icon clears the field, hides the shown shipment and resets the empty
        // statement.
        click(track, R.id.remove_Iv);
        assertEquals("", text(track, R.id.search_Et));
        assertEquals(View.GONE, track.findViewById(R.id.dataLayout_LL).getVisibility());
        assertEquals(string(R.string.searchEmptyStatment), text(track, R.id.emptyStatement_Tv));
    }

    @Test
    public void aShipmentWithoutItemsOpensNeitherItemsNorActions() throws Exception {
        // A back end whose shipment 1004 has lost its pieces.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/seed.json"))).getAsJsonObject();
        for (var s : seed.getAsJsonArray("shipments"))
            if (s.getAsJsonObject().get("id").getAsInt() == 1004) s.getAsJsonObject().add("items", new JsonArray());
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        backend.stop();
        backend = BackendServer.start(18080, file);

        TrackShipmentsActivity track = trackScreen();
        search(track, "ZS1004");
        assertEquals("REF-1004", text(track, R.id.refrenceNumber_Tv));
        click(track, R.id.items_LL);
        // With no items, each link only shows its toast and starts no screen.
        assertEquals(string(R.string.noItems), latestToast());
        click(track, R.id.actions_LL);
        assertEquals(string(R.string.noActions), latestToast());
        assertNull(shadowOf(track).getNextStartedActivity());
    }
}
