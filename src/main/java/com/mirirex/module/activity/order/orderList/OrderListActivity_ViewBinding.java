package com.mirirex.module.activity.order.orderList;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds OrderListActivity's views by id and routes mButtonSave clicks to onViewClicked. unbind
 * releases them.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View viewMButtonSave;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.d(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContainer = Utils.d(source, R.id.toolbar_container, "field 'toolbarContainer'", LinearLayout.class);
    target.mEditTextClientName = Utils.d(source, R.id.mEditTextClientName, "field 'mEditTextClientName'", EditText.class);
    target.recyclerViewClientList = Utils.d(source, R.id.recyclerViewClientList, "field 'recyclerViewClientList'", RecyclerView.class);
    target.aviLoader = Utils.d(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.d(source, R.id.ProgressBar, "field 'progressBar'", ProgressBar.class);
    // mButtonSave is kept as a plain view so it can take the click listener and have it removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
    target.mButtonSave = Utils.b(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
    viewMButtonSave = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swipeToRefresh = Utils.d(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.txtDataNotFount = Utils.d(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.toolbarContainer = null;
    target.mEditTextClientName = null;
    target.recyclerViewClientList = null;
    target.aviLoader = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.mButtonSave = null;
    target.swipeToRefresh = null;
    target.txtDataNotFount = null;

    // Removing the listener stops the button from holding a reference to the activity.
    viewMButtonSave.setOnClickListener(null);
    viewMButtonSave = null;
  }
}
