/*
 * Shows the user's opportunity clients in a searchable list and lets the user record a stage, with
 * photos, for one client or convert that client. Client data arrives through the clientList
 * callback, is kept in locations, and the toolbar search filters it. The stage dialog opened by
 * onStage is filled by four Retrofit calls. Photos are added through showImageChooser and
 * onActivityResult, and Submit is posted through ApiTask. Conversion fetches a form first, may
 * build it as views at runtime, stores the answers in formJsonData and posts them after a
 * confirmation. Every ApiTask reply lands in onResponse, which tells the replies apart by
 * requestType, so that field is set before each request starts.
 */
package com.mirirex.module.activity.addclient.opportunity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.addclient.lead.StageAdapter;
import com.mirirex.module.activity.addclient.lead.StageHistoryActivity;
import com.mirirex.module.adapter.AlphabetsAdapter;
import com.mirirex.module.adapter.AlphabetsAdapter1;
import com.mirirex.module.adapter.OpportunityClientListAdapter;
import com.mirirex.module.adapter.StageListAdapter;
import com.mirirex.module.adapter.datamodel.Alphabets;
import com.mirirex.module.adapter.datamodel.Artifact;
import com.mirirex.module.adapter.datamodel.ArtifactImages;
import com.mirirex.module.adapter.datamodel.Form;
import com.mirirex.module.adapter.datamodel.FormDetails;
import com.mirirex.module.adapter.datamodel.LeadStageName;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.wang.avi.AVLoadingIndicatorView;

import app.mvp.view.LocationCallback;
import network.ApiTask;
import utils.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * One activity serves as the listener for search text, the client list callback, both alphabet
 * adapters, the client row actions, the stage grid's image chooser, pull to refresh and ApiTask
 * replies. Most of its state is therefore shared between callbacks that run at different times.
 */
public class OpportunityClientListActivity extends AppCompatActivity implements SearchView.OnQueryTextListener,LocationCallback,AlphabetsAdapter.onTab,ApiTask.ResponseListener,OpportunityClientListAdapter.onClientClick,StageAdapter.ImageChooserListener,SwipeRefreshLayout.OnRefreshListener, AlphabetsAdapter1.onTab {

    /**
     * Vertical list of clients. showClients gives it a new adapter each time the data or the
     * search text changes.
     */
    @BindView(R.id.recyclerView)
     RecyclerView recyclerView;
    /**
     * Horizontal letter row. It is filled in onCreate but hidden straight away, so onAlphaSelect
     * only runs if something makes it visible again.
     */
    @BindView(R.id.recyclerViewAlphabets)
    RecyclerView recyclerViewAlphabets;
    /**
     * Built in onCreate with this activity as its callback. Each getClientList call made here is
     * answered through clientList.
     */
    private ClientListModel clientListModel;
    /**
     * Full, unfiltered client list from the last clientList call. Search filters copy from it and
     * never change it. It stays null until the first reply, and until then typing in the search
     * box does nothing.
     */
    private ArrayList<Location> locations;
    /**
     * Read once in onCreate from preferences and cast to String. They go into every request this
     * activity sends.
     */
    private String companyId, userId;

    RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    /**
     * The stage dialog's views. onStage assigns them again for each dialog it opens, so they point
     * at the newest dialog and are null before the first one.
     */
    RecyclerView stageRecyclerView;
    StageAdapter stageAdapter;
    Spinner stageSpinner;
    Dialog stageDialog;
    /**
     * Bitmap from the last camera or gallery result. It keeps its value between results, and
     * onActivityResult encodes whatever it holds.
     */
    Bitmap photoBitmap;
    /**
     * Position of the grid cell that asked for a photo, stored by showImageChooser.
     */
    private int imagePosition;

