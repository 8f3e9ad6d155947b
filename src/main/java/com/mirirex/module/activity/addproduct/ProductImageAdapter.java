/*
 * Shows a list of product images in a RecyclerView, one ImageView per entry. Each row is inflated
 * from the product photo item layout and bound through ViewHolder with ButterKnife. The list
 * passed to the constructor is used directly, so the row count and bitmaps always follow its
 * current contents.
 */
package com.mirirex.module.activity.addproduct;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;

import java.util.ArrayList;

public class ProductImageAdapter
        extends RecyclerView.Adapter<ProductImageAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productImageView)
        ImageView productImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The caller's list, which the adapter reads but never changes.
     */
    ArrayList<ProductImage> images;

    public ProductImageAdapter(Context context, ArrayList<ProductImage> images) {
        this.images = images;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {

        // Indexed by the RecyclerView's position, so pos is always below getItemCount().
        ProductImage productImage = images.get(pos);
        holder.productImageView.setImageBitmap(productImage.getImage());
    }

    @Override
    public ProductImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_photo_item_view, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, in which case no rows are shown.
        return images.size();

    }

}
