/*
 * Shows the signed-in user's profile from stored preferences, starting read-only; the edit menu
 * item unlocks some fields, and the update button locks them again, saves the new values to
 * preferences and sends them through ProfileModel. ProfileModel reports back through the
 * TextCallback methods: showError puts back the values read at start, showMessage records an
 * uploaded image name, and showWarning leaves the screen. A new photo comes from StorePhotoCapture
 * under request code 1, and onActivityResult shows it and uploads it as Base64. The fields gender,
 * storedGender, contractFlag and profileImageName are shared between the radio handlers, the
 * update step and these callbacks.
 */
package com.mirirex.module.activity.profile;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.attendance.StorePhotoCapture;
import com.mirirex.module.activity.signin.MainActivity;
import com.mirirex.mvp.model.ProfileModel;
import com.mirirex.myapp.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import network.DownloadImageTask;
import utils.AppUtils;
import app.mvp.view.TextCallback;

import java.util.ArrayList;

public class ProfileActivity extends BaseActivity implements TextCallback {
    @BindView(R.id.mButtonLogout)
    Button mButtonLogout;
    @BindView(R.id.mButtonUpdate)
    Button mButtonUpdate;
    @BindView(R.id.mEditTextFirstName)
    EditText mEditTextFirstName;
    @BindView(R.id.mEditTextLastName)
    EditText mEditTextLastName;
    @BindView(R.id.mEditTextUserName)
    EditText mEditTextUserName;
    @BindView(R.id.mEditTextManagerName)
    EditText mEditTextManagerName;
    @BindView(R.id.mEditTextClientAddress)
    EditText mEditTextClientAddress;
    @BindView(R.id.imageProfileImage)
    CircleImageView imageProfileImage;
    @BindView(R.id.mEditTextEmailAddress)
    EditText mEditTextEmailAddress;
    @BindView(R.id.mTextUploadImage)
    TextView mTextUploadImage;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar3;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFeMale)
    RadioButton radioFeMale;
    @BindView(R.id.mButtonChangePassword)
    Button mButtonChangePassword;
    @BindView(R.id.lineView)
    View lineView;

    @BindView(R.id.radioInternalEmployee)
    RadioButton radioInternalEmployee;
    @BindView(R.id.radioContractEmployee)
    RadioButton radioContractEmployee;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.layoutInput)
    LinearLayout layoutInput;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.mSpinnerPartiesTypeName)
    Spinner mSpinnerPartiesTypeName;
    @BindView(R.id.mLayoutSpinner)
    LinearLayout mLayoutSpinner;

    /**
     * Except for profileImageName and storedGender, these are read from preferences in onCreate
     * and are not changed afterwards, apart from gender. storedGender holds the gender from before
     * an update so showError can restore it. profileImageName stays null until showMessage sets
     * it, and that value is sent with every update.
     */
    String profileImageName, firstName, lastName, email, contactNumber, userId, managerName,
            address, companyId, gender, storedGender;
    ProfileModel profileModel;
    Dialog progressDialog;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 0 selects the internal-employee radio and any other value selects contract. It is loaded
     * from the "contractFlag" preference and is then changed only by the radio group listener.
     */
    int contractFlag=0;
    /**
     * Base64.DEFAULT wraps the output with line breaks, so a large image gives a multi-line
     * string.
     */
    private String encodeToBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * The request code 1 must match the check in onActivityResult, or the captured image is
     * ignored.
     */
    private void openImageCapture() {
        Intent intent = new Intent(this, StorePhotoCapture.class);
        intent.putExtra("PROFILE", "PROFILE");
        startActivityForResult(intent, 1);
    }

    private void updateEmployeeTypeRadios(){
        // Any non-zero flag counts as contract, so a stored value of 2 checks the contract radio.
        if (contractFlag ==0) {
            radioInternalEmployee.setChecked(true);
            radioContractEmployee.setChecked(false);
        }else {
            radioInternalEmployee.setChecked(false);
            radioContractEmployee.setChecked(true);
        }
    }
    private void updateGenderRadios() {
        // A null or empty gender leaves both radios as they were. An unknown value clears only the
        // male radio, so the female radio keeps its old state.
        if (gender != null && !gender.isEmpty()) {
            if (gender.equals("Male")) {
                radioMale.setChecked(true);
                radioFeMale.setChecked(false);
            } else if (gender.equals("Female")) {
                radioFeMale.setChecked(true);
                radioMale.setChecked(false);
            } else {
                radioMale.setChecked(false);
            }

        }

    }

    @Override
    public void showError(String message) {
        // This undoes the optimistic writes from the update click. Gender returns to its value
        // from before the update, and the name and email preferences get the values read in
        // onCreate rather than the edited ones.
        gender = storedGender;
        AppUtils.setPreference(this, "GENDER", gender);
        AppUtils.setPreference(this, "F_NAME", firstName);
        AppUtils.setPreference(this, "L_NAME", lastName);
        AppUtils.setPreference(this, "EMAIL", email);
        progressDialog.dismiss();
        AppUtils.showToast(this, message);
    }

    @Override
    public void onRefresh() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showWarning(String message) {
        // The screen is left first and then the dialog is dismissed; both run on the same call, so
        // the dialog still closes.
        onBackPressed();
        progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The capture screen returns the raw image bytes in "ImageBytes". The same array is
            // shown at once and uploaded, so the view changes before the server answers.
            byte[] byteArray = data.getByteArrayExtra("ImageBytes");
            String encodedImage = encodeToBase64(byteArray);
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            imageProfileImage.setImageBitmap(bitmap);
            // userId and companyId were loaded in onCreate, which runs before any result can
            // arrive.
            profileModel.uploadProfileImage(encodedImage, userId, companyId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The dialog is created before binding, so showError and showWarning can dismiss it even
        // if an update never ran.
        progressDialog = new Dialog(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolbarTitle.setText("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Every field starts locked. Only the edit menu item enables them, and the update button
        // locks them again.
        mEditTextFirstName.setEnabled(false);
        mEditTextLastName.setEnabled(false);
        mEditTextUserName.setEnabled(false);
        mEditTextManagerName.setEnabled(false);
        mSpinnerPartiesTypeName.setEnabled(false);
        mEditTextClientAddress.setEnabled(false);
        mEditTextEmailAddress.setEnabled(false);
        radioFeMale.setEnabled(false);
        radioMale.setEnabled(false);
        mLayoutSpinner.setEnabled(false);
        radioGroup.setEnabled(false);
        mTextUploadImage.setVisibility(View.GONE);
        // The third argument of getPreference matches the cast: 2 for String values and 1 for the
        // int contractFlag below.
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        // The activity is passed twice, as context and as the TextCallback that receives the
        // model's results.
        profileModel = new ProfileModel(this, this);

        progressBar3.setVisibility(View.GONE);

        firstName = (String) AppUtils.getPreference(this, "F_NAME", 2);
        lastName = (String) AppUtils.getPreference(this, "L_NAME", 2);
        address = (String) AppUtils.getPreference(this, "ADDRESS", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        contactNumber = (String) AppUtils.getPreference(this, "CONTACT_NUMBER", 2);
        email = (String) AppUtils.getPreference(this, "EMAIL", 2);
        managerName = (String) AppUtils.getPreference(this, "MANAGER_NAME", 2);
        gender = (String) AppUtils.getPreference(this, "GENDER", 2);
        contractFlag = (int) AppUtils.getPreference(this, "contractFlag", 1);
        mEditTextFirstName.setText(firstName);
        mEditTextLastName.setText(lastName);
        mEditTextClientAddress.setText(address);
        mEditTextManagerName.setText(managerName);
        mEditTextEmailAddress.setText(email);
        // The radios are set before the group listener is attached, so this initial state does not
        // pass through the listener.
        updateGenderRadios();
        updateEmployeeTypeRadios();

        String imageName = (String) AppUtils.getPreference(this, "PRO_IMAGE_NAME", 2);
        // An empty stored name shows the placeholder drawable. Otherwise the image path is built
        // from company id, user id and file name, and the image is loaded asynchronously straight
        // into the view.
        if (imageName.equals("")) {
            imageProfileImage.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
        } else {
            String imageUrl="https://images.example:6443/eTrack_agro/imageUploads/" + companyId + "/" + userId + "/Profile/" + imageName;
            new DownloadImageTask(imageProfileImage).execute(imageUrl);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only these two radios change contractFlag. The gender radios fall to the default
                // branch if they report to this group.
                switch (checkedId){
                    case R.id.radioInternalEmployee:
                        contractFlag=0;
                        break;
                    case R.id.radioContractEmployee:
                        contractFlag=1;
                        break;
                    default:
                        break;
                }
                AppUtils.hideKeyboard(ProfileActivity.this);
            }
        });

        // The adapter and roleNames each come from getRoleNames, so a selection index from the loop
        // is applied to the adapter's list of the same order.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, AppUtils.getRoleNames());

        mSpinnerPartiesTypeName.setAdapter(adapter);
        ArrayList<String> roleNames = AppUtils.getRoleNames();

        String selectedRole = (String) AppUtils.getPreference(this, "role", 2);
        if(selectedRole!=null && !selectedRole.equals("")) {
            // There is no break, so the last matching entry wins. The match is a case-insensitive
            // substring, so a stored "admin" matches both "Admin" and "Super Admin" and selects
            // whichever comes later in the list.
            for (int i = 0; i < roleNames.size(); i++) {
                if (roleNames.get(i).toLowerCase().contains(selectedRole.toLowerCase())) {
                    mSpinnerPartiesTypeName.setSelection(i);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(this, getString(R.string.no_internet_connection));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mItem) {
        switch (mItem.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
            // Manager name and address stay disabled even in edit mode. The logout button is
            // swapped for the update button.
            case R.id.action_edit_profile:
                mButtonLogout.setVisibility(View.GONE);
                mButtonUpdate.setVisibility(View.VISIBLE);
                mEditTextFirstName.setEnabled(true);
                mEditTextLastName.setEnabled(true);
                mSpinnerPartiesTypeName.setEnabled(true);
                mEditTextUserName.setEnabled(true);
                mEditTextManagerName.setEnabled(false);
                mEditTextClientAddress.setEnabled(false);
                mEditTextEmailAddress.setEnabled(true);
                radioFeMale.setEnabled(true);
                radioMale.setEnabled(true);
                mTextUploadImage.setVisibility(View.VISIBLE);
                mLayoutSpinner.setEnabled(true);
                radioGroup.setEnabled(true);
                break;
        }
        // Every item, including the edit item, also goes to the superclass handler.
        return super.onOptionsItemSelected(mItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.mButtonLogout, R.id.mButtonUpdate, R.id.mTextUploadImage, R.id.mButtonChangePassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The flag is cleared before MainActivity starts, so the sign-in screen sees the user
            // as logged out.
            case R.id.mButtonLogout:
                finish();
                AppUtils.setPreference(this, "keyLoggedInUserId", false);
                // The first user's screens (the dashboard holding their id) close with the task.
                startActivity(new Intent(ProfileActivity.this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case R.id.mButtonUpdate:
                // The fields are locked again before validation, so if the role check below
                // returns early the user must choose edit from the menu again.
                mButtonUpdate.setVisibility(View.GONE);
                mButtonLogout.setVisibility(View.VISIBLE);
                mTextUploadImage.setVisibility(View.GONE);
                mEditTextFirstName.setEnabled(false);
                mEditTextLastName.setEnabled(false);
                mEditTextUserName.setEnabled(false);
                mEditTextManagerName.setEnabled(false);
                mEditTextClientAddress.setEnabled(false);
                mEditTextEmailAddress.setEnabled(false);
                radioFeMale.setEnabled(false);
                mSpinnerPartiesTypeName.setEnabled(false);
                radioMale.setEnabled(false);

                String mEmpFName = mEditTextFirstName.getText().toString();
                String mEmpLName= mEditTextLastName.getText().toString();
                String mEmpUserName = mEditTextUserName.getText().toString();
                String mEmpEmail = mEditTextEmailAddress.getText().toString();
                String role = mSpinnerPartiesTypeName.getSelectedItem().toString();
                // "Select role" is treated as the spinner's placeholder entry, and the update is
                // refused while it is selected.
                if(role.equals("Select role")){
                    AppUtils.showToast(ProfileActivity.this, "Select role");
                    return;
                }
                // gender is kept in storedGender for showError. It becomes null when neither
                // gender radio is checked.
                storedGender = gender;
                gender = null;
                if (radioMale.isChecked()){
                    gender = "Male";
                } else if (radioFeMale.isChecked()){
                    gender = "Female";
                }
                // The preferences are written before the server answers. showError later
                // overwrites them if the update fails.
                AppUtils.setPreference(this, "GENDER", gender);
                AppUtils.setPreference(this, "F_NAME", mEmpFName);
                AppUtils.setPreference(this, "L_NAME", mEmpLName);
                AppUtils.setPreference(this, "EMAIL", mEmpEmail);
                // The selected role name is turned into its id by AppUtils.getRoleId. The image
                // name is whatever showMessage last stored, or null.
                profileModel.onUpdateProfile(userId,companyId, mEmpFName,mEmpLName,mEmpUserName,mEmpEmail,gender,profileImageName,contractFlag,AppUtils.getRoleId(role));

                progressDialog.setTitle("Updating");
                progressDialog.show();
                // This re-syncs the radios with the new gender. A null gender leaves them
                // unchanged.
                updateGenderRadios();
                break;
            case R.id.mTextUploadImage:
                openImageCapture();
                break;
            case R.id.mButtonChangePassword:
                // The email and number come from the preferences read in onCreate, not from the
                // edited email field.
                profileModel.changePassword(email, contactNumber);
                break;
            default:
                break;

        }
    }

    @Override
    public void showMessage(String message) {
        // The message is taken to be the stored file name of the uploaded image. It is kept for
        // the next update and used on the next onCreate to build the download path.
        profileImageName = message;
        AppUtils.setPreference(this, "PRO_IMAGE_NAME", message);
        mTextUploadImage.setVisibility(View.GONE);
        progressBar3.setVisibility(View.GONE);
    }

}
