/*
 * Takes a photo after a five-second countdown and sends it, with the current location, to check
 * in, check out or complete a task. onCreate reads the record id, the in/out tag and the task from
 * the intent, then starts the preview. When the countdown ends, one action button is chosen:
 * complete order when a "Complete" extra is present, otherwise check in or check out by tag. A
 * picture is then taken, and its callback enables that button. On a click, the location is read
 * and sent through SendTrackingLocationModel, and the rotated, JPEG-compressed, Base64 image goes
 * to CheckInPresenter. The presenter reports back through the listener callbacks, several of which
 * leave the screen. The camera is released on back, on switching cameras and in onDestroy.
 */
package com.mirirex.module.activity.facecamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.MyTask;
import com.mirirex.mvp.model.SendTrackingLocationModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.attendance.CheckInPresenter;
import app.tasks.TaskActionListener;
import camera.CameraPreview;
import sync.OfflineCheckInSync.NetworkErrorListener;
import gps.LocationHelper;
import utils.AppUtils;
import android.support.v4.content.ContextCompat;

public class CameraActivity extends AppCompatActivity implements TaskActionListener, NetworkErrorListener {
    @BindView(R.id.btnCheckIn)
    Button btnCheckIn;
    @BindView(R.id.btnCheckOut)
    Button btnCheckOut;
    @BindView(R.id.imgCameraChanger)
    ImageView imgCameraChanger;
    @BindView(R.id.cameraPreviewLayout)
    FrameLayout cameraPreviewLayout;
    @BindView(R.id.txtTimer)
    TextView txtTimer;

    /**
     * The last decoded picture. It stays null until pictureCallback runs, and then
     * encodeCapturedImage returns null.
     */
    Bitmap capturedImage;
    @BindView(R.id.mButtonCompleteOrder)
    Button mButtonCompleteOrder;
    @BindView(R.id.activityMain)
    RelativeLayout activityMain;

    private CameraPreview cameraPreview;
    private Camera camera;
    private CountDownTimer countDownTimer;

