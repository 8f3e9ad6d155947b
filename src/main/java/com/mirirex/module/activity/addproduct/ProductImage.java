/*
 * Holds one product image as a name, which the presenter sends in product requests, and a bitmap.
 * The fields are package-private, so code in the same package can also set them directly.
 */
package com.mirirex.module.activity.addproduct;

import android.graphics.Bitmap;

public class ProductImage {
    String imageName;
    Bitmap image;

    public Bitmap getImage() {
        return image;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    // The path is not kept.
    public void setImagePath(String imagePath) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
