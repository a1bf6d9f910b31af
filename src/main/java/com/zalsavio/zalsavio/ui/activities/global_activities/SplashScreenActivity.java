/*
 * Runs the app's startup screen: it either opens a chat straight from a notification payload, or
 * waits for two separate events before moving on. One event is the configuration list arriving
 * through ConfigFirebaseViewModel. The other is the splash finishing, which can be a video, a
 * three-second timer, or an immediate logo when the app was opened recently. Each event sets its
 * own flag, and whichever arrives second calls checkBranch and then checkAppVersion. That check
 * sends the user to company code selection, shows an update popup, or calls delay, which picks the
 * next screen. TinyDB holds the state read here: login flag, country, branch info, user info and
 * last open time.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyBranchesModel;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.databinding.ActivitySplashScreenBinding;
import com.zalsavio.zalsavio.ui.activities.companies.ChatActivity;
import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens.LoginActivity;
import com.zalsavio.zalsavio.ui.viewmodel.ConfigFirebaseViewModel;
import com.zalsavio.zalsavio.util.Constants;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;
import com.zalsavio.zalsavio.util.firebase_notifications.GlobalFirebaseNotifications;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Retry panel, shown when the view model reports the internet warning message and hidden once
     * data arrives.
     */
    @BindView(R.id.internetValidation_Ll)
    LinearLayout internetValidationLl;
    @BindView(R.id.refresh_here_Tv)
    TextView refreshHereTv;
    /**
     * Inflated in onCreate; the video, logo and spinner are reached through it, while the two
     * fields above are filled by ButterKnife.bind.
     */
    ActivitySplashScreenBinding binding;
    ConfigFirebaseViewModel configFirebaseViewModel;
    TinyDB tinydb;
    /**
     * Read once in onCreate, so later routing uses this value rather than re-reading storage.
     */
    boolean isLogin;
    /**
     * The version to enforce, chosen from the configuration list; it stays "0" until the first
     * non-empty list arrives.
     */
    String versionAppFirebase = "0";
    PopupWindow popupWindow = null;

    /**
     * Together these two flags act as a join: each is set by its own path, and only the path that
     * finds both true goes on to the branch and version checks. Neither is reset, so a later
     * configuration delivery repeats those checks.
     */
    boolean finishedSplashVideo = false;
    boolean finishedGetData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        ButterKnife.bind(this);
        tinydb = new TinyDB(this);
        isLogin = tinydb.getBoolean("isLogin");
        // Only a logged-in launch that carries a "body" extra has its payload inspected; any other
        // launch starts the normal splash flow.
        if (isLogin && getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("body")) {
            // Runs before the payload is parsed, so the branch API URL is already set when its
            // length is tested below.
            checkBranch();
            String msgType1 = null;
            Bundle bundle = getIntent().getExtras();
            String body = bundle.getString("body");
            try {
                // A body that is not valid JSON throws JSONException, which is caught below and
                // only logged, so handleEmptyNotification is not reached.
                JSONObject jsonObject = new JSONObject(body);
                String msgType = null;
                if (jsonObject.has("Type"))
                    msgType = jsonObject.getString("Type");
                if (msgType != null) {
                    msgType1 = msgType;
                    // Type "19" with a non-empty API URL and a ChatRoomID opens the chat for that
                    // room and closes the splash. A missing type, another type or a missing room
                    // id falls back to the normal splash flow.
                    if (msgType1.equalsIgnoreCase("19") && Constants.API_URLs.mainURLApi.length() > 0) {
                        if (jsonObject.has("ChatRoomID")) {
                            String chatRoomIdOrAwb = jsonObject.getString("ChatRoomID");
                            Intent intent = new Intent(SplashScreenActivity.this, ChatActivity.class);
                            intent.putExtra("awbExtra", chatRoomIdOrAwb);
                            startActivity(intent);
                            finish();

                        } else
                            handleEmptyNotification();
                    } else
                        handleEmptyNotification();
                } else
                    handleEmptyNotification();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            handleEmptyNotification();
        }


    }

    /**
     * Non-original builds show the static logo in place of the video. Because the view model is
     * created only here, onStart and onResume do nothing after the chat shortcut in onCreate.
     */
    private void handleEmptyNotification() {
        if (!Global.isOriginalApp()) {
            binding.videoView.setVisibility(View.GONE);
            binding.appLogoIv.setVisibility(View.VISIBLE);
        }
        initConfigFirebaseViewModel();
    }


    private void initConfigFirebaseViewModel() {
        configFirebaseViewModel = ViewModelProviders.of(this).get(ConfigFirebaseViewModel.class);
        configFirebaseViewModel.showToastMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The internet warning text shows the retry panel and hides the spinner. Any other
                // message hides the panel and requests the data again, so those messages act as an
                // automatic retry.
                if (s.equalsIgnoreCase(getResources().getString(R.string.validationInternetConnection))) {
                    internetValidationLl.setVisibility(View.VISIBLE);
                    binding.spinKit.setVisibility(View.INVISIBLE);
                } else {
                    internetValidationLl.setVisibility(View.GONE);
                    configFirebaseViewModel.getData(SplashScreenActivity.this);
                }
            }

        });
        configFirebaseViewModel.configFirebaseModelMutableLiveData.observe(this, new Observer<ArrayList<ConfigFirebaseModel>>() {
            @Override
            public void onChanged(ArrayList<ConfigFirebaseModel> configFirebaseModelList) {
                // A null list is ignored and an empty list triggers another request, so
                // finishedGetData is set only once real entries have been stored.
                if (configFirebaseModelList == null) {
                    return;
                }
                if (configFirebaseModelList.size() > 0) {

                    internetValidationLl.setVisibility(View.GONE);
                    //add this list to tinyDB
                    tinydb.putConfigFirebaseModelListObject("configFirebaseList", configFirebaseModelList);
                    //get version for Company_Code List
                    versionAppFirebase = getCompanyByCode(configFirebaseModelList);
                    // getCompanyByCode returns an empty string when no entry matches, and the
                    // first entry's app version is used in its place.
                    if (versionAppFirebase != null && versionAppFirebase.isEmpty()) {
                        versionAppFirebase = configFirebaseModelList.get(0).getApp_version();
                    }
                    finishedGetData = true;
                    // finishedGetData was just set, so this test now depends only on whether the
                    // splash has finished.
                    if (finishedGetData && finishedSplashVideo) {
                        binding.spinKit.setVisibility(View.INVISIBLE);
                        checkBranch();
                        checkAppVersion();
                    }

                } else {
                    configFirebaseViewModel.getData(SplashScreenActivity.this);
                }

            }
        });
    }

    /**
     * Decides how the splash is shown, using the stored time of the last launch.
     */
    private void checkLastOpenApp() {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        String lastDate = tinydb.getString("lastOpenApp");
        // With an empty stored value the splash always plays.
        if (lastDate.equalsIgnoreCase("")) {
            playVideo();
        } else {
            Date currentDate2 = Global.convertStringToDate(currentDate);
            Date lastDate2 = Global.convertStringToDate(lastDate);
            int diffHours = Global.diffHourTwoDates(currentDate2, lastDate2);
            // A result of four or more from Global.diffHourTwoDates plays the splash again. A
            // smaller result skips it, shows the logo and marks the splash finished at once,
            // showing the spinner if configuration has not arrived yet.
            if (diffHours >= 4) {
                playVideo();
            } else {
                binding.appLogoIv.setVisibility(View.VISIBLE);
                binding.videoView.setVisibility(View.GONE);
                finishedSplashVideo = true;
                if (finishedGetData) {
                    binding.spinKit.setVisibility(View.INVISIBLE);
                    checkBranch();
                    checkAppVersion();
                } else {
                    binding.spinKit.setVisibility(View.VISIBLE);
                }

            }
        }
        // Saved after the decision above, so the next launch is measured against this one.
        tinydb.putString("lastOpenApp", currentDate);
    }

    /**
     * Non-original builds stand in for the splash with a three-second timer, while original builds
     * play a bundled video and mark the splash finished when playback completes. Both paths end
     * with the same join check as the configuration observer.
     */
    private void playVideo() {
        if (!Global.isOriginalApp()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishedSplashVideo = true;
                    if (finishedGetData && finishedSplashVideo) {
                        binding.spinKit.setVisibility(View.INVISIBLE);
                        checkBranch();
                        checkAppVersion();
                    } else {
                        binding.spinKit.setVisibility(View.VISIBLE);
                    }
                }
            }, 3000);
        } else {
            // Builds an android.resource URI from the package name and a numeric resource id.
            String path = "android.resource://" + getPackageName() + "/2131755028";
            Uri uri = Uri.parse(path);
            binding.videoView.setVideoURI(uri);
            // Puts the video surface above the window so the activity's other views do not cover
            // it.
            binding.videoView.setZOrderOnTop(true);

            binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer videoView) {
                    finishedSplashVideo = true;
                    if (finishedGetData && finishedSplashVideo) {
                        binding.spinKit.setVisibility(View.INVISIBLE);
                        checkBranch();
                        checkAppVersion();
                    } else {
                        binding.spinKit.setVisibility(View.VISIBLE);
                    }
                }
            });
            binding.videoView.start();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // The view model is null when onCreate left for the chat screen, and the splash is skipped
        // in that case. onStart runs on every return to the activity, so the four-hour rule is
        // checked again each time.
        if (configFirebaseViewModel != null) {
            checkLastOpenApp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests configuration on every resume, and clears stored pictures only when both camera
        // and storage permissions are held.
        if (configFirebaseViewModel != null) {
            configFirebaseViewModel.getData(SplashScreenActivity.this);
            if (isCameraPermissionGranted()) {
                Global.deleteItemsPicturesFromFolders();
            }
        }
    }

    /**
     * On API 23 and above, returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are
     * granted. Below 23 it returns true without checking, because those permissions are granted at
     * install.
     */
    public boolean isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(SplashScreenActivity.this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SplashScreenActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {
                Log.v("TAG", "Permission is revoked");
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }


    /**
     * After 100 ms, routes by login state and stored country. With no country the user goes to the
     * company code screen; a logged-in user goes to the driver or company home by stored role; a
     * logged-out user goes to login. Each route finishes the splash, so Back does not return to
     * it.
     */
    private void delay() {
        new Handler().postDelayed(() -> {
            if (isLogin) {
                if (tinydb.getString("country").length() > 0) {
                    UserLoginInfoModel userLoginInfoModel = tinydb.getObject("UserLoginInfoModel", UserLoginInfoModel.class);
                    String userRole = userLoginInfoModel.getRole();
                    // Role comparisons ignore case, so "driver" and "DRIVER" both open the driver
                    // home.
                    if (userRole.equalsIgnoreCase("Driver")) {
                        startActivity(new Intent(SplashScreenActivity.this, MainScreenDriversActivity.class));
                        finish();
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                    } else if (userRole.equalsIgnoreCase("Company")) {
                        startActivity(new Intent(SplashScreenActivity.this, MainCompanyScreenActivity.class));
                        finish();
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } else if (userRole.equalsIgnoreCase("Admin")) {

                    }
                } else {
                    startActivity(new Intent(SplashScreenActivity.this, CompanyCodeActivity.class));
                    finish();
                }

            } else {
                if (tinydb.getString("country").length() > 0) {
                    startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
                    finish();
                }
                else {
                    startActivity(new Intent(SplashScreenActivity.this, CompanyCodeActivity.class));
                    finish();

                }

            }
        }, 100);


    }

    /**
     * Retry from the no-internet panel; the result comes back through the observers registered in
     * initConfigFirebaseViewModel.
     */
    @OnClick(R.id.refresh_here_Tv)
    public void refresh_here_Tv_Clicked() {
        configFirebaseViewModel.getData(SplashScreenActivity.this);
    }

    /**
     * Stores the installed version, then compares both versions as integers after removing the
     * dots. For example, a configuration value of "2.1.0" becomes 210 and an installed "2.0.5"
     * becomes 205, so 205 < 210 shows the update popup. A value that is still empty or "null"
     * requests the data again.
     */
    private void checkAppVersion() {
        String versionApp = Global.getAppVersionName(this);
        tinydb.putString("versionApp", "version= " + versionApp);

        if (!versionAppFirebase.equalsIgnoreCase("") && !versionAppFirebase.equalsIgnoreCase("null")) {
            String versionAppFirebase2 = this.versionAppFirebase.replace(".", "");
            String versionApp2 = versionApp.replace(".", "");
            // A version holding any character other than digits and dots makes parseInt throw
            // NumberFormatException.
            int appVersionFirebase = Integer.parseInt(versionAppFirebase2);
            int appVersionPhone = Integer.parseInt(versionApp2);

            // A logged-out user of the original app with no stored country goes to company code
            // selection whatever the version result.
            if (!isLogin && Global.isOriginalApp() && tinydb.getString("country").length() <= 0) {
                startActivity(new Intent(this, CompanyCodeActivity.class));
                finish();
            } else {
                if (appVersionPhone >= appVersionFirebase) {
                    delay();
                } else {
                    updatePopup();
                }
            }
        } else {
            configFirebaseViewModel.getData(SplashScreenActivity.this);
        }

    }


    /**
     * Shows a focusable popup that nearly fills the screen: 30 pixels narrower and 20 pixels
     * shorter than the default display size. Outside touches are not set to dismiss it.
     */
    private void updatePopup() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Inflate the popup_update_app layout
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_update_app, null);

        // Create the popup window
        popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(width - 30);
        popupWindow.setHeight(height - 20);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        Drawable d = new ColorDrawable();
        popupWindow.setBackgroundDrawable(d);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        Button UpdateBtn = popupView.findViewById(R.id.update_Btn);

        UpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing and closes the popup; the splash activity stays open
                // behind it.
                Global.openPlaystoreAppURL(SplashScreenActivity.this, "https://play.google.com/store/apps/details?id=com.zalsavio.conex");
                popupWindow.dismiss();
            }
        });
        Global.dimBehind(popupWindow);
    }

    /**
     * When a country is stored, copies the saved branch's API, locator and web-socket URLs into
     * the global Constants.API_URLs and sets up the Firebase token. With no country, the global
     * values are left as they are.
     */
    private void checkBranch() {

        if (tinydb.getString("country").length() > 0) {
            CompanyBranchesModel companyBranchesModel = tinydb.getObject("cmpanyBranchInfo",
                    CompanyBranchesModel.class);
            Constants.API_URLs.mainURLApi = companyBranchesModel.getApi_url();
            Constants.API_URLs.DriverLocation = companyBranchesModel.getLocatorApi();
            Constants.API_URLs.webSocketURL = companyBranchesModel.getWebSocketURL();
            GlobalFirebaseNotifications.initialFirebaseToken(SplashScreenActivity.this);
        }


    }

    /**
     * In the original app the company code comes from the stored configFirebaseCompany entry;
     * other builds use a fixed code. The first list entry with that code returns its min_version,
     * or its app_version when min_version is null. When nothing matches, the result is an empty
     * string.
     */
    private String getCompanyByCode(ArrayList<ConfigFirebaseModel> configFirebaseModelList) {
        String companyCode;
        if (Global.isOriginalApp()) {
            ConfigFirebaseModel configFirebaseModel = null;
            try {
                configFirebaseModel = tinydb.getObject("configFirebaseCompany", ConfigFirebaseModel.class);
                companyCode = configFirebaseModel.getCompany_code();
            } catch (NullPointerException e) {
                e.printStackTrace();
                return "";
            }

        } else {
            companyCode = "cnx001";
        }
        for (int i = 0; i < configFirebaseModelList.size(); i++) {
            if (configFirebaseModelList.get(i).getCompany_code().equals(companyCode)) {
                String min_app_version = configFirebaseModelList.get(i).getMin_version();
                ConfigFirebaseModel model = configFirebaseModelList.get(i);
                if (min_app_version == null)
                    return model.getApp_version();
                else
                    return model.getMin_version();
            }
        }
        return "";
    }


}
