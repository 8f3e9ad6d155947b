/*
 * Looks up each bound view of TodayVisitFragment by id in the given root view, casts it to the
 * field's type, and stores it in the fragment's package-private field. A missing id or wrong type
 * makes the constructor throw, naming the field. ButterKnife.bind in onCreateView creates this
 * binding.
 */
package com.mirirex.module.activity.visit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TodayVisitFragment_ViewBinding implements Unbinder {
  public TodayVisitFragment_ViewBinding(TodayVisitFragment target, View source) {
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The fragment later replaces this toolbar with the host activity's toolbar in onViewCreated.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEditTextSearchClient = Utils.findRequiredViewAsType(source, R.id.mEditTextSearchClient, "field 'mEditTextSearchClient'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
