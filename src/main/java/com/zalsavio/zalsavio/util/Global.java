/*
 * Static helpers shared across the app's screens. The class-level state is progressDialog, which
 * holds at most one loading dialog: progressLoading always dismisses the current one before it
 * creates another, and dismissProgressLoading clears it. All date helpers share the pattern
 * constants and go through parse and format, which build a SimpleDateFormat with an English
 * locale, so digits stay Western whatever the app language is. The four toolbar and text helpers
 * all route to the same two private animators. The country helpers iterate the supported regions
 * of libphonenumber and read each region's English display name.
 */
package com.zalsavio.zalsavio.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.zalsavio.zalsavio.BuildConfig;
import com.zalsavio.zalsavio.data.model.BitmapsModel;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.databinding.ProgressbarLayoutBinding;
import com.zalsavio.zalsavio.databinding.ToastLayoutBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide helpers: messages, the loading dialog, network and location state, dates, phone
 * codes, and the intents for the dialer, WhatsApp and the store.
 */
public class Global {

    /**
     * Set by a "-1" push and by the driver home; the location services send only while it is set.
     */
    public static boolean shouldUpdateLocation = false;

    /**
     * Photos taken in GalleryPhotoCaptureActivity, handed back to the screen that opened it.
     */
    public static ArrayList<BitmapsModel> bitmapsModels = new ArrayList<>();

    /**
     * Null when no dialog is up. Because it is static, a dialog that is never dismissed keeps a
     * reference to the activity it was built on.
     */
    private static Dialog progressDialog;

    // Dates the app stores and compares: the stamp format, the notification (server) format,
    // the dashboard date range and the delivery date sent to the server, and the shown date.
    private static final String DATE_STAMP = "yyyy-MM-dd HH:mm:ss";
    /**
     * The quoted T is a literal separator, so a stamp in this format has the date, then a T, then
     * the time.
     */
    private static final String DATE_SERVER = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Single M and d mean no zero padding: month 3 and day 7 come out as "3-7", where
     * DATE_DELIVERY gives "03-07".
     */
    private static final String DATE_RANGE = "yyyy-M-d";
    private static final String DATE_DELIVERY = "yyyy-MM-dd";
    private static final String DATE_SHOWN = "dd/MM/yyyy";

    public static void toast(Context context, String message) {
        // The custom toast layout is inflated with the caller's context, so it takes that
        // context's theme and language.
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(android.view.LayoutInflater.from(context));
        binding.toastTv.setText(message);
        // The Toast is built on the application context, which outlives the caller, so a toast can
        // still show after a screen has closed.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * Shows one modal loading dialog; a second call replaces the first.
     */
    public static void progressLoading(Activity activity) {
        // Runs first so an earlier dialog is closed and dropped before the field is overwritten.
        // Otherwise a second call would leave the old dialog showing with nothing left to dismiss
        // it.
        dismissProgressLoading();
        // A finishing activity cannot host a new window. Returning here leaves progressDialog
        // null, because the dismiss call above has already cleared it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressbarLayoutBinding binding = ProgressbarLayoutBinding.inflate(activity.getLayoutInflater());
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(binding.getRoot());
        // Back presses and outside taps cannot close it; only dismissProgressLoading does.
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null) {
            // With a transparent window background, only the progress layout itself is visible
            // over the screen.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.show();
    }

    public static void dismissProgressLoading() {
        // dismiss can throw IllegalArgumentException once the host window is detached. The catch
        // below keeps that from crashing, and the field is still cleared afterwards.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its activity is already gone
                e.printStackTrace();
            }
        }
        // Cleared even when the dialog was not showing, so the static field never keeps a closed
        // activity alive.
        progressDialog = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network at all, and the null check
        // turns that case into false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Being connected only means a link is up. It says nothing about whether the back end can
        // be reached, so requests can still fail with this returning true.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, so a device with only network location switched on counts as
        // enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The language the user chose for the app, as BaseActivity applies it to every screen.
     */
    public static Locale getCurrentLocale(Context context) {
        // The Locale carries only the stored language code. For example, "ar" gives a locale whose
        // getLanguage is "ar", which is the value the adapters compare against.
        return new Locale(LocaleManager.getInstance(context).getLanguage());
    }

    public static void setAppLanguage(Context context, String language) {
        // This only stores the code under appLanguageKey. Nothing here reapplies it to screens
        // that are already open.
        new TinyDB(context).putString(Constants.TinyDB_Keys.appLanguageKey, language);
    }

