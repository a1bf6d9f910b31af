/*
 * Drives the company home screen and its record screens against a back end on the local machine,
 * checking the card counts, the date range picker, the drawer rows, the row menus and the reloads
 * after changes made on the server. Each test starts from companyHome() and waits on what the
 * screen shows, not on timing. waitForTotal polls the shipment total and the progress bar,
 * waitForRows polls an adapter's item count, and row scrolls a RecyclerView until the wanted AWB
 * is bound. Server-side changes go through post, which uses the stored login token; the screen
 * under test is then handed a RESULT_OK or a refresh so that it reloads.
 */
package com.zalsavio.zalsavio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.ui.activities.ChatRoomsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.ChatActivity;
import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.FullDeliveryRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.ItemAssignToDriverRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.ItemStoredWarehouseRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.PendingDeliveryRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.ReturnedRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.UndeliveredRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.dashboard_sub_activities.CollectionPending;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.TrackShipmentsActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.CalenderRangeControllerActivity;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetFullDeliveredRecordsViewModel;
import com.zalsavio.zalsavio.util.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** The company's dashboard cards, the shipments behind them and the record screens. */
public class CompanyDashboardTest extends AppTest {

    /**
     * With no range picked the five cards show 4, 5, 2, 1 and 1 shipments, which is 13 of the 18
     * in the total. The test then filters by a picked range, refreshes, and clears back to the
     * unfiltered counts.
     */
    @Test
    public void dashboardShowsTheCardsForTodayAndForAPickedRange() {
        MainCompanyScreenActivity home = companyHome();
        // Today (no date filter): the seed's 18 shipments of company 12, in every card.
        waitForTotal(home, 18);
        assertEquals("4 shipments ", text(home, R.id.tv_in_waiting_shipments));
        assertEquals("Waiting", text(home, R.id.tv_in_waiting));
        // The card colour is compared as a packed ARGB int against the colour of the card's
        // default state.
        assertEquals(0xFFFF9800, ((CardView) home.findViewById(R.id.cv_in_waiting)).getCardBackgroundColor().getDefaultColor());
        assertEquals("5 shipments ", text(home, R.id.tv_delivery_in_progress_shipments));
        assertEquals("2 shipments ", text(home, R.id.tv_delivered_successfully_shipments));
        assertEquals("1 shipments ", text(home, R.id.tv_returned2_shipments));
        assertEquals("1 shipments ", text(home, R.id.tv_rescheduled_shipments));
        // The clear icon only shows while a range is picked, so here it stays hidden.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.iv_clear).getVisibility());

        // The last two days: the shipments made 3 and 10 days ago drop out.
        click(home, R.id.iv_calendar);
        // The tap on the calendar icon starts the range picker; pick selects the days in it and
        // hands its result back to home.
        CalenderRangeControllerActivity calendar = next(home, CalenderRangeControllerActivity.class);
        pick(home, calendar, -2, 0);
        waitForTotal(home, 16);
        assertEquals("1 shipments ", text(home, R.id.tv_delivered_successfully_shipments));
        assertEquals("0 shipments ", text(home, R.id.tv_returned2_shipments));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_date_range).getVisibility());
        // The label is the two day() strings joined by one space, with no zero padding: a range
        // from month 3 day 5 to month 3 day 7 reads "Y-3-5 Y-3-7".
        assertEquals(day(-2) + " " + day(0), text(home, R.id.tv_date_range));
        // A pull keeps the picked range.
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeContainer);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The total is still 16 after the refresh, so the reload sent the same range again and not
        // today's.
        waitForTotal(home, 16);

        // Clearing goes back to today.
        click(home, R.id.iv_clear);
        waitForTotal(home, 18);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.iv_clear).getVisibility());
        // Clearing hides the range label as well as the clear icon.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tv_date_range).getVisibility());
    }

    /**
     * Checks the shell's chat icon and drawer rows, then adds a shipment on the server and returns
     * RESULT_OK to the new-shipment request, after which home reloads its counts.
     */
    @Test
    public void dashboardRefreshesWhenANewShipmentComesBackAndTheShellOpensChatRooms() throws Exception {
        MainCompanyScreenActivity home = companyHome();
        waitForTotal(home, 18);
        click(home, R.id.iv_chat);
        // The chat icon only starts the chat rooms screen; the test checks the class name of the
        // started intent.
        assertEquals(ChatRoomsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Drawer row 1 (Dashboard) only closes the drawer; row 2 opens the new shipment for request 120.
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        click(home, R.id.menu_LL);
        // settle keeps drawing the window so the drawer's slide can finish before the row is
        // tapped.
        settle(home, () -> drawer.isDrawerOpen(Gravity.START));
        assertEquals(string(R.string.dashboard), drawerRow(home, 1));
        settle(home, () -> !drawer.isDrawerOpen(Gravity.START));
        // No activity was started, so row 1 only closed the drawer.
        assertNull(shadowOf(home).getNextStartedActivity());
        drawerRow(home, 2);
        Intent newShipment = shadowOf(home).getNextStartedActivity();
        assertEquals(NewShipmentsActivity.class.getName(), newShipment.getComponent().getClassName());

        // The new shipment is created on the server, so home only sees it after it reloads.
        post("Company/AddNewShipment", "{\"storeId\":21,\"referenceNumber\":\"REF-NEW\",\"recipientFullName\":\"Sara\","
                + "\"recipientFirstMobileNumber\":\"0790000000\",\"recipientCityId\":1,\"noOfPieces\":1}");
        // The result is matched to the intent home started for row 2. The total going from 18 to
        // 19 and the waiting card from 4 to 5 shows the new shipment counted as waiting.
        shadowOf(home).receiveResult(newShipment, Activity.RESULT_OK, null);
        waitForTotal(home, 19);
        assertEquals("5 shipments ", text(home, R.id.tv_in_waiting_shipments));
    }

    /**
     * Done with nothing picked shows a toast. Picking -5 and then -1 makes a range, a third pick
     * at -3 leaves Done refused, and a pick at 0 completes the range from -3 to 0, which the
     * screen returns with result code 118 and both days as extras.
     */
    @Test
    public void calendarRefusesDoneUntilARangeIsComplete() {
        MainCompanyScreenActivity home = companyHome();
        click(home, R.id.iv_calendar);
        CalenderRangeControllerActivity calendar = next(home, CalenderRangeControllerActivity.class);
        DateRangeCalendarView view = calendar.findViewById(R.id.calendar);
        click(calendar, R.id.done_Btn);
        assertEquals(string(R.string.validationChooseDateRange), latestToast());
        view.selectDate(calendar(-5));
        view.selectDate(calendar(-1));
        view.selectDate(calendar(-3));
        click(calendar, R.id.done_Btn);
        assertFalse(calendar.isFinishing());
        view.selectDate(calendar(0));
        click(calendar, R.id.done_Btn);
        // Reads the result the calendar set for its caller.
        assertEquals(118, shadowOf(calendar).getResultCode());
        assertEquals(day(-3), shadowOf(calendar).getResultIntent().getStringExtra("dateFrom"));
        assertEquals(day(0), shadowOf(calendar).getResultIntent().getStringExtra("dateTo"));
    }

    /**
     * The waiting card opens its four shipments. The row menu's edit, track and chat items each
     * start their screen with the row's shipment, and a saved edit reloads the list.
     */
    @Test
    public void aCardOpensItsShipmentsWithEditTrackAndChat() throws Exception {
        MainCompanyScreenActivity home = companyHome();
        waitForTotal(home, 18);
        click(home, R.id.cv_in_waiting);
        UndeliveredRecordsActivity records = next(home, UndeliveredRecordsActivity.class);
        RecyclerView list = waitForRows(records, 4);
        assertEquals("Waiting", text(records, R.id.title_Tv));
        // row fails with an AssertionError if no bound row shows this AWB.
        View row = row(list, "ZS1004");
        assertEquals("REF-1004", ((TextView) row.findViewById(R.id.refrenceNumber_Tv)).getText().toString());

        // The edit screen receives the numeric shipment id, while track and chat receive the AWB
        // string.
        Intent edit = menu(records, row, R.id.action_edit);
        assertEquals(NewShipmentsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1004, edit.getIntExtra("shipment_id", 0));
        Intent track = menu(records, row, R.id.action_track);
        assertEquals(TrackShipmentsActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("ZS1004", track.getStringExtra("awbExtra"));
        Intent chat = menu(records, row, R.id.action_chat);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("ZS1004", chat.getStringExtra("awbExtra"));

        // A change saved on the edit screen (RESULT_OK) reloads the list.
        post("Request/UpdateShipmentRequestStatus", "{\"shipmentIds\":[1004],\"requestActionType\":240}");
        // The status change was already posted to the server, so the RESULT_OK for the edit intent
        // makes the list fetch again and drop to 3 rows.
        shadowOf(records).receiveResult(edit, Activity.RESULT_OK, null);
        waitForRows(records, 3);
    }

    /**
     * Opens the in-progress cards for today and follows each of the four cards to its record
     * screen. A recreated delivered screen must not append a kept page to its fresh one.
     */
    @Test
    public void collectionInProgressCardsOpenTheirFourRecordScreens() {
        companyHome();
        // dated supplies today's range and the screen title as extras.
        CollectionPending cards = launch(CollectionPending.class, dated(CollectionPending.class, "In progress"));
        // The first card reading 4 is the sign that the counts have loaded.
        waitUntil("cards", () -> "4".equals(text(cards, R.id.value4_Tv)));
        assertEquals("In progress", text(cards, R.id.title_Tv));
        assertEquals("1", text(cards, R.id.value5_Tv));
        assertEquals("5", text(cards, R.id.value6_Tv));
        assertEquals("2", text(cards, R.id.value7_Tv));
        assertEquals("Delivered", text(cards, R.id.title7_Tv));

        // These five arrays run in parallel by index: card i opens screens[i] with rows[i] rows,
        // one of which shows awbs[i].
        int[] frames = {R.id.frame4_FL, R.id.frame5_FL, R.id.frame6_FL, R.id.frame7_FL};
        Class<?>[] screens = {ItemAssignToDriverRecordsActivity.class, ItemStoredWarehouseRecordsActivity.class,
                PendingDeliveryRecordsActivity.class, FullDeliveryRecordsActivity.class};
        int[] titles = {R.id.title4_Tv, R.id.title5_Tv, R.id.title6_Tv, R.id.title7_Tv};
        int[] rows = {4, 1, 5, 2};
        String[] awbs = {"ZS1001", "ZS1007", "ZS1013", "ZS1011"};
        for (int i = 0; i < 4; i++) {
            click(cards, frames[i]);
            @SuppressWarnings("unchecked")
            Activity records = next(cards, (Class<Activity>) screens[i]);
            // The row count must match the card's value, and the listed AWB must be among the
            // rows.
            row(waitForRows(records, rows[i]), awbs[i]);
            // Each record screen shows the title of the card that opened it.
            assertEquals(text(cards, titles[i]), text(records, R.id.title_Tv));
        }

        // A rotation shows the delivered rows once: page 1 is asked again, the kept page is not added.
        ActivityController<FullDeliveryRecordsActivity> full = Robolectric.buildActivity(FullDeliveryRecordsActivity.class,
                dated(FullDeliveryRecordsActivity.class, "Delivered")).setup();
        waitForRows(full.get(), 2);
        // kept is the list object in the view model before recreation.
        Object kept = delivered(full.get());
        full.recreate();
        // The wait compares by identity, so it passes only once a new list object has been posted
        // for page 1.
        waitUntil("page 1 again", () -> delivered(full.get()) != kept);
        // Two rows, not four, shows the new page replaced the kept one instead of being added to
        // it.
        assertEquals(2, ((RecyclerView) full.get().findViewById(R.id.list_RV)).getAdapter().getItemCount());
    }

    /**
     * Reads the screen's private viewModel field by reflection and returns the current value of
     * its LiveData; callers use it only for an identity comparison.
     */
    private static Object delivered(FullDeliveryRecordsActivity records) {
        GetFullDeliveredRecordsViewModel model = ReflectionHelpers.getField(records, "viewModel");
        return model.arrayListMutableLiveData.getValue();
    }

    /**
     * Opens the edit screen for a waiting row, then cancels the row from its menu. The list
     * shrinks to 3 and the server's records no longer contain the cancelled AWB.
     */
    @Test
    public void aWaitingShipmentIsCancelledFromItsRecords() throws Exception {
        companyHome();
        CollectionPending cards = launch(CollectionPending.class, dated(CollectionPending.class, "In progress"));
        waitUntil("cards", () -> "4".equals(text(cards, R.id.value4_Tv)));
        click(cards, R.id.frame4_FL);
        ItemAssignToDriverRecordsActivity records = next(cards, ItemAssignToDriverRecordsActivity.class);
        View row = row(waitForRows(records, 4), "ZS1002");
        Intent edit = menu(records, row, R.id.action_edit);
        assertEquals(NewShipmentsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1002, edit.getIntExtra("shipment_id", 0));

        // Cancel starts no screen, so menu returns null here.
        assertNull(menu(records, row, R.id.action_cancel));
        RecyclerView list = waitForRows(records, 3);
        row(list, "ZS1001");
        // post asserts a successful reply and returns its body, which is searched for the
        // cancelled AWB.
        assertFalse(post("CompanyDashboard/GetDashboardRecords?type=4", "{\"companyID\":\"12\"}").contains("ZS1002"));
    }

    /**
     * The returned screen lists its single shipment, and the track item passes that row's AWB.
     */
    @Test
    public void returnedRecordsListAndTrack() {
        companyHome();
        ReturnedRecordsActivity records = launch(ReturnedRecordsActivity.class, dated(ReturnedRecordsActivity.class, "Returned"));
        View row = row(waitForRows(records, 1), "ZS1015");
        assertEquals("Returned", text(records, R.id.title_Tv));
        Intent track = menu(records, row, R.id.action_track);
        assertEquals(TrackShipmentsActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("ZS1015", track.getStringExtra("awbExtra"));
    }

    /** Picks a range of days relative to today in the calendar screen and hands its result back. */
    private void pick(Activity home, CalenderRangeControllerActivity calendar, int fromDays, int toDays) {
        // Two selectDate calls make the range, from the first day to the second.
        DateRangeCalendarView view = calendar.findViewById(R.id.calendar);
        view.selectDate(calendar(fromDays));
        view.selectDate(calendar(toDays));
        click(calendar, R.id.done_Btn);
        // A finishing calendar means Done accepted the range.
        assertTrue(calendar.isFinishing());
        // The result is routed to home using the calendar's own launching intent, so home matches
        // it to the request it made.
        shadowOf(home).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
    }

    /**
     * Returns the current time shifted by the given number of days in the default time zone; a
     * negative count goes back, so -2 is two days ago.
     */
    private static Calendar calendar(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    private static String day(int days) {
        Calendar c = calendar(days);
        // Calendar.MONTH counts from 0, hence the +1; nothing is padded, so the ninth of January
        // reads as Y-1-9.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Waits until the total text shows the count and the progress bar is hidden.
     */
    private void waitForTotal(Activity home, int total) {
        String expected = "Shipments: (" + total + ")";
        // Without the progress bar check, a wait would pass on a total left over from the last
        // load while a reload with the same count is still running.
        waitUntil(expected, () -> expected.equals(text(home, R.id.tv_shipments_count))
                && home.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
    }

    /** The extras a dashboard screen reads: today's range and the title. */
    private Intent dated(Class<?> screen, String title) {
        // Both ends of the range are the same current date from Global.getCurrentDate2().
        CompanyDashboardDateModel today = new CompanyDashboardDateModel();
        today.setFromDate(Global.getCurrentDate2());
        today.setToDate(Global.getCurrentDate2());
        return new Intent(app, screen).putExtra("CompanyDashboardDate", today).putExtra("CompanyDashboardInnerTitle", title);
    }

    /** Taps a drawer row (the header is row 0); returns its label. */
    private String drawerRow(Activity home, int position) {
        // A fresh row view is built with getView and a null convertView, clicked as if tapped, and
        // its label read back from that same view.
        ListView rows = home.findViewById(R.id.left_drawer);
        View row = rows.getAdapter().getView(position, null, rows);
        rows.performItemClick(row, position, position);
        return ((TextView) row.findViewById(R.id.drawerText_Tv)).getText().toString();
    }

    private RecyclerView waitForRows(Activity records, int count) {
        RecyclerView list = records.findViewById(R.id.list_RV);
        // The adapter is null until the screen gets its data, so the null check comes before the
        // count.
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Scrolls the list to the row showing the AWB. */
    private static View row(RecyclerView list, String awb) {
        // Each position is scrolled to and the looper idled for 50 ms so its holder gets bound
        // before the AWB is read. The search is linear and ends in an AssertionError when no row
        // matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (awb.equals(((TextView) row.findViewById(R.id.awb_Tv)).getText().toString()))
                return row;
        }
        throw new AssertionError("no row " + awb);
    }

    /** Runs the looper and draws the screen (which moves the drawer) until the condition holds. */
    private void settle(Activity activity, BooleanSupplier condition) {
        // A 1x1 bitmap is enough to draw into, since only the side effect of drawing is wanted.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        waitUntil("drawer", () -> {
            activity.getWindow().getDecorView().draw(canvas);
            return condition.getAsBoolean();
        });
    }

    /** Taps the row's options icon and the menu item; returns the screen it starts, if any. */
    private static Intent menu(Activity records, View row, int item) {
        // performClick returns true only if a click listener ran, so the assert fails when the
        // options icon has none.
        assertTrue(row.findViewById(R.id.iv_options).performClick());
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item listener is called directly, and it must report the item as handled.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item)));
        // Returns null when the item started no activity.
        return shadowOf(records).getNextStartedActivity();
    }

    /** Posts to the back end as the logged-in user; returns the reply. */
    private String post(String path, String body) throws Exception {
        // Each call opens a new connection to the local API path.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // The stored login token is sent as the Authorization header as it stands.
        http.setRequestProperty("Authorization", tinyDB.getString("loginToken"));
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // A reply without a success flag fails the test, with the reply as the failure message.
        try (InputStream in = http.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(reply, reply.contains("\"isSuccess\":true"));
            return reply;
        }
    }

    /**
     * Casts the view to TextView, so the id must name one.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
