/*
 * Starts the app from its launcher intent and from stored state, and checks where the splash
 * screen sends it. The first test follows a fresh start through the company code and country
 * screens. It also reads what that start left in tinyDB and in the country screen's intent. The
 * second test clears the API address and checks that the splash sets it again. It then checks
 * routing by the stored login: the driver home, the login screen with the flag off, then the
 * company home after a company login.
 */
package com.zalsavio.zalsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.ChooseCountryActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.CompanyCodeActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.SplashScreenActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens.LoginActivity;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.MyApplication;

import org.junit.Test;

/** The launcher's start, Remote Config and the routing. */
public class StartTest extends AppTest {

    @Test
    public void firstStartReadsRemoteConfigAndAsksForTheCompany() {
        assertTrue(app instanceof MyApplication);
        SplashScreenActivity splash = launch(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.app_logo_Iv).getVisibility());

        CompanyCodeActivity companyCode = next(splash, CompanyCodeActivity.class);
        assertEquals("cnx001", tinyDB.getListObject("configFirebaseList", ConfigFirebaseModel.class).get(0).getCompany_code());
        assertFalse(tinyDB.getString("whatsAppMessage").isEmpty());
        assertEquals("version= 3.3", tinyDB.getString("versionApp"));
        // Only checked to be non-empty, since the value depends on when the test runs.
        assertFalse(tinyDB.getString("lastOpenApp").isEmpty());

        ChooseCountryActivity chooseCountry = next(companyCode, ChooseCountryActivity.class);
        ConfigFirebaseModel company = chooseCountry.getIntent().getParcelableExtra("configFirebaseModel");
        assertEquals("http://127.0.0.1:18080/api/", company.getBranches().get(0).getApi_url());
    }

    @Test
    public void aStartWithAStoredBranchAndLoginOpensTheRightHome() {
        driverHome();
        // Clearing the address lets the assert below prove the splash sets it again from the
        // stored branch.
        Constants.API_URLs.mainURLApi = "";
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        next(splash, MainScreenDriversActivity.class);
        assertEquals("http://127.0.0.1:18080/api/", Constants.API_URLs.mainURLApi);

        // With the login flag off, the same start must stop at the login screen.
        tinyDB.putBoolean("isLogin", false);
        LoginActivity login = next(launch(SplashScreenActivity.class), LoginActivity.class);
        logIn(login, COMPANY, COMPANY_PASSWORD, MainCompanyScreenActivity.class);
        // After the company login above, a third start goes straight to the company home.
        next(launch(SplashScreenActivity.class), MainCompanyScreenActivity.class);
    }
}
