/*
 * Lists Villages as RecyclerView rows showing village name and address. Tapping a row's edit image
 * hands that row's whole Villages object to the host's DistributorSelectListener. Rows inflate
 * village_item_view. ButterKnife fills the holder fields and attaches the edit click in the holder
 * constructor. The list is held by reference and read at bind and click time.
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
import com.mirirex.module.adapter.datamodel.Villages;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.DistributorSelectListener;

import java.util.ArrayList;

public class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.ViewHolder> {
    Context context;
    ArrayList<Villages> villageList;
    /**
     * Receives the selected Villages object through onDistributorSelected.
     */
    DistributorSelectListener onTabSelected;
    public VillageAdapter(Context context, ArrayList<Villages> villageList, DistributorSelectListener onTabSelected) {
        this.context = context;
        this.villageList = villageList;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public int getItemCount() {
        // Row count is the list's current size. Changes made to the list by the host need an
        // adapter notification before RecyclerView shows them.
        return villageList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Villages villages=villageList.get(position);
        // Address and name come straight from the item. profileImage, imgEdit and the container
        // keep their layout defaults.
        holder.mTextViewAddress.setText(villages.getVillage_address());
        holder.mTextViewVillageName.setText(villages.getVillage_name());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches rows itself; parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.village_item_view, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.mTextViewVillageName)
        TextView mTextViewVillageName;
        @BindView(R.id.mTextViewAddress)
        TextView mTextViewAddress;
        @BindView(R.id.imgEdit)
        CircleImageView imgEdit;
        @BindView(R.id.layoutClientNameContainer)
        LinearLayout layoutClientNameContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding also wires imgEdit to onViewClicked. In this code only that image, not the
            // whole row, reacts to taps.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.imgEdit)
        public void onViewClicked() {
            // NO_POSITION (-1) appears while the row is being removed or before a pending data
            // change is laid out. Returning avoids villageList.get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onTabSelected.onDistributorSelected(villageList.get(getAdapterPosition()));
        }
    }
}
