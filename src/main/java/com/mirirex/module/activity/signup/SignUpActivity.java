/*
 * Runs a registration screen: it collects company, personal, contact and password fields, looks up
 * a company address from the company ID, and submits everything to SignUpModel. User events arrive
 * through listeners installed by SignUpActivity_ViewBinding and through a TextWatcher on the
 * company-ID field, while SignUpModel answers through the RoleCallback methods. The sign-up button
 * starts disabled, and only onCompanyAddressReceived enables it; that same callback stores the
 * latitude and longitude that validateAndSignUp later sends. showProgress and showSignUpButton
 * swap the button and the progress bar, so each rejected submission restores the button before its
 * toast.
 */
package com.mirirex.module.activity.signup;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.adapter.CompanyAdapter;
import com.mirirex.module.adapter.datamodel.Role;
import com.mirirex.mvp.model.SignUpModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.support.v4.content.ContextCompat;
import utils.AppUtils;
import app.mvp.view.RoleCallback;

/**
 * Acts as its own TextWatcher so that onTextChanged can rewrite the company-ID field, and as the
 * RoleCallback that SignUpModel reports results to.
 */
public class SignUpActivity extends AppCompatActivity implements RoleCallback, TextWatcher {
    /**
     * Created anew on each setRoles call and used only for the mSpinnerAutoCompleted spinner.
     */
    private CompanyAdapter companyAdapter;
    // 0 = internal employee, 1 = contract employee
    int employeeType = 0;

    /**
     * These fields are package-private because SignUpActivity_ViewBinding assigns them directly;
     * they are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.etPasswordLayout)
    TextInputLayout etPasswordLayout;
    @BindView(R.id.etConformPasswordLayout)
    TextInputLayout etConformPasswordLayout;
    @BindView(R.id.mEditCompanyId)
    EditText mEditCompanyId;
    @BindView(R.id.mEditTextUserName)
    EditText mEditTextUserName;
    @BindView(R.id.mEditUserEmailId)
    EditText mEditUserEmailId;
    @BindView(R.id.mEditUserMobileNumber)
    EditText mEditUserMobileNumber;
    @BindView(R.id.mAutoCompletedAddress)
    AutoCompleteTextView mAutoCompletedAddress;
    @BindView(R.id.mEditUserPassword)
    EditText mEditUserPassword;
    @BindView(R.id.mEditConformPassword)
    EditText mEditConformPassword;
    @BindView(R.id.mCheckBoxTermsAndConditions)
    CheckBox mCheckBoxTermsAndConditions;
    @BindView(R.id.mButtonSignUp)
    Button mButtonSignUp;
    @BindView(R.id.mTextViewLogin)
    TextView mTextViewLogin;
    @BindView(R.id.mSpinnerAutoCompleted)
    Spinner mSpinnerAutoCompleted;
    @BindView(R.id.mEditTextDesignation)
    EditText mEditTextDesignation;
    @BindView(R.id.txtPickAddress)
    TextView txtPickAddress;
    @BindView(R.id.mEditTextFirstName)
    EditText mEditTextFirstName;
    @BindView(R.id.mEditTextLastName)
    EditText mEditTextLastName;
    @BindView(R.id.mTextShowPassword)
    CheckBox mTextShowPassword;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radioInternalEmployee)
    RadioButton radioInternalEmployee;
    @BindView(R.id.radioContractEmployee)
    RadioButton radioContractEmployee;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mLayoutSpinner)
    LinearLayout mLayoutSpinner;
    @BindView(R.id.mSpinnerPartiesTypeName)
    Spinner mSpinnerPartiesTypeName;
    /**
     * Built in onCreate with this activity as both the context and the callback, so every handler
     * that calls it depends on onCreate having finished.
     */
    private SignUpModel signUpModel;
    /**
     * Stays 0.0 until onCompanyAddressReceived parses the coordinates that the server returned for
     * the company ID.
     */
    private double latitude;
    private double longitude;