    /**
     * Passed to DatePickerDialog as the starting date. The touch handler moves the picker to today
     * with updateDate before showing it.
     */
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;
    /**
     * Id of the stage chosen in the stage spinner, or "" while the "Select stage" placeholder is
     * selected. Submit refuses to send while it is "".
     */
    private String selectedStageId = "";
    /**
     * Progress bar and header row of the current stage dialog. Submit swaps them, and an
     * "ArtifactFailed" reply swaps them back.
     */
    ProgressBar progressBar;
    LinearLayout headersLayout;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarContainer)
    LinearLayout toolbarContainer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    /**
     * Form answers as a JSON string. A Proceed button sets it, and the "Yes" handler of
     * confirmConversion sends it as json_data.
     */
    String formJsonData = "";
    /**
     * Entries of the stage grid that the user adds: empty placeholders from Add More and photos
     * from onActivityResult. onStage clears it for each new dialog.
     */
    ArrayList<ArtifactImages> artifactImages = new ArrayList<>();
    /**
     * Tells onResponse how to read the next ApiTask reply. Save sets it to 1 and onConvertClient
     * sets it to 0.
     */
    private int requestType;
    /**
     * Client chosen for conversion. confirmConversion reads it later, after the form request and
     * dialog.
     */
    private Location selectedLocation;

    /**
     * Binds the views, sets up the toolbar and reads the ids. It does not load clients, because
     * onResume, which follows onCreate, makes the first getClientList call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opportunity_client_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The model needs the activity as its callback, so it is built after bind and before any
        // list request.
        clientListModel = new ClientListModel(this);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        getSupportActionBar().setTitle("Opportunity".toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The alphabet adapter is attached even though the row is hidden on the next line.
        showAlphabets(clientListModel.getAlphabets());
        recyclerViewAlphabets.setVisibility(View.GONE);
        // Pull to refresh starts idle. The loader is hidden here, and clientList hides it again
        // when data arrives.
        swipeToRefresh.setRefreshing(false);
        swipeToRefresh.setOnRefreshListener(this);
        aviLoader.hide();
    }

    /**
     * It create alphabets to show in recyclerview horizontally
     */
    private void showAlphabets(ArrayList<Alphabets> alphabetsArrayList) {

      // The alphabet row lays out left to right. Letter taps come back through onAlphaSelect.
      AlphabetsAdapter1 alphabetsAdapter = new AlphabetsAdapter1(this, alphabetsArrayList, this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewAlphabets.setLayoutManager(layoutManager);
        recyclerViewAlphabets.setAdapter(alphabetsAdapter);

    }

    /**
     * It shows the stage artifact images in a three column grid
     */
    private void showStageImages(ArrayList<ArtifactImages> artifactImages) {
        // Builds a new three column grid adapter over the given list each time it is called.
        // stageRecyclerView is assigned in onStage, so this method may only run once a stage
        // dialog has been opened.
        stageAdapter = new StageAdapter(this, artifactImages, this);
        stageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        stageRecyclerView.setAdapter(stageAdapter);
    }

    /**
     * It set data to recyclerview of client list
     */
    private void showClients(ArrayList<Location> locations) {

        // Shows the "no data" label for an empty list and hides it otherwise, then installs a
        // fresh adapter and layout manager. The scroll position therefore starts from the top
        // after each call. Any exception is only logged.
        try {

            if (locations.isEmpty()) {
                lblDataNotFound.setVisibility(View.VISIBLE);
            } else {
                lblDataNotFound.setVisibility(View.GONE);
            }
            OpportunityClientListAdapter clientListAdapter = new OpportunityClientListAdapter(this, locations, this);
            RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(clientListAdapter);

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    /**
     * Receives the client list. It keeps the whole list for the search filter, hides the loader
     * and shows it. A search that is still typed in is not applied again until the text changes.
     */
    @Override
    public void clientList(ArrayList<Location> locations) {
        try {
            this.locations = locations;

            aviLoader.hide();
            recyclerView.setVisibility(View.VISIBLE);
            lblDataNotFound.setVisibility(View.GONE);
            showClients(locations);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    @Override
    public void onNetConnectionError() {

    }

    /**
     * Sets up the search action view and restyles it with the app's white and dark grey colours.
     * It hides the add client and add article items, which this screen does not offer. Only a
     * missing resource is caught, and other exceptions propagate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_product, menu);
            // Get the SearchView and set the searchable configuration
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            // Assumes current activity is the searchable activity
            final MenuItem searchItem = menu.findItem(R.id.action_search);
            // The two add items are hidden here and again in both expand listener methods, so they
            // never appear on this screen.
            final MenuItem itemAddClient = menu.findItem(R.id.action_add_new_client);
            final MenuItem item = menu.findItem(R.id.action_add_new_artical);
            item.setVisible(false);
            itemAddClient.setVisible(false);
            if (searchItem != null) {
                SearchView searchView = (SearchView) searchItem.getActionView();
                searchView.setFitsSystemWindows(true);
                searchView.setOnQueryTextListener(this);
                searchView.setQueryHint("Search....");
                EditText searchPlate = (EditText) searchView.findViewById(R.id.search_src_text);
                searchPlate.setHint("Search..");
                searchPlate.setHintTextColor(Color.DKGRAY);
                searchPlate.setBackgroundColor(getResources().getColor(R.color.white));
                searchPlate.setTextColor(getResources().getColor(R.color.color333333));
                View searchPlateView = searchView.findViewById(R.id.search_plate);
                searchPlateView.setBackgroundColor(getResources().getColor(R.color.white));
                // use this method for search auto complete action
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2)).getChildAt(1)).getChildAt(0);
                // The edit frame background is only changed on API 16 and above.
                View v = searchView.findViewById(R.id.search_edit_frame);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    v.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // While search is open the toolbar turns white to match the white search plate,
                // and on close it returns to the dashboard colour. Returning true lets the item
                // expand and collapse.
                searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem menuItem) {
                        toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                        itemAddClient.setVisible(false);
                        item.setVisible(false);

                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                        toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.dashboard_content_color)));
                        itemAddClient.setVisible(false);
                        item.setVisible(false);
                        return true;
                    }
                });

                // Text and hint use the same dark colour on the white plate.
                searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
                searchAutoComplete.setTextColor(getResources().getColor(R.color.color333333));
                ImageView searchBackIcon = (ImageView) searchView.findViewById(R.id.search_button);
                searchBackIcon.setImageResource(R.drawable.ic_search_white_24dp);
                ImageView searchCloseIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
                searchCloseIcon.setImageResource(R.drawable.ic_close_black_24dp);
                AppUtils.setImageTint(this, searchCloseIcon, R.color.color333333);
                // Links the view to this activity's searchable configuration, so the system search
                // settings apply to it.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returning false leaves the submit to the SearchView's default handling. Filtering happens as
     * the user types, in onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters by a case-insensitive substring of each client's name. For example, "an" keeps
     * "Anand" and "Diana" but drops "Ravi". Empty text shows the full list again. Returning false
     * leaves the event to the SearchView as well.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        if (locations != null) {

            if (newText.equals("")) {
                showClients(locations);
            } else {

                ArrayList<Location> filteredLocation = new ArrayList<>();
                for (int i = 0; i < locations.size(); i++) {
                    if (locations.get(i).getName().toLowerCase().contains(newText.toLowerCase())) {
                        filteredLocation.add(locations.get(i));
                    }
                }
                showClients(filteredLocation);

            }

        }
        return false;
    }

    /**
     * Only scrolls the letter row so the tapped letter is in view. It does not filter the client
     * list.
     */
    @Override
    public void onAlphaSelect(Object object, int pos) {
        Alphabets alphabets = (Alphabets) object;
        recyclerViewAlphabets.scrollToPosition(pos);
    }

    /**
     * Opens a three-choice dialog. Request codes 0 for the camera and 1 for the gallery must match
     * the cases in onActivityResult.
     */
    @Override
    public void showImageChooser(int position) {
        this.imagePosition = position;
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose your profile picture");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The choice is matched by its label text, so renaming a label here also requires
                // changing the matching string in this comparison.
                if (items[item].equals("Take Photo")) {
                    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePicture, 0);
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 1);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Takes a photo result, encodes it and adds it to the stage grid. The encode and add steps
     * after the switch run for any result that was not cancelled, with whatever photoBitmap holds
     * at that point.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 0:
                    if (resultCode == RESULT_OK && imageReturnedIntent != null) {
                        // The camera intent without an output file returns only a small thumbnail,
                        // in the "data" extra.
                        photoBitmap = (Bitmap) imageReturnedIntent.getExtras().get("data");
                    }
                    break;
                case 1:
                    if (resultCode == RESULT_OK && imageReturnedIntent != null) {
                        Uri selectedImage = imageReturnedIntent.getData();
                        try {
                            // The gallery result is a content URI, and the full image is decoded
                            // through the content resolver. If that fails, the method returns
                            // before anything is added to the grid.
                            photoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        } catch (IOException e) {
                            e.printStackTrace();
                            AppUtils.showMessage(OpportunityClientListActivity.this, getString(R.string.try_again));
                            return;
                        }
                    }
                    break;
            }
            String encodedImage = AppUtils.encodeBitmap(photoBitmap);
            // The camera cell is the last cell: the new photo goes after the ones taken so far.
            artifactImages.add(new ArtifactImages(encodedImage, photoBitmap));
            // The grid gets a new adapter over artifactImages, and the following call marks the
            // new last item.
            showStageImages(artifactImages);
            stageAdapter.notifyItemInserted(artifactImages.size() - 1);
        }
    }


    /**
     * Opens the stage dialog for one client and starts four Retrofit requests: stage names,
     * today's artifacts, stage date and stage day. Their replies come in any order and each fills
     * its own part of the dialog. The dialog views are looked up after show(), once its content
     * exists.
     */
    @Override
    public void onStage(Object object) {
        Location location = (Location) object;
        // A new dialog starts with no local photos, even if an earlier dialog was closed with
        // some.
        artifactImages.clear();
        stageDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.stage_dialog, null, false);
        stageDialog.setContentView(dialogView);
        // Full width and pinned to the top. It cannot be cancelled by back or an outside tap, so
        // only Cancel or a successful Submit closes it.
        stageDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        stageDialog.getWindow().getAttributes().gravity = Gravity.TOP;
        stageDialog.setCancelable(false);
        stageDialog.show();
        stageSpinner = (Spinner) stageDialog.findViewById(R.id.mSpinnerExpenseType);
        stageRecyclerView = (RecyclerView) stageDialog.findViewById(R.id.stageRecyclerView);
        stageSpinner.setPrompt("Select stage");
        progressBar = (ProgressBar) stageDialog.findViewById(R.id.progressBar);
        headersLayout = (LinearLayout) stageDialog.findViewById(R.id.layoutHeaders);
        final TextView mTextViewDay = (TextView) stageDialog.findViewById(R.id.mTextViewDay);
        final TextView mTexViewDate = (TextView) stageDialog.findViewById(R.id.mTextViewDate);
        Button btnSave = (Button) stageDialog.findViewById(R.id.btnSave);
        Button btnCancel = (Button) stageDialog.findViewById(R.id.btnCancel);
        final EditText mEditTextDescription = (EditText) stageDialog.findViewById(R.id.mEdiTextTeamName);
        TextView mTextViewAddMoreArtifacts = (TextView) stageDialog.findViewById(R.id.mTextViewAddMoreArtifacts);
        // The first tap puts a placeholder at index 0, and later taps insert at index 1, behind
        // the first entry. The list stops growing at 10 entries: sizes 0 to 9 each add one, and at
        // size 10 the tap returns without redrawing.
        mTextViewAddMoreArtifacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (artifactImages.size() == 0 && artifactImages.isEmpty()) {
                    ArtifactImages artifactImages1 = new ArtifactImages();
                    artifactImages.add(0, artifactImages1);
                } else if (artifactImages.size() < 10) {
                    ArtifactImages artifactImages1 = new ArtifactImages();
                    artifactImages.add(1, artifactImages1);
                } else {
                    return;
                }
                showStageImages(artifactImages);
            }
        });
        // requestType is set before the request so that onResponse reads the reply as a status
        // word. The stage is checked before the description, so with neither given only "Select
        // stage" is shown.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestType = 1;
                try {
                    String description = mEditTextDescription.getText().toString().trim();
                    if (selectedStageId.equals("")) {
                        AppUtils.showMessage(OpportunityClientListActivity.this, "Select stage");
                    } else if (description.equals("")) {
                        AppUtils.showMessage(OpportunityClientListActivity.this, "Enter description.");
                    } else {
                        // The progress bar replaces the header row until the reply arrives.
                        // onResponse restores the header row on "ArtifactFailed".
                        progressBar.setVisibility(View.VISIBLE);
                        headersLayout.setVisibility(View.GONE);
                        JSONObject params = new JSONObject();
                        params.put("client_id", location.getId());
                        params.put("employee_id", userId);
                        params.put("company_id", companyId);
                        params.put("stage_id", selectedStageId);
                        JSONArray jsonArray = new JSONArray();
                        // Each grid entry adds one object to the array. An entry with a bitmap
                        // carries photo_name, and a placeholder adds an empty object. For example,
                        // one photo and two placeholders give one object with photo_name followed
                        // by two empty objects.
                        for (int i = 0; i < artifactImages.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            if (artifactImages.get(i).getBitmap() != null)
                                jsonObject.put("photo_name", artifactImages.get(i).getArtifact_photo());
                            jsonArray.put(jsonObject);
                        }
                        params.put("artifact_image_details", jsonArray);
                        params.put("description", description);
                        String json = params.toString();
                        // The POST runs in ApiTask, and its result string comes back through
                        // onResponse.
                        ApiTask createArtifactTask = new ApiTask("https://api.example:6443/eTrack_agro/webapi/artifact/createArtifact", json, "POST", OpportunityClientListActivity.this);
                        createArtifactTask.execute();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stageDialog.dismiss();
            }
        });
        btnSave.setText("Submit");
        // One service instance serves all four requests below.
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        final Response response = new Response();
        response.setCompanyid(companyId);
        response.setLevel("1");
        // Both a failure and an empty or null body still call showLeadStages with an empty list,
        // so the spinner always gets at least the placeholder entry.
        apiService.getLeadStage(response).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                ArrayList<LeadStageName> leadStageNames = new ArrayList<>();
                showLeadStages(leadStageNames, location);
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<LeadStageName> data = new ArrayList<>();
                if (response.body() != null) {
                    data = response.body().getLeadStageNames();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                } else {
                    data = new ArrayList<>();
                }
                showLeadStages(data, location);
            }
        });
        // Asks for this client's artifacts with the from and to dates both set to the current
        // date.
        Response artifactResponse = new Response();
        artifactResponse.setEmployee_id(userId);
        artifactResponse.setCompany_id(companyId);
        artifactResponse.setClient_id(location.getId());
        artifactResponse.setFrom_date(AppUtils.getCurrentDate());
        artifactResponse.setTo_date(AppUtils.getCurrentDate());
        // These replies replace the grid adapter with a separate list built from the server's
        // images. The grid shows that list until Add More or a new photo rebuilds it from
        // artifactImages.
        apiService.getArtifacts(artifactResponse).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                ArrayList<ArtifactImages> data = new ArrayList<>();
                showStageImages(data);
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<ArtifactImages> data = new ArrayList<>();
                if (response.body() != null) {
                    ArrayList<Artifact> artifacts = response.body().getArtifacts();
                    if (artifacts != null) {
                        if (!artifacts.isEmpty()) {
                            // The images of all artifacts are gathered and shown in one grid. A
                            // non-null empty list makes no call at all, and the grid keeps no adapter.
                            for (int i = 0; i < artifacts.size(); i++) {
                                ArrayList<ArtifactImages> artifactImagesArrayList = artifacts.get(i).getArtifactImages();
                                if (artifactImagesArrayList != null) {
                                    data.addAll(artifactImagesArrayList);
                                }
                            }
                            showStageImages(data);
                        }
                    } else {
                        data = new ArrayList<>();
                        showStageImages(data);
                    }
                } else {
                    data = new ArrayList<>();
                    showStageImages(data);
                }

            }
        });
        // The same request object serves both the stage date and stage day calls.
        Response stageResponse = new Response();
        stageResponse.setClient_id(location.getId());
        stageResponse.setEmployee_id(userId);
        stageResponse.setCompany_id(companyId);
        // Shows the first entry's stage date. A non-null empty list leaves the label unchanged,
        // while a null list, a null body or a failure blank it.
        apiService.getStageDate(stageResponse).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                mTexViewDate.setText("");
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                if (response.body() != null) {
                    ArrayList<Artifact> artifacts = response.body().getStageDateList();
                    if (artifacts != null) {
                        if (!artifacts.isEmpty()) {
                            mTexViewDate.setText(artifacts.get(0).getStage_Date());
                        }
                    } else {
                        mTexViewDate.setText("");
                    }
                } else {
                    mTexViewDate.setText("");
                }
            }
        });
        // Reads the same getStageDateList field as the date call but shows the first entry's stage
        // day. Failures and missing data show "0".
        apiService.getStageDay(stageResponse).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                mTextViewDay.setText("0");
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                if (response.body() != null) {
                    ArrayList<Artifact> artifacts = response.body().getStageDateList();
                    if (artifacts != null) {
                        if (!artifacts.isEmpty()) {
                            mTextViewDay.setText(artifacts.get(0).getStage_Day());
                        }
                    } else {
                        mTextViewDay.setText("0");
                    }
                } else {
                    mTextViewDay.setText("0");
                }
            }
        });
    }

    /**
     * Opens StageHistoryActivity for the tapped client, passing the client under "DATA_KEY" and a
     * title string.
     */
    @Override
    public void onOpportunityHistory(Object object) {
        Location clientdetails = (Location) object;
        Intent iClientDetails = new Intent(this, StageHistoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA_KEY", clientdetails);
        bundle.putString("title", "Opportunity History");
        iClientDetails.putExtras(bundle);
        startActivity(iClientDetails);
    }


    /**
     * Adds the "Select stage" placeholder at index 0 of the given list itself, so spinner
     * positions and list indexes match. It then selects the client's current stage. For example,
     * stages with ids 5 and 7 become [placeholder "0", 5, 7], and a client at stage 7 gets
     * setSelection(2).
     */
    private void showLeadStages(final ArrayList<LeadStageName> leadStageNames, final Location location) {
        String stageId = "";
        LeadStageName leadStageName = new LeadStageName("0", "Select stage");
        leadStageNames.add(0, leadStageName);
        BaseAdapter stageListAdapter = new StageListAdapter(this, leadStageNames);
        stageSpinner.setAdapter(stageListAdapter);
        // The listener is attached before the preselection below, so the selected position,
        // including the placeholder at 0, reaches selectedStageId.
        stageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                LeadStageName leadStageName1 = leadStageNames.get(i);
                if (i == 0) {
                    selectedStageId = "";
                } else {
                    selectedStageId = leadStageName1.getStage_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The first stage whose id equals the client's selects that row and returns. This includes
        // the placeholder's "0". notifyDataSetChanged runs only when nothing matched.
        for (int i = 0; i < leadStageNames.size(); i++) {
            stageId = location.getStage_id();
            if (leadStageNames.get(i).getStage_id().equals(stageId)) {
                stageSpinner.setSelection(i);
                return;
            }
        }
        stageListAdapter.notifyDataSetChanged();
    }


    /**
     * The toolbar's up arrow behaves like the back button. Other items go to the default handling.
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
     * Shared reply handler for the artifact submit, the form request and the conversion request.
     * How a reply is read depends on requestType at the moment it arrives.
     */
    @Override
    public void onResponse(String result) {
        Log.e("Reponse=>", result);

        try {
            // requestType is 1 after the stage dialog's Submit, 0 after a conversion. With 1 the reply is
            // read as a bare status word ("Success" or "ArtifactFailed"). Otherwise it is parsed
            // as a JSON object from the form or conversion endpoints, and a non-JSON reply ends in
            // the JSONException catch.
            if (requestType == 1) {
                // A success closes the stage dialog and reloads the client list, so the client's
                // new stage shows in its row.
                if (result.equals("Success")) {
                    if (stageDialog != null)
                        stageDialog.dismiss();
                    AppUtils.showMessage(OpportunityClientListActivity.this, "Artifact updated successfully.");
                    clientListModel.getClientList(userId, companyId, "", "2", "", "");
                } else if (result.equals("ArtifactFailed")) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        headersLayout.setVisibility(View.VISIBLE);
                    }
                    AppUtils.showMessage(OpportunityClientListActivity.this, getString(R.string.try_again));
                }
            } else {
                JSONObject jsonResult = new JSONObject(result);
                // "Message" comes from the conversion request. A success reloads the list.
                if (jsonResult.has("Message")) {
                    String Message = jsonResult.getString("Message");
                    if (Message.equals("Success")) {
                        AppUtils.showMessage(OpportunityClientListActivity.this, "Opportunity client converted successfully.");
                        clientListModel.getClientList(userId, companyId, "", "2", "", "");
                    } else {
                        AppUtils.showMessage(OpportunityClientListActivity.this, getString(R.string.try_again));
                    }
                }
                // Form request reply. Each form and each field is read with strict getters, so a
                // missing key throws JSONException and ends the whole parse in the catch below,
                // with no dialog shown.
                if (jsonResult.has("form")) {
                    ArrayList<Form> forms = new ArrayList<>();
                    JSONArray formsArray = jsonResult.getJSONArray("form");
                    for (int i = 0; i < formsArray.length(); i++) {
                        JSONObject formObject = formsArray.getJSONObject(i);
                        Form f = new Form();
                        JSONArray fieldsArray = formObject.getJSONArray("form_details");
                        ArrayList<FormDetails> formDetailsArrayList = new ArrayList<>();
                        for (int ii = 0; ii < fieldsArray.length(); ii++) {
                            JSONObject fieldObject = fieldsArray.getJSONObject(ii);
                            String field_mandatory = fieldObject.getString("field_mandatory");
                            String field_label = fieldObject.getString("field_label");
                            String field_type = fieldObject.getString("field_type");
                            String field_values = fieldObject.getString("field_values");
                            FormDetails formDetails = new FormDetails();
                            formDetails.setField_mandatory(field_mandatory);
                            // The field id is the field's index within its own form, so ids start
                            // at 0 in every form.
                            formDetails.setField_id(ii);
                            formDetails.setField_label(field_label);
                            formDetails.setField_type(field_type);
                            formDetails.setField_values(field_values);
                            formDetailsArrayList.add(formDetails);
                        }
                        String form_id = formObject.getString("form_id");
                        String no_of_fields = formObject.getString("no_of_fields");
                        String status = formObject.getString("status");
                        f.setForm_id(form_id);
                        f.setNo_of_fields(no_of_fields);
                        f.setStatus(status);
                        f.setFormDetails(formDetailsArrayList);
                        forms.add(f);
                    }
                    // With no form to fill in, the flow goes straight to the confirmation, and
                    // formJsonData keeps its current value.
                    if (forms.isEmpty()) {
                        confirmConversion();
                    } else {
                        // One non-cancellable dialog holds every form in a single vertical
                        // container. Each form's fields are followed by that form's own Proceed
                        // button.
                        Dialog dialog = new Dialog(this);
                        final View dialogView = LayoutInflater.from(this).inflate(R.layout.custome_form_dialog, null, false);
                        dialog.setContentView(dialogView);
                        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().getAttributes().gravity = Gravity.TOP;
                        dialog.setCancelable(false);
                        dialog.show();
                        LinearLayout mLayoutContainer = (LinearLayout) dialogView.findViewById(R.id.mLayoutContainer);
                        mLayoutContainer.setVisibility(View.VISIBLE);
                        mLayoutContainer.setOrientation(LinearLayout.VERTICAL);
                        for (int j = 0; j < forms.size(); j++) {

                            // New lists are made for each form, and that form's Proceed handler
                            // captures them, so it collects only its own fields.
                            final ArrayList<EditText> dateFieldList = new ArrayList<>();
                            final ArrayList<EditText> textAreaFieldList = new ArrayList<>();
                            final ArrayList<RadioButton> radioButtonList = new ArrayList<>();
                            final ArrayList<TextView> textList = new ArrayList<>();
                            final ArrayList<CheckBox> checkBoxList = new ArrayList<>();
                            final ArrayList<Spinner> spinnerList = new ArrayList<>();
                            for (int i = 0; i < forms.get(j).getFormDetails().size(); i++) {
                                // Types are matched exactly and with case. A field whose type
                                // matches none of the six strings adds no view.
                                if (forms.get(j).getFormDetails().get(i).getField_type().equals("DATE")) {
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            56);
                                    layoutParams.setMargins(16, 16, 16, 0);
                                    // A DATE field is an EditText that opens a date picker when it
                                    // is tapped.
                                    final EditText edtDate = new EditText(this);
                                    edtDate.setLayoutParams(AppUtils.getLayoutParams());
                                    edtDate.setBackground(getResources().getDrawable(R.drawable.edit_text_box));
                                    edtDate.setId(forms.get(j).getFormDetails().get(i).getField_id());
                                    edtDate.setPadding(8, 8, 8, 8);
                                    edtDate.setHint(forms.get(j).getFormDetails().get(i).getField_label());
                                    edtDate.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            // Only the finger lift opens the picker. Returning
                                            // false lets the EditText still handle the touch for
                                            // focus.
                                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                                if (v == edtDate) {
                                                    DatePickerDialog mDatePickerDialog = new DatePickerDialog(OpportunityClientListActivity.this, new DatePickerDialog.OnDateSetListener() {
                                                        @Override
                                                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                                            // The month from DatePicker counts from 0, hence the
                                                            // +1. Day 5 of month index 2 gives "5-3-" followed
                                                            // by the year, with no zero padding.
                                                            String strDay = dayOfMonth + "-" + (month + 1) + "-" + year;
                                                            edtDate.setText(strDay);
                                                        }
                                                    }, pickerYear, pickerMonth, pickerDay);
                                                    // The picker opens on today, and setMinDate blocks
                                                    // earlier days, so only today or a later date can be
                                                    // set.
                                                    Calendar cal = Calendar.getInstance();
                                                    mDatePickerDialog.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                                                    mDatePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                                                    cal.add(Calendar.YEAR, 0);
                                                    mDatePickerDialog.show();
                                                }
                                            }
                                            return false;
                                        }
                                    });

                                    dateFieldList.add(edtDate);
                                    mLayoutContainer.addView(edtDate);
                                }
                                if (forms.get(j).getFormDetails().get(i).getField_type().equals("TEXTAREA")) {
                                    final EditText textAreaField = new EditText(this);
                                    textAreaField.setId(forms.get(j).getFormDetails().get(i).getField_id());
                                    textAreaField.setLayoutParams(AppUtils.getLayoutParams());
                                    textAreaField.setPadding(8, 8, 8, 8);
                                    textAreaField.setBackground(getResources().getDrawable(R.drawable.edit_text_box));
                                    textAreaField.setHint(forms.get(j).getFormDetails().get(i).getField_label());
                                    textAreaFieldList.add(textAreaField);
                                    mLayoutContainer.addView(textAreaField);
                                }

                                if (forms.get(j).getFormDetails().get(i).getField_type().equals("TEXT")) {
                                    final EditText edtText = new EditText(this);

                                    edtText.setId(forms.get(j).getFormDetails().get(i).getField_id());
                                    edtText.setLayoutParams(AppUtils.getLayoutParams());
                                    edtText.setHint(forms.get(j).getFormDetails().get(i).getField_label());
                                    textList.add(edtText);
                                    mLayoutContainer.addView(edtText);
                                }
                                if (forms.get(j).getFormDetails().get(i).getField_type().equals("RADIO BUTTON")) {
                                    final RadioButton radioButton = new RadioButton(this);
                                    radioButton.setLayoutParams(AppUtils.getLayoutParams());
                                    radioButton.setText(forms.get(j).getFormDetails().get(i).getField_label());
                                    radioButton.setId(forms.get(j).getFormDetails().get(i).getField_id());
                                    radioButtonList.add(radioButton);
                                    mLayoutContainer.addView(radioButton);
                                }
                                if (forms.get(j).getFormDetails().get(i).getField_type().equals("CHECKBOX")) {
                                    final CheckBox checkBox = new CheckBox(this);
                                    checkBox.setLayoutParams(AppUtils.getLayoutParams());
                                    checkBox.setText(forms.get(j).getFormDetails().get(i).getField_label());
                                    checkBox.setId(forms.get(j).getFormDetails().get(i).getField_id());
                                    checkBoxList.add(checkBox);
                                    mLayoutContainer.addView(checkBox);
                                }

                                // DROPDOWN options come from field_values split on commas, each
                                // item kept as written. For example, "Yes, No" gives the items
                                // "Yes" and " No", with a leading space.
                                if (forms.get(j).getFormDetails().get(i).getField_type().equals("DROPDOWN")) {
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            56);
                                    layoutParams.setMargins(16, 12, 16, 16);
                                    final Spinner mSpinnerField = new Spinner(this);
                                    mSpinnerField.setLayoutParams(layoutParams);
                                    mSpinnerField.setId(forms.get(j).getFormDetails().get(i).getField_id());
                                    String field_values = forms.get(j).getFormDetails().get(i).getField_values();
                                    String[] field_valuesArray = field_values.split(",");
                                    final ArrayList<String> tempArray = new ArrayList<>();
                                    for (String item : field_valuesArray) {
                                        System.out.println("item = " + item);
                                        tempArray.add(item);
                                    }
                                    mSpinnerField.setId(i);
                                    // Apply the adapter to the spinner
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tempArray);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    mSpinnerField.setAdapter(adapter);
                                    spinnerList.add(mSpinnerField);
                                    mLayoutContainer.addView(mSpinnerField);
                                }
                            }

                            // Each form gets its own Proceed button at the end of its fields.
                            // Tapping it collects that form only and closes the whole dialog.
                            Button btnProceed = new Button(this);
                            btnProceed.setText("Proceed");
                            btnProceed.setTextColor(getResources().getColor(R.color.white));
                            btnProceed.setBackground(getResources().getDrawable(R.drawable.button_background));
                            btnProceed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String date = "";
                                    // When a form has several fields of one type, their values
                                    // are joined with commas in the form's order.
                                    for (int i = 0; i < dateFieldList.size(); i++) {
                                        EditText editText = dateFieldList.get(i);
                                        if (editText != null) {
                                            date += (i > 0 ? "," : "") + editText.getText().toString();
                                        }
                                    }
                                    String textArea = "";
                                    for (int i = 0; i < textAreaFieldList.size(); i++) {
                                        EditText editText = textAreaFieldList.get(i);
                                        if (editText != null) {
                                            textArea += (i > 0 ? "," : "") + editText.getText().toString();
                                        }
                                    }
                                    // An empty list sends "false". Otherwise each button adds its
                                    // state, so two buttons with the second checked give
                                    // "false,true".
                                    String isRadioButton = radioButtonList.isEmpty() ? "false" : "";
                                    for (int i = 0; i < radioButtonList.size(); i++) {
                                        RadioButton radioButton = radioButtonList.get(i);
                                        if (radioButton != null) {
                                            isRadioButton += (i > 0 ? "," : "") + radioButton.isChecked();
                                        }
                                    }

                                    // Checkboxes follow the same rule as radio buttons: "false"
                                    // when there are none, otherwise one "true" or "false" for
                                    // each box in form order.
                                    String isChecked = checkBoxList.isEmpty() ? "false" : "";
                                    for (int i = 0; i < checkBoxList.size(); i++) {
                                        CheckBox checkBox = checkBoxList.get(i);
                                        if (checkBox != null) {
                                            isChecked += (i > 0 ? "," : "") + checkBox.isChecked();
                                        }
                                    }

                                    String text = "";
                                    for (int i = 0; i < textList.size(); i++) {
                                        TextView textView = textList.get(i);
                                        if (textView != null) {
                                            text += (i > 0 ? "," : "") + textView.getText().toString();
                                        }
                                    }

                                    String spinner = "";
                                    for (int i = 0; i < spinnerList.size(); i++) {
                                        Spinner spinner1 = spinnerList.get(i);
                                        if (spinner1 != null) {
                                            // Sends the text of each spinner's selected option,
                                            // joined by commas.
                                            spinner += (i > 0 ? "," : "") + spinner1.getSelectedItem().toString();
                                        }
                                    }
                                    // Empty strings are left out of the object. The two booleans
                                    // are always present and sent as the strings "true" or
                                    // "false", one for each field.
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        if (!date.equals("")) {
                                            jsonObject.put("date", date);
                                        }

                                        if (!textArea.equals("")) {
                                            jsonObject.put("textArea", textArea);
                                        }
                                        jsonObject.put("isRadioButton", isRadioButton);
                                        jsonObject.put("isChecked", isChecked);
                                        if (!text.equals("")) {
                                            jsonObject.put("text", text);
                                        }
                                        if (!spinner.equals("")) {
                                            jsonObject.put("spinner", spinner);
                                        }
                                        // This value is stored here. It is sent by the "Yes"
                                        // handler of the confirmation dialog shown next.
                                        formJsonData = jsonObject.toString();
                                        Log.e("input String", formJsonData);
                                        // The confirmation opens before this dialog closes, and
                                        // its "Yes" sends the formJsonData stored just above.
                                        confirmConversion();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The form dialog closes even when building the JSON failed,
                                    // and in that case no confirmation is shown.
                                    dialog.dismiss();
                                }
                            });

                            mLayoutContainer.addView(btnProceed);
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the client list each time the screen comes to the front, including after the first
     * onCreate and after returning from the edit or history screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        clientListModel.getClientList(userId, companyId, "", "2", "", "");
    }

    /**
     * The refresh spinner is stopped at once, so the reload that follows runs without the
     * pull-to-refresh indicator.
     */
    @Override
    public void onRefresh() {
        swipeToRefresh.setRefreshing(false);
        clientListModel.getClientList(userId, companyId, "", "2", "", "");
    }

    /**
     * Opens UpdateOpportunityClientActivity with the tapped client under "DATA_KEY". onResume
     * reloads the list when the user comes back.
     */
    @Override
    public void onClickClientEdit(Object object) {
        Location location = (Location) object;
        Intent i = new Intent(this, UpdateOpportunityClientActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("DATA_KEY", location);
        i.putExtras(b);
        startActivity(i);
    }

    /**
     * Starts conversion: it remembers the client, sets requestType to 0 and asks for the forms of
     * the "lead_conversion" event with status "0". The reply reaches the JSON branch of
     * onResponse, which builds the form dialog or asks for confirmation directly.
     */
    @Override
    public void onConvertClient(Object object) {
        try {
            selectedLocation = (Location) object;
            requestType = 0;
            JSONObject params = new JSONObject();
            params.put("company_id", companyId);
            params.put("form_event", "lead_conversion");
            params.put("status", "0");
            String formData = params.toString();
            ApiTask apiTask = new ApiTask("https://api.example:6443/eTrack_agro/webapi/form/getForm", formData, "POST", OpportunityClientListActivity.this);
            apiTask.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks before converting. "Yes" sends the conversion with formJsonData, the form values that
     * the last Proceed stored, or "" if no form was filled in.
     */
    private void confirmConversion() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Alert!");
        builder1.setMessage("Do you want to convert to client?");
        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Nothing is sent unless onConvertClient has chosen a client. "No" only closes the
                // alert.
                if (selectedLocation != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("companyId", companyId);
                        jsonObject.put("id", selectedLocation.getId());
                        // formJsonData is a String, so JSONObject stores it as an escaped string
                        // value rather than a nested object.
                        jsonObject.put("json_data", formJsonData);
                        String jsoninput = jsonObject.toString();
                        // requestType is still 0, so onResponse reads this reply's "Message" and
                        // reloads the list on success.
                        ApiTask createClientTask = new ApiTask("https://api.example:6443/eTrack_agro/webapi/opportunityconversion/saveopportunityconversion", jsoninput, "POST", OpportunityClientListActivity.this);
                        createClientTask.execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        builder1.create();
        builder1.show();
    }
}
