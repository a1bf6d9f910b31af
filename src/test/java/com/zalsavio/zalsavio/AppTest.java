package com.zalsavio.zalsavio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.ChooseAppLanguageActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.ChooseCountryActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.CompanyCodeActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.SplashScreenActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens.LoginActivity;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.LocaleManager;
import com.zalsavio.zalsavio.util.TinyDB;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared by the job tests: a fresh back-end stand-in per test on the port the app's Remote Config
 * defaults name, the screens started as the app starts them, and waiting on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String DRIVER = "driver1", DRIVER_PASSWORD = "Driver@123";
    protected static final String COMPANY = "company1", COMPANY_PASSWORD = "Company@123";

    protected BackendServer backend;
    protected Application app;
    protected TinyDB tinyDB;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(18080, Paths.get("stubs/backend/seed.json"));
        app = RuntimeEnvironment.getApplication();
        tinyDB = new TinyDB(app);
        // A user who has allowed what the app asks for; a test of a refusal denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        // The app keeps these process-wide; Robolectric keeps statics from one test to the next.
        clearStatic(LocaleManager.class, "localeManager");
        clearStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        Constants.API_URLs.mainURLApi = "";
        Constants.API_URLs.DriverLocation = "";
        Constants.API_URLs.webSocketURL = "";
        Global.shouldUpdateLocation = false;
        // ButterKnife ignores taps until a runnable it posts has run; a test may end before that.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private static void clearStatic(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void stopBackend() {
        Global.dismissProgressLoading();
        backend.stop();
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after about 15 s. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(app, activityClass));
    }

    /** Waits for the screen the activity starts next, checks its class and starts it. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(expected.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("not a screen of the app: " + started[0], started[0].getComponent());
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return launch(expected, started[0]);
    }

    /** The text of the latest toast (Global.toast shows it in toast_layout). */
    protected String latestToast() {
        assertNotNull("no toast", ShadowToast.getLatestToast());
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_Tv)).getText().toString();
    }

    protected String string(int id) {
        return app.getString(id);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A first start as a user makes it: splash, company code, branch, English, up to the login screen. */
    protected LoginActivity startToLogin() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        CompanyCodeActivity companyCode = next(splash, CompanyCodeActivity.class);
        ChooseCountryActivity chooseCountry = next(companyCode, ChooseCountryActivity.class);
        android.widget.ListView countries = chooseCountry.findViewById(R.id.countriesList_Lv);
        countries.performItemClick(countries.getAdapter().getView(0, null, countries), 0, 0);
        ChooseAppLanguageActivity language = next(chooseCountry, ChooseAppLanguageActivity.class);
        click(language, R.id.english_Btn);
        return next(language, LoginActivity.class);
    }

    /** Logs in on the login screen's username tab; returns the screen the app opens. */
    protected <T extends Activity> T logIn(LoginActivity login, String user, String password, Class<T> home) {
        click(login, R.id.emailSignUp_LL);
        type(login, R.id.username_Et, user);
        type(login, R.id.password_Et, password);
        click(login, R.id.loginBtn_RL);
        return next(login, home);
    }

    /** The driver home after a first start and the driver's login. */
    protected MainScreenDriversActivity driverHome() {
        return logIn(startToLogin(), DRIVER, DRIVER_PASSWORD, MainScreenDriversActivity.class);
    }

    /** The company home after a first start and the company's login. */
    protected MainCompanyScreenActivity companyHome() {
        return logIn(startToLogin(), COMPANY, COMPANY_PASSWORD, MainCompanyScreenActivity.class);
    }
}