    /**
     * One touch handler shared by three views, chosen by view ID. It always returns true, which
     * consumes the event, so the touched view's own touch handling does not run. For the address
     * field, an empty ID only shows a toast, and a lookup runs only when the ID length is not 5:
     * "AB12" triggers getCompanyAddress, while "AB123" does nothing.
     */
    @OnTouch({R.id.etPasswordLayout, R.id.mAutoCompletedAddress, R.id.etConformPasswordLayout})
    public boolean onTouchPasswordShow(View v, MotionEvent event) {
        try {
            switch (v.getId()) {
                case R.id.mAutoCompletedAddress:
                    String companyId = mEditCompanyId.getText().toString();
                    if (companyId.equals("")) {
                        AppUtils.showToast(SignUpActivity.this, getString(R.string.invalid_company_id));
                    }
                    else if (!companyId.equals("") && companyId.length() != 5) {
                        // The network check happens before the model call, so an offline touch
                        // shows a toast and no request is made.
                        if (AppUtils.isNetworkAvailable(SignUpActivity.this))
                            signUpModel.getCompanyAddress(companyId);
                        else
                            AppUtils.showToast(SignUpActivity.this, getString(R.string.no_internet_connection));
                    }
                    break;
                case R.id.etConformPasswordLayout:
                    // show the password while pressed, hide it again on release
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mEditConformPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            break;
                        case MotionEvent.ACTION_UP:
                            mEditConformPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                            break;
                    }
                    break;
                // Same press-to-reveal behaviour as the confirm-password branch, applied to the
                // main password field.
                case R.id.etPasswordLayout:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mEditUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            break;
                        case MotionEvent.ACTION_UP:
                            mEditUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return true;
    }


    /**
     * Reverses showProgress. Every validation failure calls it, as do several model callbacks, so
     * the user can submit again.
     */
    private void showSignUpButton() {
        try {
            progressBar.setVisibility(View.GONE);
            mButtonSignUp.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Uses the same length rule as the touch path, but it skips the network check and the empty-ID
     * toast, so an empty ID is ignored silently.
     */
    private void lookupCompanyAddress() {
        try {
            String companyId = mEditCompanyId.getText().toString();
            if (!companyId.equals("") && companyId.length() != 5) {
                signUpModel.getCompanyAddress(companyId);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


    /**
     * Looks up the address only when the company-ID field loses focus, not while the user is
     * typing.
     */
    @OnFocusChange(R.id.mEditCompanyId)
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        if (!hasFocus) {
            try {
                lookupCompanyAddress();
            } catch (Exception e) {
                Log.e("Exception ", e.getMessage());
            }
        }
    }


    /**
     * For sign-up, the network check comes first, and then both raw password strings must be
     * non-empty and equal. If either one is empty, nothing happens and no message is shown. The
     * strings are compared before trimming, so "abc123 " and "abc123" are reported as not
     * matching, even though validateAndSignUp would trim them to the same value.
     */
    @OnClick({R.id.mTextViewLogin, R.id.mButtonSignUp, R.id.txtPickAddress})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mTextViewLogin:
                    onBackPressed();
                    break;
                case R.id.mButtonSignUp:
                    if (AppUtils.isNetworkAvailable(SignUpActivity.this)) {
                        String userPass = mEditUserPassword.getText().toString();
                        String userConformPass = mEditConformPassword.getText().toString();
                        if (mEditConformPassword.length() > 0 && userPass.length() > 0) {
                            if (userPass.equals(userConformPass))
                                validateAndSignUp();
                            else
                                AppUtils.showToast(SignUpActivity.this, getString(R.string.password_not_match));
                        }
                    } else
                        AppUtils.showToast(SignUpActivity.this, getString(R.string.no_internet_connection));

                    break;
                // onCreate hides txtPickAddress, so this branch runs only if the view is shown
                // again.
                case R.id.txtPickAddress:
                    requestLocationPermission();
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    private void showProgress() {
        try {
            mButtonSignUp.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Runs the checks in a fixed order, and the first one that fails sets the message shown by the
     * toast below. showProgress is called before any check, so each failing branch must call
     * showSignUpButton itself. The success branch returns without doing so, which leaves the
     * progress bar up until a model callback restores the button.
     */
    private void validateAndSignUp() {
        try {
            String companyId = mEditCompanyId.getText().toString().trim();
            String firstName = mEditTextFirstName.getText().toString().trim();
            String lastName = mEditTextLastName.getText().toString().trim();
            String userEmailId = mEditUserEmailId.getText().toString().trim();
            String designation = mEditTextDesignation.getText().toString().trim();
            String userMobileNumber = mEditUserMobileNumber.getText().toString().trim();
            String address = mAutoCompletedAddress.getText().toString().trim();
            String userPassword = mEditUserPassword.getText().toString().trim();
            String userConformPassword = mEditConformPassword.getText().toString().trim();
            String message = "";
            Pattern pattern = Pattern.compile("\\b[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}\\b");
            Matcher matcher = pattern.matcher(userEmailId);
            String role = mSpinnerPartiesTypeName.getSelectedItem().toString();
            if (mCheckBoxTermsAndConditions.isChecked()) {
                showProgress();
                // The spinner text "Select role" counts as no role chosen.
                if (role.equals("Select role")) {
                    showSignUpButton();
                    message = "Select role";
                } else if (companyId.equals("") || companyId.length() == 0) {
                    showSignUpButton();
                    message = getString(R.string.invalid_company_id);
                } else if (firstName.equals("") || firstName.length() == 0) {
                    showSignUpButton();
                    message = getString(R.string.invalid_first_name);
                } else if (lastName.equals("") || lastName.length() == 0) {
                    showSignUpButton();
                    message = getString(R.string.invalid_last_name);
                } else if (!matcher.find()) {
                    showSignUpButton();
                    message = getString(R.string.invalid_email);
                } else if (designation.equals("") || designation.length() == 0) {
                    showSignUpButton();
                    message = getString(R.string.invalid_designation);
                } else if (userMobileNumber.isEmpty() ||
                        (!AppUtils.isNumeric(userMobileNumber) ||
                                (userMobileNumber.length() < 10 || userMobileNumber.length() > 13))) {
                    showSignUpButton();
                    message = getString(R.string.invalid_mobile_number);
                } else if (userPassword.length() < 6 || !AppUtils.isValidPassword(userPassword)) {
                    showSignUpButton();
                    message = getString(R.string.invalid_password);
                } else if (userConformPassword.length() < 6 || !AppUtils.isValidPassword(userConformPassword)) {
                    showSignUpButton();
                    message = getString(R.string.invalid_conform_password);
                } else {
                    // firstName and lastName are sent separately and also joined as "First Last".
                    // employeeType comes from the radio group, and the role's display text is
                    // converted to an ID by AppUtils.getRoleId.
                    signUpModel.performSignUp(firstName, lastName, companyId, firstName + " " + lastName, userEmailId, userMobileNumber, address, userPassword, userConformPassword, mCheckBoxTermsAndConditions, designation, latitude, longitude, employeeType, AppUtils.getRoleId(role));
                    return;
                }
                AppUtils.showToast(SignUpActivity.this, message);
            } else {
                showSignUpButton();
                mCheckBoxTermsAndConditions.setChecked(true);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    /**
     * Only the fine-location permission is checked, but if it is missing, the request covers
     * camera, coarse location and fine location under request code 1, and a toast is shown at the
     * same time.
     */
    public void requestLocationPermission() {
        try {
            int FineLocationPermissionState = ContextCompat.checkSelfPermission(SignUpActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (FineLocationPermissionState != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SignUpActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                Toast.makeText(SignUpActivity.this, getString(R.string.need_location_permission_message), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * The button is enabled and the address filled in before the coordinates are parsed. If
     * latitude parses and longitude throws NumberFormatException, the new latitude is kept
     * alongside the old longitude, and the button stays enabled.
     */
    @Override
    public void onCompanyAddressReceived(String address, String latitude, String longitude) {
        try {
            mButtonSignUp.setBackground(getResources().getDrawable(R.drawable.button_background));
            mButtonSignUp.setEnabled(true);
            mAutoCompletedAddress.setText(address);
            this.latitude = Double.parseDouble(latitude);
            this.longitude = Double.parseDouble(longitude);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Called on a server error. It disables the button again and clears the address, so the user
     * has to look up the company ID again before signing up.
     */
    @Override
    public void onRefresh() {
        try {
            mButtonSignUp.setBackground(getResources().getDrawable(R.drawable.all_report_backgrount_bg));
            mButtonSignUp.setEnabled(false);
            mAutoCompletedAddress.setText("");
            AppUtils.showToast(SignUpActivity.this, getResources().getString(R.string.server_error));
            showSignUpButton();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Shows the server's message and then leaves the screen; finish runs after onBackPressed.
     */
    @Override
    public void onSignUpSuccess(String message) {
        try {
            AppUtils.showToast(SignUpActivity.this, message);
            onBackPressed();
            finish();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * requestWindowFeature must come before setContentView, and ButterKnife.bind must come after
     * it, so that the views exist when the fields are assigned. The initial state has the terms
     * box ticked, the address field not editable and the sign-up button disabled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getString(R.string.register_title));
            tvToolbarTitle.setText(getString(R.string.register_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            signUpModel = new SignUpModel(this, this);
            mTextViewLogin.setText(Html.fromHtml(getResources().getString(R.string.already_user)));
            txtPickAddress.setVisibility(View.GONE);
            mCheckBoxTermsAndConditions.setText(Html.fromHtml(getString(R.string.terms_conditions_link)));
            mCheckBoxTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
            mCheckBoxTermsAndConditions.setChecked(true);

            progressBar.setVisibility(View.GONE);
            mAutoCompletedAddress.setEnabled(false);
            mButtonSignUp.setEnabled(false);
            mButtonSignUp.setBackground(getResources().getDrawable(R.drawable.all_report_backgrount_bg));
            // The internal-employee button is checked before the listener is attached, so this
            // does not trigger the listener; employeeType's default of 0 already matches.
            radioInternalEmployee.setChecked(true);

            // Keeps employeeType in step with the radio buttons (contract is 1, internal is 0) and
            // hides the keyboard after each change.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.radioContractEmployee:
                            employeeType = 1;
                            break;
                        case R.id.radioInternalEmployee:
                            employeeType = 0;
                            break;
                    }
                    AppUtils.hideKeyboard(SignUpActivity.this);
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

        // Attached outside the try block, so upper-casing still works even if part of the setup
        // above threw.
        mEditCompanyId.addTextChangedListener(this);

        // Fills the role spinner whose selected text validateAndSignUp reads and compares with
        // "Select role".
        ArrayAdapter<String> valueAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, AppUtils.getRoleNames());
        mSpinnerPartiesTypeName.setAdapter(valueAdapter);
    }

    /**
     * Called when the company-ID lookup fails. It disables the button, clears the address and
     * reports the ID as invalid, the same state onCreate starts in.
     */
    @Override
    public void hideProgress() {
        try {
            showSignUpButton();
            mButtonSignUp.setEnabled(false);
            mButtonSignUp.setBackground(getResources().getDrawable(R.drawable.all_report_backgrount_bg));
            mAutoCompletedAddress.setText("");
            AppUtils.showToast(SignUpActivity.this, getString(R.string.invalid_company_id));
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(SignUpActivity.this, getString(R.string.no_internet_connection));
    }

    /**
     * Restores the sign-up button before showing the message, so a server-side rejection lets the
     * user try again.
     */
    @Override
    public void showToast(String message) {
        try {
            showSignUpButton();
            AppUtils.showToast(SignUpActivity.this, message);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Fills mSpinnerAutoCompleted, not the role spinner that validateAndSignUp reads.
     */
    @Override
    public void setRoles(ArrayList<Role> roleArrayList) {
        try {
            companyAdapter = new CompanyAdapter(this, roleArrayList);
            mSpinnerAutoCompleted.setAdapter(companyAdapter);
            companyAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    /**
     * The toolbar's up arrow behaves the same as the back button; other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Same result as showToast, but it toggles the two views directly instead of calling
     * showSignUpButton.
     */
    @Override
    public void showMessage(String message) {
        try {
            AppUtils.showToast(SignUpActivity.this, message);
            progressBar.setVisibility(View.GONE);
            mButtonSignUp.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Keeps the box ticked at all times. When the user unticks it, setChecked(true) calls this
     * listener again with isChecked true, and that second setChecked(true) changes nothing, so the
     * calls stop there. Only the untick path shows the terms toast.
     */
    @OnCheckedChanged(R.id.mCheckBoxTermsAndConditions)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            if (isChecked) {
                mCheckBoxTermsAndConditions.setChecked(true);
            } else {
                mCheckBoxTermsAndConditions.setChecked(true);
                AppUtils.showToast(SignUpActivity.this, getResources().getString(R.string.terms_conditions));
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Upper-cases the company ID as it is typed, so "ab1" becomes "AB1". setText calls this
     * watcher again, and the second pass finds the text already upper-case and stops. The cursor
     * is moved to the end because setText would otherwise reset it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = mEditCompanyId.getText().toString();
        if (!text.equals(text.toUpperCase())) {
            String upperCase = text.toUpperCase();
            mEditCompanyId.setText(upperCase);
            mEditCompanyId.setSelection(mEditCompanyId.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
