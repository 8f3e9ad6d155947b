package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.mirirex.module.adapter.datamodel.VisitMap;

import java.util.List;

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

    public static void setTabLayoutVisible(Context context, TabLayout tabLayout, boolean visible) {
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void closeSearchToolbar(Context context, Toolbar toolbar, Toolbar searchToolbar) {
        toolbar.collapseActionView();
        searchToolbar.setVisibility(View.GONE);
    }

    public static void setImageTint(Context context, ImageView imageView, int colorId) {
        imageView.setColorFilter(ContextCompat.getColor(context, colorId));
    }

    /**
     * The range picked on the monthly screens (months from 1).
     */
    public static int fromDay, fromMonth, fromYear, toDay, toMonth, toYear;

    /**
     * Whether the picked from-date is not after the picked to-date.
     */
    public static boolean isValidDateRange() {
        return fromYear * 10000 + fromMonth * 100 + fromDay <= toYear * 10000 + toMonth * 100 + toDay;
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

    public static BitmapDescriptor getBitmapDescriptor(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int width = Math.max(drawable.getIntrinsicWidth(), 1), height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * The street address of a point, "" when the geocoder finds none.
     */
    public static String getAddress(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A map marker: the drawable with the label written over it.
     */
    public static Bitmap createMarkerBitmap(Context context, String label, VisitMap visitMap, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int width = Math.max(drawable.getIntrinsicWidth(), 48), height = Math.max(drawable.getIntrinsicHeight(), 48);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, width / 2f, height / 2f, paint);
        return bitmap;
    }

    /**
     * A price with two decimals ("850" gives "850.00"); null or not a number gives "0.00".
     */
    public static String formatPrice(String value) {
        try {
            return String.format(Locale.US, "%.2f", Double.parseDouble(value));
        } catch (NullPointerException | NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * An amount with thousands separators and two decimals ("1500.5" gives "1,500.50").
     */
    public static String formatAmount(String value) {
        try {
            return String.format(Locale.US, "%,.2f", Double.parseDouble(value));
        } catch (NullPointerException | NumberFormatException e) {
            return "0.00";
        }
    }

    public static android.view.animation.Animation createViewAnimation(Context context) {
        return android.view.animation.AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
    }

    /**
     * A picture kept on the device (an offline visit's photo); null when it can't be read.
     */
    public static android.graphics.Bitmap getBitmapFromPath(String path) {
        return android.graphics.BitmapFactory.decodeFile(path);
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
     * The device's maker and model, sent with a tracked place.
     */
    public static String getDeviceInfo(Context context) {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    /**
     * A photo as Base64 JPEG text, as the server takes images; "" for no photo.
     */
    public static String encodeBitmap(android.graphics.Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT);
    }

    /**
     * The layout of one field of a server-built form: full width, 56 px high, 16 px margins but
     * none below.
     */
    public static android.widget.LinearLayout.LayoutParams getLayoutParams() {
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, 56);
        layoutParams.setMargins(16, 16, 16, 0);
        return layoutParams;
    }

    /**
     * The value rounded to two decimals.
     */
    public static double roundOff(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * A task's start time (HH:mm) comes before its end time.
     */
    public static boolean isValidTimeRange(String startTime, String endTime) {
        return startTime.compareTo(endTime) < 0;
    }
}
