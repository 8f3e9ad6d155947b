/*
 * Handles the profile screen's server calls: uploading a profile image, updating profile fields,
 * and changing the password through a dialog. Each call posts a JSON body with ApiTask and
 * registers this object as the listener, so every reply arrives at the same onResponse. The
 * resetPassword flag is set just before the change-password request and sends the next reply to
 * the password handling. Any other reply is told apart by its imageUploadService or status key.
 * changePassword has to run before a reset, because resetPasswordDialog must exist when that reply
 * arrives.
 */
package com.mirirex.mvp.model;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirirex.R;

import utils.AppUtils;

import network.ApiTask;

import app.mvp.view.TextCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileModel implements ApiTask.ResponseListener {
    Context context;
    TextCallback profileView;
    /**
     * Created on each changePassword call. onResponse dismisses it once a password reply has been
     * handled.
     */
    Dialog resetPasswordDialog;
    /**
     * Stays true from resetFinalPassword until a reply or a connection error arrives. All requests
     * share this listener, so any reply that comes back while the flag is true is read as the
     * password result.
     */
    boolean resetPassword = false;

    public ProfileModel(Context context, TextCallback profileView) {
        this.context = context;
        this.profileView = profileView;
    }

    /**
     * Sends the image string together with the employee and company ids. The reply's
     * imageUploadService array supplies the stored name, which is passed to showMessage.
     */
    public void uploadProfileImage(String image, String id, String companyId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("image", image);
            jsonObject.put("companyId", companyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = jsonObject.toString();
        ApiTask mTask = new ApiTask("https://server.example:6443/tracker/webapi/FileUploadService/upload", postData, "POST", this);
        mTask.execute();
    }

    /**
     * Checks first name, last name and email in that order. The first empty one shows its message
     * and nothing is sent. Only emptiness is tested, and a null argument would throw at equals.
     */
    public void onUpdateProfile(String empId, String company, String firstName, String lastName, String userName, String email, String gender, String profileImg, int contractFlag, String role_id) {
        if (firstName.equals("")) {
            profileView.showError(context.getResources().getString(R.string.invalid_first_name));
            return;
        }
        if (lastName.equals("")) {
            profileView.showError(context.getResources().getString(R.string.invalid_last_name));
            return;
        }
        if (email.equals("")) {
            profileView.showError(context.getResources().getString(R.string.invalid_email));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("empId", empId);
            jsonObject.put("company", company);
            jsonObject.put("firstName", firstName);
            jsonObject.put("lastName", lastName);
            jsonObject.put("userName", userName);
            jsonObject.put("email", email);
            jsonObject.put("profileImg", profileImg);
            jsonObject.put("gender", gender);
            jsonObject.put("contractFlag", contractFlag);
            // contractFlag goes into the body as a JSON number; the other values go in as strings.
            jsonObject.put("role_id", role_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = jsonObject.toString();
        ApiTask mTask = new ApiTask("https://server.example:6443/tracker/webapi/FileUploadService/updateProfile", postData, "POST", this);
        mTask.execute();
    }

    @Override
    public void onNetConnectionError() {
        // Clearing the flag keeps a later reply from being read as a password result. The reset
        // dialog is not dismissed here.
        resetPassword = false;
        profileView.onNetConnectionError();
    }

    @Override
    public void onResponse(String response) {
        // While a password change is pending, the reply is read as its result, and only so. Any
        // reply clears the flag and closes the dialog. On success the "keyLoggedInUserId" boolean
        // is stored as false and the view is refreshed.
        if (resetPassword) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // If the status key is missing, getString throws. The catch below then handles it
                // the same way as a failed change.
                String status = jsonObject.getString("status");
                if (status.equals("success")) {
                    resetPasswordDialog.dismiss();
                    resetPassword = false;
                    AppUtils.showToast(context, context.getString(R.string.password_change_success));
                    AppUtils.setPreference(context, "keyLoggedInUserId", false);
                    profileView.onRefresh();
                } else {
                    AppUtils.showToast(context, context.getString(R.string.fail_message));
                    resetPassword = false;
                    resetPasswordDialog.dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.showToast(context, context.getString(R.string.fail_message));
                resetPassword = false;
                resetPasswordDialog.dismiss();
            }
            return;
        }

        // Runs for every reply other than one already handled above as a password change.
        if (response != "") {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // imageUploadService is checked before status, and only the first array element is
                // read. An empty array, or a reply that is not JSON, throws and is only logged, so
                // the view gets no callback.
                if (jsonObject.has("imageUploadService")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("imageUploadService");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String url = jsonObject1.getString("name");
                    profileView.showMessage(url);
                } else if (jsonObject.has("status")) {
                    String status = jsonObject.getString("status");
                    if (status.equals("success")) {
                        profileView.showWarning("Update successfully.");
                    } else if (status.equals("fail")) {
                        profileView.showError(context.getString(R.string.fail_message));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds and shows the reset dialog. The views are then looked up inside it, which works
     * because setContentView has already attached the inflated layout. email and contactNo are
     * kept by the Save listener for the request.
     */
    public void changePassword(String email, String contactNo) {
        resetPasswordDialog = new Dialog(context);
        final View promptView = LayoutInflater.from(context).inflate(R.layout.reset_password_dialog, null, false);
        resetPasswordDialog.setContentView(promptView);
        resetPasswordDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        resetPasswordDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        resetPasswordDialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        // Back presses and outside touches do not close the dialog. It closes only through Cancel
        // or after a password reply.
        resetPasswordDialog.setCancelable(false);
        resetPasswordDialog.show();

        final Button btnSave = resetPasswordDialog.findViewById(R.id.btnSave);
        final Button btnCancel = resetPasswordDialog.findViewById(R.id.btnCancel);
        final EditText mEdiTextPassword = resetPasswordDialog.findViewById(R.id.mEdiTextPassword);
        final EditText mEditTextConformPassword = resetPasswordDialog.findViewById(R.id.mEditTextConformPassword);

        ProgressBar progressBar = resetPasswordDialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        LinearLayout layoutHeaders = resetPasswordDialog.findViewById(R.id.layoutHeaders);

        TextView mTextViewLabel = (resetPasswordDialog.findViewById(R.id.mTextViewLabel));

        TextInputLayout etPasswordLayout = resetPasswordDialog.findViewById(R.id.etPasswordLayout);
        TextInputLayout etConformPasswordLayout = resetPasswordDialog.findViewById(R.id.etConformPasswordLayout);

        // Show the password in plain text while the layout is pressed
        etPasswordLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN switches the field to the visible-password variation and ACTION_UP
                // switches it back to hidden.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mEdiTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        break;

                    case MotionEvent.ACTION_UP:
                        mEdiTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                }
                // Returning false leaves the touch unconsumed, so the layout's normal touch
                // handling still runs.
                return false;
            }
        });

        // Does the same press-to-reveal for the confirmation field.
        etConformPasswordLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mEditTextConformPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        break;

                    case MotionEvent.ACTION_UP:
                        mEditTextConformPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                }
                return false;
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPasswordDialog.dismiss();
            }
        });

        btnSave.setText("Reset");
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pass = mEdiTextPassword.getText().toString();
                String confirmPass = mEditTextConformPassword.getText().toString();
                // The password is checked first: a length under 6, or failing
                // AppUtils.isValidPassword, shows invalid_password. For example, "abc" fails on
                // length. If it passes, an empty confirmation shows no message, a different one
                // shows password_not_match, and only an equal one sends the request.
                if (pass.length() < 6 || !AppUtils.isValidPassword(pass)) {
                    AppUtils.showToast(context, context.getString(R.string.invalid_password));
                } else if (pass.equals("")) {
                    AppUtils.showToast(context, context.getString(R.string.invalid_conform_password));
                } else {
                    if (confirmPass.length() > 0 && pass.length() > 0) {
                        if (pass.equals(confirmPass)) {
                            resetFinalPassword(email, contactNo, pass, confirmPass);
                        } else {
                            AppUtils.showToast(context, context.getString(R.string.password_not_match));
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends both the password and its confirmation with the email and contact number. The reply is
     * handled by the resetPassword branch of onResponse.
     */
    private void resetFinalPassword(String email, String contactNo, String pass, String confirmPass) {
        JSONObject jsonObject = new JSONObject();
        // The flag is set before execute, so it is already true when any reply to this request can
        // arrive.
        resetPassword = true;
        try {
            jsonObject.put("confirmPassword", confirmPass);
            jsonObject.put("password", pass);
            jsonObject.put("email", email);
            jsonObject.put("contact_no", contactNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = jsonObject.toString();
        ApiTask mTask = new ApiTask("https://server.example:6443/tracker/webapi/userregisterresources/changePassword", postData, "POST", this);
        mTask.execute();
    }
}
