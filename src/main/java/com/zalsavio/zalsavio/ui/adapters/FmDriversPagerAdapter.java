/*
 * Builds the tabbed pager of the driver main screen, choosing which trip lists appear from the
 * stored login info's driver type and the stored config's outbound flag. The constructor reads
 * both objects from TinyDB once and fixes PAGE_COUNT and tabTitles. getItem repeats the same
 * branching to map a position to a fragment, and the two update methods repeat it again to find
 * which tab label to rewrite, so any change to tab order must be mirrored in all of these places.
 * Both string comparisons ignore case, and any driver type other than Driver or Courier gets the
 * same tabs as Both.
 */
package com.zalsavio.zalsavio.ui.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.CustomersTripsFragments;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.MainScreenDriverFragment;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.OutBoundTripsFragments;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.ReturnedStoresFragment;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.StoresTripsFragment;
import com.zalsavio.zalsavio.util.TinyDB;

public class FmDriversPagerAdapter extends FragmentStatePagerAdapter {
    TinyDB tinyDB;
    /**
     * The starting 4 is always replaced in the constructor; every branch sets it to the length of
     * the tabTitles array it builds, which getPageTitle relies on.
     */
    int PAGE_COUNT = 4;
    ConfigFirebaseModel configFirebaseModel = null;
    UserLoginInfoModel userLoginInfoModel;
    private String[] tabTitles;
    private Context mContext;


