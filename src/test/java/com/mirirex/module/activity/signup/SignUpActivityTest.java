/*
 * Tests sign-up, opened as a user would open it from the login screen's link. The sign-up button
 * stays disabled until a company id has been looked up on the server when that field loses focus;
 * the lookup also fills the company's roles. A valid form then adds a user who can log in, while a
 * password without digits is refused on the phone and the server's users table does not change.
 */
package com.mirirex.module.activity.signup;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.dashboard.DashboardActivity;
import com.mirirex.module.activity.signin.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest extends ServerTest {

    /**
     * Sets the text of the EditText with the given id.
     */
    private static void type(SignUpActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens sign-up from the login screen's link. */
    private static SignUpActivity openSignUp() {
        MainActivity login = Robolectric.setupActivity(MainActivity.class);
        login.findViewById(R.id.mTextViewSignUp).performClick();
        // The intent started by the login screen's link is used, so sign-up gets whatever extras
        // that link adds.
        return Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Types Meena Joshi's details with the password, and picks the fifth role. */
    private static void fillIn(SignUpActivity activity, String password) {
        type(activity, R.id.mEditTextFirstName, "Meena");
        type(activity, R.id.mEditTextLastName, "Joshi");
        type(activity, R.id.mEditUserEmailId, "meena@mirirex.in");
        type(activity, R.id.mEditTextDesignation, "Field officer");
        type(activity, R.id.mEditUserMobileNumber, "9876500009");
        type(activity, R.id.mEditUserPassword, password);
        type(activity, R.id.mEditConformPassword, password);
        ((Spinner) activity.findViewById(R.id.mSpinnerPartiesTypeName)).setSelection(4);
    }

    @Test
    public void newUserSignsUpWithTheCompanysRolesAndCanLogIn() {
        final SignUpActivity activity = openSignUp();

        final View button = activity.findViewById(R.id.mButtonSignUp);
        // The button is disabled before any company id has been checked.
        assertFalse(button.isEnabled());
        View company = activity.findViewById(R.id.mEditCompanyId);
        type(activity, R.id.mEditCompanyId, "MRX001");
        // Calling the focus listener with false stands for leaving the field, which starts the
        // company lookup; setText alone does not.
        company.getOnFocusChangeListener().onFocusChange(company, false);
        waitFor(button::isEnabled);
        // The seeded company offers three roles.
        assertEquals(3, ((Spinner) activity.findViewById(R.id.mSpinnerAutoCompleted)).getAdapter().getCount());

        fillIn(activity, "secret12");
        button.performClick();
        // The screen finishes once the server has stored the user, and only then is the success
        // toast checked.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());

        // Logging in with the new details proves the user was stored with this password.
        Intent next = logIn("meena@mirirex.in", "secret12");
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Employee", utils.AppUtils.getPreference(activity, "COMPANY_ROLE", 2));
    }

    @Test
    public void aPasswordWithoutDigitsIsRefused() {
        final SignUpActivity activity = openSignUp();
        final View button = activity.findViewById(R.id.mButtonSignUp);
        View company = activity.findViewById(R.id.mEditCompanyId);
        type(activity, R.id.mEditCompanyId, "MRX001");
        company.getOnFocusChangeListener().onFocusChange(company, false);
        waitFor(button::isEnabled);
        // The user count is taken after the lookup, so the check at the end sees only a change
        // caused by the sign-up click.
        int users = server.table("users").size();

        fillIn(activity, "secretpass");
        button.performClick();
        // The toast is checked right after the click: a password without digits is refused on the
        // phone, before any request goes out.
        assertEquals(activity.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(users, server.table("users").size());
    }
}
