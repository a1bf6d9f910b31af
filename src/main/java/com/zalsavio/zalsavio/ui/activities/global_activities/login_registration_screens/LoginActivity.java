/*
 * Runs a login screen where the user enters a phone number with a country code, or an email, plus
 * a password, and then goes to a driver or company home screen. Clicks on the login button
 * validate the fields of the active tab and hand a LoginModel to LoginViewModel, which answers
 * through three LiveData streams observed in onCreate. When a token arrives, its payload segment
 * is Base64-decoded, parsed into a UserLoginInfoModel and stored in TinyDB with the
 * Bearer-prefixed token. The stored role and driver type then pick the next screen. A searchable
 * popup lets the user change the country code shown beside the phone field.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities.login_registration_screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.LoginModel;
import com.zalsavio.zalsavio.data.model.UserLoginInfoModel;
import com.zalsavio.zalsavio.databinding.ActivityLoginBinding;
import com.zalsavio.zalsavio.ui.activities.companies.MainCompanyScreenActivity;
import com.zalsavio.zalsavio.ui.activities.drivers.other_activities.MainScreenDriversActivity;
import com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens.TermsConditionsActivity;
import com.zalsavio.zalsavio.ui.viewmodel.LoginViewModel;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;
import com.zalsavio.zalsavio.util.firebase_notifications.GlobalFirebaseNotifications;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views come from both ButterKnife bindings and the generated ActivityLoginBinding, and some views
 * (the username field, the tab rows) are reached only through binding, so both must be set up in
 * onCreate before any handler runs.
 */
public class LoginActivity extends BaseActivity {

    //region bind views and init variables
    @BindView(R.id.companyName_Tv)
    TextView companyNameTv;
    @BindView(R.id.countryCode_Tv)
    TextView countryCodeTv;
    @BindView(R.id.countryCode_LL)
    LinearLayout countryCodeLL;
    @BindView(R.id.mobileNo_Et)
    EditText mobileNoEt;
    @BindView(R.id.required1_Tv)
    TextView required1Tv;
    @BindView(R.id.password_Et)
    EditText passwordEt;
    @BindView(R.id.required2_Tv)
    TextView required2Tv;
    @BindView(R.id.eyeSecure_Iv)
    ImageView eyeSecureIv;
    @BindView(R.id.createAccount_Tv)
    TextView createAccountTv;
    @BindView(R.id.version_Tv)
    TextView versionTv;
    /**
     * Stays null until the country popup is first opened; onBackPressed checks for null before
     * dismissing.
     */
    PopupWindow popupWindow = null;
    /**
     * Created in onCreate before the helpers that read from it.
     */
    TinyDB tinydb;
    /**
     * Filled from Global.getCountry on each country-code tap; null before the first tap.
     */
    ArrayList<String> countries;
    /**
     * Working copy of countries that backs the popup's adapter; filtering edits this list in
     * place, so countries keeps every entry, and row positions in the item click refer to this
     * list.
     */
    ArrayList<String> countryObjsFilter;
    ArrayAdapter<String> adapter;
    /**
     * True while the password is shown as plain text; flipped by the eye icon.
     */
    boolean showPassword = false;
    /**
     * Holds an Enums.loginTabSelected value; starts on the mobile tab and decides which field
     * loginBtnClicked validates and sends.
     */
    int loginTabSelected = Enums.loginTabSelected.mobile.getValue();
    ActivityLoginBinding binding;
    LoginViewModel loginViewModel;
    //endregion

