/*
 * Runs the first step of creating or editing a company shipment: the user picks one of the
 * company's stores from a popup list and types or scans a reference number. Both choices are
 * written straight into the static NewShipmentsActivity.companyAddNewShipment, which all steps
 * share, and read back from it when the step is shown again. onCreate takes the optional edit
 * model from the arguments. onCreateView restores earlier values, and onViewCreated wires the
 * observers and listeners before initViews runs. onStart then asks the activity-scoped ViewModel
 * for the company's stores, and the list observer fills allStores and labels the selected store.
 */
package com.zalsavio.zalsavio.ui.fragmnets.companies.create_shipment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CompanyStoreById;
import com.zalsavio.zalsavio.data.model.GetShipmentForEditModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.databinding.FragmentCompanyShipmentMainInfoBinding;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.QRReadActivity;
import com.zalsavio.zalsavio.ui.adapters.ListViewCompanyStoresAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.company.new_shipments.GetCompanyStoreByCompanyIdViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;
import java.util.Objects;

public class MainInfoFragment extends Fragment {
    FragmentCompanyShipmentMainInfoBinding binding;
    GetCompanyStoreByCompanyIdViewModel getCompanyStoreByCompanyIdViewModel;
    ArrayList<CompanyStoreById> allStores;
    TinyDB tinyDB;
    PopupWindow popupWindow;
    /**
     * A value of 0 means not chosen or not known yet; storeID tracks the store id held in the
     * shared shipment model.
     */
    int companyID = 0, storeID = 0;
    /**
     * When true, the reference number row is hidden.
     */
    boolean isautoreferenceno = false;
    /**
     * Stays null when the fragment is created without arguments, which is the new-shipment case.
     */
    GetShipmentForEditModel getShipmentForEditModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The model is stored under the class's fully qualified name as the key.
            getShipmentForEditModel = (GetShipmentForEditModel) getArguments().getSerializable(GetShipmentForEditModel.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCompanyShipmentMainInfoBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        tinyDB = new TinyDB(getActivity());
        allStores = new ArrayList<>();
        // Runs after inflation because it writes into refrenceNumberEt, so a return to this step
        // shows the values already entered.
        setPreviousData();
        return root;
    }

