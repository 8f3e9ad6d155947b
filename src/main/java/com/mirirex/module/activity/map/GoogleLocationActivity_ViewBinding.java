/*
 * Binds GoogleLocationActivity's annotated views and click handlers from a source view, which
 * ButterKnife.bind does by finding the class named after the target with a _ViewBinding suffix.
 * The constructor sets each field and sends clicks on both buttons to onViewClicked.
 */
package com.mirirex.module.activity.map;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class GoogleLocationActivity_ViewBinding implements Unbinder
{
	/**
	 * References to the two clickable views whose listeners this binding set.
	 */
	private View searchAddressView;
	private View selectedAddressView;

	public GoogleLocationActivity_ViewBinding(final GoogleLocationActivity target, View source)
	{
		View view;
		// findRequiredViewAsType throws IllegalStateException naming the field when the view is
		// missing or has another type.
		target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.mEditTextAddress, "field 'mEditTextAddress'", EditText.class);
		view = Utils.findRequiredView(source, R.id.searchAddress, "field 'searchAddress' and method 'onViewClicked'");
		target.searchAddress = Utils.castView(view, R.id.searchAddress, "field 'searchAddress'", Button.class);
		searchAddressView = view;
		// DebouncingOnClickListener ignores a second click that arrives before the first has been
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view ) {
				target.onViewClicked(view);
			}
		});
		target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", CardView.class);
		target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.mTextViewAddress, "field 'mTextViewAddress'", TextView.class);
		// The search button and the confirm button share one handler, which tells them apart by
		// view id.
		view = Utils.findRequiredView(source, R.id.mTextViewSelectedAddress, "field 'mTextViewSelectedAddress' and method 'onViewClicked'");
		target.mTextViewSelectedAddress = Utils.castView(view, R.id.mTextViewSelectedAddress, "field 'mTextViewSelectedAddress'", Button.class);
		selectedAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view ) {
				target.onViewClicked(view);
			}
		});
		target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", CardView.class);
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.imgLocationPin = Utils.findRequiredViewAsType(source, R.id.imgLocationPin, "field 'imgLocationPin'", ImageView.class);
	}


  @Override
  public void unbind() {
  }
}
