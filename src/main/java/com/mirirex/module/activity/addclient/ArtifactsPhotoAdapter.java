/*
 * Shows a list of Artifact items as images in a RecyclerView and reports taps through
 * PhotoShowListener. onCreateViewHolder inflates one item layout per holder. onBindViewHolder
 * builds an image address from two stored preferences and the artifact's name and hands it to
 * Glide. Each holder's click listener looks up its current artifact and passes it to the listener.
 * The adapter reads the caller's list directly, so changes to it appear only after the adapter is
 * notified.
 */
package com.mirirex.module.activity.addclient;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Artifact;
import com.mirirex.retrofit.ApiClient;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import utils.AppUtils;

public class ArtifactsPhotoAdapter extends RecyclerView.Adapter<ArtifactsPhotoAdapter.ViewHolder> {

  /**
   * Package-private so the inner ViewHolder reads the same list and listener the adapter was built
   * with.
   */
  Context context;
  ArrayList<Artifact> artifacts;
  PhotoShowListener photoShowListener;

  public ArtifactsPhotoAdapter(Context context, ArrayList<Artifact> artifacts,
      PhotoShowListener photoShowListener) {
    this.context = context;
    this.artifacts = artifacts;
    this.photoShowListener = photoShowListener;
  }

  @Override
  public ArtifactsPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the view itself; passing parent still gives
    // the item its layout params.
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_pick_images, parent, false);

    return new ArtifactsPhotoAdapter.ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(ArtifactsPhotoAdapter.ViewHolder holder, int i) {
    Artifact artifact = artifacts.get(i);

    // The address joins a fixed prefix, the company id, the user id, an artifact segment and the
    // artifact's name, each separated by a slash; both preferences are cast to String.
    String photoUrl = "https://server.example:6443/eTrack_agro/imageUploads/" + (String) AppUtils
        .getPreference(context, "COMPANY_ID", 2) + "/" + (String) AppUtils
        .getPreference(context, "USER_ID", 2) + "/artifact/"
        + artifact.getArtifact_name();

    // Glide loads asynchronously and replaces any earlier request on the same ImageView, so a
    // recycled holder does not end up with the previous row's image.
    Glide.with(context)
        .load(ApiClient.server(photoUrl))
        .into(holder.imageView);
  }

  @Override
  public int getItemCount() {
    return artifacts.size();
  }

  /**
   * Receives the tapped artifact as an Object, an int mode and its adapter position.
   */
  public interface PhotoShowListener {
    void onPhotoShow(Object photo, int mode, int position);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textView_fromDate)
    TextView textViewFromDate;
    @BindView(R.id.textView_toDate)
    TextView textViewToDate;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageViewCamera)
    ImageView imageViewCamera;
    @BindView(R.id.editText_description)
    EditText editTextDescription;
    @BindView(R.id.textView_selectDateHeading)
    TextView textViewSelectDateHeading;
    @BindView(R.id.cardView_parent)
    CardView cardViewParent;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int position = getAdapterPosition();
          // NO_POSITION appears when the row was removed or layout is pending; returning avoids
          // calling artifacts.get(-1).
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          // The artifact is looked up at click time, not bind time, so this listener, set once per
          // holder, stays correct after the holder is reused for another row.
          photoShowListener.onPhotoShow(artifacts.get(position), 1, position);
        }
      });
    }
  }
}
