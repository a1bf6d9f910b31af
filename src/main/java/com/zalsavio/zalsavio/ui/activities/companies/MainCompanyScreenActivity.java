/*
 * Company home screen that hosts DashboardFragment in mainFrameLayout, opens a side drawer from
 * the toolbar menu and starts ChatRoomsActivity from the chat icon. onResume reloads the stored
 * company config into the toolbar title and rebuilds the drawer, so both match what is stored on
 * every return. Drawer taps start the shipment, tracking, invoice, language and logout screens.
 * The new-shipment screen runs for result 120, and a successful result makes the dashboard reload
 * its data. Back closes the drawer first. Otherwise it exits on a second press within two seconds
 * while the dashboard shows, or else brings the dashboard back.
 */
package com.zalsavio.zalsavio.ui.activities.companies;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.data.model.DrawerItemsModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyMainScreenBinding;
import com.zalsavio.zalsavio.ui.activities.ChatRoomsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.AddNewShipmentExpressActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.InvoicesActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.NewShipmentsActivity;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.TrackShipmentsActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.ChooseAppLanguageInnerActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens.LogoutActivity;
import com.zalsavio.zalsavio.ui.adapters.ListViewDrawerAdapter;
import com.zalsavio.zalsavio.ui.fragmnets.companies.DashboardFragment;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class MainCompanyScreenActivity extends BaseActivity {

    private ListViewDrawerAdapter listViewDrawerAdapter;

    /**
     * Set by the first back press on the dashboard and cleared 2000 ms later; a second press while
     * it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    public ActivityCompanyMainScreenBinding binding;
    TinyDB tinyDB;
    /**
     * Reloaded on every onResume; the drawer's new-shipment entry reads it to choose between the
     * express and the regular shipment screen.
     */
    ConfigFirebaseModel configFirebaseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyMainScreenBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        ButterKnife.bind(this, view);
        tinyDB = new TinyDB(this);

        binding.toolbarMain.menuLL.setOnClickListener((view1) -> {
            binding.drawerLayout.openDrawer(Gravity.START);
        });
        binding.toolbarMain.ivChat.setOnClickListener((view1) -> {
            startActivity(new Intent(this, ChatRoomsActivity.class));
        });

        initialFirstFragment(new DashboardFragment(), DashboardFragment.class.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the stored config on each resume keeps the title and the express-only choice in
        // step with what is currently saved.
        configFirebaseModel = tinyDB.getObject("configFirebaseCompany", ConfigFirebaseModel.class);
        binding.toolbarMain.companyTitleTv.setText(configFirebaseModel.getCompany_name());
        Log.e("jsonResponeParsing11: ", new Gson().toJson(configFirebaseModel));
        setDrawer();
    }

    // first fragment ###############################################################
    private void initialFirstFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.mainFrameLayout, fragment, tag);
        // Even the first fragment goes on the back stack, which is why clearStack has entries to
        // pop before the activity finishes.
        ft.addToBackStack(null);
        ft.commit();
    }

    // replace the frag with another : ##############################################
    private void replaceFragment(Fragment nextFragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.mainFrameLayout, nextFragment, tag);
        ft.addToBackStack(null);
        ft.commit();
    }

    // for drawer :############################################################
    private void setDrawer() {
        String[] textOfDrawerIteme = {getResources().getString(R.string.dashboard),
                getResources().getString(R.string.newShipments),
                getResources().getString(R.string.trackShipments),
                getResources().getString(R.string.invoices),
                getResources().getString(R.string.language),
                getResources().getString(R.string.logout)};

        int[] imagesOfDrawerIteme = {R.drawable.dashboard_icon,
                R.drawable.new_shipments_icon,
                R.drawable.tracking_icon,
                R.drawable.invoice_icon,
                R.drawable.language_icon,
                R.drawable.logout2_icon};

        ArrayList<DrawerItemsModel> drawerItemsModels = new ArrayList<>();
        // The bound 5 relies on both arrays holding six entries, and the shared index pairs each
        // label with its icon.
        for (int i = 0; i <= 5; i++) {
            DrawerItemsModel model = new DrawerItemsModel();
            model.setDrawerText(textOfDrawerIteme[i]);
            model.setDrawerIcon(imagesOfDrawerIteme[i]);
            drawerItemsModels.add(model);
        }
        listViewDrawerAdapter = new ListViewDrawerAdapter(this, drawerItemsModels);
        // setDrawer runs on every resume, so this check adds the header only once; the company
        // name inside it is therefore set only on the first pass.
        if (binding.leftDrawer.getHeaderViewsCount() <= 0) {
            LayoutInflater inflater = getLayoutInflater();
            ViewGroup header = (ViewGroup) inflater.inflate(R.layout.drawer_header_company, binding.leftDrawer, false);
            binding.leftDrawer.addHeaderView(header);
            TextView tv_company_name = header.findViewById(R.id.companyName_Tv);
            tv_company_name.setText("" + tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class).getCompanyname());
        }
        binding.leftDrawer.setAdapter(listViewDrawerAdapter);
        binding.leftDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer is closed before any navigation, so it is already shut when the user
                // comes back.
                if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                    binding.drawerLayout.closeDrawer(Gravity.START);
                }
                // Positions count the header view as 0, so each item sits one above its array
                // index: 1 is dashboard, 2 is new shipments, and so on up to 6 for logout. Taps on
                // 0 and 1 only close the drawer.
                if (position == 0) {

                } else if (position == 1) {

                } else if (position == 2) {
                    Intent intent;
                    Log.e("onItemClick: ", new Gson().toJson(configFirebaseModel));
                    // When the config's express-delivery-only flag is set,
                    // AddNewShipmentExpressActivity opens; otherwise NewShipmentsActivity does.
                    if (configFirebaseModel.getExpressDeliveryOnly())
                        intent = new Intent(MainCompanyScreenActivity.this, AddNewShipmentExpressActivity.class);
                    else
                        intent = new Intent(MainCompanyScreenActivity.this, NewShipmentsActivity.class);
                    // Request code 120 is matched in onActivityResult to refresh the dashboard
                    // once this screen returns RESULT_OK.
                    startActivityForResult(intent, 120);
                    // Called right after starting the activity so the enter and exit animations
                    // apply to this transition.
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else if (position == 3) {
                    Intent in = new Intent(MainCompanyScreenActivity.this, TrackShipmentsActivity.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else if (position == 4) {
                    Intent in = new Intent(MainCompanyScreenActivity.this, InvoicesActivity.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else if (position == 5) {
                    Intent intent = new Intent(MainCompanyScreenActivity.this,
                            ChooseAppLanguageInnerActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else if (position == 6) {
                    Intent intent = new Intent(MainCompanyScreenActivity.this,
                            LogoutActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
            }
        });
    }

    public void clearStack() {
        // The count is read once and one entry is popped per pass; popBackStackImmediate pops
        // synchronously, so with 3 entries three calls empty the stack.
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (stackCount > 0) {
            for (int i = 0; i < stackCount; i++) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else {

            // Both fragment methods tag the dashboard with its class name, so this finds it
            // whether it was added or replaced in.
            DashboardFragment loginFragment = (DashboardFragment) getSupportFragmentManager().findFragmentByTag(DashboardFragment.class.getName());
            if (loginFragment != null && loginFragment.isVisible()) {
                if (doubleBackToExitPressedOnce) {
                    clearStack();
                    finish();
                    return;
                }
                // The first press arms the exit and shows a hint. For example, a press at 0 s and
                // then one at 1.5 s exits, but a second press at 2.5 s only shows the hint again
                // because the handler has already reset the flag.
                this.doubleBackToExitPressedOnce = true;
                Global.toast(getApplicationContext(), getResources().getString(R.string.clickAgainToExit));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            } else {
                // Off the dashboard, back does not pop the stack; it replaces the container with a
                // new dashboard and pushes that onto the back stack.
                replaceFragment(new DashboardFragment(), DashboardFragment.class.getName());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the request-120 shipment screen reloads the dashboard, and nothing
        // happens if no fragment carries the dashboard tag.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            DashboardFragment loginFragment = (DashboardFragment) getSupportFragmentManager().findFragmentByTag(DashboardFragment.class.getName());
            if (loginFragment != null)
                loginFragment.createDateToGetData();
        }
    }


}
