/*
 * Screen for entering a new expense: a type from the category_names array, a note, an amount, a
 * date picked through the model and an optional image from the gallery or camera. On Save it
 * checks that the note, amount and date are filled, encodes any image as Base64 JPEG and passes
 * everything to ExpensesModel.postExpenses. The model answers through the ExpenseCallback methods.
 * showMessage writes text into the date field, showInfo clears the form and hides the progress
 * bar, and showError clears the form and leaves the screen. The save button and the progress bar
 * swap places while a post is pending.
 */
package com.mirirex.module.activity.expenses;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Expense;
import com.mirirex.mvp.model.ExpensesModel;
import com.mirirex.myapp.BaseActivity;

import app.mvp.view.ExpenseCallback;
import utils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CreateExpensesActivity extends BaseActivity implements ExpenseCallback {

    /**
     * Request code for the runtime camera permission, checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Request code for the gallery picker result.
     */
    private static final int SELECT_FILE = 1;
    /**
     * Request code for the camera capture result.
     */
    private static final int REQUEST_CAMERA_CODE = 1888;

    private ArrayAdapter<CharSequence> expenseTypeAdapter;
    private ExpensesModel expensesModel;
    /**
     * The latest picked or captured image, replaced by each new one. While it is null, Save sends
     * an encoding of zero bytes.
     */
    private Bitmap documentBitmap;
    /**
     * Created in onCreate. It is only dismissed, in showInfo.
     */
    Dialog dialog;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mSpinnerExpenseType)
    Spinner mSpinnerExpenseType;
    @BindView(R.id.mEditTextNote)
    EditText mEditTextNote;
    @BindView(R.id.mEditTextAmount)
    EditText mEditTextAmount;
    @BindView(R.id.mTextViewCurrency)
    TextView mTextViewCurrency;
    @BindView(R.id.mEditTextDate)
    EditText mEditTextDate;
    @BindView(R.id.mEditTextAttachment)
    EditText mEditTextAttachment;
    @BindView(R.id.txtCamera)
    TextView txtCamera;
    @BindView(R.id.txtAttachment)
    TextView txtAttachment;
    @BindView(R.id.mButtonSave)
    Button mButtonSave;
    @BindView(R.id.mImageDocumentView)
    ImageView mImageDocumentView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_expenses);
        // Must come before setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_create_expense));
        tvToolbarTitle.setText(getString(R.string.title_create_expense));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mImageDocumentView.setVisibility(View.GONE);
        expensesModel = new ExpensesModel(this, this);
        setupExpenseTypeSpinner();
        dialog = new Dialog(this);
        // The stored currency symbol is shown next to the amount field.
        String currency = (String) AppUtils.getPreference(this, "CURRENCY_SYMBOL", 2);
        mTextViewCurrency.setText(currency);
    }

    private void setupExpenseTypeSpinner() {
        expenseTypeAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.category_names,
                android.R.layout.simple_spinner_item);
        expenseTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerExpenseType.setAdapter(expenseTypeAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }

    @OnClick({R.id.mButtonSave, R.id.txtAttachment, R.id.txtCamera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mButtonSave:
                if (AppUtils.isNetworkAvailable(this)) {
                    String spinnerExpenseType = mSpinnerExpenseType.getSelectedItem().toString();
                    String expenseDescription = mEditTextNote.getText().toString();
                    String expenseAmount = mEditTextAmount.getText().toString();
                    String expenseDate = mEditTextDate.getText().toString();
                    // The image is encoded on every Save press, before the field checks run.
                    String base64 = encodeDocumentImage();
                    // Each failing check hides the progress again, so only the first empty field
                    // is reported, in the order note, amount, date.
                    showProgress();
                    if (expenseDescription.equals("")) {
                        hideProgress();
                        AppUtils.showMessage(this, getString(R.string.invalid_description));
                    } else if (expenseAmount.equals("")) {
                        hideProgress();
                        AppUtils.showMessage(this, getString(R.string.invalid_expense_amount));
                    } else if (expenseDate.equals("")) {
                        hideProgress();
                        AppUtils.showMessage(this, "Enter Date");
                    } else {
                        // The progress stays visible until the model calls showInfo or showError.
                        showProgress();
                        expensesModel.postExpenses(spinnerExpenseType, expenseDescription,
                                expenseAmount, expenseDate, base64);
                    }
                } else {
                    AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                }
                break;
            case R.id.txtAttachment:
                if (AppUtils.isNetworkAvailable(this)) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    Intent i = Intent.createChooser(intent, "Select Picture");
                    startActivityForResult(i, SELECT_FILE);
                } else {
                    AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                }
                break;
            case R.id.txtCamera:
                if (AppUtils.isNetworkAvailable(this)) {
                    // From Android M on, the camera needs a runtime grant. Without it, the
                    // permission is requested, and onRequestPermissionsResult starts the camera
                    // once it is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, REQUEST_CAMERA_CODE);
                        } else {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                        }
                    } else {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, REQUEST_CAMERA_CODE);
                    }
                } else {
                    AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A gallery pick is decoded to a bitmap for upload and previewed from its Uri. A decode
        // failure is only printed and leaves the previous attachment in place.
        if (requestCode == SELECT_FILE) {
            if (resultCode == RESULT_OK) {
                // The content Uri of the picked image is used both to decode the upload bitmap and
                // for the preview.
                Uri selectedImage = data.getData();
                try {
                    documentBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                    mImageDocumentView.setVisibility(View.VISIBLE);
                    mImageDocumentView.setImageURI(selectedImage);
                    mEditTextAttachment.setVisibility(View.GONE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (requestCode == REQUEST_CAMERA_CODE) {
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getExtras() != null) {
                        // A capture intent without an output Uri returns only a small thumbnail
                        // bitmap in the "data" extra. Unlike the gallery path, this branch leaves
                        // the attachment field visible.
                        documentBitmap = (Bitmap) data.getExtras().get("data");
                        mImageDocumentView.setVisibility(View.VISIBLE);
                        mImageDocumentView.setImageBitmap(documentBitmap);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // grantResults is empty when the permission request is cancelled, so the length check
            // comes first.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.showMessage(this, getString(R.string.permission_granted));
                startActivityForResult(new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA_CODE);
            } else {
                AppUtils.showMessage(this, "Permission denied");
            }
        }
    }

    private String encodeDocumentImage() {
        // Starts empty, so with no bitmap, or with a failed compression, zero bytes are encoded.
        byte[] imageInBytes = new byte[0];
        try {
            if (documentBitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Compresses to JPEG at quality 50 to shrink the upload.
                documentBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                imageInBytes = baos.toByteArray();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return Base64.encodeToString(imageInBytes, Base64.DEFAULT);
    }

    @OnTouch(R.id.mEditTextDate)
    public boolean setTouchOnEditTextDate(View view, MotionEvent event) {
        // Acts only on ACTION_UP, so one tap opens one date picker. Returning false lets the
        // EditText still handle the touch.
        if (event.getAction() == MotionEvent.ACTION_UP && view.getId() == R.id.mEditTextDate) {
            expensesModel.pickDate();
        }
        return false;
    }

    /**
     * Brings the save button back, so another Save can be pressed.
     */
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the save button while a post is pending, so it cannot be pressed twice.
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        mButtonSave.setVisibility(View.GONE);
    }

    /**
     * This screen does not show lists, so incoming lists are ignored.
     */
    @Override
    public void setExpenses(ArrayList<Expense> expensesList) {

    }

    @Override
    public void showError(String error) {
        // On error the fields are cleared and the amount is reset to "0", then the message is
        // shown and the screen is closed.
        mEditTextDate.setText("");
        mEditTextAmount.setText(String.valueOf(0));
        mEditTextNote.setText("");
        AppUtils.showMessage(this, error);
        hideProgress();
        onBackPressed();
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Text passed here becomes the date field's value, which Save then checks for emptiness.
        mEditTextDate.setText(message);
    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showInfo(String message) {
        // Hides the progress, shows the message, then clears the date, amount and note fields.
        hideProgress();
        AppUtils.showMessage(this, message);
        mEditTextDate.setText("");
        mEditTextAmount.setText("");
        mEditTextNote.setText("");
        dialog.dismiss();
    }
}
