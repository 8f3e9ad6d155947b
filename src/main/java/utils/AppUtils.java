package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The app's shared helpers: the session kept in preferences, messages, network state and dates.
 */
public class AppUtils {

    private static final String PREFERENCES = "mirirex";

    /**
     * The roles a user can hold; a role's id is its place in this list ("Select role" is none).
     */
    private static final String[] ROLES = {"Select role", "Admin", "Super Admin", "Manager", "Employee"};

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Reads a stored value: type 0 a boolean, 1 an int, 2 a String ("" when unset).
     */
    public static Object getPreference(Context context, String key, int type) {
        SharedPreferences preferences = preferences(context);
        switch (type) {
            case 0:
                return preferences.getBoolean(key, false);
            case 1:
                return preferences.getInt(key, 0);
            default:
                return preferences.getString(key, "");
        }
    }

    /**
     * Stores a boolean, an int or (any other value) its text.
     */
    public static void setPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity == null ? null : activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Today as yyyy-MM-dd, the form the server's date fields take.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The time now as HH:mm:ss.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    public static ArrayList<String> getRoleNames() {
        return new ArrayList<>(Arrays.asList(ROLES));
    }

    public static ArrayList<String> getRoleList() {
        return getRoleNames();
    }

    public static String getRoleId(String role) {
        return String.valueOf(Arrays.asList(ROLES).indexOf(role));
    }

    public static boolean isNumeric(String text) {
        return text.matches("\\d+");
    }

    /**
     * A password of at least six characters with a letter and a digit.
     */
    public static boolean isValidPassword(String password) {
        return password.length() >= 6 && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }

    /**
     * The start and end of the date range last picked in a report's or history's date pickers.
     */
    public static int fromDay, fromMonth, fromYear, toDay, toMonth, toYear;

    /**
     * True when the picked start date is not after the picked end date.
     */
    public static boolean isValidDateRange() {
        int from = fromYear * 10000 + fromMonth * 100 + fromDay;
        int to = toYear * 10000 + toMonth * 100 + toDay;
        return from <= to;
    }

    /**
     * Lets the tabs be tapped again once a search closes, and not while it is open.
     */
    public static void setTabsEnabled(Context context, android.support.design.widget.TabLayout tabLayout, boolean enabled) {
        android.view.ViewGroup tabStrip = (android.view.ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Shows the search toolbar over the screen's toolbar while a search is open, and hides it again.
     */
    public static void animateSearchToolbar(Context context, android.support.v7.widget.Toolbar toolbar, android.support.v7.widget.Toolbar toolbarAnimation, android.support.design.widget.AppBarLayout appBarLayout, boolean show) {
        appBarLayout.setExpanded(true);
        toolbarAnimation.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes an open search: collapses the search item of the toolbar and hides the search toolbar.
     */
    public static void closeSearchToolbar(Context context, android.support.v7.widget.Toolbar toolbar, android.support.v7.widget.Toolbar toolbarAnimation) {
        toolbar.collapseActionView();
        toolbarAnimation.setVisibility(View.GONE);
    }

    public static void setImageTint(Context context, android.widget.ImageView imageView, int colorId) {
        imageView.setColorFilter(android.support.v4.content.ContextCompat.getColor(context, colorId));
    }

    /**
     * The street address the geocoder gives for a place, or "" when it has none.
     */
    public static String getAddress(Context context, double latitude, double longitude) {
        try {
            java.util.List<android.location.Address> addresses = new android.location.Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? "" : addresses.get(0).getAddressLine(0);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    public static android.graphics.Bitmap getBitmapFromPath(String path) {
        return android.graphics.BitmapFactory.decodeFile(path);
    }
}