    public FmDriversPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
        tinyDB = new TinyDB(mContext);
        // Login info is read under the key UserLoginInfoModel and config under
        // configFirebaseCompany; every later method uses both, so they must be stored before this
        // adapter is created.
        userLoginInfoModel = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);

        configFirebaseModel = tinyDB.getObject("configFirebaseCompany", ConfigFirebaseModel.class);

        if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Both")) {
            // Outbound is a string flag, so only "true" in any letter case adds the fourth tab,
            // for outbound trips.
            if (configFirebaseModel.getOutbound().equalsIgnoreCase("true")) {
                PAGE_COUNT = 4;
                tabTitles = new String[]{mContext.getResources().getString(R.string.storesTrips),
                        mContext.getResources().getString(R.string.returnedStores),
                        mContext.getResources().getString(R.string.customersTrips),
                        mContext.getResources().getString(R.string.outBoundTrips)};
            } else {
                PAGE_COUNT = 3;
                tabTitles = new String[]{mContext.getResources().getString(R.string.storesTrips),
                        mContext.getResources().getString(R.string.returnedStores),
                        mContext.getResources().getString(R.string.customersTrips)};
            }
        } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Driver")) {

            // Drivers get only the two store tabs, whatever the outbound flag says.
            PAGE_COUNT = 2;
            tabTitles = new String[]{mContext.getResources().getString(R.string.storesTrips),
                    mContext.getResources().getString(R.string.returnedStores)};

        } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Courier")) {
            // Example: a Courier with outbound "TRUE" gets 2 tabs, customersTrips then
            // outBoundTrips, and no store tabs.
            if (configFirebaseModel.getOutbound().equalsIgnoreCase("true")) {
                PAGE_COUNT = 2;
                tabTitles = new String[]{mContext.getResources().getString(R.string.customersTrips),
                        mContext.getResources().getString(R.string.outBoundTrips)};

            } else {
                PAGE_COUNT = 1;
                tabTitles = new String[]{mContext.getResources().getString(R.string.customersTrips)};

            }
        } else {
            // Fallback for an unrecognised driver type; it builds exactly the same tabs as the
            // Both branch.
            if (configFirebaseModel.getOutbound().equalsIgnoreCase("true")) {
                PAGE_COUNT = 4;
                tabTitles = new String[]{mContext.getResources().getString(R.string.storesTrips),
                        mContext.getResources().getString(R.string.returnedStores),
                        mContext.getResources().getString(R.string.customersTrips),
                        mContext.getResources().getString(R.string.outBoundTrips)};
            } else {
                PAGE_COUNT = 3;
                tabTitles = new String[]{mContext.getResources().getString(R.string.storesTrips),
                        mContext.getResources().getString(R.string.returnedStores),
                        mContext.getResources().getString(R.string.customersTrips)};
            }
        }
    }

    /**
     * Rewrites the customer trips tab label to add a count; for example, tripsCount 5 gives the
     * label followed by " (5)". It reaches the tab through MainScreenDriverFragment's static
     * binding, taking the first child of the tabs view and then that child's child at the tab's
     * index, so that binding must already exist. The index is 2 for Both and the fallback, where
     * customer trips follow the two store tabs, and 0 for Courier. Driver has no such tab, so
     * nothing changes.
     */
    public void updateCustomerTripsTitle(int tripsCount) {
        if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Both")) {
            ((TextView) ((LinearLayout) MainScreenDriverFragment.binding.tabs.getChildAt(0)).getChildAt(2)).setText(mContext.getResources().getString(R.string.customersTrips) + " (" + tripsCount + ")");
        } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Driver")) { // drivers have no customer trips tab

        } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Courier")) {
            ((TextView) ((LinearLayout) MainScreenDriverFragment.binding.tabs.getChildAt(0)).getChildAt(0)).setText(mContext.getResources().getString(R.string.customersTrips) + " (" + tripsCount + ")");

        } else {
            ((TextView) ((LinearLayout) MainScreenDriverFragment.binding.tabs.getChildAt(0)).getChildAt(2)).setText(mContext.getResources().getString(R.string.customersTrips) + " (" + tripsCount + ")");
        }
    }

    /**
     * Rewrites the outbound tab label the same way, at index 3 for Both and the fallback and at
     * index 1 for Courier. When outbound is not "true" there is no outbound tab and the call does
     * nothing.
     */
    public void updateOutBoundTripsTitle(int tripsCount) {
        if (configFirebaseModel.getOutbound().equalsIgnoreCase("true")) {

            if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Both")) {
                ((TextView) ((LinearLayout) MainScreenDriverFragment.binding.tabs.getChildAt(0)).getChildAt(3)).setText(mContext.getResources().getString(R.string.outBoundTrips) + " (" + tripsCount + ")");
            } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Driver")) { // drivers have no outbound trips tab

            } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Courier")) {
                ((TextView) ((LinearLayout) MainScreenDriverFragment.binding.tabs.getChildAt(0)).getChildAt(1)).setText(mContext.getResources().getString(R.string.outBoundTrips) + " (" + tripsCount + ")");

            } else {
                ((TextView) ((LinearLayout) MainScreenDriverFragment.binding.tabs.getChildAt(0)).getChildAt(3)).setText(mContext.getResources().getString(R.string.outBoundTrips) + " (" + tripsCount + ")");
            }

        }

    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page on
        // notifyDataSetChanged instead of keeping the existing fragments.
        return POSITION_NONE;
    }

    /**
     * Each fragment is given a 1-based number, position plus one; for example, Both with outbound
     * on maps position 3 to OutBoundTripsFragments created with 4.
     */
    @Override
    public Fragment getItem(int position) {
        if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Both")) {
            if (configFirebaseModel.getOutbound().equalsIgnoreCase("true")) {
                if (position == 0) {
                    return StoresTripsFragment.newInstance(position + 1);

                } else if (position == 1) {
                    return ReturnedStoresFragment.newInstance(position + 1);

                } else if (position == 2) {
                    return CustomersTripsFragments.newInstance(position + 1);

                } else if (position == 3) {
                    return OutBoundTripsFragments.newInstance(position + 1);


                } else {
                    // Positions past the last tab fall back to the stores fragment; getCount
                    // limits this branch to positions 0 through 3.
                    return StoresTripsFragment.newInstance(position + 1);

                }

            } else {
                if (position == 0) {
                    return StoresTripsFragment.newInstance(position + 1);

                } else if (position == 1) {
                    return ReturnedStoresFragment.newInstance(position + 1);

                } else if (position == 2) {
                    return CustomersTripsFragments.newInstance(position + 1);

                } else {
                    return StoresTripsFragment.newInstance(position + 1);

                }
            }
        } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Driver")) {
            if (position == 0) {
                return StoresTripsFragment.newInstance(position + 1);
            } else if (position == 1) {
                return ReturnedStoresFragment.newInstance(position + 1);
            } else {
                return StoresTripsFragment.newInstance(position + 1);
            }
        } else if (userLoginInfoModel.getDrivertype().equalsIgnoreCase("Courier")) {
            if (configFirebaseModel.getOutbound().equalsIgnoreCase("true")) {


                if (position == 0) {
                    return CustomersTripsFragments.newInstance(position + 1);
                } else if (position == 1) {
                    return OutBoundTripsFragments.newInstance(position + 1);
                } else {
                    return CustomersTripsFragments.newInstance(position + 1);
                }

            } else {
                // Without outbound a Courier has a single tab, so every position yields the
                // customer trips fragment.
                if (position == 0) {
                    return CustomersTripsFragments.newInstance(position + 1);
                } else {
                    return CustomersTripsFragments.newInstance(position + 1);
                }
            }
        } else {

            if (configFirebaseModel.getOutbound().equalsIgnoreCase("true")) {
                if (position == 0) {
                    return StoresTripsFragment.newInstance(position + 1);

                } else if (position == 1) {
                    return ReturnedStoresFragment.newInstance(position + 1);

                } else if (position == 2) {
                    return CustomersTripsFragments.newInstance(position + 1);

                } else if (position == 3) {
                    return OutBoundTripsFragments.newInstance(position + 1);


                } else {
                    return StoresTripsFragment.newInstance(position + 1);

                }

            } else {
                if (position == 0) {
                    return StoresTripsFragment.newInstance(position + 1);

                } else if (position == 1) {
                    return ReturnedStoresFragment.newInstance(position + 1);

                } else if (position == 2) {
                    return CustomersTripsFragments.newInstance(position + 1);

                } else {
                    return StoresTripsFragment.newInstance(position + 1);

                }
            }
        }


    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be below PAGE_COUNT, which equals the array length in every
        // constructor branch.
        return tabTitles[position];
    }

}
