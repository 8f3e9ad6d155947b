/*
 * Binds SearchClientsActivity's views and listeners from a given root view. Seven fields are
 * looked up by id and type, the clear and back-arrow views pass clicks to the activity's onClick,
 * and touches on the search hint go to onTeamSelect, whose return value decides whether the touch
 * is consumed. findRequiredViewAsType fails when an id is absent or holds another view type, so
 * the layout must contain every one of these views.
 */
package com.mirirex.module.activity.addclient;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mirirex.R;
import com.mirirex.module.adapter.ClientListAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.ArrayList;
import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

public class SearchClientsActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup searches source, so the activity's layout must be in place before this runs.
   */
  public SearchClientsActivity_ViewBinding(final SearchClientsActivity target, View source) {
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTextViewClear = Utils.findRequiredViewAsType(source, R.id.mTextViewClear, "field 'mTextViewClear'", TextView.class);
    target.mTextViewBackArrow = Utils.findRequiredViewAsType(source, R.id.mTextViewBackArrow, "field 'mTextViewBackArrow'", TextView.class);
    // Bound as a TextView, so the layout may supply a TextView or any subclass such as EditText.
    target.mEditTextSearchHint = Utils.findRequiredViewAsType(source, R.id.mEditTextSearchHint, "field 'mEditTextSearchHint'", TextView.class);
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
    Utils.findRequiredView(source, R.id.mTextViewClear, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both views share onClick, which receives the clicked view to tell them apart.
    Utils.findRequiredView(source, R.id.mTextViewBackArrow, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain touch listener with no debouncing: each touch event, down, move and up, reaches
    // onTeamSelect, and returning true stops the view's own handling such as focusing.
    Utils.findRequiredView(source, R.id.mEditTextSearchHint, "method 'onTeamSelect'").setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTeamSelect(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
