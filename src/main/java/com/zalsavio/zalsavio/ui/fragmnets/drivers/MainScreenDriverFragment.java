/*
 * Builds the driver main screen as a tabbed pager whose pages come from FmDriversPagerAdapter, and
 * can jump to a tab when the screen was opened from a push notification. onViewCreated first takes
 * the notification model left in a static field of MainScreenDriversActivity. It then builds the
 * pager and tab strip and picks the starting tab from the notification type, the stored driver
 * type and the company's outbound setting. The adapter and binding are static so other screens can
 * call the refresh methods to update tab titles with item counts.
 */
package com.zalsavio.zalsavio.ui.fragmnets.drivers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.data.model.FirebaseNotificationModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.databinding.FragmentMainScreenDriverBinding;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.adapters.FmDriversPagerAdapter;
import com.zalsavio.zalsavio.util.TinyDB;

public class MainScreenDriverFragment extends Fragment {
    /**
     * Static so the static refresh methods can reach it; it is assigned in setViewPager, so those
     * methods only work after this fragment's view has been created.
     */
    public static FmDriversPagerAdapter fmDriversPagerAdapter;
    /**
     * Static and reassigned on every onCreateView, so it points at the most recently inflated view
     * of this fragment.
     */
    public static FragmentMainScreenDriverBinding binding;
    TinyDB tinydb;
    FirebaseNotificationModel firebaseNotificationModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentMainScreenDriverBinding.inflate(inflater, container, false);
        LinearLayout view = binding.getRoot();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before setViewPager because setScreenFromNotification reads the login info and
        // company config from it.
        tinydb = new TinyDB(getActivity());
        // Must run before setViewPager so that the tab choice sees the notification.
        setFirebaseNotificationData();
        setViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();


    }


    private void setFirebaseNotificationData() {
        // Takes the activity's pending notification and clears the shared field, so a notification
        // selects a tab only once; a later view creation finds null and keeps the default page.
        firebaseNotificationModel = MainScreenDriversActivity.firebaseNotificationModel;
        if (MainScreenDriversActivity.firebaseNotificationModel != null) {
            MainScreenDriversActivity.firebaseNotificationModel = null;
        }
    }

    private void setViewPager() {


        // getDimensionPixelSize resolves both dimensions to whole pixels, which the tab strip then
        // receives as its text size and side padding.
        int TAB_TEXT_SIZE_SP = getResources().getDimensionPixelSize(R.dimen._9sdp);
        int TAB_TEXT_SIDE_PADDING_DP = getResources().getDimensionPixelSize(R.dimen._1sdp);

        fmDriversPagerAdapter = new FmDriversPagerAdapter(getChildFragmentManager(), getActivity());
        // Keeps three pages on each side of the current one alive, so with up to four tabs none is
        // destroyed when switching.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(fmDriversPagerAdapter);
        binding.tabs.setShouldExpand(true);
        binding.tabs.setAllCaps(false);
        binding.tabs.setTextColor(getResources().getColor(R.color.appMainColor));
        binding.tabs.setTextSize(TAB_TEXT_SIZE_SP);
        binding.tabs.setTabPaddingLeftRight(TAB_TEXT_SIDE_PADDING_DP);
        binding.tabs.setIndicatorColor(getResources().getColor(R.color.appMainColor));
        binding.tabs.setDividerColor(getResources().getColor(R.color.appMainFieldsColor));
        binding.tabs.setUnderlineColor(getResources().getColor(R.color.appMainFieldsColor));
        binding.tabs.setUnderlineHeight(1);
        // Linked after the adapter is set so the strip can read the page count and titles.
        binding.tabs.setViewPager(binding.viewPager);

        // Runs last, once the pager has its pages, so setCurrentItem can move to them.
        setScreenFromNotification();
    }

    /**
     * Updates the customer trips tab title with the given count; callable only after setViewPager
     * has assigned the static adapter.
     */
    public static void refreshCustomerTripsAdapter(int itemCount) {
        fmDriversPagerAdapter.updateCustomerTripsTitle(itemCount);
    }

    public static void refreshOutBoundTripsAdapter(int itemCount) {
        fmDriversPagerAdapter.updateOutBoundTripsTitle(itemCount);
    }

    private void setScreenFromNotification() {
        // Both objects must already be stored in TinyDB under these keys, since their fields are
        // read directly below.
        UserLoginInfoModel userLoginInfoModel = tinydb.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
        ConfigFirebaseModel configFirebaseModel = tinydb.getObject("configFirebaseCompany", ConfigFirebaseModel.class);

        // Tab index depends on the driver type. For "Both" with outbound enabled, type "1" goes to
        // tab 0, "3" to 1, "2" to 2 and "4" to 3; without outbound, type "4" is not matched and
        // the pager stays where it is.
        if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Both")) {
            // The outbound flag is a string compared case-insensitively, so "TRUE" also counts as
            // enabled; any other value takes the else branch.
            if (configFirebaseModel.getOutbound().equalsIgnoreCase("true")) {
                if (firebaseNotificationModel != null) {
                    if (firebaseNotificationModel.getType().equalsIgnoreCase("1"))
                        binding.viewPager.setCurrentItem(0);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("2"))
                        binding.viewPager.setCurrentItem(2);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("3"))
                        binding.viewPager.setCurrentItem(1);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("4"))
                        binding.viewPager.setCurrentItem(3);
                }
            } else {
                if (firebaseNotificationModel != null) {
                    if (firebaseNotificationModel.getType().equalsIgnoreCase("1"))
                        binding.viewPager.setCurrentItem(0);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("2"))
                        binding.viewPager.setCurrentItem(2);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("3"))
                        binding.viewPager.setCurrentItem(1);
                }
            }
        } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Driver")) {
            // A plain driver only reacts to types "1" (tab 0) and "3" (tab 1); any other type
            // leaves the current page.
            if (firebaseNotificationModel != null) {
                if (firebaseNotificationModel.getType().equalsIgnoreCase("1"))
                    binding.viewPager.setCurrentItem(0);
                else if (firebaseNotificationModel.getType().equalsIgnoreCase("3"))
                    binding.viewPager.setCurrentItem(1);
            }
        } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Courier")) {
            // For couriers the numbering shifts: type "2" opens tab 0 and, only when outbound is
            // enabled, type "4" opens tab 1.
            if (configFirebaseModel.getOutbound().equalsIgnoreCase("true")) {
                if (firebaseNotificationModel != null) {
                    if (firebaseNotificationModel.getType().equalsIgnoreCase("2"))
                        binding.viewPager.setCurrentItem(0);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("4"))
                        binding.viewPager.setCurrentItem(1);
                }
            } else {
                if (firebaseNotificationModel != null) {
                    if (firebaseNotificationModel.getType().equalsIgnoreCase("2"))
                        binding.viewPager.setCurrentItem(0);
                }
            }
        } else {
            // Any other driver type, including an unrecognized string, uses the same mapping as
            // "Both".
            if (configFirebaseModel.getOutbound().equalsIgnoreCase("true")) {
                if (firebaseNotificationModel != null) {
                    if (firebaseNotificationModel.getType().equalsIgnoreCase("1"))
                        binding.viewPager.setCurrentItem(0);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("2"))
                        binding.viewPager.setCurrentItem(2);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("3"))
                        binding.viewPager.setCurrentItem(1);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("4"))
                        binding.viewPager.setCurrentItem(3);
                }
            } else {
                if (firebaseNotificationModel != null) {
                    if (firebaseNotificationModel.getType().equalsIgnoreCase("1"))
                        binding.viewPager.setCurrentItem(0);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("2"))
                        binding.viewPager.setCurrentItem(2);
                    else if (firebaseNotificationModel.getType().equalsIgnoreCase("3"))
                        binding.viewPager.setCurrentItem(1);
                }
            }
        }
    }
}
