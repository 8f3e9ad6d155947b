/*
 * Wires the views of one client-visit row into a ClientVisitAdapter.MyViewHolder and releases them
 * again. The constructor looks up each required view by id under the row's root view and stores
 * the typed results in the holder's fields. It also attaches a click listener to the details
 * button that forwards to onViewClicked. unbind clears those fields and the listener, and it may
 * run only once per binding.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClientVisitAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClientVisitAdapter.MyViewHolder target;

  /**
   * Kept apart from the holder's button field so that unbind can still remove the click listener
   * after it has nulled that field.
   */
  private View mButtonClientDetailsView;

  public ClientVisitAdapter$MyViewHolder_ViewBinding(final ClientVisitAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txtLastVisited = Utils.findRequiredViewAsType(source, R.id.txtLastVisited, "field 'txtLastVisited'", TextView.class);
    target.txtTotalVisits = Utils.findRequiredViewAsType(source, R.id.txtTotalVisits, "field 'txtTotalVisits'", TextView.class);
    target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layoutDetails, "field 'layoutDetails'", RelativeLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    target.txtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txtCompanyAddress, "field 'txtCompanyAddress'", TextView.class);
    target.txtCompanyType = Utils.findRequiredViewAsType(source, R.id.txtCompanyType, "field 'txtCompanyType'", TextView.class);
    // The button is fetched as a plain View first because it serves both the field and the click
    // method, and castView then checks that it is a Button; a missing id fails here with an
    // exception instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mButtonClientDetails, "field 'mButtonClientDetails' and method 'onViewClicked'");
    target.mButtonClientDetails = Utils.castView(view, R.id.mButtonClientDetails, "field 'mButtonClientDetails'", Button.class);
    mButtonClientDetailsView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // being handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientVisitAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLastVisited = null;
    target.txtTotalVisits = null;
    target.layoutDetails = null;
    target.profileImage = null;
    target.txtCompanyName = null;
    target.txtCompanyAddress = null;
    target.txtCompanyType = null;
    target.mButtonClientDetails = null;

    // Detaching the listener drops the view's reference to the holder through the anonymous class.
    mButtonClientDetailsView.setOnClickListener(null);
    mButtonClientDetailsView = null;
  }
}
