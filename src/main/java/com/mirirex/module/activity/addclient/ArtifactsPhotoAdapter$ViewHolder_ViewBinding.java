/*
 * Fills the bound fields of an ArtifactsPhotoAdapter.ViewHolder from one inflated item view: each
 * lookup finds an id under source, checks its class and assigns it to the holder. ButterKnife.bind
 * in the holder's constructor reaches this class, so every id must exist in the item layout or
 * creating the holder fails. No listeners are attached here; the holder adds its own click
 * listener.
 */
package com.mirirex.module.activity.addclient;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ArtifactsPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * target is the holder still being constructed; its fields are written directly, so they must
   * stay non-private.
   */
  public ArtifactsPhotoAdapter$ViewHolder_ViewBinding(ArtifactsPhotoAdapter.ViewHolder target,
      View source) {
    target.textViewSelectDateHeading = Utils.findRequiredViewAsType(source, R.id.textView_selectDateHeading, "field 'textViewSelectDateHeading'", TextView.class);
    target.textViewFromDate = Utils.findRequiredViewAsType(source, R.id.textView_fromDate, "field 'textViewFromDate'", TextView.class);
    target.textViewToDate = Utils.findRequiredViewAsType(source, R.id.textView_toDate, "field 'textViewToDate'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageViewCamera = Utils.findRequiredViewAsType(source, R.id.imageViewCamera, "field 'imageViewCamera'", ImageView.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editText_description, "field 'editTextDescription'", EditText.class);
    target.cardViewParent = Utils.findRequiredViewAsType(source, R.id.cardView_parent, "field 'cardViewParent'", CardView.class);
  }

  @Override
  public void unbind() {
  }
}
