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

    private static void type(SignUpActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newUserSignsUpWithTheCompanysRolesAndCanLogIn() {
        MainActivity login = Robolectric.setupActivity(MainActivity.class);
        login.findViewById(R.id.mTextViewSignUp).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        final SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();

        final View button = activity.findViewById(R.id.mButtonSignUp);
        assertFalse(button.isEnabled());
        View company = activity.findViewById(R.id.mEditCompanyId);
        type(activity, R.id.mEditCompanyId, "MRX001");
        company.getOnFocusChangeListener().onFocusChange(company, false);
        waitFor(button::isEnabled);
        assertEquals(3, ((Spinner) activity.findViewById(R.id.mSpinnerAutoCompleted)).getAdapter().getCount());

        type(activity, R.id.mEditTextFirstName, "Meena");
        type(activity, R.id.mEditTextLastName, "Joshi");
        type(activity, R.id.mEditUserEmailId, "meena@mirirex.in");
        type(activity, R.id.mEditTextDesignation, "Field officer");
        type(activity, R.id.mEditUserMobileNumber, "9876500009");
        type(activity, R.id.mEditUserPassword, "secret12");
        type(activity, R.id.mEditConformPassword, "secret12");
        ((Spinner) activity.findViewById(R.id.mSpinnerPartiesTypeName)).setSelection(4);
        button.performClick();
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());

        Intent next = logIn("meena@mirirex.in", "secret12");
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Employee", utils.AppUtils.getPreference(activity, "COMPANY_ROLE", 2));
    }

    @Test
    public void aPasswordWithoutDigitsIsRefused() {
        MainActivity login = Robolectric.setupActivity(MainActivity.class);
        login.findViewById(R.id.mTextViewSignUp).performClick();
        final SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        final View button = activity.findViewById(R.id.mButtonSignUp);
        View company = activity.findViewById(R.id.mEditCompanyId);
        type(activity, R.id.mEditCompanyId, "MRX001");
        company.getOnFocusChangeListener().onFocusChange(company, false);
        waitFor(button::isEnabled);
        int users = server.table("users").size();

        type(activity, R.id.mEditTextFirstName, "Meena");
        type(activity, R.id.mEditTextLastName, "Joshi");
        type(activity, R.id.mEditUserEmailId, "meena@mirirex.in");
        type(activity, R.id.mEditTextDesignation, "Field officer");
        type(activity, R.id.mEditUserMobileNumber, "9876500009");
        type(activity, R.id.mEditUserPassword, "secretpass");
        type(activity, R.id.mEditConformPassword, "secretpass");
        ((Spinner) activity.findViewById(R.id.mSpinnerPartiesTypeName)).setSelection(4);
        button.performClick();
        assertEquals(activity.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(users, server.table("users").size());
    }
}
