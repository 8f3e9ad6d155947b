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
     * The range picked on the monthly screens (months from 1).
     */
    public static int fromDay, fromMonth, fromYear, toDay, toMonth, toYear;

    /**
     * The range picked on the report screens.
     */
    public static int selectedFromDay, selectedFromMonth, selectedFromYear, selectedToDay, selectedToMonth, selectedToYear;

    /**
     * Whether the picked from-date is not after the picked to-date.
     */
    public static boolean isValidDateRange() {
        return fromYear * 10000 + fromMonth * 100 + fromDay <= toYear * 10000 + toMonth * 100 + toDay;
    }

    public static void showTabLayout(Context context, android.support.design.widget.TabLayout tabLayout, boolean show) {
        tabLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the toolbar for the search toolbar (show) or back.
     */
    public static void animateSearchToolbar(Context context, android.support.v7.widget.Toolbar toolbar,
                                            android.support.v7.widget.Toolbar searchToolbar,
                                            android.support.design.widget.AppBarLayout appBar, boolean show) {
        searchToolbar.setVisibility(show ? View.VISIBLE : View.GONE);
        toolbar.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public static void collapseSearchToolbar(Context context, android.support.v7.widget.Toolbar toolbar,
                                             android.support.v7.widget.Toolbar searchToolbar) {
        searchToolbar.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
    }

    public static void tintImageView(Context context, android.widget.ImageView imageView, int colorId) {
        imageView.setColorFilter(android.support.v4.content.ContextCompat.getColor(context, colorId));
    }

    public static android.view.animation.Animation createViewAnimation(Context context) {
        return android.view.animation.AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
    }

    /**
     * A marker picture: the icon with the label drawn under it.
     */
    public static android.graphics.Bitmap createMarkerBitmap(Context context, String label, String imageUrl, int iconId) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(96, 120, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        android.graphics.drawable.Drawable icon = android.support.v4.content.ContextCompat.getDrawable(context, iconId);
        if (icon != null) {
            icon.setBounds(0, 0, 96, 96);
            icon.draw(canvas);
        }
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(20);
        canvas.drawText(label, 4, 116, paint);
        return bitmap;
    }

    /**
     * The street address of a place, or "" when none is found.
     */
    public static String getAddress(Context context, double latitude, double longitude) {
        try {
            java.util.List<android.location.Address> addresses = new android.location.Geocoder(context, Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A picture kept on the device (an offline visit's photo); null when it can't be read.
     */
    public static android.graphics.Bitmap getBitmapFromPath(String path) {
        return android.graphics.BitmapFactory.decodeFile(path);
    }
}