    private void initViews() {
        UserLoginInfoModel userLoginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
        // Only a case-insensitive "true" enables automatic numbering. For example "TRUE" gives
        // true and "1" gives false.
        isautoreferenceno = userLoginInfoModel.getIsautoreferenceno().equalsIgnoreCase("true");
        binding.llReferenceNo.setVisibility(isautoreferenceno ? View.GONE : View.VISIBLE);

        // The edit model fills the step on the first visit only: the store, which this step
        // needs, is still 0 then.
        if (getShipmentForEditModel != null && NewShipmentsActivity.companyAddNewShipment.getStoreId() == 0) {
            storeID = getShipmentForEditModel.getStoreId();
            NewShipmentsActivity.companyAddNewShipment.setStoreId(storeID);
            binding.refrenceNumberEt.setText(getShipmentForEditModel.getReferenceNumber());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getCompanyStoreByCompanyIdViewModel = ViewModelProviders.of(getActivity()).get(GetCompanyStoreByCompanyIdViewModel.class);
        // The observers are tied to this fragment's view lifecycle. The ViewModel itself is scoped to
        // the activity.
        getCompanyStoreByCompanyIdViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean showProgressDialog) {
                // true shows the loading dialog and false dismisses it.
                if (showProgressDialog)
                    Global.progressLoading(getActivity());
                else
                    Global.dismissProgressLoading();
            }
        });
        getCompanyStoreByCompanyIdViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable final String showToast) {
                Global.toast(getActivity(), showToast);
            }
        });
        getCompanyStoreByCompanyIdViewModel.arrayListMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<CompanyStoreById>>() {
            @Override
            public void onChanged(@Nullable final ArrayList<CompanyStoreById> list) {
                if (list != null) {
                    // Replaces the list that the store row click and the popup adapter both read.
                    allStores = list;
                    // With storeID at 0 no store is selected, so the label is left as it is. The
                    // loop does not stop at a match, so if two stores share an id the last one's
                    // title is shown.
                    if (storeID != 0) {
                        for (int i = 0; i < allStores.size(); i++) {
                            if (allStores.get(i).getCompanyStoreID() == storeID) {
                                // An Arabic locale shows the Arabic title and any other language
                                // shows the English one. The item click in the popup uses the same
                                // rule.
                                if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar"))
                                    binding.storeNameTv.setText(allStores.get(i).getTitleAr());
                                else
                                    binding.storeNameTv.setText(allStores.get(i).getTitleEn());
                            }
                        }
                    }

                }

            }
        });
        binding.storeNameLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the stores arrive the list is empty, so a tap does nothing.
                if (allStores.size() > 0) {
                    storesPopup();
                }
            }
        });

        binding.openCameraIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), QRReadActivity.class);
                i.putExtra("barcodeStatment", getResources().getString(R.string.barcodeSearchAwbStatment));
                // Request code 111 is the one onActivityResult checks for.
                startActivityForResult(i, 111);
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

            }
        });
        binding.refrenceNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the trimmed text in the shared model, so no separate save step
                // is needed. Text set in code also passes through here, including text from
                // setPreviousData, from initViews and from a scan.
                NewShipmentsActivity.companyAddNewShipment.setReferenceNumber(binding.refrenceNumberEt.getText().toString().trim());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Runs after the text watcher is attached, so the edit model's reference number reaches
        // the shared model through the watcher.
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the stores are requested again each time the fragment becomes
        // visible. An empty company id skips loading and leaves companyID unchanged.
        String companyId = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class).getCompanyid();
        if (companyId.length() > 0) {
            // For example "42" becomes 42. Text that is not a number makes parseInt throw
            // NumberFormatException.
            companyID = Integer.parseInt(companyId);
            NewShipmentsActivity.companyAddNewShipment.setCompanyId(companyID);
            getCompanyStoreByCompanyIdViewModel.getData(companyID);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data and the request code are checked. A return without an intent
        // leaves the field untouched.
        if (data != null)
            if (requestCode == 111) {
                String resultQR = data.getStringExtra("resultQR");
                binding.refrenceNumberEt.setText(resultQR);
                // setText has already fired the watcher, which stored the trimmed text. This line
                // then overwrites it with the scan result exactly as read.
                NewShipmentsActivity.companyAddNewShipment.setReferenceNumber(resultQR);
            }
    }

    // Store Popup
    public void storesPopup() {
        // read the display size
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // inflate the layout of the popup window
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_select_text, null);
        // create the popup window
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;

        // popupWindow belongs to this instance. The close and item handlers dismiss
        // whichever popup this instance created last.
        popupWindow = new PopupWindow(popupView, width, height, true);
        // Making Popup Focusable to handle items Clicks
        popupWindow.setFocusable(true);
        // making Popupwindow Touchable
        popupWindow.setTouchable(true);
        // Touches outside the popup do not dismiss it; only the close icon or choosing a store
        // does.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        final ListView storesLv = popupView.findViewById(R.id.list_Lv);
        ImageView closeIcon = popupView.findViewById(R.id.close_icon);
        // The adapter is given the same allStores list, so list positions match indexes in
        // allStores.
        ListViewCompanyStoresAdapter adapter = new ListViewCompanyStoresAdapter(getActivity(), allStores);
        storesLv.setAdapter(adapter);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        storesLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Using position directly relies on the adapter having been built from allStores.
                storeID = allStores.get(position).getCompanyStoreID();
                NewShipmentsActivity.companyAddNewShipment.setStoreId(storeID);
                // The DetailedCOD flag is copied only when a store is picked here. The edit-model
                // path in initViews sets only the store id.
                NewShipmentsActivity.companyAddNewShipment.setDetailedCOD(allStores.get(position).isDetailedCOD());

                if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar"))
                    binding.storeNameTv.setText(allStores.get(position).getTitleAr());
                else
                    binding.storeNameTv.setText(allStores.get(position).getTitleEn());

                popupWindow.dismiss();
            }
        });

        Global.dimBehind(popupWindow);
    }

    /**
     * Copies back only the values the shared model actually holds: a non-zero id or a non-empty
     * reference number. A fresh model leaves the defaults in place.
     */
    private void setPreviousData() {
        if (NewShipmentsActivity.companyAddNewShipment.getCompanyId() != 0)
            companyID = NewShipmentsActivity.companyAddNewShipment.getCompanyId();

        if (NewShipmentsActivity.companyAddNewShipment.getStoreId() != 0)
            storeID = NewShipmentsActivity.companyAddNewShipment.getStoreId();

        // The text is set only when a reference number was saved earlier. Setting it also fires
        // the watcher once it is attached, but at this point it is not attached yet.
        if (!NewShipmentsActivity.companyAddNewShipment.getReferenceNumber().equalsIgnoreCase(""))
            binding.refrenceNumberEt.setText(NewShipmentsActivity.companyAddNewShipment.getReferenceNumber());


    }

}
