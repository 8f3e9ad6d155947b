/*
 * Tests the login screen against the test server: a seeded employee reaches the dashboard and the
 * session is stored in preferences, while a wrong password or an empty field gets a toast and no
 * next screen. The type helper builds a fresh login screen for each attempt, so no field keeps
 * text from an earlier one.
 */
package com.mirirex.module.activity.signin;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    /**
     * Returns the activity so the caller can check its toasts and the activity it started.
     */
    private MainActivity type(String email, String password) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.mEditTextEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.mEditTextPassword)).setText(password);
        activity.findViewById(R.id.mButtonLogin).performClick();
        return activity;
    }

    @Test
    public void seededEmployeeLogsInAndReachesTheDashboard() {
        Intent next = logInEmployee();
        Context activity = RuntimeEnvironment.getApplication();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // These values come from the server's reply and are kept in preferences after login.
        assertEquals("102", AppUtils.getPreference(activity, "USER_ID", 2));
        assertEquals("MRX001", AppUtils.getPreference(activity, "COMPANY_ID", 2));
        assertEquals(1, AppUtils.getPreference(activity, "COMPANY_TYPE", 1));

        // a stored session goes straight to the dashboard
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(DashboardActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        final MainActivity activity = type("employee@mirirex.example", "wrong");
        // The refusal comes back from the server, so the toast must be waited for.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Empty fields are refused on the phone itself: the toast is there right after the click,
        // with nothing to wait for.
        type("", "employee123");
        assertEquals(activity.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        type("employee@mirirex.example", "");
        assertEquals(activity.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
    }
}
