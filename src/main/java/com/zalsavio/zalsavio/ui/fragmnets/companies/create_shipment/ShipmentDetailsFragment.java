/*
 * Edits the details step of a company shipment: number of pieces and their items, total weight,
 * product type, delivery date, cash-on-delivery amounts, details and remark. Each field writes
 * straight into the shared NewShipmentsActivity.companyAddNewShipment through text watchers and
 * listeners, so that object, not this view, carries the data between steps. When the view is
 * created, the fields are first refilled from that shared shipment, then the watchers are
 * attached, and then initViews applies any GetShipmentForEditModel passed in the arguments.
 * onStart asks the product types view model for the company's types. Its answer picks the product
 * and, for detailed COD, starts the delivery fee request; the fee is then added to the price to
 * give the COD value.
 */
package com.zalsavio.zalsavio.ui.fragmnets.companies.create_shipment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.CompanyAddShipmentItems;
import com.zalsavio.zalsavio.data.model.CompanyDeliveryDateValue;
import com.zalsavio.zalsavio.data.model.GetShipmentForEditModel;
import com.zalsavio.zalsavio.data.model.lookup.ProductTypesDataModel;
import com.zalsavio.zalsavio.data.model.lookup.ProductTypesTinyModel;
import com.zalsavio.zalsavio.databinding.FragmentCompanyShipmentDetailsBinding;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;
import com.zalsavio.zalsavio.ui.adapters.ListViewProductTypesAdapter;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyShipmentDetailsPiecesAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.GetAllProducttypesTinyViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.GetCompanyDeliveryFeesForShipmentViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ShipmentDetailsFragment extends Fragment implements AdapterView.OnItemClickListener  {
    FragmentCompanyShipmentDetailsBinding binding;
    TinyDB tinyDB;
    GetShipmentForEditModel getShipmentForEditModel;
    Calendar myCalendar;
    ArrayList<ProductTypesTinyModel> allProducts;
    /**
     * Chosen product type id, where 0 means none yet; while it is 0, the server's default type is
     * adopted when the product types arrive.
     */
    int productID = 0;
    GetCompanyDeliveryFeesForShipmentViewModel getCompanyDeliveryFeesForShipmentViewModel;
    /**
     * Items for the shipment, one per piece. The list is reset to empty each time the view is
     * created and may then be replaced by the shipment's saved items or rebuilt by
     * createPiecesObject.
     */
    public static ArrayList<CompanyAddShipmentItems> companyAddShipmentItems;
    RecycleViewCompanyShipmentDetailsPiecesAdapter piecesAdapter ;
    /**
     * Holds whichever popup was opened last, either product types or pieces; the close and pick
     * handlers dismiss through this field.
     */
    PopupWindow popupWindow;
    /**
     * Last delivery fee from the fee view model. With detailed COD the COD field shows cdfValue
     * plus shipmentPrice, e.g. fee 15.0 and price 100.0 give 115.0.
     */
    double cdfValue = 0.0;
    /**
     * Last value parsed from the price field, added to cdfValue whenever a new fee arrives.
     */
    double shipmentPrice =0.0;
    /**
     * Delivery date in the form produced by Global.getCurrentDate3 and Global.changeDateFormat3,
     * the form passed to setDeliveryDate.
     */
    String deliveryDate = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The edit model is stored under its class name as the key; without arguments
        // getShipmentForEditModel stays null and initViews does nothing.
        if (getArguments() != null) {
            getShipmentForEditModel = (GetShipmentForEditModel)
                    getArguments().getSerializable(GetShipmentForEditModel.class.getName());
            Log.e("get_arguments",new Gson().toJson(getShipmentForEditModel));

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCompanyShipmentDetailsBinding.inflate(inflater,container,false);
        View root = binding.getRoot();
        tinyDB = new TinyDB(getActivity());
        myCalendar =Calendar.getInstance();
        allProducts = new ArrayList<>();
        // The list starts empty for every new view; setPreviousData below may swap in the list the
        // shipment already holds.
        companyAddShipmentItems = new ArrayList<>();

        // Defaults to the current date, which is shown through changeDateFormat2 and also split
        // into day, month and year on the shipment by deliveryDateWithFormat.
        deliveryDate = Global.getCurrentDate3() + "";
        binding.deliveryDateTv.setText(Global.changeDateFormat2(deliveryDate));
        deliveryDateWithFormat(binding.deliveryDateTv.getText().toString().trim());
        // Runs before onViewCreated attaches the text watchers, so its setText calls refill the
        // fields without writing back into the shipment or rebuilding the pieces list.
        setPreviousData();


        return root ;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here but only used by the delivery date click handler further down, which passes
        // it to the dialog.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // myCalendar keeps the last pick, so the next dialog opens on that date instead of
                // today.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The picker reports a zero-based month, so 1 is added for display, e.g.
                // monthOfYear 3 shows as 4. The text is not zero padded, which the dd/MM/yyyy
                // pattern in deliveryDateWithFormat still parses.
                binding.deliveryDateTv.setText( dayOfMonth+ "/" + (monthOfYear + 1) + "/" + year);
                deliveryDateWithFormat(binding.deliveryDateTv.getText().toString().trim());
                // Only a picked date updates deliveryDate. Until then it holds the value from
                // Global.getCurrentDate3(). The shipment keeps it, so setPreviousData shows it
                // again when the user comes back to this step.
                deliveryDate = Global.changeDateFormat3(binding.deliveryDateTv.getText().toString().trim());
                NewShipmentsActivity.companyAddNewShipment.setDeliveryDate(deliveryDate);
            }

        };

        // Scoped to the activity, so this view model instance and its LiveData outlive this
        // fragment's view and are shared with anything else in the activity that requests it.
        getCompanyDeliveryFeesForShipmentViewModel = ViewModelProviders.of(getActivity()).get(GetCompanyDeliveryFeesForShipmentViewModel.class);
        Log.e("onViewCreated: ",new Gson().toJson(NewShipmentsActivity.companyAddNewShipment) );
        // Detailed COD shows the fee and price fields and locks and grays the COD field, because
        // its value is computed as fee plus price. Fees are requested at once with product 0 and
        // again once a product type is known.
        if(NewShipmentsActivity.companyAddNewShipment.isDetailedCOD()){
            binding.cdfView.setVisibility(View.VISIBLE);
            binding.spView.setVisibility(View.VISIBLE);
            binding.codEt.setEnabled(false);
            binding.codEt.setTextColor(getResources().getColor(R.color.gray));
            binding.codView.setBackground(getResources().getDrawable(R.drawable.shape_company_edittext_field_gray));
              getCompanyDeliveryFeesForShipmentViewModel.getData(0,NewShipmentsActivity.companyAddNewShipment.getRecipientCityId(),NewShipmentsActivity.companyAddNewShipment.getRecipientAreaId());

        }else{
            binding.cdfView.setVisibility(View.GONE);
            binding.spView.setVisibility(View.GONE);
            binding.cdfTV.setVisibility(View.GONE);
            binding.codEt.setEnabled(true);
        }




        // Shows the shared progress dialog while the fee request runs and dismisses it when the
        // view model reports false.
        getCompanyDeliveryFeesForShipmentViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    Global.progressLoading(getActivity());
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        getCompanyDeliveryFeesForShipmentViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                Global.toast(getActivity(),message);
            }
        });
        // The fee text gets a trailing space, which the cdfET watcher trims before parsing, so the
        // fee still reaches setCompnayDeliveryFees. The sum is computed before the space is
        // appended, so fee 15.0 and price 100.0 show 115.0 in codEt, and the codEt watcher stores
        // that as the COD value.
        getCompanyDeliveryFeesForShipmentViewModel.FeesModelMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Double>() {
            @Override
            public void onChanged(Double feesModel) {

                cdfValue = feesModel ;
                binding.cdfET.setText(cdfValue+" ");

                 binding.codEt.setText(cdfValue + shipmentPrice+" ");
            }
        });

        // The price is stored on the shipment first. If parsing throws, for example on a lone ".",
        // the catch also skips the COD update. An empty field stores price 0.0 and sets COD back
        // to the fee alone.
        binding.spET.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // fires when text is changed (user input or code)

                    if(binding.spET.getText().toString().trim().length() > 0){
                        NewShipmentsActivity.companyAddNewShipment.setPrice(Double.parseDouble(binding.spET.getText().toString().trim()));

                    }else{
                        NewShipmentsActivity.companyAddNewShipment.setPrice(0.0);

                    }

                    if(s.length() != 0) {

                        shipmentPrice = Double.parseDouble(s.toString().trim());

                        double total = cdfValue + shipmentPrice;
                        binding.codEt.setText("" + (total));
                    }
                    else{
                        binding.codEt.setText("" + cdfValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
        });

        // Only mirrors the fee field into the shipment; text that cannot be parsed is logged and
        // leaves the stored fee as it was.
        binding.cdfET.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // fires when text is changed (user input or code)

                    if(binding.cdfET.getText().toString().trim().length() > 0){
                        NewShipmentsActivity.companyAddNewShipment.setCompnayDeliveryFees(Double.parseDouble(binding.cdfET.getText().toString().trim()));

                    }else{
                        NewShipmentsActivity.companyAddNewShipment.setCompnayDeliveryFees(0.0);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
        });
        /******************* * getAllProducttypesTinyViewModel  **********************/
        getAllProducttypesTinyViewModel = ViewModelProviders.of(getActivity()).get(GetAllProducttypesTinyViewModel.class);

        getAllProducttypesTinyViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    Global.progressLoading(getActivity());
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        getAllProducttypesTinyViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                Global.toast(getActivity(),message);
            }
        });
        // A product id already taken from the shipment or the edit model is kept. Only while
        // productID is 0 is the server default used, and only a positive id triggers a fee
        // request.
        getAllProducttypesTinyViewModel.productTypesDataModelMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ProductTypesDataModel>() {
            @Override
            public void onChanged(ProductTypesDataModel productTypesDataModel) {
                if (productTypesDataModel != null){
                    allProducts = productTypesDataModel.getProductTypes();
                    if(productID == 0 && productTypesDataModel.getDefaultProductTypeID() > 0){
                        productID = productTypesDataModel.getDefaultProductTypeID();
                    }
                    if(productID > 0){

                        if(NewShipmentsActivity.companyAddNewShipment.isDetailedCOD()){
                              getCompanyDeliveryFeesForShipmentViewModel.getData(productID,NewShipmentsActivity.companyAddNewShipment.getRecipientCityId(),NewShipmentsActivity.companyAddNewShipment.getRecipientAreaId());

                        }
                    }

                    NewShipmentsActivity.companyAddNewShipment.setProductTypeIsRequired(productTypesDataModel.isRequired());

                    // The required star is only ever shown here and is not hidden again while this
                    // view lives.
                    if(productTypesDataModel.isRequired()){
                        binding.serviceTypeStarTv.setVisibility(View.VISIBLE);
                    }
                    // Written even when no product is chosen, in which case 0 is stored.
                    NewShipmentsActivity.companyAddNewShipment.setProductTypeID(productID);

                    // Finds the title by id, using the Arabic title when the app locale language
                    // is ar and the English one otherwise. If no entry matches, the label keeps
                    // its current text.
                    if(productID != 0){
                        for(int i = 0 ; i < allProducts.size() ; i++) {
                            if (allProducts.get(i).getId() == productID) {
                                if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar")) {
                                    binding.serviceTypeTv.setText(allProducts.get(i).getTitleAr());
                                }else{
                                    binding.serviceTypeTv.setText(allProducts.get(i).getTitleEn());

                                }
                            }
                        }
                    }

                }
            }
        });

        /***************** END ********************/

        binding.serviceTypeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping does nothing until the product types list has arrived and contains at
                // least one entry.
                if(allProducts.size() > 0){
                    productTypesPopup();

                }
            }
        });
        binding.piecesDetailsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens only when a count has been typed; the popup shows the item list that
                // createPiecesObject built for that count.
                if(binding.numberOfPiecesEt.getText().toString().trim().length() > 0) {
                    int pieces = Integer.parseInt(binding.numberOfPiecesEt.getText().toString().trim());

                    piecesPopup(pieces);
                }
            }
        });
       binding.deliveryDateLL.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The dialog opens on myCalendar, which starts at the time the view was created and
               // then follows each pick.
               DatePickerDialog datePickerDialog = null;

               datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar
                       .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                       myCalendar.get(Calendar.DAY_OF_MONTH));

               datePickerDialog.show();
           }
       });
        

        binding.numberOfPiecesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty count is stored, enables the details link and rebuilds the items
                // through createPiecesObject when the count changed. An empty field stores 0,
                // disables the link and clears the list in place, which also empties the
                // shipment's list if the shipment holds this same list object.
                if(binding.numberOfPiecesEt.getText().toString().trim().length() > 0){
                    NewShipmentsActivity.companyAddNewShipment.setNoOfPieces(Integer.parseInt(binding.numberOfPiecesEt.getText().toString().trim()));
                    binding.piecesDetailsTv.setTextColor(getResources().getColor(R.color.appMainColor));
                    binding.piecesDetailsTv.setEnabled(true);
                    int pieces = Integer.parseInt(binding.numberOfPiecesEt.getText().toString().trim());

                    createPiecesObject(pieces);

                }else{
                    NewShipmentsActivity.companyAddNewShipment.setNoOfPieces(0);
                    binding.piecesDetailsTv.setTextColor(getResources().getColor(R.color.appMainGrayNotclicableColor));
                    binding.piecesDetailsTv.setEnabled(false);
                    companyAddShipmentItems.clear();
                }
            }
        });
        binding.totalWeightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parse failures are caught and logged, leaving the previous weight on the
                // shipment.
                try{
                if(binding.totalWeightEt.getText().toString().trim().length() > 0){
                    NewShipmentsActivity.companyAddNewShipment.setTotalWeight(Double.parseDouble(binding.totalWeightEt.getText().toString().trim()));

                }else{
                    NewShipmentsActivity.companyAddNewShipment.setTotalWeight(0.0);
                }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.codEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Fires for user typing and also for the sums set by the price and fee handlers,
                // so the shipment's COD value follows whichever wrote last.
                try{
                    if(binding.codEt.getText().toString().trim().length() > 0){
                        NewShipmentsActivity.companyAddNewShipment.setCodValue(Double.parseDouble(binding.codEt.getText().toString().trim()));
                        
                    }else{
                        NewShipmentsActivity.companyAddNewShipment.setCodValue(0.0);

                    }

                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.detailsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed on every change; an empty field stores an empty string.
                NewShipmentsActivity.companyAddNewShipment.setDetials(binding.detailsEt.getText().toString().trim());



            }
        });


        binding.remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {



                // Stored trimmed on every change, like the details text above.
                NewShipmentsActivity.companyAddNewShipment.setRemark(binding.remarkEt.getText().toString().trim());
            }
        });


        // Must run after the watchers above are attached, because its setText calls are what copy
        // the edit model's values into the shared shipment.
        initViews();

    }

    /**
     * Applies the edit model, when present, over the fields. Each setText fires its watcher, so
     * the values reach the shipment, and the pieces count may first rebuild the item list before
     * the saved items replace it.
     */
    void initViews(){

        if(getShipmentForEditModel != null){
            if(getShipmentForEditModel.getNoOfPieces() != 0){
                binding.numberOfPiecesEt.setText("" + getShipmentForEditModel.getNoOfPieces());
                binding.piecesDetailsTv.setTextColor(getResources().getColor(R.color.appMainColor));
                binding.piecesDetailsTv.setEnabled(true);
            }
            if(getShipmentForEditModel.getItems() != null){
                if(!getShipmentForEditModel.getItems().isEmpty()){
                    // Must stay after the pieces count is set above. That setText fires the count
                    // watcher, which may build a fresh item list, and these lines then replace it
                    // with the saved items, here and in the shipment that is sent.
                    companyAddShipmentItems = getShipmentForEditModel.getItems();
                    NewShipmentsActivity.companyAddNewShipment.setItems(companyAddShipmentItems);

                }
            }
            if(getShipmentForEditModel.getProductTypeID() != null){
                productID = getShipmentForEditModel.getProductTypeID();
                NewShipmentsActivity.companyAddNewShipment.setProductTypeID(productID);

            }
            // Set even when the weight is 0, so an edited shipment shows 0.0 rather than an empty
            // field.
            binding.totalWeightEt.setText("" +  getShipmentForEditModel.getTotalWeight());
            // With detailed COD the fee field is filled from the edit model's COD value, and its
            // watcher stores that number as the shipment's delivery fee.
            if(NewShipmentsActivity.companyAddNewShipment.isDetailedCOD()){

            binding.cdfET.setText("" + getShipmentForEditModel.getCodValue());
            }
            binding.remarkEt.setText(getShipmentForEditModel.getRemark());
            binding.detailsEt.setText(getShipmentForEditModel.getDetials());
            // A zero COD is skipped, leaving the COD field to the fee observer or to the user.
            if(getShipmentForEditModel.getCodValue() != 0.0){
                 binding.codEt.setText("" + getShipmentForEditModel.getCodValue());

            }
        }

    }

    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onStart reads it.
     */
    GetAllProducttypesTinyViewModel getAllProducttypesTinyViewModel;

    @Override
    public void onStart() {
        super.onStart();
        // Requested on every start, so returning to this step reloads the product types; the
        // company id is sent as a string.
        getAllProducttypesTinyViewModel.getData(""+NewShipmentsActivity.companyAddNewShipment.getCompanyId());

    }

    /**
     * Shows a full-screen, focusable popup that lists allProducts. Picking an entry updates
     * productID, the shipment and the label and, for detailed COD, requests fees for the new
     * product. Both a pick and the close icon dismiss the popup.
     */
    public void productTypesPopup() {
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_select_text,null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
        ListView listRV = layout.findViewById(R.id.list_Lv);
        ImageView closeIcon = layout.findViewById(R.id.close_icon);
        listRV.setAdapter(new ListViewProductTypesAdapter(getActivity(),allProducts));
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        listRV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The list position maps straight to allProducts because the adapter was given
                // that same list.
                productID = allProducts.get(position).getId();

                NewShipmentsActivity.companyAddNewShipment.setProductTypeID(productID);
                if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar")) {
                    binding.serviceTypeTv.setText(allProducts.get(position).getTitleAr());
                }else{
                    binding.serviceTypeTv.setText(allProducts.get(position).getTitleEn());

                }
                if(NewShipmentsActivity.companyAddNewShipment.isDetailedCOD()){

                getCompanyDeliveryFeesForShipmentViewModel.getData(productID,NewShipmentsActivity.companyAddNewShipment.getRecipientCityId(),NewShipmentsActivity.companyAddNewShipment.getRecipientAreaId());
                }
                popupWindow.dismiss();

            }
        });

        Global.dimBehind(popupWindow);


    }

    /**
     * Required by the implemented interface; product picks go through the listener set in
     * productTypesPopup instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


  
    }

   /**
    * Lists companyAddShipmentItems in a RecyclerView and hands this fragment to the adapter. Save
    * and close both only dismiss the popup; this method copies nothing back into the shipment.
    */
   public void piecesPopup(int pieces) {
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_company_shipment_pieces,null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
         popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
        RecyclerView listRV = layout.findViewById(R.id.list_RV);
        ImageView closeIcon = layout.findViewById(R.id.close_icon);
        Button saveBtn = layout.findViewById(R.id.saveBtn);
        piecesAdapter = new RecycleViewCompanyShipmentDetailsPiecesAdapter(getActivity(),companyAddShipmentItems,this);

        listRV.setAdapter(piecesAdapter);
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_recycleview_divider_hieght));
        listRV.addItemDecoration(itemDecor);
        listRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRV.setHasFixedSize(true);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        Global.dimBehind(popupWindow);


    }

    /**
     * Rebuilds only when the count differs from the current list size, so retyping the same count
     * keeps the existing items, and a count of 0 turns a non-empty list into an empty one. A
     * single piece takes the shipment's reference number unchanged, while more pieces get a
     * suffix: reference R with 3 pieces gives R_1, R_2, R_3. Each item copies the company id and
     * the COD value current at that moment as text, with weight 0.0.
     */
    private void createPiecesObject(int pieces) {
        if(pieces != companyAddShipmentItems.size() ) {
            companyAddShipmentItems = new ArrayList<>();

            if (pieces == 1){
                CompanyAddShipmentItems items = new CompanyAddShipmentItems();
                items.setReferenceNumber(""+ NewShipmentsActivity.companyAddNewShipment.getReferenceNumber());
                items.setCompanyID(NewShipmentsActivity.companyAddNewShipment.getCompanyId());
                items.setCod(""+ NewShipmentsActivity.companyAddNewShipment.getCodValue());
                items.setWeight("0.0");
                companyAddShipmentItems.add(items);
            }else{
                for(int i = 0 ; i < pieces ; i++){
                    CompanyAddShipmentItems items = new CompanyAddShipmentItems();
                    items.setReferenceNumber(""+ NewShipmentsActivity.companyAddNewShipment.getReferenceNumber() + "_" + (i+1));
                    items.setCompanyID(NewShipmentsActivity.companyAddNewShipment.getCompanyId());
                    items.setCod(""+ NewShipmentsActivity.companyAddNewShipment.getCodValue());
                    items.setWeight("0.0");
                    companyAddShipmentItems.add(items);
                }
            }


        // The shipment receives the same new list object that this fragment and piecesPopup use.
        NewShipmentsActivity.companyAddNewShipment.setItems(companyAddShipmentItems);

        }

    }

    /**
     * Zero and empty values count as not set and leave the field as it is. A saved delivery date
     * replaces today's default both on screen and in deliveryDate, and the saved item list
     * replaces the empty one.
     */
    private void setPreviousData() {
        if(NewShipmentsActivity.companyAddNewShipment.getItems()!= null){
            if(NewShipmentsActivity.companyAddNewShipment.getItems().size()>0){
                companyAddShipmentItems = NewShipmentsActivity.companyAddNewShipment.getItems();
            }
        }
        if (NewShipmentsActivity.companyAddNewShipment.getProductTypeID() != 0){
            productID = NewShipmentsActivity.companyAddNewShipment.getProductTypeID();
        }
        if (NewShipmentsActivity.companyAddNewShipment.getNoOfPieces() != 0){
            binding.numberOfPiecesEt.setText("" + NewShipmentsActivity.companyAddNewShipment.getNoOfPieces());
            binding.piecesDetailsTv.setTextColor(getResources().getColor(R.color.appMainColor));
            binding.piecesDetailsTv.setEnabled(true);
        }
        if (NewShipmentsActivity.companyAddNewShipment.getTotalWeight() != 0){
            binding.totalWeightEt.setText("" + NewShipmentsActivity.companyAddNewShipment.getTotalWeight());
        }
        if (NewShipmentsActivity.companyAddNewShipment.getCodValue() != 0){
            binding.codEt.setText("" + NewShipmentsActivity.companyAddNewShipment.getCodValue());
        }
        if (!NewShipmentsActivity.companyAddNewShipment.getDeliveryDate().equalsIgnoreCase("")){
            binding.deliveryDateTv.setText(Global.changeDateFormat2(NewShipmentsActivity.companyAddNewShipment.getDeliveryDate()));
            deliveryDate = NewShipmentsActivity.companyAddNewShipment.getDeliveryDate();
            deliveryDateWithFormat(binding.deliveryDateTv.getText().toString().trim());
        }
        if (!NewShipmentsActivity.companyAddNewShipment.getDetials().equalsIgnoreCase("")){
            binding.detailsEt.setText(NewShipmentsActivity.companyAddNewShipment.getDetials());
        }
        if (!NewShipmentsActivity.companyAddNewShipment.getRemark().equalsIgnoreCase("")){
            binding.remarkEt.setText(NewShipmentsActivity.companyAddNewShipment.getRemark());
        }
    }

    /**
     * Parses text in dd/MM/yyyy and stores day, month and year as numbers on the shipment.
     * Calendar months are zero-based, so 1 is added; month index 3 is stored as 4. On a parse
     * failure the error is logged and the shipment keeps its previous value.
     */
    private void deliveryDateWithFormat(String date) {
         SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                try {
            Date d = simpleDateFormat.parse(date);
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTime(d);
            int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            int seconds = cal.get(Calendar.SECOND);

            CompanyDeliveryDateValue value = new CompanyDeliveryDateValue();
            value.setDay(cal.get(Calendar.DAY_OF_MONTH));
            value.setMonth(cal.get(Calendar.MONTH) + 1);
            value.setYear(cal.get(Calendar.YEAR));
            NewShipmentsActivity.companyAddNewShipment.setCompanyDeliveryDateValue(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }
}
