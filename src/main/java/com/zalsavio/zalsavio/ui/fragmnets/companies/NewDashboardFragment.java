/*
 * Inflates the fragment_company_dashboard layout and binds it to FragmentCompanyDashboardBinding
 * once the view is created. The binding is cleared in onDestroyView, so the fragment holds no
 * views while it has no view of its own.
 */
package com.zalsavio.zalsavio.ui.fragmnets.companies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.databinding.FragmentCompanyDashboardBinding;

public class NewDashboardFragment extends Fragment {

    private FragmentCompanyDashboardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_dashboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        binding = FragmentCompanyDashboardBinding.bind(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone. Any binding access after this point
        // will find null.
        binding = null;
    }
}
