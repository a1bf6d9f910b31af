/*
 * Shows a full-height bottom sheet listing the area lookups passed in the "areas" argument, with a
 * search box that filters the list through SearchAreasAdapter. The host activity receives the
 * chosen area through OnAreaClickListener, which is captured in onAttach before any view exists.
 * Picking a row dismisses the sheet and then reports the area. The close icon dismisses without
 * reporting anything. The sheet reuses the sheet_cities layout and SheetCitiesBinding.
 */
package com.zalsavio.zalsavio.ui.fragmnets.companies;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.lookup.AreaLookupModel;
import com.zalsavio.zalsavio.databinding.SheetCitiesBinding;
import com.zalsavio.zalsavio.ui.adapters.SearchAreasAdapter;

import java.util.ArrayList;

public class AreasDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set in onViewCreated. The search watcher and the clear button reach the views through it.
     */
    private SheetCitiesBinding binding;
    /**
     * Area list read from the fragment arguments. The adapter shows it, and a clicked position
     * indexes into it.
     */
    private ArrayList<AreaLookupModel> areas;
    private OnAreaClickListener onAreaClickListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnAreaClickListener. Any other context makes this cast
        // throw ClassCastException when the sheet is attached.
        onAreaClickListener = (OnAreaClickListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the SheetDialog theme. It has to run in onCreate, before onCreateDialog builds
        // the dialog that uses it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.SheetDialog);
        // Without arguments the areas field stays null and is passed to the adapter as it is.
        if (getArguments() != null)
            areas = getArguments().getParcelableArrayList("areas");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);

        // Runs once the dialog is on screen, when the Material container with id
        // design_bottom_sheet exists. The container is stretched to full height and forced to the
        // expanded state, so the list does not open half-collapsed.
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            setupFullHeight(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return bottomSheetDialog;
    }

    /**
     * Sets the view's layout height to MATCH_PARENT so the sheet fills its parent. The change is
     * applied by handing the params back through setLayoutParams.
     */
    private void setupFullHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int windowHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = windowHeight;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_cities, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = SheetCitiesBinding.bind(view);

        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged with an empty value, which hides this
                // icon and resets the adapter's search.
                binding.etSearch.setText("");
            }
        });

        SearchAreasAdapter citiesAdapter = new SearchAreasAdapter(areas, requireActivity());
        binding.recyclerView.setAdapter(citiesAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Dismisses the sheet first, then passes the host the element of areas at the clicked
        // position.
        citiesAdapter.setOnItemClickListener((view12, position) -> {
            dismiss();
            onAreaClickListener.onAreaClick(areas.get(position));
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty. For example, "  " hides the clear icon
                // and calls resetSearch, while " north " shows the icon and searches for "north".
                binding.ivClear.setVisibility(s.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
                if (!s.toString().trim().isEmpty())
                    citiesAdapter.search(s.toString().trim());
                else
                    citiesAdapter.resetSearch();
            }
        });

    }

    /**
     * The host activity implements this callback to receive the area picked from the list.
     */
    public interface OnAreaClickListener {
        void onAreaClick(AreaLookupModel area);
    }
}