    //region activity lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root must be the content view before ButterKnife.bind, which looks up its
        // annotated views in that content.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        tinydb = new TinyDB(LoginActivity.this);
        setCompanyName();
        setTextVersion();
        getDefaultCountryCodeValue();
        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change and the observers below attach to it again.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        //region loginViewModel
        loginViewModel.showProgressDialogMutableLiveData.observe(LoginActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True shows the shared progress dialog, false dismisses it.
                if(aBoolean){
                    Global.progressLoading(LoginActivity.this);
                }else
                    Global.dismissProgressLoading();
            }
        });
        loginViewModel.showToastMutableLiveData.observe(LoginActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The emitted text is not used; each emission shows the same login-validation
                // error string.
                Global.toast(getApplicationContext(),getResources().getString(R.string.validationLoginError));
            }
        });
        // A non-empty token means the server accepted the credentials; this observer decodes it,
        // stores it and routes by the stored role.
        loginViewModel.authMutableLiveData.observe(LoginActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty token is ignored, leaving the user on this screen.
                if (s.length() > 0){
                    try{
                        // Any decoding failure, including a token with fewer than two
                        // dot-separated parts, arrives here as an exception that is only printed,
                        // so the token is still saved below.
                        decodedLoginToken(s);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Stored with the prefix, e.g. token abc.def.ghi is saved as Bearer
                    // abc.def.ghi.
                    tinydb.putString("loginToken","Bearer " + s);

                    // Reads the model that saveLoginUserInfo stored; null leads to the
                    // server-error toast.
                    if(tinydb.getObject("UserLoginInfoModel",UserLoginInfoModel.class) != null) {
                        UserLoginInfoModel userLoginInfoModel = tinydb.getObject("UserLoginInfoModel",UserLoginInfoModel.class);
                        String role = userLoginInfoModel.getRole();
                        // A non-empty driver type lets only the Driver role continue; an empty one
                        // lets only the Company role continue. For example, role Driver with an
                        // empty driver type reaches the Company check and gets the role-validation
                        // toast.
                        if(!userLoginInfoModel.getDrivertype().equalsIgnoreCase("")) {
                            if (role.equalsIgnoreCase("Driver")) {
                                // The login flag is set only on a successful route, before the
                                // notification token is set up and the home screen opens.
                                tinydb.putBoolean("isLogin", true);
                                GlobalFirebaseNotifications.initialFirebaseToken(LoginActivity.this);
                                Intent intent = new Intent(LoginActivity.this, MainScreenDriversActivity.class);
                                startActivity(intent);
                                // finish removes the login screen, so back from the home screen
                                // does not return here.
                                finish();
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }else{
                                Global.toast(getApplicationContext(), getResources().getString(R.string.loginRoleValidation));
                            }
                        }else{
                            if (role.equalsIgnoreCase("Company")) {
                                tinydb.putBoolean("isLogin", true);
                                GlobalFirebaseNotifications.initialFirebaseToken(LoginActivity.this);
                                Intent intent = new Intent(LoginActivity.this, MainCompanyScreenActivity.class);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }else{
                                Global.toast(getApplicationContext(),getResources().getString(R.string.loginRoleValidation));
                            }
                        }
                    }else{
                        // Reached when no user info was stored, e.g. when the payload lacked a
                        // required claim.
                        Global.toast(getApplicationContext(),getResources().getString(R.string.serverError));
                    }
                }
            }
        });
        //endregion
        binding.emailSignUpLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailTabSelected();
            }
        });

        binding.mobileSignUpLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileTabSelected();
            }
        });
    }
    /**
     * Moves to the email tab: the phone row slides right by its own width and is hidden at once,
     * the email row becomes visible and slides in from the left, and tab styles and field error
     * marks are reset.
     */
    private void emailTabSelected(){
        loginTabSelected = Enums.loginTabSelected.email.getValue();

        // Both animations last 500 ms and do not keep their end transform; the final layout comes
        // from the visibility changes.
        TranslateAnimation outAnim = new TranslateAnimation(
                0.0f,
                binding.mobileNoLL.getWidth(),
                0.0f,
                0.0f
        );
        outAnim.setDuration(500);
        outAnim.setFillAfter(false);
        binding.mobileNoLL.startAnimation(outAnim);
        binding.mobileNoLL.setVisibility(View.GONE);

        binding.emailLL.setVisibility(View.VISIBLE);
        // getWidth gives the width from the row's last layout, since no layout pass has run since
        // it became visible; it is 0 if the row was never laid out, which gives no slide.
        TranslateAnimation inAnim = new TranslateAnimation(
                -binding.emailLL.getWidth(),
                0.0f,
                0.0f,
                0.0f
        );
        inAnim.setDuration(500);
        inAnim.setFillAfter(false);
        binding.emailLL.startAnimation(inAnim);

        // The selected tab gets the bordered shape and white text, the other a transparent
        // background and gray text.
        binding.emailSignUpLL.setBackground(getResources().getDrawable(R.drawable.shape_box_with_border_login));
        binding.emailSignUpIv.setBackground(getResources().getDrawable(R.drawable.email_selected));
        binding.emailSignUpTv.setTextColor(getResources().getColor(R.color.white));

        binding.mobileSignUpLL.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.mobileSignUpIv.setBackground(getResources().getDrawable(R.drawable.mobile_unselected));
        binding.mobileSignUpTv.setTextColor(getResources().getColor(R.color.appMainGrayColor));

        // Clears red backgrounds and required labels left by a failed login on either tab;
        // required1Tv is shared by the phone and username fields.
        binding.usernameEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
        required1Tv.setVisibility(View.GONE);
        mobileNoEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
        required1Tv.setVisibility(View.GONE);
        passwordEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
        required2Tv.setVisibility(View.GONE);
    }
    /**
     * Mirror of emailTabSelected with the two rows and tabs swapped.
     */
    private void mobileTabSelected(){
        loginTabSelected = Enums.loginTabSelected.mobile.getValue();

        TranslateAnimation outAnim = new TranslateAnimation(
                0.0f,
                binding.emailLL.getWidth(),
                0.0f,
                0.0f
        );
        outAnim.setDuration(500);
        outAnim.setFillAfter(false);
        binding.emailLL.startAnimation(outAnim);
        binding.emailLL.setVisibility(View.GONE);

        binding.mobileNoLL.setVisibility(View.VISIBLE);
        TranslateAnimation inAnim = new TranslateAnimation(
                -binding.mobileNoLL.getWidth(),
                0.0f,
                0.0f,
                0.0f
        );
        inAnim.setDuration(500);
        inAnim.setFillAfter(false);
        binding.mobileNoLL.startAnimation(inAnim);

        binding.mobileSignUpLL.setBackground(getResources().getDrawable(R.drawable.shape_box_with_border_login));
        binding.mobileSignUpIv.setBackground(getResources().getDrawable(R.drawable.mobile_selected));
        binding.mobileSignUpTv.setTextColor(getResources().getColor(R.color.white));

        binding.emailSignUpLL.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.emailSignUpIv.setBackground(getResources().getDrawable(R.drawable.email_unselected));
        binding.emailSignUpTv.setTextColor(getResources().getColor(R.color.appMainGrayColor));

        binding.usernameEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
        required1Tv.setVisibility(View.GONE);
        mobileNoEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
        required1Tv.setVisibility(View.GONE);
        passwordEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
        required2Tv.setVisibility(View.GONE);
    }
    //endregion

    //region Helping Functions
    private void setTextVersion(){
        // Shows the version text stored under versionApp.
        versionTv.setText(tinydb.getString("versionApp"));
    }
    private void setCompanyName(){
        // The company name comes from Global, which reads it through TinyDB.
        companyNameTv.setText(Global.getCompanyNameFromFirebase(tinydb));
    }
    /**
     * Splits a JWT on dots, logs the decoded header and payload, and stores the payload's claims.
     * For header.payload.signature, split[1] is the payload; an empty payload saves nothing. Only
     * encoding errors are swallowed here; other exceptions, such as a missing payload segment,
     * pass up to the caller.
     */
    public void decodedLoginToken(String jwtToken) throws Exception {
        try {
            String[] split = jwtToken.split("\\.");
            Log.d("JWT_DECODED", "Header: " + getJson(split[0]));
            Log.d("JWT_DECODED", "Body: " + getJson(split[1]));
            String token_json = getJson(split[1]);
            if(token_json.length() > 0){
                saveLoginUserInfo(token_json);
            }
        } catch (UnsupportedEncodingException e) {
        }
    }
    /**
     * Decodes one JWT segment with the URL-safe alphabet, which uses - and _ in place of + and /,
     * and reads the bytes as UTF-8 text.
     */
    private String getJson(String strEncoded) throws UnsupportedEncodingException{
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, "UTF-8");
    }
    /**
     * Copies the claims into a UserLoginInfoModel stored under UserLoginInfoModel. getString
     * throws when a claim is absent, so a payload missing any of nameid, unique_name, email, role,
     * companyid, nbf, exp, iat or isautoreferenceno saves nothing, and the exception is only
     * printed.
     */
    private void saveLoginUserInfo(String token_json){
        Log.e("get_jwt",token_json);
        try {
            JSONObject jsonObject= new JSONObject(token_json);
            String nameid = jsonObject.getString("nameid");
            String unique_name = jsonObject.getString("unique_name");
            // Optional claims default to empty text when missing or JSON null.
            String drivername = "";
            if(jsonObject.has("drivername") && !jsonObject.isNull("drivername")){
                drivername = jsonObject.getString("drivername");
            }
            String email = jsonObject.getString("email");
            String role = jsonObject.getString("role");
            String driverid = "";
            if(jsonObject.has("driverid") && !jsonObject.isNull("driverid")){
                driverid = jsonObject.getString("driverid");
            }
            String drivertype = "";
            // isNull is true both for a missing key and for JSON null, so drivertype stays empty
            // in both cases, which the auth observer treats as a company login.
            if(!jsonObject.isNull("drivertype")){
                drivertype = jsonObject.getString("drivertype");
            }
            String companyname = "";
            if(jsonObject.has("companyname") && !jsonObject.isNull("companyname")){
                companyname = jsonObject.getString("companyname");
            }
            String companyid = jsonObject.getString("companyid");
            String nbf = jsonObject.getString("nbf");
            String exp = jsonObject.getString("exp");
            String iat = jsonObject.getString("iat");
            String isautoreferenceno = jsonObject.getString("isautoreferenceno");

            UserLoginInfoModel userLoginInfoModel= new UserLoginInfoModel();
            userLoginInfoModel.setNameid(nameid);
            userLoginInfoModel.setUnique_name(unique_name);
            userLoginInfoModel.setDrivername(drivername);
            userLoginInfoModel.setEmail(email);
            userLoginInfoModel.setRole(role);
            userLoginInfoModel.setDriverid(driverid);
            userLoginInfoModel.setDrivertype(drivertype);
            userLoginInfoModel.setCompanyname(companyname);
            userLoginInfoModel.setCompanyid(companyid);
            userLoginInfoModel.setNbf(nbf);
            userLoginInfoModel.setExp(exp);
            userLoginInfoModel.setIat(iat);
            userLoginInfoModel.setIsautoreferenceno(isautoreferenceno);
            tinydb.putObject("UserLoginInfoModel",userLoginInfoModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void getDefaultCountryCodeValue(){
        // A stored country takes priority; without one, the ISO code of the current mobile network
        // is used, which can be empty when no network is registered.
        String defCountry = tinydb.getString("country");
        TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = manager.getNetworkCountryIso();
        if (!defCountry.equalsIgnoreCase("")) {
            countryCodeValue = Global.getCountryCode(defCountry);
        }
        // Global.getPhone turns the chosen code into the label text, which loginBtnClicked later
        // puts in front of the number.
        countryCodeTv.setText(Global.getPhone(countryCodeValue));
    }
    /**
     * Opens a near-full-screen popup listing countries with a search box; picking a row sets the
     * country-code label and closes the popup. Expects countries to be loaded, which
     * onCountryCodeLLClicked ensures.
     */
    private void countryCodePopup(){
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View customView = layoutInflater.inflate(R.layout.popup_select_country,null);

        popupWindow = new PopupWindow(customView);
        // Sized in pixels from the display: 30 narrower and 20 shorter, e.g. a 1080 by 1920
        // display gives 1050 by 1900.
        popupWindow.setWidth(width - 30);
        popupWindow.setHeight(height - 20);
        // Focusable so the search box can take keyboard input; taps outside do not dismiss it,
        // which leaves the back key or a row pick to close it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(),Gravity.CENTER,0,0);

        ListView popupList_Lv = (ListView)customView.findViewById(R.id.popupList_Lv);
        EditText search_Et = (EditText) customView.findViewById(R.id.search_Et);

        // A fresh copy each time the popup opens, so an earlier search does not carry over.
        countryObjsFilter = new ArrayList<String>(countries);
        if (countries.size() > 0) {
            adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, countryObjsFilter);
            popupList_Lv.setAdapter(adapter);
        }

        search_Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuilds the filtered list in place so the adapter, which holds this same list,
                // sees the change. The query is lowercased, trimmed and matched anywhere in the
                // name, so ger keeps both Germany and Algeria. A query of only spaces trims to
                // empty text, which every name contains.
                if (charSequence.length() > 0) {
                    countryObjsFilter.clear();
                    String charSe1 = charSequence.toString().toLowerCase().trim();
                    for (int j = 0; j < countries.size(); j++) {
                        if (countries.get(j).toLowerCase().contains(charSe1))
                            countryObjsFilter.add(countries.get(j));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty search box restores the full list.
                    countryObjsFilter.clear();
                    for (int j = 0; j < countries.size(); j++) {
                        countryObjsFilter.add(countries.get(j));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        popupList_Lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes the filtered list, so the code matches the row actually shown.
                countryCodeTv.setText(Global.getPhone(Global.getCountryCode(countryObjsFilter.get(i))));
                popupWindow.dismiss();
            }
        });
        Global.dimBehind(popupWindow);
    }
    //endregion

    //region handel click on views
    @OnClick(R.id.countryCode_LL)
    public void onCountryCodeLLClicked() {
        // Countries are reloaded on every tap; an empty list opens nothing.
        countries = Global.getCountry();
        if(countries.size() > 0) {
            countryCodePopup();
        }
    }
    /**
     * Validates the active tab's fields and, when both are filled, sends a LoginModel to the view
     * model. Empty fields get a red background and their required label, and filled fields are
     * reset. All values are trimmed, so a password of only spaces counts as empty.
     */
    @OnClick(R.id.loginBtn_RL)
    public void loginBtnClicked() {
        LoginModel loginModel = new LoginModel();
        String email = binding.usernameEt.getText().toString().trim();
        String phone = mobileNoEt.getText().toString().trim(); // sent in the email field, prefixed with the country code
        String password = passwordEt.getText().toString().trim();
        // The shown country code is saved on every press, even when validation fails or the email
        // tab is active.
        tinydb.putString("countryCode",countryCodeTv.getText().toString());
        if(loginTabSelected == Enums.loginTabSelected.mobile.getValue()){

            if(phone.length() == 0 && password.length() == 0){
                mobileNoEt.setBackground(getResources().getDrawable(R.drawable.shape_fields_red));
                required1Tv.setVisibility(View.VISIBLE);
                passwordEt.setBackground(getResources().getDrawable(R.drawable.shape_fields_red));
                required2Tv.setVisibility(View.VISIBLE);
            } else if (phone.length() == 0) {
                mobileNoEt.setBackground(getResources().getDrawable(R.drawable.shape_fields_red));
                required1Tv.setVisibility(View.VISIBLE);
                passwordEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
                required2Tv.setVisibility(View.GONE);
            } else if (password.length() == 0) {
                mobileNoEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
                required1Tv.setVisibility(View.GONE);
                passwordEt.setBackground(getResources().getDrawable(R.drawable.shape_fields_red));
                required2Tv.setVisibility(View.VISIBLE);
            } else {
                mobileNoEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
                required1Tv.setVisibility(View.GONE);
                passwordEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
                required2Tv.setVisibility(View.GONE);
                // Label and number are joined with no separator, e.g. label +44 and number
                // 7700900123 give +447700900123.
                loginModel.setEmail(countryCodeTv.getText().toString().trim()+phone);
                loginModel.setPassword(password);
                loginViewModel.getData(loginModel);
            }

        }else if(loginTabSelected == Enums.loginTabSelected.email.getValue()) {

            // The same four cases as the mobile tab, applied to the username field.
            if(email.length() == 0 && password.length() == 0){
                binding.usernameEt.setBackground(getResources().getDrawable(R.drawable.shape_fields_red));
                required1Tv.setVisibility(View.VISIBLE);
                passwordEt.setBackground(getResources().getDrawable(R.drawable.shape_fields_red));
                required2Tv.setVisibility(View.VISIBLE);
            }else if(email.length() == 0){
                binding.usernameEt.setBackground(getResources().getDrawable(R.drawable.shape_fields_red));
                required1Tv.setVisibility(View.VISIBLE);
                passwordEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
                required2Tv.setVisibility(View.GONE);
            }else if(password.length() == 0){
                binding.usernameEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
                required1Tv.setVisibility(View.GONE);
                passwordEt.setBackground(getResources().getDrawable(R.drawable.shape_fields_red));
                required2Tv.setVisibility(View.VISIBLE);
            }else{
                binding.usernameEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
                required1Tv.setVisibility(View.GONE);
                passwordEt.setBackground(getResources().getDrawable(R.drawable.shape_fields));
                required2Tv.setVisibility(View.GONE);
                loginModel.setEmail(email);
                loginModel.setPassword(password);
                loginViewModel.getData(loginModel);
            }
        }
    }
    /**
     * finish removes this screen, so back from registration does not return to login; the terms
     * and forgot-password screens below keep it on the stack.
     */
    @OnClick(R.id.createAccount_Tv)
    public void onCreateAccountTvClicked() {
        Intent intent = new Intent(LoginActivity.this, RegisterFirstActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
    @OnClick(R.id.termsConditions_TvView)
    public void onTermsConditions_TvViewClicked() {
        Intent intent = new Intent(LoginActivity.this, TermsConditionsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
    @OnClick(R.id.forgetPassword_Tv_View)
    public void onForgetPassword_TvViewClicked() {
        Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
    @OnClick(R.id.eyeSecure_Iv)
    public void onEyeSecure_IvViewClicked() {
        // Each tap switches between masked and plain-text input and swaps the eye icon to match.
        if(showPassword){
            showPassword = false;
            eyeSecureIv.setBackground(getResources().getDrawable(R.drawable.eye_secure));
            passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else {
            showPassword = true;
            eyeSecureIv.setBackground(getResources().getDrawable(R.drawable.eye_unsecure));
            // This input type has the TYPE_CLASS_TEXT bit, like the hidden case at 502.
            passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Puts the cursor after the last character after the input type change, so typing
        // continues at the end.
        passwordEt.setSelection(passwordEt.length());
    }
    //endregion

    @Override
    public void onBackPressed() {
        // Closes the country popup first if it is showing; otherwise the parent class handles
        // back.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }else {
            super.onBackPressed();
        }
    }
}
