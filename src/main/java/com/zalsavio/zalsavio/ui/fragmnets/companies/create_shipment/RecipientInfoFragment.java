/*
 * Collects the recipient's full name, email and two mobile numbers for one step of a new-shipment
 * form. The shared draft is the static NewShipmentsActivity.companyAddNewShipment. onCreateView
 * copies the draft's non-empty values into the fields, and onViewCreated then attaches one watcher
 * per field that writes each edit back trimmed. It finally calls initViews, which may prefill from
 * an edit model passed in the arguments. The order matters: the restore runs before the watchers
 * exist, so it writes nothing back, while the edit-model prefill runs after them, so its values
 * also reach the draft.
 */
package com.zalsavio.zalsavio.ui.fragmnets.companies.create_shipment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalsavio.zalsavio.data.model.GetShipmentForEditModel;
import com.zalsavio.zalsavio.databinding.FragmentCompanyShipmentRecipientInfoBinding;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;
import com.zalsavio.zalsavio.util.TinyDB;

public class RecipientInfoFragment extends Fragment {
    FragmentCompanyShipmentRecipientInfoBinding binding;
    TinyDB tinyDB;
    GetShipmentForEditModel getShipmentForEditModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The model is stored under its class name as the key; with no arguments or no such
            // entry this stays null and initViews prefills nothing.
            getShipmentForEditModel = (GetShipmentForEditModel) getArguments().getSerializable(GetShipmentForEditModel.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCompanyShipmentRecipientInfoBinding.inflate(inflater, container, false);
        LinearLayout view = binding.getRoot();
        tinyDB = new TinyDB(getActivity());
        // Runs before onViewCreated attaches the watchers, so these setText calls do not echo back
        // into the draft.
        setPreviousData();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.fullNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the draft's name with the trimmed text, so "  Ann " is stored
                // as "Ann" while the field still shows the spaces.
                NewShipmentsActivity.companyAddNewShipment.setRecipientFullName(binding.fullNameEt.getText().toString().trim());

            }
        });

        binding.emailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same write-back as the name field; an emptied field stores "".
                NewShipmentsActivity.companyAddNewShipment.setRecipientEmail(binding.emailEt.getText().toString().trim());

            }
        });

        binding.firstMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Stores the first mobile number exactly as typed, trimmed, with no format check
                // here.
                NewShipmentsActivity.companyAddNewShipment.setRecipientFirstMobileNumber(binding.firstMobileEt.getText().toString().trim());

            }
        });

        binding.secondMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The second mobile number is written even when empty, so clearing the field
                // clears it in the draft too.
                NewShipmentsActivity.companyAddNewShipment.setRecipientSecondMobileNumber(binding.secondMobileEt.getText().toString().trim());

            }
        });

        // Called after all four watchers are registered, so any text that initViews sets flows
        // into the draft through them.
        initViews();
    }

    void initViews() {
        // The edit model fills the step on the first visit only: the name, which this step needs,
        // is still empty then.
        if (getShipmentForEditModel != null && NewShipmentsActivity.companyAddNewShipment.getRecipientFullName().isEmpty()) {
            // Each setText fires the matching afterTextChanged, so the edit model's values are
            // copied into the shared draft as well as shown.
            binding.fullNameEt.setText(getShipmentForEditModel.getRecipientFullName());
            binding.emailEt.setText(getShipmentForEditModel.getRecipientEmail());
            binding.firstMobileEt.setText(getShipmentForEditModel.getRecipientFirstMobileNumber());
            binding.secondMobileEt.setText(getShipmentForEditModel.getRecipientSecondMobileNumber());
        }
    }

    /**
     * All four draft getters must return non-null strings, since their results are dereferenced
     * directly; an empty value leaves that field as the layout defines it.
     */
    private void setPreviousData() {
        if (!NewShipmentsActivity.companyAddNewShipment.getRecipientFullName().equalsIgnoreCase("")) {
            binding.fullNameEt.setText(NewShipmentsActivity.companyAddNewShipment.getRecipientFullName());
        }

        if (!NewShipmentsActivity.companyAddNewShipment.getRecipientEmail().equalsIgnoreCase("")) {
            binding.emailEt.setText(NewShipmentsActivity.companyAddNewShipment.getRecipientEmail());
        }

        if (!NewShipmentsActivity.companyAddNewShipment.getRecipientFirstMobileNumber().equalsIgnoreCase("")) {
            binding.firstMobileEt.setText(NewShipmentsActivity.companyAddNewShipment.getRecipientFirstMobileNumber());
        }
        if (!NewShipmentsActivity.companyAddNewShipment.getRecipientSecondMobileNumber().equalsIgnoreCase("")) {
            binding.secondMobileEt.setText(NewShipmentsActivity.companyAddNewShipment.getRecipientSecondMobileNumber());
        }
    }
}
