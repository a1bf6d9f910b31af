/*
 * Runs the driver's main screen. onCreate loads branch URLs and the saved token from TinyDB, turns
 * a notification payload carried by the launching intent into a FirebaseNotificationModel and
 * picks the first fragment from its type, and otherwise shows the home fragment in
 * mainFrameLayout. The home and notification tabs swap fragments through replaceFragment, which
 * also moves the tab underline. onResume rebuilds the side drawer and walks a chain from location
 * permission to location settings to starting LocationWebSocketService. Branch URLs live in static
 * Constants fields, so checkBranch must run before anything that reads DriverLocation.
 */
package com.zalsavio.zalsavio.ui.activities.drivers.other_activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyBranchesModel;
import com.zalsavio.zalsavio.data.model.DrawerItemsModel;
import com.zalsavio.zalsavio.data.model.FirebaseNotificationModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.data.services.LocationWebSocketService;
import com.zalsavio.zalsavio.databinding.ActivityMainScreensBinding;
import com.zalsavio.zalsavio.ui.activities.global_activities.ChooseAppLanguageInnerActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens.ChangePasswordActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens.LogoutActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens.PrivacyPolicyActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens.TermsConditionsActivity;
import com.zalsavio.zalsavio.ui.adapters.ListViewDrawerAdapter;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.MainScreenDriverFragment;
import com.zalsavio.zalsavio.ui.fragmnets.global_fragments.NotificationsFragment;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainScreenDriversActivity extends BaseActivity {

    @BindView(R.id.notification_Iv)
    ImageView notificationIv;
    @BindView(R.id.notification_LL)
    FrameLayout notificationLL;
    @BindView(R.id.newNotification_Iv)
    ImageView newNotificationIv;
    @BindView(R.id.notificationUnderLine_V)
    View notificationUnderLineV;
    @BindView(R.id.home_Iv)
    ImageView homeIv;
    @BindView(R.id.homeUnderLine_V)
    View homeUnderLineV;
    @BindView(R.id.home_LL)
    FrameLayout homeLL;
    @BindView(R.id.menu_Iv)
    ImageView menuIv;
    @BindView(R.id.left_drawer)
    ListView leftDrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.mainAppTitle_Tv)
    TextView mainAppTitleTv;
    /**
     * Created in onCreate before checkBranch and getExtras, which both read from it; every later
     * method that uses it relies on that order.
     */
    TinyDB tinyDB;
    private ListViewDrawerAdapter listViewDrawerAdapter;
    /**
     * Filled by getExtras from the launching intent's payload; as a static field it keeps the last
     * parsed value across activity instances until another payload replaces it, and it can hold a
     * partly filled model when parsing stops midway.
     */
    public static FirebaseNotificationModel firebaseNotificationModel;
    /**
     * Reassigned in each onCreate, so it points at the layout of the most recently created
     * instance.
     */
    public static ActivityMainScreensBinding binding;
    public static String lng = "", lat = "";
    public static String firebaseToken = "";
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; both
     * sides must use this same value.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Set by the first back press on the home screen and reset by a Handler after 2000 ms, so
     * exiting needs two presses inside that window.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Once the user refuses location, stays true for the life of this instance so that onResume,
     * which runs on each return to the foreground, does not request again.
     */
    boolean locationPermissionDenied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The inflated root is both the content view and the root ButterKnife searches, so the
        // bound fields and the binding object refer to the same views.
        binding = ActivityMainScreensBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this, binding.getRoot());
        tinyDB = new TinyDB(this);
        this.firebaseToken = tinyDB.getString("firebaseToken");
        // Must run before getExtras: the type 5 branch there checks DriverLocation, which is only
        // set here when a country is stored.
        checkBranch();
        // May commit a fragment transaction; the emptiness check below relies on that having
        // happened first.
        getExtras();

        // Installs a VM policy built with no detections enabled, replacing any earlier VmPolicy
        // for the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // When getExtras has already placed a fragment, or fragments were restored from saved
        // state, the home fragment is not added on top of it.
        getSupportFragmentManager().executePendingTransactions();
        if (getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout) == null) {
            // Uses add rather than replace because the frame is known to be empty at this point.
            initialFirstFragment(new MainScreenDriverFragment(), "MainScreenDriverFragment");
        }
        Log.e("main_driver_Screen_","main_driver_Screen_");
    }

    /**
     * Parses the "body" extra as a JSON object, copies its fields into firebaseNotificationModel
     * and opens the fragment the type selects. Any missing key, wrong value type or unparsable
     * text throws into the catch, which only logs; then no fragment is placed and onCreate falls
     * back to the home fragment.
     */
    private void getExtras() {

        Bundle extras = getIntent().getExtras();
        //get intent extras which are sent like ... json
        if (extras != null) {
            checkBranch();
            // Concatenation turns a missing "body" key into the text "null", which the JSONObject
            // constructor rejects because it is not an object, so that case also ends in the catch
            // below.
            String myJson = "" + extras.get("body");
            JSONObject mainBodyObject;
            try {
                mainBodyObject = new JSONObject(myJson);
                // Assigned before any key is read, so a failure on a later key leaves a model with
                // only the earlier fields set.
                firebaseNotificationModel = new FirebaseNotificationModel();
                firebaseNotificationModel.setType(mainBodyObject.getString("Type"));
                firebaseNotificationModel.setMessageAr(mainBodyObject.getString("MessageAr"));
                firebaseNotificationModel.setMessageEn(mainBodyObject.getString("MessageEn"));

                //for type id 5 assign trip , we add extra information in the class
                if (mainBodyObject.getString("Type").equalsIgnoreCase("5")) {
                    // isNull is true both for a JSON null and for an absent key, so either way
                    // ShipmentID is stored as 0.
                    if (!mainBodyObject.isNull("ShipmentID")) {
                        firebaseNotificationModel.setShipmentID(mainBodyObject.getInt("ShipmentID"));
                    } else {
                        firebaseNotificationModel.setShipmentID(0);
                    }
                    // Unlike ShipmentID, Period, Date, ReferenceNumber and both addresses are
                    // required here; getInt also accepts a numeric string such as "3".
                    firebaseNotificationModel.setPeriod(mainBodyObject.getInt("Period"));
                    firebaseNotificationModel.setDateOfNotification(mainBodyObject.getString("Date"));
                    firebaseNotificationModel.setReferenceNumber(mainBodyObject.getString("ReferenceNumber"));
                    firebaseNotificationModel.setFromAddress(mainBodyObject.getString("FromAddress"));
                    firebaseNotificationModel.setToAddress(mainBodyObject.getString("ToAddress"));
                } else if (mainBodyObject.getString("Type").equalsIgnoreCase("6")) {
                    firebaseNotificationModel.setDateOfNotification(mainBodyObject.getString("Date"));
                    // get(...).toString() keeps the value's JSON text, so an array such as [12,15]
                    // is stored as the string "[12,15]".
                    firebaseNotificationModel.setDescription(mainBodyObject.get("TransferredShipments").toString());
                    // LogId may arrive as a number or a string; either is kept as text, for
                    // example 42 becomes "42".
                    firebaseNotificationModel.setLogId(mainBodyObject.get("LogId").toString());
                }

                if (firebaseNotificationModel != null) {
                    //send type to go for the correct screen
                    if (firebaseNotificationModel.getType().equalsIgnoreCase("1")) {
                        replaceFragment(new MainScreenDriverFragment(), "MainScreenDriverFragment");
                    } else if (firebaseNotificationModel.getType().equalsIgnoreCase("2")) {
                        replaceFragment(new MainScreenDriverFragment(), "MainScreenDriverFragment");
                    } else if (firebaseNotificationModel.getType().equalsIgnoreCase("3")) {
                        replaceFragment(new MainScreenDriverFragment(), "MainScreenDriverFragment");
                    } else if (firebaseNotificationModel.getType().equalsIgnoreCase("4")) {
                        replaceFragment(new MainScreenDriverFragment(), "MainScreenDriverFragment");
                    } else if (firebaseNotificationModel.getType().equalsIgnoreCase("5")) {
                        // Type 5 opens notifications only when a locator URL is configured; with
                        // an empty DriverLocation nothing is committed here and onCreate adds the
                        // home fragment instead.
                        if(Constants.API_URLs.DriverLocation.length() > 0){
                            replaceFragment(new NotificationsFragment(), "NotificationsFragment");
                        }

                    } else if (firebaseNotificationModel.getType().equalsIgnoreCase("6")) {
                        replaceFragment(new NotificationsFragment(), "NotificationsFragment");
                    } else { //in default case we go to homepage
                        replaceFragment(new MainScreenDriverFragment(), "MainScreenDriverFragment");
                    }
                }


            } catch (Throwable t) { //exception occur if the json is null ...
                Log.e("My App", "Could not parse malformed JSON: \"" + myJson + "\"");
            }
        }
    }

    /**
     * Copies the branch's API, locator and web socket URLs from the stored CompanyBranchesModel
     * into static Constants fields, but only when a country has been saved; otherwise Constants
     * keeps the values it already holds.
     */
    private void checkBranch() {
        if (tinyDB.getString("country").length() > 0) {

            CompanyBranchesModel companyBranchesModel = tinyDB.getObject("cmpanyBranchInfo", CompanyBranchesModel.class);
            Constants.API_URLs.mainURLApi = companyBranchesModel.getApi_url();
            Constants.API_URLs.DriverLocation = companyBranchesModel.getLocatorApi();
            Constants.API_URLs.webSocketURL = companyBranchesModel.getWebSocketURL();
        }
    }

    //Adds the first fragment to the main frame layout
    private void initialFirstFragment(Fragment fragment, String ClassName) {
        // The name both selects which tab underline shows and becomes the fragment tag that
        // onBackPressed looks up; a name matching neither leaves the underlines unchanged.
        if (ClassName.equalsIgnoreCase("MainScreenDriverFragment")) {
            homeUnderLineV.setVisibility(View.VISIBLE);
            notificationUnderLineV.setVisibility(View.INVISIBLE);
        } else if (ClassName.equalsIgnoreCase("NotificationsFragment")) {
            homeUnderLineV.setVisibility(View.INVISIBLE);
            notificationUnderLineV.setVisibility(View.VISIBLE);
        }

        FragmentManager mMainFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mMainFragmentManager.beginTransaction();
        // add keeps any fragment already in the frame, so this suits the empty container that
        // onCreate checks for.
        mFragmentTransaction.add(R.id.mainFrameLayout, fragment, ClassName);
        // Even the first screen goes on the back stack, so clearStack pops it along with later
        // entries.
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

    //Replaces the fragment with the previously one with a new fragment
    private void replaceFragment(Fragment fragment, String className) {

        // Each call pushes a new back stack entry, so three tab switches after the first screen
        // leave four entries for clearStack to pop.
        if (className.equalsIgnoreCase("MainScreenDriverFragment")) {
            homeUnderLineV.setVisibility(View.VISIBLE);
            notificationUnderLineV.setVisibility(View.INVISIBLE);
        } else if (className.equalsIgnoreCase("NotificationsFragment")) {
            homeUnderLineV.setVisibility(View.INVISIBLE);
            notificationUnderLineV.setVisibility(View.VISIBLE);
        }
        FragmentManager mMainFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mMainFragmentManager.beginTransaction();
        // replace removes whatever fragment is in mainFrameLayout and adds the new one under the
        // given tag, which onBackPressed uses to find the home fragment.
        mFragmentTransaction.replace(R.id.mainFrameLayout, fragment, className);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

    //drawer setiing
    private void setDrawer() {

        // Titles and DrawerIcons are paired by index, so both arrays must keep the same length and
        // order; the list header shifts each item down one position in the click handler below.
        String[] DrawerTitles = {getResources().getString(R.string.pickup_), getResources().getString(R.string.termsConditions),
                getResources().getString(R.string.privacyPolicy), getResources().getString(R.string.language),
                getResources().getString(R.string.changePassword), getResources().getString(R.string.logout)};


        int[] DrawerIcons = {R.drawable.add_image_icon, R.drawable.terms_conditions_icon, R.drawable.privacy_policy_icon,
                R.drawable.language_icon, R.drawable.change_password_icon, R.drawable.logout_icon};


        ArrayList<DrawerItemsModel> listMenuItems = new ArrayList<DrawerItemsModel>();

        for (int i = 0; i < DrawerTitles.length; i++) {
            DrawerItemsModel SubMenuModel = new DrawerItemsModel();
            SubMenuModel.setDrawerText(DrawerTitles[i]);
            SubMenuModel.setDrawerIcon(DrawerIcons[i]);
            listMenuItems.add(SubMenuModel);
        }
        //Fill up the menu in the list view of drawer
        listViewDrawerAdapter = new ListViewDrawerAdapter(this, listMenuItems);
        // setDrawer runs on every onResume; the header is inflated and filled only on the first
        // call, while the adapter below is rebuilt each time so titles follow the current string
        // resources.
        if (leftDrawer.getHeaderViewsCount() <= 0) {
            // Inflated against leftDrawer to get its layout params but not attached, because
            // addHeaderView attaches it.
            ViewGroup DrawerHeader = (ViewGroup) getLayoutInflater().inflate(R.layout.drawer_header, leftDrawer, false);
            leftDrawer.addHeaderView(DrawerHeader);
            TextView driverName_Tv = DrawerHeader.findViewById(R.id.driverName_Tv);
            TextView username_Tv = DrawerHeader.findViewById(R.id.username_Tv);
            TextView loginType_Tv = DrawerHeader.findViewById(R.id.loginType_Tv);

            UserLoginInfoModel userLoginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
            driverName_Tv.setText(userLoginInfoModel.getDrivername());
            username_Tv.setText(userLoginInfoModel.getUnique_name());

            // Driver type is matched ignoring case; "Both" and any unrecognised value show both
            // roles, while for example "courier" shows only the courier label.
            if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Both")) {
                loginType_Tv.setText(getResources().getString(R.string.driver) + "/" + getResources().getString(R.string.courier));
            } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Driver")) {
                loginType_Tv.setText(getResources().getString(R.string.driver));
            } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Courier")) {
                loginType_Tv.setText(getResources().getString(R.string.courier));
            } else {
                loginType_Tv.setText(getResources().getString(R.string.driver) + "/" + getResources().getString(R.string.courier));
            }

        }
        leftDrawer.setAdapter(listViewDrawerAdapter);

        leftDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer is closed before the chosen screen starts, so it is already shut when
                // the user comes back.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }

                // Positions count the header as 0, so title index i sits at position i+1: position
                // 1 is the first title and position 6 the last.
                if (position == 0) {
                    // header view, nothing to open
                } else if (position == 1) { //Pick up
                    Intent intent = new Intent(MainScreenDriversActivity.this, PickupActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else if (position == 2) { //Terms&Conditions
                    Intent intent = new Intent(MainScreenDriversActivity.this, TermsConditionsActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else if (position == 3) { //Privacy Policy
                    Intent intent = new Intent(MainScreenDriversActivity.this, PrivacyPolicyActivity.class);

                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else if (position == 4) { //Change Language
                    Intent intent = new Intent(MainScreenDriversActivity.this, ChooseAppLanguageInnerActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else if (position == 5) { //Change Password
                    Intent intent = new Intent(MainScreenDriversActivity.this, ChangePasswordActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else if (position == 6) { // Logout
                    Intent intent = new Intent(MainScreenDriversActivity.this, LogoutActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();

        // From API 23 location is a runtime permission and must be checked first; below it,
        // install-time grants let the code go straight to the settings check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();
        } else {
            checkLocationEnabled(this);
        }
        // Title and drawer are refreshed on each resume rather than once in onCreate, so values
        // changed while another screen was in front are picked up.
        mainAppTitleTv.setText(Global.getCompanyNameFromFirebase(tinyDB));
        //Set the drawer
        setDrawer();
    }

    @OnClick(R.id.notification_LL)
    public void onNotification_LLViewClicked() {
        // Each tap creates a new fragment and a new back stack entry, even when the same tab is
        // already showing.
        replaceFragment(new NotificationsFragment(), "NotificationsFragment");
    }

    @OnClick(R.id.home_LL)
    public void onHome_LLViewClicked() {
        replaceFragment(new MainScreenDriverFragment(), "MainScreenDriverFragment");
    }

    @OnClick(R.id.menu_LL)
    public void onMenuLLClicked() {
        drawerLayout.openDrawer(Gravity.START);
    }

    // remove all saved fragments from navigation bar
    public void clearStack() {
        //Here we are clearing back stack fragment entries
        int backStackEntry = getSupportFragmentManager().getBackStackEntryCount();
        // The count is read once before popping; each popBackStackImmediate removes one entry at
        // once, so n iterations empty a stack of n entries.
        if (backStackEntry > 0) {
            for (int i = 0; i < backStackEntry; i++) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * Returns true only when fine location is already granted, and in that case goes on to the
     * location settings check. Otherwise, unless the user already denied it in this activity, it
     * requests fine and coarse location together under MY_PERMISSIONS_REQUEST_LOCATION, and it
     * returns false; both branches make the same request.
     */
    private boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Checked only after the grant test, so a permission granted later from system
            // settings is still detected even after a refusal.
            if (locationPermissionDenied) {
                return false;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);


            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            checkLocationEnabled(this);
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only index 0, fine location, decides, because it is first in the request array; a
            // grant of coarse location alone therefore counts as denied, and the flag set on
            // denial stops onResume from asking again.
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    checkLocationEnabled(this);


                } else {

                    // permission denied
                    locationPermissionDenied = true;
                    Global.toast(this, "permission denied");
                }
                return;
            }
        }
    }

    /**
     * Requires a network first, then location services; with both on it starts the service. If
     * location is off, a dialog offers the settings screen, and Cancel calls this method again, so
     * the dialog returns while location stays off and the network is up. After the settings screen
     * closes, onResume runs the chain again.
     */
    private void checkLocationEnabled(final Context context) {
        if (Global.isNetworkAvailable(context)) {
            if (!Global.isLocationEnabled(context)) {
                new AlertDialog.Builder(context)
                        .setMessage(R.string.gps_network_not_enabled)
                        .setPositiveButton(R.string.open_location_settings, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                checkLocationEnabled(MainScreenDriversActivity.this);
                            }
                        })
                        .show();
            } else {
                openLocationService();
            }
        } else {

            // Without a network neither the dialog nor the service start happens; the chain only
            // retries on the next onResume.
            Global.toast(context, "" + context.getResources().getString(R.string.validationInternetConnection));
        }

    }

    /**
     * Sets Global.shouldUpdateLocation before startService, and skips both steps when no locator
     * URL is configured.
     */
    private void openLocationService() {
        // only start the location service when a locator url is configured
        if (Constants.API_URLs.DriverLocation.length() > 0) {
            Global.shouldUpdateLocation = true;
            Intent intent = new Intent(this, LocationWebSocketService.class);
            startService(intent);
        }


    }

    /**
     * Back closes an open drawer first. On the visible home fragment it needs two presses: the
     * first sets the flag and shows a toast, and a second within 2000 ms pops the whole stack and
     * finishes. For example, presses 1.5 s apart exit, while at 2.5 s apart the Handler has
     * already cleared the flag and the second press only shows the toast again. On any other
     * fragment, back opens a fresh home fragment instead of popping the stack.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            // Found by tag, which works because both fragment methods tag the home fragment with
            // this exact string; after replace removes it, the lookup returns null.
            MainScreenDriverFragment mainScreenDriverFragment = (MainScreenDriverFragment) getSupportFragmentManager().findFragmentByTag("MainScreenDriverFragment");
            if (mainScreenDriverFragment != null && mainScreenDriverFragment.isVisible()) {
                if (doubleBackToExitPressedOnce) {
                    clearStack();
                    finish();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                Global.toast(getApplicationContext(), getResources().getString(R.string.clickAgainToExit));

                // Handler() uses this thread's looper, the main thread here, so the reset runs on
                // the UI thread after 2000 ms.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            } else {
                replaceFragment(new MainScreenDriverFragment(), "MainScreenDriverFragment");
            }

        }

    }


}
