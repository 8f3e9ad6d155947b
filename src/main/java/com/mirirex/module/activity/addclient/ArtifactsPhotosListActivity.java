/*
 * Lists artifact photos in a three-column grid fetched with one Retrofit call. onCreate builds a
 * request holding the company id, lets load() add what to fetch and create the call, and uses
 * photos() to pick the list out of the reply; subclasses override just those two hooks. A missing
 * body, a missing list and a failed call all become an empty list, which shows the not-found
 * label. Tapping a photo opens it full screen at an address built from the stored company id, user
 * id and the artifact's file name.
 */
package com.mirirex.module.activity.addclient;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.activity.fullscreenimage.FullScreenImageActivity;
import com.mirirex.module.adapter.datamodel.Artifact;
import com.mirirex.module.adapter.datamodel.LeadSourceName;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * The artifact photos of one stage change; a photo opens full screen.
 */
public class ArtifactsPhotosListActivity extends BaseActivity implements ArtifactsPhotoAdapter.PhotoShowListener {

    RecyclerView recyclerView;
    TextView lblDataNotFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artifacts_photos_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        lblDataNotFound = (TextView) findViewById(R.id.lblDataNotFound);

        Response request = new Response();
        request.setCompanyId((String) AppUtils.getPreference(this, "COMPANY_ID", 2));
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // load() runs before the call is queued, so it can still set the title; Retrofit delivers
        // both callbacks on the main thread, where the views can be touched.
        load(request, apiInterface).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // A null body and a null list both end up as an empty list, so showPhotos never
                // receives null.
                ArrayList<Artifact> artifacts = response.body() == null ? null : photos(response.body());
                showPhotos(artifacts == null ? new ArrayList<Artifact>() : artifacts);
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                showPhotos(new ArrayList<Artifact>());
            }
        });
    }

    /**
     * Titles the screen with the stage picked and asks the server for its photos.
     */
    protected Call<Response> load(Response request, ApiInterface apiInterface) {
        // Precondition: the opening intent carries a LeadSourceName under "DATA_KEY"; its stage
        // name titles the screen and its id selects the history.
        LeadSourceName leadSourceName = (LeadSourceName) getIntent().getExtras().getSerializable("DATA_KEY");
        getSupportActionBar().setTitle(leadSourceName.getTo_stage_name());
        request.setId(leadSourceName.getId());
        return apiInterface.getStageArtifactHistory(request);
    }

    protected ArrayList<Artifact> photos(Response body) {
        return body.getArtifactsHistoryList();
    }

    private void showPhotos(ArrayList<Artifact> artifacts) {
        // The adapter is replaced even for an empty list, so an earlier list is cleared.
        lblDataNotFound.setVisibility(artifacts.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new ArtifactsPhotoAdapter(this, artifacts, this));
    }

    @Override
    public void onPhotoShow(Object photo, int mode, int position) {
        // The adapter hands photos back as Object; here they are always Artifact.
        Artifact artifact = (Artifact) photo;
        ArrayList<String> imageList = new ArrayList<>();
        // The address is the image folder, then company id, user id, "artifact" and the file name;
        // company 5, user 12 and file a.jpg give …/5/12/artifact/a.jpg.
        imageList.add("https://server.example:6443/eTrack_agro/imageUploads/" + AppUtils.getPreference(this, "COMPANY_ID", 2)
                + "/" + AppUtils.getPreference(this, "USER_ID", 2) + "/artifact/" + artifact.getArtifact_name());
        Intent i = new Intent(this, FullScreenImageActivity.class);
        // The full-screen viewer takes a list even when there is one image.
        i.putExtra("imageList", imageList);
        startActivity(i);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
