/*
 * Robolectric tests that run the real activities from splash screen to login, registration, the
 * drawers and device registration, against a local back end on port 18080 seeded from
 * stubs/backend/seed.json. Several tests swap shared state. editRemoteConfig installs a
 * FirebaseRemoteConfig wrapper through a static field, and forgetEditedRemoteConfig clears that
 * field after every test. Some tests stop backend and start a new one on the same port with
 * another seed. The private helpers at the end drive popups, drawers and text fields. loginStatus
 * and deviceIdOf check the back end's side directly, over HTTP and by reflection on its store.
 */
package com.zalsavio.zalsavio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavio.zalsavio.data.model.CompanyBranchesModel;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.ChooseAppLanguageActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.ChooseAppLanguageInnerActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.ChooseCountryActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.CompanyCodeActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.SplashScreenActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens.ChangePasswordActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens.LogoutActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens.PrivacyPolicyActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens.TermsConditionsActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens.ForgetPasswordActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens.LoginActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens.RegisterFirstActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens.RegisterSecondActivity;
import com.zalsavio.zalsavio.util.Constants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

/** The start-up screens, login, the account screens and device registration. */
public class AccountJobsTest extends AppTest {

    /**
     * Runs after every test, so a wrapper installed by editRemoteConfig never carries over into
     * the next test.
     */
    @After
    public void forgetEditedRemoteConfig() throws Exception {
        // Setting the static "instance" field back to null removes the wrapper.
        setStatic(FirebaseRemoteConfig.class, "instance", null);
    }

    @Test
    public void anOlderInstalledVersionIsBlockedByTheUpdatePopup() throws Exception {
        // Every "outbound" key in the companies value gains a "min_version" of "3.4" in front of
        // it. The test expects that version to be newer than the installed build.
        editRemoteConfig("\"outbound\"", "\"min_version\":\"3.4\",\"outbound\"");
        SplashScreenActivity splash = launch(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The popup check is polled because the splash screen reads the configuration before
        // deciding what to show.
        waitUntil("the update popup", () -> popup() != null && popup().isShowing());
        // No activity was started, so the update popup leaves the user on the splash screen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // performClick returns true only when a click listener ran on the update button.
        assertTrue(popup().getContentView().findViewById(R.id.update_Btn).performClick());
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link opens the Play listing of the package the companies value names.
        assertEquals("https://play.google.com/store/apps/details?id=com.zalsavio.conex", store.getDataString());
    }

    @Test
    public void aFirstStartTakesTheCompanyBranchAndLanguage() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        CompanyCodeActivity companyCode = next(splash, CompanyCodeActivity.class);
        // The company code chosen on first start is saved as a ConfigFirebaseModel, and the
        // wrong-code counter starts at 0.
        assertEquals("cnx001", tinyDB.getObject("configFirebaseCompany", ConfigFirebaseModel.class).getCompany_code());
        assertEquals(0, tinyDB.getInt("companyCodeCounter"));

        ChooseCountryActivity chooseCountry = next(companyCode, ChooseCountryActivity.class);
        ListView countries = chooseCountry.findViewById(R.id.countriesList_Lv);
        // Building row 0 directly checks that the first country listed is Egypt, without scrolling
        // the list.
        View row = countries.getAdapter().getView(0, null, countries);
        assertEquals("Egypt", ((TextView) row.findViewById(R.id.countryName_Tv)).getText().toString());
        // Picking the country saves its name and branch info, and moves the static API base URL
        // over to the local back end.
        countries.performItemClick(row, 0, 0);
        assertEquals("Egypt", tinyDB.getString("country"));
        assertEquals("http://127.0.0.1:18080/locator/", tinyDB.getObject("cmpanyBranchInfo", CompanyBranchesModel.class).getLocatorApi());
        assertEquals("http://127.0.0.1:18080/api/", Constants.API_URLs.mainURLApi);

        ChooseAppLanguageActivity language = next(chooseCountry, ChooseAppLanguageActivity.class);
        tap(language, R.id.arabic_Btn);
        LoginActivity login = next(language, LoginActivity.class);
        assertEquals("ar", tinyDB.getString("appLanguageKey"));
        // The login screen is already shown in Arabic right after the button is tapped, with no
        // restart in between.
        assertEquals("إنشاء حساب", text(login, R.id.createAccount_Tv));
        assertEquals("Conex", text(login, R.id.companyName_Tv));
        // "+20" is the dial code that comes from choosing Egypt earlier in the flow.
        assertEquals("+20", text(login, R.id.countryCode_Tv));
    }

