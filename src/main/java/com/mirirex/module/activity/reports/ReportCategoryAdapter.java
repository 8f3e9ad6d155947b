/*
 * Feeds report categories into a RecyclerView grid and turns a tap on any tile into a call to the
 * listener with that tile's title. The holder is an inner class and reads the adapter's list and
 * listener directly. Because of this, the title it sends is looked up from the list at the tap's
 * current position.
 */
package com.mirirex.module.activity.reports;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.DashboardContent;

import java.util.ArrayList;

public class ReportCategoryAdapter extends RecyclerView.Adapter<ReportCategoryAdapter.ViewHolder> {

    ArrayList<DashboardContent> items;
    OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategorySelected(String category);
    }

    public ReportCategoryAdapter(Context context, ArrayList<DashboardContent> contentArrayList, OnCategoryClickListener listener) {
        // Keeps the caller's list itself, not a copy.
        this.items = contentArrayList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final DashboardContent dashboardOne = items.get(i);
        viewHolder.mTextViewTitle.setText(dashboardOne.getTitle());
        // The selected state lets a marquee-ellipsized title scroll, if the item layout sets that
        // up.
        viewHolder.mTextViewTitle.setSelected(true);
        // getImageView supplies a drawable resource id, not a view.
        viewHolder.mImageView.setImageResource(dashboardOne.getImageView());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.report_category_item_view, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.layoutContent)
        RelativeLayout layoutContent;
        @BindView(R.id.mImageView)
        ImageView mImageView;
        @BindView(R.id.mTextViewTitle)
        TextView mTextViewTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The whole tile, not only its text or image, takes the tap.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // NO_POSITION comes back while the item is being removed or the data is being laid out
            // again; reading items with it would throw IndexOutOfBoundsException.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onCategorySelected(items.get(getAdapterPosition()).getTitle());
        }
    }
}
