/*
 * Robolectric tests drive the company's invoices screen, opened from the home drawer, and the two
 * record lists its cards lead to: paging, the financial cards and their date ranges, confirming a
 * settlement, and saving a PDF report. Each test starts from invoices(), which waits for the first
 * 50 rows, and reads rows through CompanyTrackingTest. The expected card values come from net(),
 * which sums stubs/backend/seed.json, so they follow the seed data. The @Before step moves
 * external storage and empties FileProvider's cache before any test asks the provider for a file
 * URI.
 */
package com.zalsavio.zalsavio;

import static android.os.Looper.getMainLooper;
import static com.zalsavio.zalsavio.CompanyTrackingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.ReadyToReceiveRecordsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities.ReceivedCollectionActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.InvoicesActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.CalenderRangeControllerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

/** Invoices, the financial cards, settlement records, their confirmation and PDF report. */
public class InvoicesTest extends AppTest {

    @Before
    public void deviceStorage() throws Exception {
        // On a device the public folders lie in the external storage root; the host keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // FileProvider keeps the roots it read process-wide; the host gives every test new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it must be made accessible, and get(null) reads it
        // without an instance.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Drawer entry 4 of the company home opens the invoices screen. The wait for exactly 50 rows
     * is the size of the first page, which the paging test builds on.
     */
    private InvoicesActivity invoices() {
        MainCompanyScreenActivity home = companyHome();
        CompanyTrackingTest.drawer(home, 4);
        InvoicesActivity invoices = next(home, InvoicesActivity.class);
        waitUntil("the first page", () -> count(invoices) == 50);
        return invoices;
    }

    /**
     * Returns -1 while no adapter is attached, so a wait such as count == 50 stays false instead
     * of throwing.
     */
    private static int count(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.list_RV);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private View row(Activity activity, int position) {
        return CompanyTrackingTest.row(this, activity, position);
    }

    /**
     * Scrolls the outer NestedScrollView to its content's bottom, which the paging test needs in
     * order to get the next page.
     */
    private static void scrollToTheEnd(InvoicesActivity invoices) throws Exception {
        NestedScrollView scroll = invoices.findViewById(R.id.scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
        // The draw pass after a scroll tells the tree's scroll listeners; the host draws nothing, so it is told here.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(scroll.getViewTreeObserver());
    }

    /** What a financial card shows: the net of the seed's settlements of company 12 in this state and date range. */
    private static String net(int status, LocalDate from, LocalDate to) throws Exception {
        int sum = 0;
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/seed.json"))).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("settlements")) {
            JsonObject x = e.getAsJsonObject();
            LocalDate day = LocalDate.now().minusDays(x.get("daysAgo").getAsInt());
            if (x.get("companyId").getAsInt() == 12 && x.get("status").getAsInt() == status && !day.isBefore(from) && !day.isAfter(to))
                sum += x.get("totalCOD").getAsInt() - x.get("totalDeliveryFees").getAsInt();
        }
        return String.valueOf(sum);
    }

    /**
     * Waits for the first card's progress bar to go so the values are final. Dates print with no
     * zero padding: month 3, day 5 ends in "-3-5". Status 2 feeds value1 (Received) and status 1
     * feeds value2 (Ready to receive).
     */
    private void assertCards(InvoicesActivity invoices, LocalDate from, LocalDate to) throws Exception {
        waitUntil("the cards", () -> invoices.findViewById(R.id.progress_bar1_Iv).getVisibility() == View.GONE);
        assertEquals(from.getYear() + "-" + from.getMonthValue() + "-" + from.getDayOfMonth(), text(invoices, R.id.dateFrom_Tv));
        assertEquals(to.getYear() + "-" + to.getMonthValue() + "-" + to.getDayOfMonth(), text(invoices, R.id.dateTo_Tv));
        assertEquals(net(2, from, to), text(invoices, R.id.value1_Tv));
        assertEquals(net(1, from, to), text(invoices, R.id.value2_Tv));
    }

    /** Taps a row's PDF icon and returns the viewer the app opens. */
    private Intent downloadReport(Activity activity, int position) {
        row(activity, position).findViewById(R.id.downloadPDF_Iv).performClick();
        Intent[] viewer = new Intent[1];
        waitUntil("the PDF viewer", () -> (viewer[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        assertEquals(app.getPackageName() + ".provider", viewer[0].getData().getAuthority());
        return viewer[0];
    }

    /** Lets anything still on its way arrive and be shown. */
    private static void pause() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The seed has 53 settlements for this list, so the second page brings only 3 more rows, and
     * the last one is ST-0053.
     */
    @Test
    public void invoicesComeFiftyAPageAsTheUserScrolls() throws Exception {
        InvoicesActivity invoices = invoices();
        assertEquals("ST-0001", text(row(invoices, 0), R.id.sequence_Tv));
        scrollToTheEnd(invoices);
        waitUntil("the second page", () -> count(invoices) == 53);
        assertEquals("ST-0053", text(row(invoices, 52), R.id.sequence_Tv));
    }

    @Test
    public void financialCardsFollowThisWeekThisMonthOrAPickedRange() throws Exception {
        InvoicesActivity invoices = invoices();
        LocalDate today = LocalDate.now();
        assertEquals("Received", text(invoices, R.id.title1_Tv));
        assertEquals("Ready to receive", text(invoices, R.id.title2_Tv));
        // Today to today, unfiltered: every record.
        assertEquals(net(2, LocalDate.MIN, LocalDate.MAX), text(invoices, R.id.value1_Tv));
        assertEquals(net(1, LocalDate.MIN, LocalDate.MAX), text(invoices, R.id.value2_Tv));

        // "This week" spans today minus 7 days to today, which is 8 days inclusive. "This month"
        // runs from day 1 to today.
        click(invoices, R.id.thisWeek_Btn);
        assertCards(invoices, today.minusDays(7), today);
        click(invoices, R.id.thisMonth_Btn);
        assertCards(invoices, today.withDayOfMonth(1), today);

        click(invoices, R.id.date_LL);
        CalenderRangeControllerActivity calendar = next(invoices, CalenderRangeControllerActivity.class);
        DateRangeCalendarView picker = calendar.findViewById(R.id.calendar);
        LocalDate from = today.minusDays(13), to = today.minusDays(5);
        // GregorianCalendar counts months from 0, hence the -1. The first selectDate sets the
        // range start and the second sets its end.
        picker.selectDate(new GregorianCalendar(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth()));
        picker.selectDate(new GregorianCalendar(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth()));
        click(calendar, R.id.done_Btn);
        // Robolectric does not pass a finished activity's result back by itself, so the calendar's
        // result code and intent are handed to the invoices screen here.
        shadowOf(invoices).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        assertCards(invoices, from, to);
    }

    /**
     * Row 0 is unconfirmed and row 3 is already confirmed, as their confirm buttons show. After
     * confirming, the list reloads its first page and ST-0001 stays first, now showing the
     * confirmed icon.
     */
    @Test
    public void confirmingASettlementMarksItConfirmed() {
        InvoicesActivity invoices = invoices();
        View first = row(invoices, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.confirm_LL).getVisibility());
        assertEquals(View.GONE, row(invoices, 3).findViewById(R.id.confirm_LL).getVisibility());
        first.findViewById(R.id.confirm_LL).performClick();
        waitUntil("the reload", () -> count(invoices) == 50
                && row(invoices, 0).findViewById(R.id.confirmed_Iv).getVisibility() == View.VISIBLE);
        assertEquals("ST-0001", text(row(invoices, 0), R.id.sequence_Tv));
        assertEquals(View.GONE, row(invoices, 0).findViewById(R.id.confirm_LL).getVisibility());
    }

    /**
     * With the permission denied, the tap only asks for it and no viewer opens. After granting, a
     * retry writes exactly one PDF to Downloads, and the viewer URI ends with that file's name.
     */
    @Test
    public void aSettlementReportIsSavedAndOpenedAsPdf() throws Exception {
        InvoicesActivity invoices = invoices();
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(invoices, 0).findViewById(R.id.downloadPDF_Iv).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(invoices).getLastRequestedPermission().requestedPermissions[0]);
        // Reading this intent takes it off the queue, so the null check after pause() sees only
        // activities started later.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(invoices).getNextStartedActivity().getAction());
        pause();
        assertNull(shadowOf(invoices).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent viewer = downloadReport(invoices, 0);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, saved.length);
        assertTrue(viewer.getData().toString().endsWith(saved[0].getName()));
        // ISO-8859-1 maps every byte to one char, so the binary PDF decodes without errors and the
        // header and title text can be searched.
        String pdf = new String(Files.readAllBytes(saved[0].toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Settlement ST-0001"));
    }

    @Test
    public void readyToReceiveRecordsCanBeConfirmed() {
        InvoicesActivity invoices = invoices();
        // The second card opens the ready-to-receive list. Confirming its first record removes it,
        // so 3 rows drop to 2 and 3002 moves to the top.
        click(invoices, R.id.frame2_FL);
        ReadyToReceiveRecordsActivity ready = next(invoices, ReadyToReceiveRecordsActivity.class);
        waitUntil("the records", () -> count(ready) == 3);
        assertEquals("Ready to receive", text(ready, R.id.title_Tv));
        assertEquals("3001", text(row(ready, 0), R.id.sequence_Tv));
        assertEquals("90", text(row(ready, 0), R.id.netPaymentValue_Tv));
        downloadReport(ready, 0);
        row(ready, 0).findViewById(R.id.confirm_LL).performClick();
        waitUntil("the reload", () -> count(ready) == 2);
        assertEquals("3002", text(row(ready, 0), R.id.sequence_Tv));
    }

    @Test
    public void receivedCollectionRecordsAreListed() {
        InvoicesActivity invoices = invoices();
        // The first card opens the received list, which shows a full page of 50. Its rows are
        // already confirmed, so none offers the confirm button.
        click(invoices, R.id.frame1_FL);
        ReceivedCollectionActivity received = next(invoices, ReceivedCollectionActivity.class);
        waitUntil("the records", () -> count(received) == 50);
        assertEquals("Received", text(received, R.id.title_Tv));
        View first = row(received, 0);
        assertEquals("3004", text(first, R.id.sequence_Tv));
        assertEquals(View.VISIBLE, first.findViewById(R.id.confirmed_Iv).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.confirm_LL).getVisibility());
        downloadReport(received, 0);
    }
}
