/*
 * Signs a user in and starts the dashboard. onCreate first checks the logged-in flag kept in
 * preferences; when the flag is set it leaves for the dashboard before inflating any layout, and
 * otherwise it shows the login form. A valid login tap sends the credentials through Retrofit. A
 * reply with at least one user record is written to preferences by saveSession, and then
 * openDashboard finishes this screen.
 */
package com.mirirex.module.activity.signin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.dashboard.DashboardActivity;
import com.mirirex.module.activity.signup.SignUpActivity;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.mirirex.retrofit.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * The launcher: logs in with e-mail and password, keeps the user's session in preferences and
 * opens the dashboard. A stored session goes straight to the dashboard.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.mEditTextEmail)
    EditText mEditTextEmail;
    @BindView(R.id.mEditTextPassword)
    EditText mEditTextPassword;
    @BindView(R.id.mButtonLogin)
    Button mButtonLogin;
    @BindView(R.id.mTextViewSignUp)
    TextView mTextViewSignUp;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here matters: the layout and the ButterKnife binding below are skipped, so the
        // bound fields stay null for this instance.
        if ((boolean) AppUtils.getPreference(this, "keyLoggedInUserId", 0)) {
            openDashboard();
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        progressBar.setVisibility(View.GONE);
    }

    @OnClick({R.id.mButtonLogin, R.id.mTextViewSignUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mButtonLogin:
                // The e-mail is trimmed but the password is taken as typed. The checks run in
                // order and only the first failing one is reported, so an empty e-mail with no
                // network shows only the e-mail message.
                String email = mEditTextEmail.getText().toString().trim();
                String password = mEditTextPassword.getText().toString();
                if (email.isEmpty()) {
                    AppUtils.showToast(this, getString(R.string.invalid_email));
                } else if (password.isEmpty()) {
                    AppUtils.showToast(this, getString(R.string.invalid_password));
                } else if (!AppUtils.isNetworkAvailable(this)) {
                    AppUtils.showToast(this, getString(R.string.no_internet_connection));
                } else {
                    login(email, password);
                }
                break;
            case R.id.mTextViewSignUp:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
        }
    }

    private void login(String email, String password) {
        // The button is hidden while the call runs so it cannot be tapped twice; both callbacks
        // restore it and hide the progress bar.
        mButtonLogin.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The request body reuses the Response type, with only the e-mail and password set.
        Response request = new Response();
        request.setEmail(email);
        request.setPassword(password);
        ApiClient.getRetrofit().create(ApiInterface.class).userLogin(request).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                progressBar.setVisibility(View.GONE);
                mButtonLogin.setVisibility(View.VISIBLE);
                Response body = response.body();
                // Success needs a body whose user list is non-null and non-empty, and only the
                // first user in that list is stored.
                if (body != null && body.getUserResponseArrayList() != null && !body.getUserResponseArrayList().isEmpty()) {
                    saveSession(body.getUserResponseArrayList().get(0));
                    openDashboard();
                } else {
                    // Otherwise the server's own message is shown when there is one, and the
                    // generic server error when there is not.
                    AppUtils.showToast(MainActivity.this, body != null && body.getMessage() != null
                            ? body.getMessage() : getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" for the log.
                Log.e("Exception ", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                mButtonLogin.setVisibility(View.VISIBLE);
                // Every failure, not only a lost connection, is shown as the no-internet message.
                AppUtils.showToast(MainActivity.this, getString(R.string.no_internet_connection));
            }
        });
    }

    /**
     * Stores what the screens read back with AppUtils.getPreference.
     */
    private void saveSession(UserResponse user) {
        // These keys are the ones other screens read back; for example, ShipmentActivity reads
        // USER_ID and COMPANY_ID, and ProductStockActivity reads COMPANY_TYPE as an Integer. The
        // role is stored under two keys.
        AppUtils.setPreference(this, "USER_ID", user.getId());
        AppUtils.setPreference(this, "COMPANY_ID", user.getCompanyId());
        AppUtils.setPreference(this, "COMPANY_TYPE", user.getCompanyType());
        AppUtils.setPreference(this, "F_NAME", user.getFirstName());
        AppUtils.setPreference(this, "L_NAME", user.getLastName());
        AppUtils.setPreference(this, "EMAIL", user.getEmail());
        AppUtils.setPreference(this, "CONTACT_NUMBER", user.getMobile());
        AppUtils.setPreference(this, "COMPANY_ROLE", user.getRole());
        AppUtils.setPreference(this, "role", user.getRole());
        AppUtils.setPreference(this, "USER_DESIGNATION", user.getDesignation());
        AppUtils.setPreference(this, "GENDER", user.getGender());
        AppUtils.setPreference(this, "MANAGER_NAME", user.getManagerName());
        AppUtils.setPreference(this, "COMPANY_NAME", user.getCompanyName());
        AppUtils.setPreference(this, "ADDRESS", user.getAddress());
        AppUtils.setPreference(this, "CURRENCY_SYMBOL", user.getCurrencySymbol());
        AppUtils.setPreference(this, "PRO_IMAGE_NAME", user.getProfileImg());
        AppUtils.setPreference(this, "contractFlag", user.getContractFlag());
        AppUtils.setPreference(this, "CHECKOUT_BUTTON", user.getCheckOutButton());
        AppUtils.setPreference(this, "CHECK_IN_FLAG", user.getCheckInFlag());
        AppUtils.setPreference(this, "MENU_FLAG", user.getMenuFlag());
        AppUtils.setPreference(this, "ATTENDANCE_FLAG", user.getAttendanceFlag());
        // The logged-in flag is written after every other value, and it is what onCreate checks on
        // the next start.
        AppUtils.setPreference(this, "keyLoggedInUserId", true);
    }

    private void openDashboard() {
        // finish removes the login screen from the back stack, so Back from the dashboard does not
        // return here.
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