    public static boolean isOriginalApp() {
        // Compares the build flavor's name without regard to case.
        return BuildConfig.FLAVOR.equalsIgnoreCase("original");
    }

    public static String getAppVersionName(Context context) {
        try {
            // If the package lookup fails, the version name compiled into BuildConfig is returned
            // instead.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public static String getCompanyNameFromFirebase(TinyDB tinyDB) {
        ConfigFirebaseModel company = tinyDB.getObject(Constants.TinyDB_Keys.configFirebaseCompany, ConfigFirebaseModel.class);
        // Before any company has been saved under the key, getObject yields null and this returns
        // "".
        return company == null ? "" : company.getCompany_name();
    }

    /**
     * Dims the screen behind a shown popup.
     */
    public static void dimBehind(PopupWindow popupWindow) {
        View container = popupWindow.getContentView().getRootView();
        // Only the popup's own window root carries WindowManager.LayoutParams, and only once the
        // popup is showing. Called earlier, the method does nothing.
        if (!(container.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager windowManager = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        // OR-ing the flag keeps the window's other flags, and a dimAmount of 0.5 darkens the
        // screen behind to half.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        windowManager.updateViewLayout(container, params);
    }

    public static void hideAllSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still provides the window token that
            // hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(view, activity);
    }

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // The collapsing headers of the driver lists: a view's height, or a text's size, animates
    // from one value to the other.
    public static void minimizeToolbarHigh(Context context, View view, int fromHeight, int toHeight) {
        // The two methods are the same; the direction comes only from the arguments. For example,
        // 200 to 100 shrinks the view and 100 to 200 restores it.
        animateHeight(view, fromHeight, toHeight);
    }

    public static void resetToolbarHigh(Context context, View view, int fromHeight, int toHeight) {
        animateHeight(view, fromHeight, toHeight);
    }

    public static void minimizeTextview(Context context, TextView textView, int fromSize, int toSize) {
        animateTextSize(textView, fromSize, toSize);
    }

    public static void resetTextview(Context context, TextView textView, int fromSize, int toSize) {
        animateTextSize(textView, fromSize, toSize);
    }

    private static void animateHeight(View view, int fromHeight, int toHeight) {
        // Over 300 ms, each animation frame writes the current value into the view's layout height
        // and reapplies the params, which triggers a new layout.
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight).setDuration(300);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.start();
    }

    private static void animateTextSize(TextView textView, int fromSize, int toSize) {
        // Sizes are applied as raw pixels (COMPLEX_UNIT_PX). For example, 48 to 32 shrinks the
        // text from 48 px to 32 px, whatever the screen density.
        ValueAnimator animator = ValueAnimator.ofFloat(fromSize, toSize).setDuration(300);
        animator.addUpdateListener(animation ->
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) animation.getAnimatedValue()));
        animator.start();
    }

    public static void callPhone(Activity activity, String phoneNumber) {
        // ACTION_CALL dials at once with no confirmation step; without the CALL_PHONE permission
        // granted, startActivity throws SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }

    public static void openWhatsApp(Activity activity, String phoneNumber, String message) {
        try {
            // A leading "+" is removed because the link takes digits only. The message is
            // URL-encoded, so spaces and "&" cannot break the query.
            String url = "https://api.whatsapp.com/send?phone=" + phoneNumber.replace("+", "")
                    + "&text=" + URLEncoder.encode(message, "UTF-8");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not reached in
            // practice.
            e.printStackTrace();
        }
    }

    public static void openPlaystoreAppURL(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. Base64.DEFAULT wraps the
        // output into lines with newlines between them.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Deletes the item photos the camera left in the app's pictures folder.
     */
    public static void deleteItemsPicturesFromFolders() {
        // This is the app-specific pictures folder on external storage. It is null when external
        // storage is unavailable, and the check below then skips the deletion.
        File folder = MyApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // The result of delete is ignored. A subfolder that still has files in it is not
                // removed.
                file.delete();
            }
        }
    }

    /**
     * Writes a settlement report into Downloads and opens it in a PDF viewer.
     */
    public static void convertBase64_to_pdf(Activity activity, String base64) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        // The name has one-second resolution. Two reports in the same second get the same name,
        // and because FileOutputStream truncates, the later report replaces the earlier one.
        File file = new File(folder, "report_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".pdf");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(Base64.decode(base64, Base64.DEFAULT));
        } catch (IOException e) {
            Log.e("convertBase64_to_pdf", e.toString());
            // When the write fails, the method returns without opening any viewer.
            return;
        }
        // The authority must match the FileProvider declared for this package. The content Uri is
        // what allows another app to read a file this app wrote.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Grants the chosen viewer read access to this single Uri only.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no PDF viewer installed, the report still stays in Downloads; only the logging
            // happens.
            Log.e("convertBase64_to_pdf", "no PDF viewer: " + file);
        }
    }

    // region dates
    private static Date parse(String pattern, String date) {
        try {
            // A new SimpleDateFormat is built on every call because instances are not thread-safe.
            // The English locale keeps digits and month names fixed whatever the app language is.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Callers get null for text that does not match the pattern, so they must check for
            // null before comparing dates.
            return null;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static Date convertStringToDate(String date) {
        return parse(DATE_STAMP, date);
    }

    public static Date convertStringToDate2(String date) {
        return parse(DATE_SERVER, date);
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static String getCurrentDate2() {
        return format(DATE_RANGE, new Date());
    }

    public static String getCurrentDate3() {
        return format(DATE_DELIVERY, new Date());
    }

    /**
     * A server delivery date ("yyyy-MM-dd", with or without a time) as it is shown.
     */
    public static String changeDateFormat2(String date) {
        // The input is cut to its first 10 characters, which drops any "THH:mm:ss" part a server
        // stamp carries. Text that cannot be parsed is returned unchanged.
        Date parsed = parse(DATE_DELIVERY, date.length() > 10 ? date.substring(0, 10) : date);
        return parsed == null ? date : format(DATE_SHOWN, parsed);
    }

    /**
     * A shown date back to the server's delivery date.
     */
    public static String changeDateFormat3(String date) {
        Date parsed = parse(DATE_SHOWN, date);
        // This is the reverse of changeDateFormat2. Unparseable text comes back unchanged.
        return parsed == null ? date : format(DATE_DELIVERY, parsed);
    }

    public static Date getCalculatedDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls across month and year ends. A negative value goes back: -7
        // gives the same clock time seven days earlier.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /**
     * "09:00:00" gives "09:00"; a time without seconds is kept.
     */
    public static String removeSecondsFromDate(String time) {
        String[] parts = time.split(":");
        // Only a value with exactly three parts is trimmed. "09:00" (two parts) and "9" (one part)
        // come back unchanged.
        return parts.length == 3 ? parts[0] + ":" + parts[1] : time;
    }

    public static int diffHourTwoDates(Date first, Date second) {
        // Integer division truncates toward zero: 90 minutes apart gives 1, and -90 minutes gives
        // -1. A result is positive only when first is the later date.
        return (int) ((first.getTime() - second.getTime()) / (60 * 60 * 1000));
    }

    public static int diffMintuesTwoDates(Date first, Date second) {
        // The same truncation applies here: 119 seconds gives 1 minute.
        return (int) ((first.getTime() - second.getTime()) / (60 * 1000));
    }

    public static long diffSecondsTwoDates(Date first, Date second) {
        // There is no int cast here, so large spans do not wrap.
        return (first.getTime() - second.getTime()) / 1000;
    }
    // endregion

    // region countries and dial codes
    /**
     * The English names of the countries that have a dial code, sorted.
     */
    public static ArrayList<String> getCountry() {
        ArrayList<String> countries = new ArrayList<>();
        // Each supported region code becomes its English country name, so the list has one entry
        // per region that has a dial code.
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            countries.add(new Locale("", region).getDisplayCountry(Locale.ENGLISH));
        }
        // The natural String order compares UTF-16 code units, so a name that starts with an
        // accented letter sorts after all the plain A to Z names.
        Collections.sort(countries);
        return countries;
    }

    /**
     * The ISO code of a country given by its English name, or "" if none matches.
     */
    public static String getCountryCode(String countryName) {
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            // The input is trimmed and matched without regard to case. The regions are scanned on
            // every call, and the first match wins.
            if (new Locale("", region).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(countryName.trim())) {
                return region;
            }
        }
        return "";
    }

    /**
     * The dial code of an ISO country code, e.g. "jo" gives "+962"; "" for an unknown country.
     */
    public static String getPhone(String countryCode) {
        // Upper-casing with an English locale keeps "i" mapping to "I" whatever the device locale
        // is. An unknown region such as "XX" yields 0, so the method returns "".
        int dialCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(countryCode.toUpperCase(Locale.ENGLISH));
        return dialCode == 0 ? "" : "+" + dialCode;
    }
    // endregion
}
