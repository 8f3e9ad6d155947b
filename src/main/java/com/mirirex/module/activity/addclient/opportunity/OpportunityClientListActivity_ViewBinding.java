/*
 * Looks up eight views by id inside the given root view and stores each into a field of the
 * OpportunityClientListActivity passed in, all at construction time. The fields are written
 * directly from this class, so none of them can be private. Each view must exist in the layout
 * with the stated type, or binding fails before the activity uses any of them.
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
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import app.mvp.view.LocationCallback;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mirirex.R;
import com.mirirex.module.activity.addclient.lead.StageAdapter;
import com.mirirex.module.activity.addclient.lead.StageHistoryActivity;
import com.mirirex.module.adapter.AlphabetsAdapter1;
import com.mirirex.module.adapter.AlphabetsAdapter;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import network.ApiTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

public class OpportunityClientListActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup searches only under source, so the layout must already be inflated into it; views
   * added or replaced later are not picked up, since the lookups run only here.
   */
  public OpportunityClientListActivity_ViewBinding(final OpportunityClientListActivity target, View source) {
    // Utils.findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
    // of another type; the quoted text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewAlphabets = Utils.findRequiredViewAsType(source, R.id.recyclerViewAlphabets, "field 'recyclerViewAlphabets'", RecyclerView.class);
    // Typed as SwipeRefreshLayout, so the layout's view with this id must be one or a subclass.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    // The loader's id must hold an AVLoadingIndicatorView from the com.wang.avi library, not a
    // plain ProgressBar.
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    // The toolbar is only stored here; installing it as the action bar is left to the target.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", LinearLayout.class);
    // A separate title TextView is bound beside the Toolbar, so text set through the action bar's
    // own title does not change this view.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
