/*
 * Binds each entry of an ArtifactImages list into a RecyclerView cell, then adds one more cell
 * after them. An image cell shows the entry's bitmap, or one decoded from its Base64 text when no
 * bitmap is held. The last cell shows only the camera view, and a tap on it reports its position
 * to the ImageChooserListener. The adapter keeps the list it was given rather than a copy, so the
 * caller's later changes to that list are what it counts and binds.
 */
package com.mirirex.module.activity.addclient.lead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ArtifactImages;

import java.util.ArrayList;

/**
 * The artifact photos taken for a stage, then one camera cell that asks for the next photo.
 */
public class StageAdapter extends RecyclerView.Adapter<StageAdapter.ViewHolder> {

    Context context;
    /**
     * Shared with the caller; its size fixes where the camera cell sits.
     */
    ArrayList<ArtifactImages> artifactImages;
    ImageChooserListener imageChooserListener;

    public StageAdapter(Context context, ArrayList<ArtifactImages> artifactImages, ImageChooserListener imageChooserListener) {
        this.context = context;
        this.artifactImages = artifactImages;
        this.imageChooserListener = imageChooserListener;
    }

    @Override
    public int getItemCount() {
        // The extra one is the camera cell: three images give four items (0–2 images, 3 camera),
        // and an empty list gives the camera cell alone.
        return artifactImages.size() + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every position below the list size is an image; the single position left over is the
        // camera cell.
        if (position < artifactImages.size()) {
            ArtifactImages image = artifactImages.get(position);
            Bitmap bitmap = image.getBitmap();
            // a stored photo comes only as its encoded image
            if (bitmap == null && image.getArtifact_photo() != null) {
                // Android's Base64 throws IllegalArgumentException on malformed text, and
                // BitmapFactory returns null for bytes it cannot decode.
                byte[] bytes = Base64.decode(image.getArtifact_photo(), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            // The decoded bitmap is not stored back on the entry, so it is decoded again on each
            // bind; a null bitmap clears the view, so a recycled cell never keeps an older photo.
            holder.imageView.setImageBitmap(bitmap);
            // Holders are reused across image and camera positions, so both branches set both
            // views' visibility; setting only one would leave the other view's state from the last
            // bind.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageViewCamera.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.imageViewCamera.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the cell the parent's layout params
        // while leaving attachment to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pick_images, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Gets the adapter position of the tapped camera cell.
     */
    public interface ImageChooserListener {
        void showImageChooser(int position);
    }

    /**
     * Not static, so its click handler can reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imageViewCamera;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageViewCamera = (ImageView) itemView.findViewById(R.id.imageViewCamera);
            imageViewCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the camera cell shows this view, so the position passed equals the
                    // number of images, e.g. 3 when three photos exist; it is
                    // RecyclerView.NO_POSITION (-1) if the holder has already left the adapter.
                    imageChooserListener.showImageChooser(getAdapterPosition());
                }
            });
        }
    }
}
