package com.mirirex.module.adapter.datamodel;

import android.graphics.Bitmap;

/** One artifact photo: its encoded image and, for a photo taken here, the bitmap. */
public class ArtifactImages {
    String artifact_photo;
    transient Bitmap bitmap;

    public ArtifactImages() {
    }

    public ArtifactImages(String artifact_photo, Bitmap bitmap) {
        this.artifact_photo = artifact_photo;
        this.bitmap = bitmap;
    }

    public String getArtifact_photo() {
        return artifact_photo;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