    /**
     * The camera openCamera opened last, as a string. It flips before each open, so the first open
     * uses camera 0.
     */
    private String cameraFacing = "1";
    /**
     * The value given to startPreview. It only sets the rotation in encodeCapturedImage: 1 gives
     * 90 degrees, anything else gives -90.
     */
    private int cameraId = 1;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutCamera)
    RelativeLayout layoutCamera;
    @BindView(R.id.mButtonSetProfilePick)
    Button mButtonSetProfilePick;
    /**
     * The last location fix, refreshed in onResume and by each button click.
     */
    private double latitude, longitude;

    private LocationHelper locationTracker;
    private SendTrackingLocationModel trackingModel;
    private CheckInPresenter presenter;
    private MyTask task;
    private String recordId, attendanceTag, companyId;

    /**
     * Decodes the JPEG bytes from takePicture and enables all three buttons, even when decoding
     * fails and capturedImage is null.
     */
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            capturedImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (null != capturedImage){}
            btnCheckOut.setEnabled(true);
            btnCheckIn.setEnabled(true);
            mButtonCompleteOrder.setEnabled(true);
        }
    };

    // Toggles between the two cameras on every call; the argument is not used
    private Camera openCamera(int cameraID) {
        // Camera.open assigns camera before the parameters are set, so null is returned only when
        // opening itself throws. An error in the parameter calls returns the opened camera
        // unconfigured.
        Camera camera = null;
        try {
            if (cameraFacing.equals("1")) {
                cameraFacing = "0";
                imgCameraChanger.setColorFilter(ContextCompat.getColor(CameraActivity.this, R.color.white),
                        android.graphics.PorterDuff.Mode.MULTIPLY);
            } else if (cameraFacing.equals("0")) {
                cameraFacing = "1";
                imgCameraChanger.setColorFilter(ContextCompat.getColor(CameraActivity.this, R.color.color333333),
                        android.graphics.PorterDuff.Mode.MULTIPLY);
            }
            camera = Camera.open(Integer.parseInt(cameraFacing));
            Camera.Parameters params = camera.getParameters();
            camera.setDisplayOrientation(90);
            // Asks for 320x240 pictures. If the camera does not support that size, setParameters
            // throws, and the exception is caught below.
            params.setPictureSize(320, 240);
            camera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    private void fetchLocation() {
        // Requests a fresh fix before reading it. Without a fix, the settings alert is shown and
        // latitude and longitude keep their old values.
        locationTracker.getLocation();
        if (locationTracker.canGetLocation()) {
            latitude = locationTracker.getLatitude();
            longitude = locationTracker.getLongitude();
        } else {
            locationTracker.showSettingsAlert();
        }
    }

    /**
     * Rotates the capture before compressing it. A 320x240 picture rotated 90 degrees becomes
     * 240x320, and it is then saved as JPEG at quality 50 and Base64-encoded with DEFAULT flags,
     * which wrap lines.
     */
    private String encodeCapturedImage() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Log.e("CameraView=>", "" + cameraId);

        if (null == capturedImage) {
            return null;
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(cameraId == 1 ? 90 : -90);

            Bitmap bitmap = Bitmap.createBitmap(capturedImage, 0, 0, capturedImage.getWidth(), capturedImage.getHeight(), matrix, true);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            Log.e("BitMap", bitmap.toString());
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        }
    }

    /**
     * Cancels any running countdown and removes the old preview before opening the next camera, so
     * only one timer and one preview view exist. All action buttons are hidden until the countdown
     * ends.
     */
    private void startPreview(int id) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (null != cameraPreview) {
            cameraPreviewLayout.removeView(cameraPreview);
        }
        cameraId = id;
        layoutCamera.setVisibility(View.VISIBLE);
        camera = openCamera(id);
        cameraPreview = new CameraPreview(this, camera);
        cameraPreviewLayout.addView(cameraPreview);
        btnCheckOut.setVisibility(View.GONE);
        btnCheckIn.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        mButtonCompleteOrder.setVisibility(View.GONE);
        mButtonSetProfilePick.setVisibility(View.GONE);
        // The timer runs for 5000 ms and ticks every 1000 ms. onFinish then picks the button and
        // takes the picture.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                cameraPreviewLayout.setVisibility(View.VISIBLE);
                // millisUntilFinished is shown as whole seconds; for example, 4999 shows 4.
                txtTimer.setText("" + millisUntilFinished / 1000);
                btnCheckOut.setEnabled(false);
                btnCheckIn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                try {
                    txtTimer.setVisibility(View.GONE);
                    // The buttons below stay disabled until pictureCallback has run; the
                    // picture is taken after them. Without a camera no picture comes, so they
                    // are enabled at once.
                    cameraPreviewLayout.setVisibility(View.VISIBLE);
                    btnCheckOut.setEnabled(false);
                    btnCheckIn.setEnabled(false);
                    mButtonCompleteOrder.setEnabled(false);
                    // The "Complete" extra takes precedence over the attendance tag.
                    if (getIntent().hasExtra("Complete")) {
                        btnCheckIn.setVisibility(View.GONE);
                        mButtonCompleteOrder.setVisibility(View.VISIBLE);
                        mButtonCompleteOrder.setEnabled(false);
                        btnCheckOut.setVisibility(View.GONE);
                    } else {
                        // A tag of "in" shows check-in, and any other value shows check-out. A
                        // null tag throws here, and the catch below enables the buttons.
                        if (attendanceTag.equals("in")) {
                            btnCheckIn.setVisibility(View.VISIBLE);
                            btnCheckOut.setVisibility(View.GONE);
                            btnCheckIn.setEnabled(false);
                        } else {
                            btnCheckIn.setVisibility(View.GONE);
                            btnCheckOut.setVisibility(View.VISIBLE);
                            btnCheckOut.setEnabled(false);
                        }
                    }
                    if (null != camera) {
                        camera.takePicture(null, null, pictureCallback);
                    } else {
                        btnCheckOut.setEnabled(true);
                        btnCheckIn.setEnabled(true);
                        mButtonCompleteOrder.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    btnCheckOut.setEnabled(true);
                    btnCheckIn.setEnabled(true);
                    mButtonCompleteOrder.setEnabled(true);
                }
            }
        }.start();
    }

    @Override
    public void onTaskSelected(String message) {
        Intent intent = new Intent();
        intent.putExtra("result", "done");
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onTaskDeleted(String message) {
        progressBar.setVisibility(View.GONE);
        AppUtils.showMessage(CameraActivity.this, message);
        onBackPressed();
    }

    @Override
    public void onTaskUpdated(String message, String taskId) {
    }

    /**
     * Shows the attendance-marked message and leaves through onBackPressed, which also releases
     * the camera.
     */
    public void onCheckInMarked() {
        progressBar.setVisibility(View.GONE);
        AppUtils.showMessage(CameraActivity.this, getString(R.string.check_in_attendance_marked));
        onBackPressed();
    }

    @Override
    public void onRefreshRequested() {
        onBackPressed();
    }

    @Override
    public void onTaskStatusChanged(String message) {
        progressBar.setVisibility(View.GONE);
        AppUtils.showMessage(CameraActivity.this, message);
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK carries speech recognizer results. The first result
        // becomes the presenter's remark text.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String voice = result.get(0);
            presenter.setRemarkText(voice);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseCamera();
    }

    /**
     * Detaches the preview callbacks before release and sets camera to null, so repeated calls are
     * harmless. A RuntimeException from the camera is swallowed.
     */
    private void releaseCamera() {
        try {
            if (null != camera) {
                camera.setPreviewCallback(null);
                cameraPreview.getHolder().removeCallback(cameraPreview);
                camera.release();
                camera = null;
            }
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }

    @Override
    public void onDataCleared() {
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        locationTracker.stopUpdates();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);

        presenter = new CheckInPresenter(this, this);
        // getExtras() must be non-null, so this activity needs intent extras. "id" and "tag" are
        // read from them.
        recordId = getIntent().getExtras().getString("id");
        attendanceTag = getIntent().getExtras().getString("tag");
        task = (MyTask) getIntent().getSerializableExtra("data");
        String f_name = (String) AppUtils.getPreference(this, "F_NAME", 2);
        String l_name = (String) AppUtils.getPreference(this, "L_NAME", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        String userID = (String) AppUtils.getPreference(this, "USER_ID", 2);

        btnCheckOut.setVisibility(View.GONE);
        btnCheckIn.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        layoutCamera.setVisibility(View.VISIBLE);

        locationTracker = new LocationHelper(this);
        trackingModel = new SendTrackingLocationModel(this);
        int companyType = (int) AppUtils.getPreference(this, "COMPANY_TYPE", 1);
        // Because openCamera flips cameraFacing from "1" to "0" first, this opens camera 0 while
        // cameraId is 1, so the photo is rotated by 90 degrees.
        startPreview(1);
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(CameraActivity.this, getString(R.string.no_internet_connection));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the location on every resume, including after returning from the location
        // settings screen.
        fetchLocation();
    }

    @OnClick({R.id.btnCheckIn, R.id.btnCheckOut, R.id.imgCameraChanger, R.id.mButtonCompleteOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hides both buttons and shows progress, sends a "ClientIn" location, then checks in
            // with the encoded image. Without a location it restores the check-in button and hides
            // the progress.
            case R.id.btnCheckIn:
                progressBar.setVisibility(View.VISIBLE);
                btnCheckIn.setVisibility(View.GONE);
                btnCheckOut.setVisibility(View.GONE);
                locationTracker.getLocation();
                if (locationTracker.canGetLocation()) {
                    latitude = locationTracker.getLatitude();
                    longitude = locationTracker.getLongitude();

                    trackingModel.sendLocation(latitude, longitude, "ClientIn");
                    presenter.checkIn(task.getTaskId(), task.getLocationId(), companyId, recordId, task.getDate(), "Check In", encodeCapturedImage(), latitude, longitude, task);
                } else {
                    locationTracker.showSettingsAlert();
                    progressBar.setVisibility(View.GONE);
                    btnCheckIn.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnCheckOut:
                // Opens the presenter's remark dialog with an empty remark instead of submitting
                // directly. The check-out button stays visible.
                progressBar.setVisibility(View.GONE);
                btnCheckIn.setVisibility(View.GONE);
                btnCheckOut.setVisibility(View.VISIBLE);
                locationTracker.getLocation();
                if (locationTracker.canGetLocation()) {
                    latitude = locationTracker.getLatitude();
                    longitude = locationTracker.getLongitude();

                    trackingModel.sendLocation(latitude, longitude, "ClientOut");
                    presenter.showRemarkDialog(task.getName(), task.getTaskId(), task.getLocationId(), companyId, recordId, task.getDate(), "Check Out", "", encodeCapturedImage(), latitude, longitude, task);
                } else {
                    locationTracker.showSettingsAlert();
                }
                break;
            // Releases the current camera before opening another one. The flip in openCamera
            // decides which camera opens; the argument only sets the rotation of the encoded image.
            case R.id.imgCameraChanger:
                if (null != camera) {
                    camera.setPreviewCallback(null);
                    cameraPreview.getHolder().removeCallback(cameraPreview);
                    camera.release();
                    camera = null;
                }
                startPreview(cameraFacing.equals("1") ? 1 : 0);
                break;
            case R.id.mButtonCompleteOrder:
                // No new fix is requested here. The coordinates come from the last getLocation
                // call, made in onResume or an earlier click. Like check-out, it reports
                // "ClientOut".
                mButtonCompleteOrder.setVisibility(View.GONE);
                if (locationTracker.canGetLocation()) {
                    latitude = locationTracker.getLatitude();
                    longitude = locationTracker.getLongitude();

                    trackingModel.sendLocation(latitude, longitude, "ClientOut");
                    presenter.showRemarkDialog(task.getName(), task.getTaskId(), task.getLocationId(), companyId, recordId, task.getDate(), "Check Out", "", encodeCapturedImage(), latitude, longitude, task);
                } else {
                    locationTracker.showSettingsAlert();
                    mButtonCompleteOrder.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
