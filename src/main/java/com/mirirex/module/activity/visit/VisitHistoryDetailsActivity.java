/*
 * Shows one visit record passed in the launching intent under the key "data". onCreate fills the
 * text views, then hides the attendees and location views based on the stored company type and the
 * record's status. It loads the check-in and check-out photos from a built server URL when a
 * network is available, and from a stored local path when it is not. The fields beatPlan,
 * locationDialog and the two image URLs are set in onCreate and read later by the click handlers,
 * so those handlers rely on onCreate having finished. Tapping a photo opens it full screen.
 * Tapping the location text opens a dialog with a map that marks where the visit was checked in
 * and out.
 */
package com.mirirex.module.activity.visit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirirex.R;
import com.mirirex.module.activity.fullscreenimage.FullScreenImageActivity;
import com.mirirex.module.adapter.datamodel.BeatPlan;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import utils.AppUtils;

public class VisitHistoryDetailsActivity extends BaseActivity {

    /**
     * Created once in onCreate and reused by every showLocationDialog call, which replaces its
     * content view each time.
     */
    Dialog locationDialog;
    /**
     * Set only on the online path when the record has an image file name; otherwise they stay "",
     * which showImage treats as no image, so tapping a photo does nothing offline.
     */
    String inImageUrl = "", outImageUrl = "";
    /**
     * Read from the intent extras in onCreate; every text view, image and map marker reads from
     * it, so it must be non-null once onCreate has run.
     */
    BeatPlan beatPlan;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtClientName)
    TextView txtClientName;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.txtTextViewDate)
    TextView txtTextViewDate;
    @BindView(R.id.txtInTime)
    TextView txtInTime;
    @BindView(R.id.txtOutTime)
    TextView txtOutTime;
    @BindView(R.id.mTextViewRemark)
    TextView mTextViewRemark;
    @BindView(R.id.mTextViewMemberName)
    TextView mTextViewMemberName;
    @BindView(R.id.mTextViewPlanIn)
    TextView mTextViewPlanIn;
    @BindView(R.id.mTextViewPlanOut)
    TextView mTextViewPlanOut;
    @BindView(R.id.mTextViewLocation)
    TextView mTextViewLocation;
    @BindView(R.id.mLabelInImage)
    TextView mLabelInImage;
    @BindView(R.id.mLabelOutImage)
    TextView mLabelOutImage;
    @BindView(R.id.imgIn)
    CircleImageView imgIn;
    @BindView(R.id.imgOut)
    CircleImageView imgOut;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.mTextViewMemberAttendees)
    TextView mTextViewMemberAttendees;

    /**
     * Read from preferences in onCreate; 0 shows the attendees line, any other value hides it.
     */
    int companyType;
    /**
     * Used as a path segment in both image URLs.
     */
    String companyId;

    /**
     * One handler for all three clickable views, chosen by view id.
     */
    @OnClick({R.id.imgIn, R.id.imgOut, R.id.mTextViewLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgIn:
                showImage(inImageUrl);
                break;
            case R.id.imgOut:
                showImage(outImageUrl);
                break;
            case R.id.mTextViewLocation:
                // The map dialog opens only when a network is available; otherwise a toast
                // explains why nothing opens.
                if (AppUtils.isNetworkAvailable(this)) {
                    showLocationDialog();
                } else {
                    AppUtils.showToast(this, getString(R.string.no_internet_connection));
                }
                break;
        }
    }


    /**
     * The list and start index travel as the extras "imageList" and "position"; the request code
     * is 12, and this activity does not override onActivityResult here.
     */
    private void openFullScreenImages(ArrayList<String> imageList, int position) {
        Intent intent = new Intent(this, FullScreenImageActivity.class);
        intent.putExtra("imageList", imageList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 12);
    }

    /**
     * An empty path opens nothing; any other path becomes a one-element list shown from index 0.
     */
    public void showImage(final String path) {
        ArrayList<String> imageList = new ArrayList<>();
        if (!path.equals("")) {
            imageList.add(path);
            openFullScreenImages(imageList, 0);
        }
    }

    /**
     * The dialog's MapView gets no lifecycle calls from the activity, so this method forwards
     * onCreate and onResume itself. The dismiss listener forwards onPause and onDestroy. Each
     * opening inflates a new layout, so each MapView lives only as long as one showing of the
     * dialog.
     */
    public void showLocationDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.attendance_google_map_location, null, false);
        locationDialog.setContentView(view);
        locationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        locationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        locationDialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        locationDialog.setCancelable(true);
        locationDialog.show();
        final MapView mapView = locationDialog.findViewById(R.id.mapView);
        final ImageView closeImage = locationDialog.findViewById(R.id.imgCloseDialog);
        TextView name = locationDialog.findViewById(R.id.mTextViewName);
        name.setText(beatPlan.getName());
        // Initialises the Maps SDK before the map and CameraUpdateFactory are used below.
        MapsInitializer.initialize(this);
        // The dialog's saved state is passed as the MapView's creation bundle.
        mapView.onCreate(locationDialog.onSaveInstanceState());
        mapView.onResume();
        // Setting the listener again on the reused dialog replaces the previous one, so only the
        // current MapView is paused and destroyed.
        locationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mapView.onPause();
                mapView.onDestroy();
            }
        });
        // The camera starts at a fixed default point, then moves to the check-in point and then to
        // the check-out point when each is present, so the last valid point ends up centred. With
        // both present, the map ends centred on the check-out point and zooms to level 18 over
        // 2000 ms. Any exception, such as a coordinate string that does not parse, is caught and
        // printed, and the markers that were not yet added are skipped.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                try {
                    // Default camera position until the visit markers are placed
                    LatLng latLng = new LatLng(18.516726, 73.856255);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));


                    // A latitude of "0" or "" counts as no check-in location, so no marker is
                    // added.
                    if (!beatPlan.getCi_lat().equals("0") && !beatPlan.getCi_lat().isEmpty()) {
                        LatLng latLngBegin = new LatLng(Double.parseDouble(beatPlan.getCi_lat()), Double.parseDouble(beatPlan.getCi_long()));
                        googleMap.addMarker(new MarkerOptions().position(latLngBegin).title("In Location").snippet(AppUtils.getAddress(getApplication(), Double.parseDouble(beatPlan.getCi_lat()), Double.parseDouble(beatPlan.getCi_long()))));
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLngBegin));
                        googleMap.getUiSettings().setZoomControlsEnabled(true);
                        googleMap.animateCamera(CameraUpdateFactory.zoomTo(18), 2000, null);
                    }

                    // Unlike the check-in branch, this one also tests for null, so a record with
                    // no check-out coordinates just gets no second marker.
                    if (beatPlan.getCo_lat() != null && !beatPlan.getCo_lat().equals("0") && !beatPlan.getCo_lat().isEmpty()) {
                        LatLng latLngOut = new LatLng(Double.parseDouble(beatPlan.getCo_lat()), Double.parseDouble(beatPlan.getCo_long()));
                        googleMap.addMarker(new MarkerOptions().position(latLngOut).title("Out Location").snippet(AppUtils.getAddress(getApplication(), Double.parseDouble(beatPlan.getCo_lat()), Double.parseDouble(beatPlan.getCo_long()))));
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLngOut));
                        googleMap.getUiSettings().setZoomControlsEnabled(true);
                        googleMap.animateCamera(CameraUpdateFactory.zoomTo(18), 2000, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Dismissing through the close icon runs the dismiss listener above, which releases the
        // map.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_history_details);
        ButterKnife.bind(this);

        // Built here so every later showLocationDialog call reuses the same dialog.
        locationDialog = new Dialog(this);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        companyType = (int) AppUtils.getPreference(this, "COMPANY_TYPE", 1);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_visit_history));
        tvToolbarTitle.setText("visit history");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The record arrives as a parcelable under "data", the key
        // VisitHistoryFilterActivity.setTaskObject uses when it opens this screen.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                beatPlan = bundle.getParcelable("data");
            }
        }

        txtClientName.setText(beatPlan.getClientName());
        txtAddress.setText(beatPlan.getAddress());
        txtDescription.setText(beatPlan.getJobDescription());
        txtTextViewDate.setText(beatPlan.getDate());

        txtInTime.setText(beatPlan.getInTime());
        txtOutTime.setText(beatPlan.getOutTime());
        mTextViewRemark.setText(beatPlan.getRemark());
        mTextViewPlanIn.setText(beatPlan.getScheduleInTime());
        mTextViewPlanOut.setText(beatPlan.getScheduleOutTime());
        mTextViewMemberName.setText(beatPlan.getName());

        if (companyType == 0 ) {
            mTextViewMemberAttendees.setText(beatPlan.getPeople_in_visit());
            mTextViewMemberAttendees.setVisibility(View.VISIBLE);
        } else {
            mTextViewMemberAttendees.setVisibility(View.GONE);
        }

        // The comparison is exact and case-sensitive: only the status "Pending" hides the location
        // link, and every other status shows it.
        if (beatPlan.getStatus().equals("Pending")) {
            mTextViewLocation.setVisibility(View.GONE);
        } else {
            mTextViewLocation.setVisibility(View.VISIBLE);
        }

        // Online, the images load from the server and their URLs are kept for full-screen viewing.
        // Offline, the stored value is decoded as a local file path and the URL fields stay "".
        if (AppUtils.isNetworkAvailable(this)) {

            // An empty file name shows the no_image background and leaves inImageUrl as "".
            if (beatPlan.getCheck_in_image().equals("")) {
                imgIn.setBackground(getResources().getDrawable(R.drawable.no_image));
            } else {

                // The URL is a fixed base path followed by companyId, the record id, "/visit/" and
                // the file name. For example, companyId "5", id "42" and file "a.jpg" end in
                // 5/42/visit/a.jpg, and ApiClient.server then processes the result.
                inImageUrl = ApiClient.server("https://files.example:6443/eTrack_agro/imageUploads/" + companyId + "/" + beatPlan.getId() + "/visit/" + beatPlan.getCheck_in_image());
                // no_image is used both while the image loads and if the load fails.
                RequestOptions options = RequestOptions
                        .placeholderOf(getResources().getDrawable(R.drawable.no_image))
                        .error(getResources().getDrawable(R.drawable.no_image));

                Glide.with(this)
                        .load(inImageUrl)
                        .apply(options)
                        .into(imgIn);
            }

            if (beatPlan.getCheck_out_image().equals("")) {
                imgOut.setBackground(getResources().getDrawable(R.drawable.no_image));
            } else {
                outImageUrl = ApiClient.server("https://files.example:6443/eTrack_agro/imageUploads/" + companyId + "/" + beatPlan.getId() + "/visit/" + beatPlan.getCheck_out_image());
                Glide.with(this)
                        .load(outImageUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.no_image).error(R.drawable.no_image))
                        .into(imgOut);

            }
        } else {
            // Offline, the name is null-checked before use, and the "in image" label appears only
            // when a local image is set.
            if (beatPlan.getCheck_in_image() != null && !beatPlan.getCheck_in_image().equals("")) {
                mLabelInImage.setVisibility(View.VISIBLE);
                imgIn.setImageBitmap(AppUtils.getBitmapFromPath(beatPlan.getCheck_in_image()));
            } else {
                imgIn.setBackground(getResources().getDrawable(R.drawable.no_image));
            }
            if (beatPlan.getCheck_out_image() != null && !beatPlan.getCheck_out_image().equals("")) {
                mLabelOutImage.setVisibility(View.VISIBLE);
                imgOut.setImageBitmap(AppUtils.getBitmapFromPath(beatPlan.getCheck_out_image()));
            } else {
                imgOut.setBackground(getResources().getDrawable(R.drawable.no_image));
            }
        }


    }

    /**
     * The toolbar's up arrow acts as back; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
