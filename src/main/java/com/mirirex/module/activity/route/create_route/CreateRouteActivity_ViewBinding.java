/*
 * Finds each required view in the given source layout and stores it in the matching
 * CreateRouteActivity field. It keeps its own references to the two clickable views so their
 * listeners can be removed later. The constructor does all the wiring. unbind undoes it by nulling
 * the activity's fields and detaching both listeners.
 */
package com.mirirex.module.activity.route.create_route;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

/**
 * Binds the route screen's views into CreateRouteActivity fields and sends the create button and
 * the add-client text to onViewClicked. unbind may run only once.
 */
public class CreateRouteActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private CreateRouteActivity target;

  /**
   * The two clickable views are held only so unbind can take their click listeners off again.
   */
  private View buttonCreateRouteView;

  private View mTextViewAddClientView;

  public CreateRouteActivity_ViewBinding(final CreateRouteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.etRouteName = Utils.findRequiredViewAsType(source, R.id.etRouteName, "field 'etRouteName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTextViewAddClient, "field 'mTextViewAddClient' and method 'onViewClicked'");
    target.mTextViewAddClient = Utils.castView(view, R.id.mTextViewAddClient, "field 'mTextViewAddClient'", TextView.class);
    mTextViewAddClientView = view;
    // A debouncing listener ignores further clicks until the main thread has posted its reset, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward the tapped view to the same method, so onViewClicked can only
        // tell the add-client text and the create button apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonCreateRoute, "field 'buttonCreateRoute' and method 'onViewClicked'");
    target.buttonCreateRoute = Utils.castView(view, R.id.buttonCreateRoute, "field 'buttonCreateRoute'", Button.class);
    buttonCreateRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivAddClient = Utils.findRequiredViewAsType(source, R.id.ivAddClient, "field 'ivAddClient'", ImageView.class);
    target.rvRouteName = Utils.findRequiredViewAsType(source, R.id.rvRouteName, "field 'rvRouteName'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreateRouteActivity target = this.target;
    // A second call fails loudly here instead of nulling fields that may already belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the check above fires on any later call.
    this.target = null;

    target.etRouteName = null;
    target.mTextViewAddClient = null;
    target.recyclerView = null;
    target.buttonCreateRoute = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.progressBar = null;
    target.ivAddClient = null;
    target.rvRouteName = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it after unbind.
    buttonCreateRouteView.setOnClickListener(null);
    buttonCreateRouteView = null;
    mTextViewAddClientView.setOnClickListener(null);
    mTextViewAddClientView = null;
  }
}
