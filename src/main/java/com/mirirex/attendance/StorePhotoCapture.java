/*
 * Opens camera 0 into the preview frame, counts down three seconds, then takes one picture and
 * shows the single action button that fits the mode: check-in, check-out or set profile picture.
 * Pressing check-in or check-out sends the photo as Base64 with the stored coordinates to
 * RegularAttendanceModel. Its StatusCallback replies close the screen on a warning or error, or
 * bring the button back after a network failure. The camera is held from onCreate until onDestroy
 * releases it.
 */
package com.mirirex.attendance;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.mirirex.mvp.model.RegularAttendanceModel;
import com.mirirex.myapp.BaseActivity;

import app.mvp.view.StatusCallback;
import camera.CameraPreview;
import utils.AppUtils;

/**
 * Takes the user's photo after a short countdown and marks the day's attendance in or out with it
 * (extras "tag" "in" or "out", "lat", "lng"), or, opened with the "PROFILE" extra, hands the photo
 * back as "ImageBytes".
 */
public class StorePhotoCapture extends BaseActivity implements StatusCallback {
    @BindView(R.id.txtTimer)
    TextView txtTimer;
    @BindView(R.id.camera_preview)
    FrameLayout cameraPreviewLayout;
    @BindView(R.id.layoutCamera)
    RelativeLayout layoutCamera;
    @BindView(R.id.btnCheckIn)
    Button btnCheckIn;
    @BindView(R.id.btnCheckOut)
    Button btnCheckOut;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mButtonSetProfilePick)
    Button mButtonSetProfilePick;
    @BindView(R.id.imgCameraChanger)
    ImageView imgCameraChanger;
    @BindView(R.id.mButtonCompleteOrder)
    Button mButtonCompleteOrder;

    private Camera camera;
    /**
     * JPEG bytes from the picture callback; null until they arrive, and null for good if the
     * camera never opened.
     */
    private byte[] photo;
    /**
     * Null in profile mode; otherwise the "tag" extra, where "in" means check-in and any other
     * value means check-out.
     */
    private String tag;
    /**
     * Read only when tag is non-null; in profile mode both stay 0.0.
     */
    private double latitude, longitude;
    private RegularAttendanceModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_photo_capture);
        ButterKnife.bind(this);
        model = new RegularAttendanceModel(this, this);
        Bundle extras = getIntent().getExtras();
        // The "PROFILE" key wins even when a tag is also present, and an intent with no extras at
        // all also means profile mode.
        tag = extras == null || extras.containsKey("PROFILE") ? null : extras.getString("tag");
        if (tag != null) {
            latitude = extras.getDouble("lat");
            longitude = extras.getDouble("lng");
        }
        // Every action button stays hidden until the countdown ends, so nothing can be pressed
        // before a photo exists.
        showButton(null);
        progressBar.setVisibility(View.GONE);
        // If the camera can't be opened, camera stays null and no preview is added; the countdown
        // still ends by showing the button, with no photo.
        try {
            camera = Camera.open(0);
            cameraPreviewLayout.addView(new CameraPreview(this, camera));
        } catch (RuntimeException e) {
            Log.e("Exception ", String.valueOf(e.getMessage()));
        }
        // Three seconds in one-second ticks; integer division floors what is left, so about 2999
        // ms remaining shows as 2.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txtTimer.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                txtTimer.setVisibility(View.GONE);
                if (camera != null) {
                    // Only the JPEG callback is passed, and the button appears only once the bytes
                    // are stored, so a press after that always has the photo.
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] bytes, Camera camera) {
                            photo = bytes;
                            showButton(tag == null ? mButtonSetProfilePick : tag.equals("in") ? btnCheckIn : btnCheckOut);
                        }
                    });
                } else {
                    // With no camera the button still appears, and a press then sends an empty
                    // image string.
                    showButton(tag == null ? mButtonSetProfilePick : tag.equals("in") ? btnCheckIn : btnCheckOut);
                }
            }
        }.start();
    }

    /**
     * Shows only the given action button (none for null).
     */
    private void showButton(Button button) {
        // Sets each of the four buttons, so whichever one was showing before is hidden.
        for (Button each : new Button[]{btnCheckIn, btnCheckOut, mButtonSetProfilePick, mButtonCompleteOrder}) {
            each.setVisibility(each == button ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.btnCheckIn, R.id.btnCheckOut, R.id.mButtonSetProfilePick, R.id.mButtonCompleteOrder})
    public void onViewClicked(View view) {
        // A missing photo becomes an empty string rather than null for both attendance calls.
        String image = photo == null ? "" : Base64.encodeToString(photo, Base64.DEFAULT);
        switch (view.getId()) {
            case R.id.btnCheckIn:
                // The button is hidden and the progress bar shown, so the same request can't be
                // sent twice while one is in flight.
                showButton(null);
                progressBar.setVisibility(View.VISIBLE);
                model.setInTime(image, latitude, longitude);
                break;
            case R.id.btnCheckOut:
                showButton(null);
                progressBar.setVisibility(View.VISIBLE);
                model.setOutTime(image, latitude, longitude);
                break;
            case R.id.mButtonSetProfilePick:
                // Without a photo the screen closes with no result set, so the caller gets
                // RESULT_CANCELED.
                if (photo != null) {
                    setResult(RESULT_OK, new Intent().putExtra("ImageBytes", photo));
                }
                finish();
                break;
        }
    }

    @Override
    public void showWarning(String message) {
        AppUtils.showToast(this, message);
        finish();
    }

    @Override
    public void showError(String message) {
        progressBar.setVisibility(View.GONE);
        AppUtils.showToast(this, message);
        finish();
    }

    @Override
    public void onNetConnectionError() {
        progressBar.setVisibility(View.GONE);
        // Brings back the same button, so the user can retry with the photo already taken.
        showButton(tag.equals("in") ? btnCheckIn : btnCheckOut);
        AppUtils.showToast(this, getString(R.string.no_internet_connection));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the camera for other apps; nulling it makes a countdown that ends after
        // this skip takePicture.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
