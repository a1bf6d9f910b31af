/*
 * Drives view models that no screen calls straight against the back end, logged in as a company
 * before each test, and checks what each one posts to its LiveData. A test builds a view model on
 * the application, starts its call, then reads the reply through await. await reads the first
 * non-null value a LiveData holds. So a LiveData that gets a second call must be set back to null
 * in between, or the old reply would be read again. assertCard applies the same wait to the
 * dashboard cards and compares only their English title and count.
 */
package com.zalsavio.zalsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.FinancialDashboardCardsModel;
import com.zalsavio.zalsavio.data.model.ShipmentsAwaitingModel;
import com.zalsavio.zalsavio.data.model.ShipmentsModel;
import com.zalsavio.zalsavio.ui.viewmodel.AssignShipmentItemsDriverViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.CheckVersionViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.DriversViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.ShipmentsAwaitingStoresViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.ShipmentsIncomingViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.ShipmentsShelfViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetCollectionPendingCardViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetCollectionReadyToReceiveCardViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetFullDeliveredCardViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetFullPendingDeliveryCardViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetItemAssignedToDriverCardViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetItemStoredInWarehouseCardViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetReceivedCollectionCardViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetReturnedCardViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.company.new_shipments.GetAllCompaniesTinyViewModel;
import com.zalsavio.zalsavio.util.Global;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** ViewModels no screen calls (drivers, warehouse lists, companies, dashboard cards), each called as a screen would. */
public class NoScreenViewModelsTest extends AppTest {

    @Before
    public void logInAsCompany() {
        companyHome();
    }

    /**
     * Hands waitUntil the condition that the value is non-null, then reads it. A value left over
     * from an earlier call meets the condition at once, so callers reset it before reusing the
     * same LiveData.
     */
    private <T> T await(MutableLiveData<T> liveData) {
        waitUntil("a reply", () -> liveData.getValue() != null);
        return liveData.getValue();
    }

    @Test
    public void activeDriversAndAssigningShipmentsToOne() {
        DriversViewModel drivers = new DriversViewModel(app);
        drivers.getData(2);
        assertTrue(await(drivers.arrayListMutableLiveData).stream().anyMatch(d -> d.getFullName().equals("Omar Khaled")));

        AssignShipmentItemsDriverViewModel assign = new AssignShipmentItemsDriverViewModel(app);
        assign.AssignShipmentItemsDrivers(8, new ArrayList<>(Arrays.asList(1001)), 2);
        assertEquals(string(R.string.successUpdateShipments), await(assign.showToastMutableLiveData));
        // Clears the success toast so the next await waits for the reply to the second call
        // instead of returning this one again.
        assign.showToastMutableLiveData.setValue(null);
        // Only the first argument differs from the call above. The unsuccessful toast therefore
        // comes from that value alone, with the same item list and last argument.
        assign.AssignShipmentItemsDrivers(999, new ArrayList<>(Arrays.asList(1001)), 2);
        assertEquals(string(R.string.unsuccessUpdateShipments), await(assign.showToastMutableLiveData));
    }

    @Test
    public void warehouseLists() {
        ShipmentsAwaitingStoresViewModel awaiting = new ShipmentsAwaitingStoresViewModel(app);
        awaiting.getData();
        ArrayList<ShipmentsModel> waiting = await(awaiting.arrayListMutableLiveData);
        assertTrue(waiting.stream().anyMatch(s -> s.getAwb().equals("ZS1001")));

        ShipmentsIncomingViewModel incoming = new ShipmentsIncomingViewModel(app);
        incoming.getData();
        ArrayList<ShipmentsAwaitingModel> pickedUp = await(incoming.arrayListMutableLiveData);
        // allMatch is also true on an empty list, so the anyMatch below is what proves items came
        // back at all.
        assertTrue(pickedUp.stream().allMatch(i -> i.getItemStatus() == 100));
        // startsWith rather than equals, so an item code that extends the shipment's AWB still
        // matches.
        assertTrue(pickedUp.stream().anyMatch(i -> i.getAwb().startsWith("ZS1005")));

        ShipmentsShelfViewModel shelf = new ShipmentsShelfViewModel(app);
        shelf.getData();
        ArrayList<ShipmentsAwaitingModel> inWarehouse = await(shelf.arrayListMutableLiveData);
        assertTrue(inWarehouse.stream().anyMatch(i -> i.getShippmentItemID() == 5008));
    }

    @Test
    public void companiesAndAppVersion() {
        GetAllCompaniesTinyViewModel companies = new GetAllCompaniesTinyViewModel(app);
        companies.getData();
        assertEquals(2, await(companies.arrayListMutableLiveData).size());

        CheckVersionViewModel version = new CheckVersionViewModel(app);
        version.getData();
        // Checked with contains, in line with the "version= 3.3" text that StartTest finds stored
        // after a start.
        assertTrue(await(version.stringMutableLiveData).contains("3.3"));
    }

    @Test
    public void dashboardCardsEachFromItsRoute() {
        // From and to are both the current date, so each card is asked for a range of today alone.
        CompanyDashboardDateModel today = new CompanyDashboardDateModel();
        today.setFromDate(Global.getCurrentDate2());
        today.setToDate(Global.getCurrentDate2());
        GetItemAssignedToDriverCardViewModel waiting = new GetItemAssignedToDriverCardViewModel(app);
        waiting.getData(today);
        assertCard(waiting.mutableLiveData, "Waiting", 4);
        GetItemStoredInWarehouseCardViewModel inWarehouse = new GetItemStoredInWarehouseCardViewModel(app);
        inWarehouse.getData(today);
        assertCard(inWarehouse.mutableLiveData, "In warehouse", 1);
        GetFullPendingDeliveryCardViewModel pending = new GetFullPendingDeliveryCardViewModel(app);
        pending.getData(today);
        assertCard(pending.mutableLiveData, "Delivery in progress", 5);
        GetFullDeliveredCardViewModel delivered = new GetFullDeliveredCardViewModel(app);
        delivered.getData(today);
        assertCard(delivered.mutableLiveData, "Delivered", 2);
        GetCollectionPendingCardViewModel collectionPending = new GetCollectionPendingCardViewModel(app);
        collectionPending.getData(today);
        assertCard(collectionPending.mutableLiveData, "Delivered", 2);
        GetReturnedCardViewModel returned = new GetReturnedCardViewModel(app);
        returned.getData(today);
        assertCard(returned.mutableLiveData, "Returned", 1);
        GetCollectionReadyToReceiveCardViewModel ready = new GetCollectionReadyToReceiveCardViewModel(app);
        ready.getData(today);
        assertCard(ready.mutableLiveData, "Ready to receive", 3);
        GetReceivedCollectionCardViewModel received = new GetReceivedCollectionCardViewModel(app);
        received.getData(today);
        assertCard(received.mutableLiveData, "Received", 50);
    }

    /**
     * await runs twice on the same LiveData; the second call returns at once because the value is
     * already non-null. Only titleEn is compared, never the Arabic title.
     */
    private void assertCard(MutableLiveData<FinancialDashboardCardsModel> card, String title, int count) {
        assertEquals(title, await(card).getTitleEn());
        assertEquals(count, await(card).getCount());
    }
}
