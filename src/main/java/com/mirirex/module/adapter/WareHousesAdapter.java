/*
 * Each row, inflated from ware_house_item_view, shows one warehouse's name and address. Only the
 * edit icon reacts to taps: its click goes through the ButterKnife binding to onViewClicked, which
 * passes the WareHouses at the holder's current position to the DistributorSelectListener. The
 * constructor stores the caller's list and listener as given, so later changes to the list need an
 * adapter notification before they show.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.WareHouses;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.DistributorSelectListener;

import java.util.ArrayList;

/**
 * Adapter for handling the list of Ware Houses
 */

public class WareHousesAdapter extends RecyclerView.Adapter<WareHousesAdapter.ViewHolder> {
    ArrayList<WareHouses> wareHouses;
    Context context;
    /**
     * Called with the WareHouses whose edit icon was tapped.
     */
    DistributorSelectListener onTabSelected;

    public WareHousesAdapter(Context context, ArrayList<WareHouses> wareHouses, DistributorSelectListener onTabSelected) {
        this.context = context;
        this.wareHouses = wareHouses;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly and there is no empty
        // fallback.
        return wareHouses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WareHouses data = wareHouses.get(position);
        holder.mTextViewAddress.setText(data.getAddress());
        // Both fields are reset on every bind, so a recycled row never shows a previous
        // warehouse's text.
        holder.mTextViewWareHouseName.setText(data.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                ware_house_item_view, parent, false);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;

        @BindView(R.id.mTextViewWareHouseName)
        TextView mTextViewWareHouseName;

        @BindView(R.id.mTextViewAddress)
        TextView mTextViewAddress;

        @BindView(R.id.imgEdit)
        CircleImageView imgEdit;

        @BindView(R.id.layoutClientNameContainer)
        LinearLayout layoutClientNameContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding also registers the debounced click listener on imgEdit that leads to
            // onViewClicked.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only imgEdit triggers this, since no listener is set on the row itself.
         */
        @OnClick(R.id.imgEdit)
        public void onViewClicked() {
            // NO_POSITION (-1) appears after removal or before the next layout; returning avoids
            // wareHouses.get(-1) throwing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onTabSelected.onDistributorSelected(wareHouses.get(getAdapterPosition()));
        }

    }
}
