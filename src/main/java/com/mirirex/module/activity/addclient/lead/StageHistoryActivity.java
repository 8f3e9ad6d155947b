/*
 * Reads a Location from the intent and asks the server for that client's stage history, sending
 * the stored company id. It then lists the result with StageNameHistoryAdapter and shows the empty
 * label when nothing arrives. A reply with no body, a body with no names and a failed call all end
 * as an empty list, so showHistory always gets a non-null list.
 */
package com.mirirex.module.activity.addclient.lead;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.StageNameHistoryAdapter;
import com.mirirex.module.adapter.datamodel.LeadSourceName;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * A lead's (or an opportunity's) stage changes, newest as the server sends them. Each entry opens
 * the artifacts taken for it.
 */
public class StageHistoryActivity extends BaseActivity {

    RecyclerView recyclerView;
    TextView lblDataNotFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getExtras() is null when the intent has no extras, so this screen must be started with a
        // Location under DATA_KEY and a title string.
        Location location = (Location) getIntent().getExtras().getSerializable("DATA_KEY");
        getSupportActionBar().setTitle(getIntent().getExtras().getString("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        lblDataNotFound = (TextView) findViewById(R.id.lblDataNotFound);

        Response request = new Response();
        request.setCompanyId((String) AppUtils.getPreference(this, "COMPANY_ID", 2));
        request.setClient_id(location.getId());
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // enqueue returns at once; on Android, Retrofit delivers both callbacks on the main
        // thread, which is why they can change views directly.
        apiInterface.getStageHistory(request).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // Retrofit gives a null body for non-2xx replies, so an HTTP 500 is shown the same
                // way as an empty history.
                ArrayList<LeadSourceName> history = response.body() == null ? null : response.body().getLeadSourceNames();
                showHistory(history == null ? new ArrayList<LeadSourceName>() : history);
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                // A network or parsing failure shows the empty label instead of an error message.
                showHistory(new ArrayList<LeadSourceName>());
            }
        });
    }

    private void showHistory(ArrayList<LeadSourceName> history) {
        // The label and the list are set together on each call, so whichever reply arrives decides
        // which one is seen.
        lblDataNotFound.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new StageNameHistoryAdapter(this, history));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back key.
        onBackPressed();
        return true;
    }
}