    @Test
    public void fiveWrongCompanyCodesInARowBlockForFiveMinutes() throws Exception {
        // The build's code "cnx001" is no longer among Remote Config's companies.
        editRemoteConfig("cnx001", "cnx002");
        SplashScreenActivity splash = launch(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        CompanyCodeActivity companyCode = next(splash, CompanyCodeActivity.class);
        // The build's code already fails once on entry, before any tap. The loop's taps are
        // therefore failures 2 to 4.
        assertEquals(string(R.string.validationCompanyCode2), latestToast());
        for (int wrong = 2; wrong <= 4; wrong++) {
            tap(companyCode, R.id.enter_Btn);
            assertEquals(string(R.string.validationCompanyCode2), latestToast());
        }
        // The block message is built as the text, then " 5 ", then the minutes word, so a mismatch
        // in spacing fails the test.
        String blocked = string(R.string.validationCompanyCode) + " 5 " + string(R.string.minutes);
        tap(companyCode, R.id.enter_Btn);
        // The fifth failure triggers the block. The sixth tap gets the same message, and the
        // counter check below shows it was not counted.
        assertEquals(blocked, latestToast());
        tap(companyCode, R.id.enter_Btn);
        assertEquals(blocked, latestToast());
        assertEquals(5, tinyDB.getInt("companyCodeCounter"));

        // Six minutes after the last counted failure the block has lifted: a wrong code counts anew.
        tinyDB.putString("lastCompanyCodeCounter", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() - 6 * 60 * 1000)));
        // Once the block has lifted, the counter restarts: this wrong code counts as 1, not 6.
        tap(companyCode, R.id.enter_Btn);
        assertEquals(string(R.string.validationCompanyCode2), latestToast());
        assertEquals(1, tinyDB.getInt("companyCodeCounter"));
        // After seven failed attempts, no screen has been opened.
        assertNull(shadowOf(companyCode).getNextStartedActivity());
    }

    @Test
    public void aMobileLoginWithAPickedDialCodeOpensTheCompanyHome() {
        LoginActivity login = startToLogin();
        tap(login, R.id.countryCode_LL);
        // The search "jorda" must leave exactly one row, which pickCountry asserts before tapping
        // it.
        pickCountry("jorda", "Jordan");
        assertEquals("+962", text(login, R.id.countryCode_Tv));
        type(login, R.id.mobileNo_Et, "791234567");
        type(login, R.id.password_Et, COMPANY_PASSWORD);
        tap(login, R.id.loginBtn_RL);
        next(login, MainCompanyScreenActivity.class);

        // A successful login stores the login flag, the chosen dial code and a token beginning
        // with "Bearer".
        assertTrue(tinyDB.getBoolean("isLogin"));
        assertEquals("+962", tinyDB.getString("countryCode"));
        assertTrue(tinyDB.getString("loginToken").startsWith("Bearer ey"));
        UserLoginInfoModel user = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
        assertEquals("Company", user.getRole());
        assertEquals("12", user.getCompanyid());
        // A company user comes back with an empty driver type.
        assertEquals("", user.getDrivertype());
    }

    @Test
    public void aUsernameLoginOpensTheDriverHomeWithTheTabsOfItsDriverType() {
        // Logging in with a username rather than a mobile number reaches the driver home.
        MainScreenDriversActivity home = logIn(startToLogin(), "courier2", "Courier@123", MainScreenDriversActivity.class);
        UserLoginInfoModel user = tinyDB.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
        assertEquals("8", user.getDriverid());
        assertEquals("Courier", user.getDrivertype());
        assertEquals("courier2", user.getUnique_name());
        // A courier gets Customers, and Outbound as Remote Config's "outbound" is "true".
        waitUntil("the tabs", () -> home.findViewById(R.id.viewPager) != null);
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Exactly two tabs means no other tab is added for this driver type.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().getPageTitle(0).toString().startsWith(string(R.string.customersTrips)));
        assertTrue(pager.getAdapter().getPageTitle(1).toString().startsWith(string(R.string.outBoundTrips)));
    }

    @Test
    public void loginRefusesEmptyFieldsAWrongPasswordAndAnotherRole() throws Exception {
        // An account of a role the app has no home for ("Admin").
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/seed.json"))).getAsJsonObject();
        seed.getAsJsonArray("accounts").add(JsonParser.parseString("{\"userId\": \"admin-5\", \"username\": \"admin5\", "
                + "\"email\": \"admin5@zalsavio.test\", \"mobile\": \"+201009999999\", \"password\": \"Admin@123\", \"role\": \"Admin\"}"));
        Path seedFile = Files.createTempFile("seed", ".json");
        Files.writeString(seedFile, seed.toString());
        // The old server is stopped first so the new one can bind the same port, 18080.
        backend.stop();
        backend = BackendServer.start(18080, seedFile);

        LoginActivity login = startToLogin();
        // With both fields empty, tapping login shows both required markers.
        tap(login, R.id.loginBtn_RL);
        assertEquals(View.VISIBLE, login.findViewById(R.id.required1_Tv).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.required2_Tv).getVisibility());
        type(login, R.id.mobileNo_Et, "1001234567");
        tap(login, R.id.loginBtn_RL);
        // Typing a mobile number hides the first marker, while the empty password keeps the second
        // one visible.
        assertEquals(View.GONE, login.findViewById(R.id.required1_Tv).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.required2_Tv).getVisibility());

        // Switches the form from mobile number to username before typing.
        tap(login, R.id.emailSignUp_LL);
        type(login, R.id.username_Et, DRIVER);
        type(login, R.id.password_Et, "Wrong@123");
        tap(login, R.id.loginBtn_RL);
        // The refusal comes back asynchronously from the back end, so the toast is polled for.
        waitUntil("the login error", () -> string(R.string.validationLoginError).equals(toastOrNull()));

        type(login, R.id.username_Et, "admin5");
        type(login, R.id.password_Et, "Admin@123");
        tap(login, R.id.loginBtn_RL);
        waitUntil("the role check", () -> string(R.string.loginRoleValidation).equals(toastOrNull()));
        // An account with a refused role leaves isLogin unset, and no screen is opened.
        assertFalse(tinyDB.getBoolean("isLogin"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void createAccountTakesTheCompanyThenTheIdAndNationality() {
        LoginActivity login = startToLogin();
        tap(login, R.id.createAccount_Tv);
        RegisterFirstActivity first = next(login, RegisterFirstActivity.class);
        // Opening registration finishes the login screen.
        assertTrue(login.isFinishing());
        tap(first, R.id.next_Fl);
        // The empty-fields toast comes before any country has been picked, and the default dial
        // code is "+20".
        assertEquals(string(R.string.validationEmptyFields), latestToast());
        assertEquals("+20", text(first, R.id.countryCode_Tv));
        tap(first, R.id.countryCode_LL);
        pickCountry("jorda", "Jordan");
        assertEquals("+962", text(first, R.id.countryCode_Tv));
        type(first, R.id.company_Et, "Petra Gifts");
        tap(first, R.id.next_Fl);

        RegisterSecondActivity second = next(first, RegisterSecondActivity.class);
        tap(second, R.id.idType_Et);
        AlertDialog idTypes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 selects the second entry of the idTypes array, which the field then shows.
        idTypes.getListView().performItemClick(null, 1, 1);
        assertEquals(app.getResources().getStringArray(R.array.idTypes)[1], text(second, R.id.idType_Et));
        tap(second, R.id.nationality_Et);
        pickCountry("egyp", "Egypt");
        assertEquals("Egypt", text(second, R.id.nationality_Et));
        tap(second, R.id.registerBtn);
        // Registering returns the user to the login screen.
        next(second, LoginActivity.class);
    }

    @Test
    public void forgotPasswordTakesTheMobileDialCodeAndReturnsToLogin() {
        LoginActivity login = startToLogin();
        tap(login, R.id.forgetPassword_Tv_View);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        assertEquals("+20", text(forget, R.id.countryCode_Tv));
        tap(forget, R.id.countryCode_LL);
        pickCountry("jorda", "Jordan");
        assertEquals("+962", text(forget, R.id.countryCode_Tv));
        tap(forget, R.id.sendBtn);
        // Sending finishes only the forgot-password screen; the login screen under it stays open.
        assertTrue(forget.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void termsFromLoginAndDrawerAndPrivacyFromTheDriverDrawer() {
        LoginActivity login = startToLogin();
        tap(login, R.id.termsConditions_TvView);
        TermsConditionsActivity terms = next(login, TermsConditionsActivity.class);
        assertEquals(string(R.string.termsConditionsText), text(terms, R.id.notification_Tv));

        MainScreenDriversActivity home = logIn(login, DRIVER, DRIVER_PASSWORD, MainScreenDriversActivity.class);
        // Drawer row numbers differ between the two drawers: the driver's has language at 4 and
        // password at 5, while the company's has language at 5.
        drawerRow(home, 2);
        assertEquals(string(R.string.termsConditionsText), text(next(home, TermsConditionsActivity.class), R.id.notification_Tv));
        drawerRow(home, 3);
        assertEquals(string(R.string.privacyPolicyText), text(next(home, PrivacyPolicyActivity.class), R.id.notification_Tv));
    }

    @Test
    public void changingTheLanguageFromEitherDrawerRestartsInIt() {
        MainScreenDriversActivity home = driverHome();
        drawerRow(home, 4);
        ChooseAppLanguageInnerActivity language = next(home, ChooseAppLanguageInnerActivity.class);
        tap(language, R.id.english_Btn);
        // Choosing the language that is already active only shows a toast.
        assertEquals(string(R.string.englishCurrentLanguage), latestToast());
        tap(language, R.id.arabic_Btn);
        assertEquals("ar", tinyDB.getString("appLanguageKey"));
        Intent restart = shadowOf(language).peekNextStartedActivity();
        // The restart clears the task, so no screen in the old language stays on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // The user is still logged in, so the splash screen goes straight to the driver home, now
        // in Arabic.
        MainScreenDriversActivity arabicHome = next(next(language, SplashScreenActivity.class), MainScreenDriversActivity.class);
        ViewPager pager = arabicHome.findViewById(R.id.viewPager);
        assertTrue(pager.getAdapter().getPageTitle(0).toString().startsWith("المتاجر"));

        // Clearing isLogin makes the next start go to login, so the company account can log in.
        tinyDB.putBoolean("isLogin", false);
        MainCompanyScreenActivity company = logIn(next(launch(SplashScreenActivity.class), LoginActivity.class),
                COMPANY, COMPANY_PASSWORD, MainCompanyScreenActivity.class);
        drawerRow(company, 5);
        tap(next(company, ChooseAppLanguageInnerActivity.class), R.id.arabic_Btn);
        // The app is already in Arabic, so this toast is in Arabic too.
        assertEquals("العربية هي لغة التطبيق بالفعل", latestToast());
    }

    @Test
    public void aDriverChangesThePassword() throws Exception {
        MainScreenDriversActivity home = driverHome();
        drawerRow(home, 5);
        ChangePasswordActivity change = next(home, ChangePasswordActivity.class);
        type(change, R.id.currentPassword_Et, DRIVER_PASSWORD);
        type(change, R.id.newPassword_Et, "Driver@456");
        type(change, R.id.ConfirmNewPassword_Et, "Driver@457");
        tap(change, R.id.saveBtn);
        // Mismatched new passwords are refused locally, so the toast is checked at once, with no
        // wait.
        assertEquals(string(R.string.validationPasswordsNotMatch), latestToast());

        type(change, R.id.currentPassword_Et, "Wrong@123");
        type(change, R.id.ConfirmNewPassword_Et, "Driver@456");
        tap(change, R.id.saveBtn);
        // A wrong current password is refused by the back end, and the screen stays open.
        waitUntil("the refusal", () -> string(R.string.unsuccessChangePassword).equals(toastOrNull()));
        assertFalse(change.isFinishing());

        type(change, R.id.currentPassword_Et, DRIVER_PASSWORD);
        tap(change, R.id.saveBtn);
        waitUntil("the change", () -> string(R.string.successChangePassword).equals(toastOrNull()));
        assertTrue(change.isFinishing());
        // The change is confirmed over HTTP: the old password now gets 401 and the new one 200.
        assertEquals(401, loginStatus(DRIVER, DRIVER_PASSWORD));
        assertEquals(200, loginStatus(DRIVER, "Driver@456"));
    }

    @Test
    public void loggingOutFromEitherDrawerReturnsToTheLoginScreen() {
        MainScreenDriversActivity home = driverHome();
        drawerRow(home, 6);
        LogoutActivity logout = next(home, LogoutActivity.class);
        // Closing the dialog keeps the user logged in.
        tap(logout, R.id.close_icon);
        assertTrue(logout.isFinishing());
        assertTrue(tinyDB.getBoolean("isLogin"));

        drawerRow(home, 6);
        logout = next(home, LogoutActivity.class);
        tap(logout, R.id.logout_Btn);
        assertFalse(tinyDB.getBoolean("isLogin"));
        // Logging out clears the flag and sets the stored token to "".
        assertEquals("", tinyDB.getString("loginToken"));
        Intent restart = shadowOf(logout).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        LoginActivity login = next(next(logout, SplashScreenActivity.class), LoginActivity.class);

        MainCompanyScreenActivity company = logIn(login, COMPANY, COMPANY_PASSWORD, MainCompanyScreenActivity.class);
        drawerRow(company, 6);
        logout = next(company, LogoutActivity.class);
        tap(logout, R.id.logout_Btn);
        next(next(logout, SplashScreenActivity.class), LoginActivity.class);
        assertFalse(tinyDB.getBoolean("isLogin"));
    }

    @Test
    public void theDeviceIsRegisteredAfterLoginAndAtEachStart() throws Exception {
        // The Firebase token is read once and compared with what the back end stores for each
        // account.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        driverHome();
        waitUntil("the driver's device id", () -> token.equals(deviceIdOf(DRIVER)));
        assertEquals(token, tinyDB.getString("firebaseToken"));

        // A fresh back end has forgotten the device; the next start registers it again.
        backend.stop();
        // A new back end built from the original seed has no device ids, so the next check can
        // only pass if the app registers again at start.
        backend = BackendServer.start(18080, Paths.get("stubs/backend/seed.json"));
        next(launch(SplashScreenActivity.class), MainScreenDriversActivity.class);
        waitUntil("the driver's device id again", () -> token.equals(deviceIdOf(DRIVER)));

        tinyDB.putBoolean("isLogin", false);
        // Logging in as the company registers the same device token for that account.
        logIn(next(launch(SplashScreenActivity.class), LoginActivity.class), COMPANY, COMPANY_PASSWORD, MainCompanyScreenActivity.class);
        waitUntil("the company's device id", () -> token.equals(deviceIdOf(COMPANY)));
    }

    // ------------------------------------------------------------------ helpers

    /** Remote Config as its console would serve it: the in-app "companies" value with one edit. */
    private static void editRemoteConfig(String from, String to) throws Exception {
        // The anonymous subclass overrides only getString. Every other key still returns the
        // normal value.
        setStatic(FirebaseRemoteConfig.class, "instance", new FirebaseRemoteConfig() {
            @Override
            public String getString(String key) {
                String value = super.getString(key);
                // replace substitutes every occurrence of from, not just the first.
                return key.equals("companies") ? value.replace(from, to) : value;
            }
        });
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // A null receiver is what reflection expects when writing a static field.
        field.set(null, value);
    }

    private PopupWindow popup() {
        // Returns the popup window the app opened last, or null if it has opened none.
        return shadowOf(app).getLatestPopupWindow();
    }

    /** In the open country popup, searches and taps the only country found. */
    private void pickCountry(String search, String country) {
        View list = popup().getContentView();
        type(list, R.id.search_Et, search);
        ListView countries = list.findViewById(R.id.popupList_Lv);
        // Exactly one row must remain after the search, so the search string has to narrow the
        // list to a single country.
        assertEquals(1, countries.getAdapter().getCount());
        assertEquals(country, countries.getAdapter().getItem(0));
        countries.performItemClick(null, 0, 0);
        // Tapping a country must close the popup.
        assertFalse(popup().isShowing());
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap a moment after the last one (ButterKnife ignores taps until the main looper has run). */
    private static void tap(Activity activity, int id) {
        // Runs the main looper's pending tasks before the click.
        shadowOf(getMainLooper()).idle();
        click(activity, id);
    }

    private String toastOrNull() {
        // Returns null when no toast has been shown yet, so waitUntil conditions can poll before
        // the first toast arrives.
        return org.robolectric.shadows.ShadowToast.getLatestToast() == null ? null : latestToast();
    }

    /** Opens the drawer from the toolbar and taps a row (0 is the header). */
    private static void drawerRow(Activity home, int position) {
        tap(home, R.id.menu_LL);
        ListView drawer = home.findViewById(R.id.left_drawer);
        // The row is built fresh at the given position, and the position is passed as both
        // position and id.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
    }

    private int loginStatus(String user, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Constants.API_URLs.mainURLApi + Constants.API_URLs.Login).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            // The body uses the "email" key even when user holds a username.
            out.write(("{\"email\":\"" + user + "\",\"password\":\"" + password + "\",\"rememberMe\":\"false\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and returns the status, including 401, without
        // throwing.
        return http.getResponseCode();
    }

    /** The device id the back end keeps for an account. */
    private String deviceIdOf(String username) {
        try {
            // Reads the back end's private store and its account list by reflection, matching
            // accounts by username.
            for (Object account : (List<?>) field(field(backend, "store"), "accounts")) {
                if (username.equals(field(account, "username"))) {
                    return (String) field(account, "deviceId");
                }
            }
            // Null means the account is not there yet, so a waitUntil condition keeps polling.
            return null;
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of looking like a missing device.
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, not at its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
