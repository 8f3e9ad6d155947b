package utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

/**
 * Helpers of the tab screens' search: the search toolbar in and out, the tabs shown or hidden, and
 * the session, network, date and message helpers of AppUtils under the names these screens use.
 */
public class Util {

    public static Object getString(Context context, String key, int type) {
        return AppUtils.getPreference(context, key, type);
    }

    public static boolean checkNetConnection(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    public static String getCurrentDate() {
        return AppUtils.getCurrentDate();
    }

    public static void showToast(Context context, String message) {
        AppUtils.showToast(context, message);
    }

    public static void tintImageView(Context context, ImageView imageView, int colorId) {
        imageView.setColorFilter(ContextCompat.getColor(context, colorId));
    }

    public static void setTabLayoutVisible(Context context, TabLayout tabLayout, boolean visible) {
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the search toolbar in place of the main one while searching, and back again.
     */
    public static void animateSearchToolbar(Context context, Toolbar toolbar, Toolbar toolbarAnimation, AppBarLayout appBarLayout, boolean show) {
        toolbarAnimation.setVisibility(show ? View.VISIBLE : View.GONE);
        appBarLayout.setExpanded(true, true);
    }

    public static void collapseSearchToolbar(Context context, Toolbar toolbar, Toolbar toolbarAnimation) {
        toolbarAnimation.setVisibility(View.GONE);
        toolbar.collapseActionView();
    }
}
