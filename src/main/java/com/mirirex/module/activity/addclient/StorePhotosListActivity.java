/*
 * Reuses the photo grid for one store: load() titles the screen with the store's name and asks for
 * that client's artifacts, and photos() reads the artifact list from the reply.
 */
package com.mirirex.module.activity.addclient;

import com.mirirex.module.adapter.datamodel.Artifact;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The photos kept for one store (its artifacts); a photo opens full screen.
 */
public class StorePhotosListActivity extends ArtifactsPhotosListActivity {

    @Override
    protected Call<Response> load(Response request, ApiInterface apiInterface) {
        // Precondition: a Location under "Store" in the extras; its id is sent as the client id.
        Location store = (Location) getIntent().getExtras().getSerializable("Store");
        getSupportActionBar().setTitle(store.getName());
        request.setClient_id(store.getId());
        return apiInterface.getArtifacts(request);
    }

    @Override
    protected ArrayList<Artifact> photos(Response body) {
        return body.getArtifacts();
    }
}
