/*
 * Collects a shipment recipient's address: country, city and area picked from lookup lists in
 * full-screen popups, plus typed other-area, street, building number and extra info. Every value
 * is written straight into the static NewShipmentsActivity.companyAddNewShipment, and
 * setPreviousData reads it back so earlier entries reappear when the view is rebuilt. The lookups
 * cascade: onStart requests countries, and when they arrive with a country already chosen, its
 * title is shown and cities for it are requested; cities likewise trigger areas. The three view
 * models are scoped to the hosting activity, so their data outlives this fragment's view.
 */
package com.zalsavio.zalsavio.ui.fragmnets.companies.create_shipment;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.GetShipmentForEditModel;
import com.zalsavio.zalsavio.data.model.lookup.AreaLookupModel;
import com.zalsavio.zalsavio.data.model.lookup.CityLookupModel;
import com.zalsavio.zalsavio.data.model.lookup.CountryLookupModel;
import com.zalsavio.zalsavio.databinding.FragmentCompanyShipmentRecipientAddressBinding;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;
import com.zalsavio.zalsavio.ui.adapters.ListViewAreaAdapter;
import com.zalsavio.zalsavio.ui.adapters.ListViewCityAdapter;
import com.zalsavio.zalsavio.ui.adapters.ListViewCountriesAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.GetAllAreaViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.GetAllCitiesViewModel;
import com.zalsavio.zalsavio.ui.viewmodel.GetAllCountriesViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class RecipientAddressFragment extends Fragment {

    /**
     * Set in onCreateView; every read or write of a field or label goes through this binding.
     */
    FragmentCompanyShipmentRecipientAddressBinding binding;

    /**
     * Country results drive city requests, and city results drive area requests, through the
     * observers registered in onViewCreated.
     */
    GetAllCountriesViewModel getAllCountriesViewModel;
    GetAllCitiesViewModel getAllCitiesViewModel;
    GetAllAreaViewModel getAllAreaViewModel;

    PopupWindow popupWindow;

    /**
     * Start empty in onCreateView and are replaced by whatever non-null list a view model
     * delivers; the pickers open only while the matching list is non-empty.
     */
    ArrayList<CountryLookupModel> allCountries;
    ArrayList<CityLookupModel> allCities;
    ArrayList<AreaLookupModel> allArea;

    /**
     * Zero means nothing chosen. A nonzero id, whether restored or from an edited shipment, makes
     * the matching observer show that entry's title and request the next level down.
     */
    int countryID = 0;
    int cityID = 0;
    int areaID = 0;

    TinyDB tinyDB;

    /**
     * Null when creating a new shipment; set only when the arguments carry it under the model's
     * class name.
     */
    GetShipmentForEditModel getShipmentForEditModel;

    public RecipientAddressFragment() {
        // Required empty public constructor
    }


    /**
     * Reads the edited shipment from the arguments bundle using GetShipmentForEditModel's class
     * name as the key; without arguments the field stays null and initViews does nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getShipmentForEditModel = (GetShipmentForEditModel) getArguments()
                    .getSerializable(GetShipmentForEditModel.class.getName());
        }
    }

    /**
     * Builds the view and restores earlier input before returning it, so the restore runs before
     * onViewCreated attaches the text watchers.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = FragmentCompanyShipmentRecipientAddressBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        tinyDB = new TinyDB(getActivity());
        // The lists must be non-null before the layout click handlers call size() on them.
        allCountries = new ArrayList<>();
        allCities = new ArrayList<>();
        allArea = new ArrayList<>();


        // Runs while no text watchers exist yet, so the setText calls inside it do not write the
        // same values back into companyAddNewShipment.
        setPreviousData();
        return view;
    }


    /**
     * Registers observers for the three lookups, then the picker click handlers and text watchers,
     * and calls initViews last. Observers bound to the view lifecycle receive data only once it is
     * started, after this method returns, so the country observer can safely use
     * getAllCitiesViewModel, which is assigned further down.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        getAllCountriesViewModel = ViewModelProviders.of(getActivity()).get(GetAllCountriesViewModel.class);

        // Shows or hides the shared progress dialog as the country request starts and ends.
        getAllCountriesViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {

                    Global.progressLoading(getActivity());

                } else {
                    Global.dismissProgressLoading();
                }

            }
        });
        // Shows any message the country view model posts, such as an error text.
        getAllCountriesViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String content) {
                Global.toast(getActivity(), content);
            }
        });
        getAllCountriesViewModel.arrayListMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<CountryLookupModel>>() {
            @Override
            public void onChanged(ArrayList<CountryLookupModel> allCountries) {
                // A null list is ignored and the previous list is kept.
                if (allCountries != null) {
                    RecipientAddressFragment.this.allCountries = allCountries;
                    // With no country chosen yet, the list is only stored. For example, a restored
                    // countryID of 5 puts the title of the entry with id 5 in countryTv and then
                    // requests cities for 5.
                    if (countryID != 0) {

                        // The scan does not stop at the first match; if no entry matches, the
                        // label is left as it was.
                        for (int i = 0; i < RecipientAddressFragment.this.allCountries.size(); i++) {
                            if (RecipientAddressFragment.this.allCountries.get(i).getCountryID() == countryID) {

                                // Arabic titles are shown when the current locale's language is
                                // "ar"; any other language gets the English title.
                                if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar")) {
                                    binding.countryTv.setText(RecipientAddressFragment.this.allCountries.get(i).getTitleAr());
                                } else {
                                    binding.countryTv.setText(RecipientAddressFragment.this.allCountries.get(i).getTitleEn());
                                }
                            }
                        }
                        // Requested whenever countryID is nonzero, even when no entry in the list
                        // matched it.
                        getAllCitiesViewModel.getData(countryID);

                    }
                }
            }
        });


        getAllCitiesViewModel = ViewModelProviders.of(getActivity()).get(GetAllCitiesViewModel.class);

        // Same progress handling as for countries, driven by the city request.
        getAllCitiesViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {

                    Global.progressLoading(getActivity());

                } else {
                    Global.dismissProgressLoading();
                }

            }
        });
        getAllCitiesViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String content) {
                Global.toast(getActivity(), content);
            }
        });
        getAllCitiesViewModel.arrayListMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<CityLookupModel>>() {
            @Override
            public void onChanged(ArrayList<CityLookupModel> allCities) {
                if (allCities != null) {
                    RecipientAddressFragment.this.allCities = allCities;
                    // Same pattern one level down: a chosen city gets its title shown and its
                    // areas requested.
                    if (cityID != 0) {
                        for (int i = 0; i < RecipientAddressFragment.this.allCities.size(); i++) {
                            if (RecipientAddressFragment.this.allCities.get(i).getCityID() == cityID) {
                                if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar")) {
                                    binding.cityTv.setText(RecipientAddressFragment.this.allCities.get(i).getTitleAr());
                                } else {
                                    binding.cityTv.setText(RecipientAddressFragment.this.allCities.get(i).getTitleEn());
                                }

                            }
                        }
                        // Areas are requested with cityID, the city restored or just chosen.
                        getAllAreaViewModel.getData(cityID);
                    }
                }
            }
        });

        getAllAreaViewModel = ViewModelProviders.of(getActivity()).get(GetAllAreaViewModel.class);

        // Same progress handling as for countries, driven by the area request.
        getAllAreaViewModel.showProgressDialogMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {

                    Global.progressLoading(getActivity());

                } else {
                    Global.dismissProgressLoading();
                }

            }
        });
        getAllAreaViewModel.showToastMutableLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String content) {
                Global.toast(getActivity(), content);
            }
        });
        getAllAreaViewModel.arrayListMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<AreaLookupModel>>() {
            @Override
            public void onChanged(ArrayList<AreaLookupModel> allArea) {
                if (allArea != null) {
                    RecipientAddressFragment.this.allArea = allArea;
                    // Areas end the chain, so a match only sets the area label and nothing further
                    // is requested.
                    if (areaID != 0) {
                        for (int i = 0; i < RecipientAddressFragment.this.allArea.size(); i++) {
                            if (RecipientAddressFragment.this.allArea.get(i).getAreaID() == areaID) {
                                if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar")) {
                                    binding.areaTv.setText(RecipientAddressFragment.this.allArea.get(i).getTitleAr());
                                } else {
                                    binding.areaTv.setText(RecipientAddressFragment.this.allArea.get(i).getTitleEn());
                                }
                            }
                        }
                    }
                }
            }
        });


        // Taps do nothing while a list is empty, such as before its lookup returns or after a
        // country change has cleared the areas.
        binding.countryLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCountries.size() > 0)
                    countryPopup();
            }
        });
        binding.cityLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCities.size() > 0)
                    cityPopup();
            }
        });
        binding.areaLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allArea.size() > 0)
                    areaPopup();
            }
        });

        // Each watcher copies its field's trimmed text into companyAddNewShipment after every
        // edit, so the shared model is always current without a separate save step.
        binding.areaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Stored even while areaEt is disabled, so clearing it in areaPopup also clears
                // the stored other-area text.
                NewShipmentsActivity.companyAddNewShipment.setOtherArea(binding.areaEt.getText().toString().trim());
            }
        });

        binding.streetEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                NewShipmentsActivity.companyAddNewShipment.setRecipientStreet(binding.streetEt.getText().toString().trim());
            }
        });
        binding.buildingNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                NewShipmentsActivity.companyAddNewShipment.setRecipientBuldingNo(binding.buildingNumberEt.getText().toString().trim());
            }
        });
        binding.additionalInfoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                NewShipmentsActivity.companyAddNewShipment.setRecipientAdditionalInfo(binding.additionalInfoEt.getText().toString().trim());
            }
        });
        // Runs after the watchers are attached, so the edit values it puts into the text fields
        // also reach companyAddNewShipment through them.
        initViews();

    }


    /**
     * Fills this step from the edited shipment, writing each id into both this fragment's field
     * and companyAddNewShipment.
     */
    void initViews() {
        // When editing, the shipment's values replace whatever setPreviousData restored, on the
        // first visit only: the country, which this step needs, is still 0 then.
        if (getShipmentForEditModel != null && NewShipmentsActivity.companyAddNewShipment.getRecipientCountryId() == 0) {
            countryID = getShipmentForEditModel.getRecipientCountryId();
            NewShipmentsActivity.companyAddNewShipment.setRecipientCountryId(countryID);
            cityID = getShipmentForEditModel.getRecipientCityId();
            NewShipmentsActivity.companyAddNewShipment.setRecipientCityId(cityID);
            // An area id of 0 or less leaves areaID and the stored area id untouched.
            if (getShipmentForEditModel.getRecipientAreaId() > 0) {
                areaID = getShipmentForEditModel.getRecipientAreaId();
                NewShipmentsActivity.companyAddNewShipment.setRecipientAreaId(areaID);
            }
            // Each setText fires the matching watcher, which stores the trimmed value in
            // companyAddNewShipment.
            binding.areaEt.setText(getShipmentForEditModel.getOtherArea());
            binding.streetEt.setText(getShipmentForEditModel.getRecipientStreet());
            binding.buildingNumberEt.setText(getShipmentForEditModel.getRecipientBuldingNo());
            binding.additionalInfoEt.setText(getShipmentForEditModel.getRecipientAdditionalInfo());
        }
    }

    /**
     * Requests countries every time the fragment starts; the country observer then starts the city
     * and area chain for any ids already chosen.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onStart() {
        super.onStart();
        getAllCountriesViewModel.getData();
    }


    /**
     * Opens a full-screen focusable popup listing allCountries. Picking one records the country,
     * clears the city and area ids, labels and area list, enables the other-area field again and
     * requests cities for the new country.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    public void countryPopup() {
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
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        // One field holds whichever picker is open. The close icon and item clicks dismiss
        // it through this field.
        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Touches outside do not dismiss the picker; the close icon or a pick closes it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // show the popup window
        // which view you pass in doesn't matter
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // Get ListView object from xml

        ListView listView = (ListView) popupView.findViewById(R.id.list_Lv);
        ImageView back = (ImageView) popupView.findViewById(R.id.close_icon);

        // The adapter is built from allCountries itself, so a clicked position indexes that same
        // list.
        ListViewCountriesAdapter listViewCountriesAdapter = new ListViewCountriesAdapter(getActivity(), allCountries);
        listView.setAdapter(listViewCountriesAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position in allCountries gives the chosen country's id.
                countryID = allCountries.get(position).getCountryID();
                NewShipmentsActivity.companyAddNewShipment.setRecipientCountryId(countryID);
                if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar")) {
                    binding.countryTv.setText(allCountries.get(position).getTitleAr());
                } else {
                    binding.countryTv.setText(allCountries.get(position).getTitleEn());
                }

                // City and area belonged to the old country, so both are reset to 0 in this
                // fragment and in companyAddNewShipment, and their labels are blanked.
                cityID = 0;
                NewShipmentsActivity.companyAddNewShipment.setRecipientCityId(cityID);
                binding.cityTv.setText("");
                areaID = 0;
                NewShipmentsActivity.companyAddNewShipment.setRecipientAreaId(areaID);
                binding.areaTv.setText("");
                // Emptying the area list keeps the area picker closed until a new city is chosen
                // and its areas arrive.
                allArea = new ArrayList<>();
                // Re-enabled because a previous area pick may have disabled it.
                binding.areaEt.setEnabled(true);
                // The city observer replaces allCities when the result arrives; cityID is now 0,
                // so it shows no title and requests no areas.
                getAllCitiesViewModel.getData(countryID);
                popupWindow.dismiss();
            }

        });
        Global.dimBehind(popupWindow);
    }

    /**
     * Same popup as countryPopup but over allCities. Picking a city records it, clears the area id
     * and label, enables the other-area field and requests that city's areas.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    public void cityPopup() {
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
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // show the popup window
        // which view you pass in doesn't matter
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // Get ListView object from xml

        ListView listView = (ListView) popupView.findViewById(R.id.list_Lv);
        ImageView back = (ImageView) popupView.findViewById(R.id.close_icon);


        ListViewCityAdapter listViewCityAdapter = new ListViewCityAdapter(getActivity(), allCities);
        listView.setAdapter(listViewCityAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                cityID = allCities.get(position).getCityID();
                NewShipmentsActivity.companyAddNewShipment.setRecipientCityId(cityID);

                if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar")) {
                    binding.cityTv.setText(allCities.get(position).getTitleAr());
                } else {
                    binding.cityTv.setText(allCities.get(position).getTitleEn());
                }

                // Any area chosen before belonged to the old city, so it is reset in the field,
                // the model and the label.
                areaID = 0;
                NewShipmentsActivity.companyAddNewShipment.setRecipientAreaId(areaID);
                binding.areaTv.setText("");
                binding.areaEt.setEnabled(true);
                // cityID is the city just chosen, so the area observer loads its areas; areaID is
                // 0, so no area title is shown.
                getAllAreaViewModel.getData(cityID);
                popupWindow.dismiss();
            }

        });
        Global.dimBehind(popupWindow);
    }

    /**
     * Same popup over allArea. Picking an area records it and then clears and disables the
     * other-area field, so a picked area and typed area text are not both kept.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    public void areaPopup() {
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
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // show the popup window
        // which view you pass in doesn't matter
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // Get ListView object from xml

        ListView listView = (ListView) popupView.findViewById(R.id.list_Lv);
        ImageView back = (ImageView) popupView.findViewById(R.id.close_icon);


        ListViewAreaAdapter listViewAreaAdapter = new ListViewAreaAdapter(getActivity(), allArea);
        listView.setAdapter(listViewAreaAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position in allArea gives the chosen area's id, as the adapter is built from
                // that list.
                areaID = allArea.get(position).getAreaID();
                NewShipmentsActivity.companyAddNewShipment.setRecipientAreaId(areaID);

                if (Global.getCurrentLocale(getActivity()).getLanguage().equalsIgnoreCase("ar")) {
                    binding.areaTv.setText(allArea.get(position).getTitleAr());
                } else {
                    binding.areaTv.setText(allArea.get(position).getTitleEn());
                }
                // Clearing the field fires its watcher, which sets the stored other-area text to
                // empty before the field is disabled.
                binding.areaEt.setText("");
                binding.areaEt.setEnabled(false);
                popupWindow.dismiss();
            }

        });
        Global.dimBehind(popupWindow);
    }

    /**
     * Copies earlier input back from companyAddNewShipment: only nonzero ids go into the fields,
     * and only non-empty strings into the text boxes. Labels are not set here; the observers fill
     * them once the lists arrive and the ids match.
     */
    private void setPreviousData() {
        Log.e("changeDateFormat222222:", "" + NewShipmentsActivity.companyAddNewShipment.getDeliveryDate());

        // A zero stored id keeps the field's existing value instead of overwriting it.
        if (NewShipmentsActivity.companyAddNewShipment.getRecipientCountryId() != 0) {
            countryID = NewShipmentsActivity.companyAddNewShipment.getRecipientCountryId();
        }
        if (NewShipmentsActivity.companyAddNewShipment.getRecipientCityId() != 0) {
            cityID = NewShipmentsActivity.companyAddNewShipment.getRecipientCityId();
        }
        if (NewShipmentsActivity.companyAddNewShipment.getRecipientAreaId() != 0) {
            areaID = NewShipmentsActivity.companyAddNewShipment.getRecipientAreaId();
        }
        // The comparison ignores case, but only an empty string skips the copy.
        if (!NewShipmentsActivity.companyAddNewShipment.getOtherArea().equalsIgnoreCase("")) {
            binding.areaEt.setText(NewShipmentsActivity.companyAddNewShipment.getOtherArea());
        }
        if (!NewShipmentsActivity.companyAddNewShipment.getRecipientStreet().equalsIgnoreCase("")) {
            binding.streetEt.setText(NewShipmentsActivity.companyAddNewShipment.getRecipientStreet());
        }
        if (!NewShipmentsActivity.companyAddNewShipment.getRecipientBuldingNo().equalsIgnoreCase("")) {
            binding.buildingNumberEt.setText(NewShipmentsActivity.companyAddNewShipment.getRecipientBuldingNo());
        }
        if (!NewShipmentsActivity.companyAddNewShipment.getRecipientAdditionalInfo().equalsIgnoreCase("")) {
            binding.additionalInfoEt.setText(NewShipmentsActivity.companyAddNewShipment.getRecipientAdditionalInfo());
        }

    }
}
