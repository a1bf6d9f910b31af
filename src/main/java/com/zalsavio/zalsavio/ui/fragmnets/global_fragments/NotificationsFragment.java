/*
 * Shows the driver's notification list with pull-to-refresh. If MainScreenDriversActivity holds a
 * pending push notification, it also offers a dialog to accept or reject that notification.
 * onViewCreated wires observers on four view models: the list view model is scoped to the
 * activity, and the three action view models are scoped to this fragment. List data flows from
 * NotificationsViewModel into the notifications field and its adapter. The pending notification is
 * moved into the firebaseNotificationModel field, which the dialog buttons and the status-update
 * observer read. For types other than "6", accepting is a chain: the shipment status update must
 * report "true" before the Accept action is sent.
 */
package com.zalsavio.zalsavio.ui.fragmnets.global_fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.FirebaseNotificationModel;
import com.zalsavio.zalsavio.data.model.NotificationsModel;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewNotificationsAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.DriverActionViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.NotificationsViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.TakeActionOnTransferredItemsRequestStatus;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateShipmentRequestStatus;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

/**
 * The instance is passed to RecycleViewNotificationsAdapter in setData.
 */
public class NotificationsFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by the binding's unbind.
     */
    @BindView(R.id.list_RV)
    RecyclerView listRV;

    NotificationsViewModel notificationsViewModel;
    /**
     * Shared with the adapter: after the first load it is cleared and refilled in place, so the
     * adapter shows the new items without being rebuilt.
     */
    ArrayList<NotificationsModel> notifications;
    RecycleViewNotificationsAdapter recycleViewNotificationsAdapter;


    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    UpdateShipmentRequestStatus updateShipmentRequestStatus;
    DriverActionViewModel driverActionViewModel;
    TakeActionOnTransferredItemsRequestStatus takeActionOnTransferredItemsRequestStatus;

    /**
     * The notification the open dialog acts on, copied from MainScreenDriversActivity. The Accept
     * chain sets it to null once it sends its action, so a later "true" sends nothing more.
     */
    FirebaseNotificationModel firebaseNotificationModel = null;
    PopupWindow popupWindowYESNo = null;
    /**
     * Created in onCreateView; its "firebaseToken" entry is sent with every Accept or Reject
     * driver action.
     */
    TinyDB tinyDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_notifications_screen, container, false);
        // Must run before onViewCreated, which uses listRV and swipeContainer right away.
        ButterKnife.bind(this, view);
        tinyDB = new TinyDB(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener uses notificationsViewModel, which is assigned a few lines below; a pull
        // can only happen after onViewCreated returns, so the field is set by then.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notificationsViewModel.getData();
            }
        });
        swipeContainer.setColorSchemeResources(R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor,
                R.color.appMainColor);
        // Scoped to the activity, so the loaded list outlives this fragment's view. A new view
        // reuses the same view model, and LiveData redelivers the last list to the new observer.
        notificationsViewModel = ViewModelProviders.of(getActivity()).get(NotificationsViewModel.class);
        notificationsViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Shows or dismisses the shared progress indicator from Global; the same handler
                // is registered for each view model.
                if (isLoading)
                    Global.progressLoading(getActivity());
                else
                    Global.dismissProgressLoading();
            }
        });
        notificationsViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                Global.toast(getActivity(), str);
                // A message from the list view model also stops the refresh spinner, so a load
                // that reports a message does not leave it spinning.
                swipeContainer.setRefreshing(false);
            }
        });
        notificationsViewModel.arrayListMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<NotificationsModel>>() {
            @Override
            public void onChanged(ArrayList<NotificationsModel> beans) {
                // The spinner stops even when the list is null; a null list leaves the shown items
                // as they were.
                swipeContainer.setRefreshing(false);
                if (beans != null) {
                    // The adapter is reused only while listRV still holds it. After the view is
                    // recreated, listRV is a new view with no adapter, so setData builds one. For
                    // example, on a second load a shown list of 3 is cleared, refilled with 5, and
                    // redrawn by one notifyDataSetChanged.
                    if (recycleViewNotificationsAdapter != null && listRV.getAdapter() == recycleViewNotificationsAdapter) {
                        notifications.clear();
                        notifications.addAll(beans);
                        recycleViewNotificationsAdapter.notifyDataSetChanged();
                    } else {
                        // Copies beans, so later clear and addAll change only this fragment's list
                        // and not the view model's.
                        notifications = new ArrayList<>(beans);
                        setData(notifications);
                    }
                }
            }
        });


        // Scoped to this fragment, as are the two other action view models below.
        updateShipmentRequestStatus = ViewModelProviders.of(NotificationsFragment.this).get(UpdateShipmentRequestStatus.class);
        updateShipmentRequestStatus.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading)
                    Global.progressLoading(getActivity());
                else
                    Global.dismissProgressLoading();
            }
        });

        takeActionOnTransferredItemsRequestStatus = ViewModelProviders.of(NotificationsFragment.this).get(TakeActionOnTransferredItemsRequestStatus.class);
        takeActionOnTransferredItemsRequestStatus.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading)
                    Global.progressLoading(getActivity());
                else
                    Global.dismissProgressLoading();
            }
        });

        takeActionOnTransferredItemsRequestStatus.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                Global.toast(getActivity(), str);
            }
        });

        // Drives the second step of Accept. "true" sends an Accept action for the stored shipment,
        // "false" shows the failure text, and any other string is shown as it is.
        updateShipmentRequestStatus.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                if (str.equalsIgnoreCase("true")) {
                    if (firebaseNotificationModel != null) {
                        int driverActionsTypeValue = Enums.driverActionType.Accept.getValue();
                        String token = tinyDB.getString("firebaseToken");
                        // Concatenating with "" turns the shipment ID into the String that
                        // AcceptOrReject takes.
                        String shipmentID = "" + firebaseNotificationModel.getShipmentID();
                        // Cleared before sending, so a repeated "true" cannot send Accept twice
                        // for the same notification.
                        firebaseNotificationModel = null;
                        // driverActionViewModel is assigned just below, but this observer only
                        // runs after a button click, so the field is set by then.
                        driverActionViewModel.AcceptOrReject(driverActionsTypeValue, token, shipmentID);
                    }
                } else if (str.equalsIgnoreCase("false")) {
                    Global.toast(getActivity(), getResources().getString(R.string.unsuccessUpdateShipments));
                } else {
                    Global.toast(getActivity(), str);
                }
            }
        });

        driverActionViewModel = ViewModelProviders.of(NotificationsFragment.this).get(DriverActionViewModel.class);
        driverActionViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading)
                    Global.progressLoading(getActivity());
                else
                    Global.dismissProgressLoading();
            }
        });

        driverActionViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // On "true" the fragment shows the success text and then leaves through
                // onBackPressed.
                if (str.equalsIgnoreCase("true")) {
                    Global.toast(getActivity(), getResources().getString(R.string.successUpdateShipments));
                    getActivity().onBackPressed();
                } else if (str.equalsIgnoreCase("false")) {
                    Global.toast(getActivity(), getResources().getString(R.string.unsuccessUpdateShipments));
                } else
                    Global.toast(getActivity(), str);
            }
        });

        // Both calls come after every observer is registered, so their progress, messages and
        // results are all observed.
        notificationsViewModel.getData();
        checkFirebaseNotification();
    }


    /**
     * Runs only on the first non-null list for each view. Running it again would add a second divider
     * decoration.
     */
    private void setData(ArrayList<NotificationsModel> notifications) {
        // Gets the notifications list itself, not a copy, so later in-place refills reach the
        // adapter.
        recycleViewNotificationsAdapter = new RecycleViewNotificationsAdapter(getActivity(), notifications, NotificationsFragment.this);
        listRV.setAdapter(recycleViewNotificationsAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_recycleview_divider_hieght));
        listRV.addItemDecoration(divider);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listRV.setLayoutManager(mLayoutManager);
        listRV.setHasFixedSize(true);
    }

    /**
     * Takes the pending notification from MainScreenDriversActivity's static field and nulls it
     * there, so it is handled once. Type "6" always opens the dialog. Other types open it only
     * while the seconds since getDateOfNotification are below getPeriod. For example, with a
     * period of 60, a notification sent 40 s ago opens the dialog, and one sent 90 s ago shows the
     * expired dialog.
     */
    private void checkFirebaseNotification() {
        if (MainScreenDriversActivity.firebaseNotificationModel != null) {
            firebaseNotificationModel = MainScreenDriversActivity.firebaseNotificationModel;
            MainScreenDriversActivity.firebaseNotificationModel = null;
            if (firebaseNotificationModel.getType().equals("6")) {
                acceptRejectDialog(getActivity());
            } else {
                if (Global.diffSecondsTwoDates(Global.getCurrentDate(), Global.convertStringToDate2(firebaseNotificationModel.getDateOfNotification())) < firebaseNotificationModel.getPeriod()) {
                    acceptRejectDialog(getActivity());

                } else {
                    MainScreenDriversActivity.firebaseNotificationModel = null;
                    acceptRejectExpiredDialog(getActivity());
                }
            }
        }
    }

    /**
     * Builds the message from the stored notification. By default it holds the prompt, reference,
     * from and to lines. For type "6" it holds the localized title, a shipment count and the list
     * of shipments instead.
     */
    private void acceptRejectDialog(Context context) {
        String regiterationSuccessfulPleaseLoginFirst = getResources().getString(R.string.assignShipmentPopupStatment);
        String refrenceNumber = getResources().getString(R.string.refrenceNumber) + " " + firebaseNotificationModel.getReferenceNumber();
        String from = getResources().getString(R.string.from) + " " + firebaseNotificationModel.getFromAddress();
        String to = getResources().getString(R.string.to) + " " + firebaseNotificationModel.getToAddress();
        String messege = regiterationSuccessfulPleaseLoginFirst + "\n" + refrenceNumber + "\n" + from + "\n" + to;

        if (firebaseNotificationModel.getType().equals("6")) {
            // An Arabic locale picks getMessageAr; any other language picks getMessageEn.
            String notificationMessageTitle = Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar") ? firebaseNotificationModel.getMessageAr() : firebaseNotificationModel.getMessageEn();
            notificationMessageTitle = notificationMessageTitle + "\n\n";

            // The count is the number of comma-separated pieces left after the braces are removed.
            // For example, {"A1":2,"B2":5} gives 2, the same number of lines getShipmentNumbers
            // writes.
            messege = String.format("%s%s (%s):\n%s", notificationMessageTitle, getString(R.string.number_of_shipments), (firebaseNotificationModel.getDescription().replace("{", "").replace("}", "").split(",")).length, getShipmentNumbers(firebaseNotificationModel.getDescription()));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(messege)
                .setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Expiry is checked again at click time, because the dialog can stay open
                        // past the period; type "6" has no period, as on opening. Type "6" answers
                        // with the log ID; other types start the status update that the observer
                        // above turns into an Accept action.
                        if (firebaseNotificationModel.getType().equals("6") || Global.diffSecondsTwoDates(Global.getCurrentDate(), Global.convertStringToDate2(firebaseNotificationModel.getDateOfNotification())) < firebaseNotificationModel.getPeriod()) {
                            if (firebaseNotificationModel.getType().equals("6"))
                                takeActionOnTransferredItemsRequestStatus.takeActionOnTransferredItems(firebaseNotificationModel.getLogId(), true);
                            else
                                updateShipmentRequestStatus.UpdateShipmentRequestStatus(firebaseNotificationModel.getShipmentID());
                        } else {
                            MainScreenDriversActivity.firebaseNotificationModel = null;
                            Global.toast(getActivity(), getResources().getString(R.string.validationTimeAssignShipment));
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.reject), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Same expiry check as Accept. Reject needs no status update: for types
                        // other than "6" it sends the Reject action at once, and
                        // firebaseNotificationModel is not cleared.
                        if (firebaseNotificationModel.getType().equals("6") || Global.diffSecondsTwoDates(Global.getCurrentDate(), Global.convertStringToDate2(firebaseNotificationModel.getDateOfNotification())) < firebaseNotificationModel.getPeriod()) {

                            if (firebaseNotificationModel.getType().equals("6"))
                                takeActionOnTransferredItemsRequestStatus.takeActionOnTransferredItems(firebaseNotificationModel.getLogId(), false);
                            else {
                                int driverActionsTypeValue = Enums.driverActionType.Reject.getValue();
                                String token = tinyDB.getString("firebaseToken");
                                String shipmentID = "" + firebaseNotificationModel.getShipmentID();
                                driverActionViewModel.AcceptOrReject(driverActionsTypeValue, token, shipmentID);
                            }
                        } else {
                            MainScreenDriversActivity.firebaseNotificationModel = null;
                            Global.toast(getActivity(), getResources().getString(R.string.validationTimeAssignShipment));
                        }
                    }
                });
        builder.show();
    }

    /**
     * Lists the key of each comma-separated entry. The braces are removed, each piece is split at
     * ":", and its first part is trimmed and stripped of quotes, giving one "- key" line per
     * entry. For example, {"A1":2,"B2":5} gives "- A1\n- B2\n". An empty description gives a
     * single "- " line.
     */
    private String getShipmentNumbers(String description) {
        String rr = "";
        description = description.replace("{", "").replace("}", "");
        description = description.trim();
        String[] data = description.split(",");
        for (String eachEntry : data) {
            String[] stringW = eachEntry.split(":");
            String shipmentNumberStr = stringW[0].trim();
            shipmentNumberStr = shipmentNumberStr.replace("\"", "");
            rr += ("- " + shipmentNumberStr + "\n");
        }
        return rr;
    }


    /**
     * Only informs the driver; OK just closes the dialog, and no action is sent.
     */
    private void acceptRejectExpiredDialog(Context context) {
        String messege = getResources().getString(R.string.validationTimeAssignShipment);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(messege)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    /**
     * The body is empty, so this method does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
