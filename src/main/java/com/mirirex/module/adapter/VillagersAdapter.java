/*
 * Shows a list of VillagePartyList entries in a RecyclerView, one client_name_item_view row per
 * entry with its party name, and reports a tapped entry to the onSelectedName callback.
 * onCreateViewHolder inflates a row and binds its views through ButterKnife, and onBindViewHolder
 * writes the name for a position. The click handler looks the entry up again by its current
 * adapter position. The constructor stores the caller's list itself, so changes to it need an
 * adapter notification.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.VillagePartyList;

import java.util.ArrayList;

public class VillagersAdapter extends RecyclerView.Adapter<VillagersAdapter.MyViewHolder> {
    ArrayList<VillagePartyList> partyList;
    /**
     * The field has the same name as its nested interface type, so calls like
     * onSelectedName.onVillagersSelected go through this field.
     */
    onSelectedName onSelectedName;
    Context context;

    public VillagersAdapter(Context context, ArrayList<VillagePartyList> partyList, VillagersAdapter.onSelectedName onSelectedName) {
        this.context = context;
        this.partyList = partyList;
        this.onSelectedName = onSelectedName;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (partyList != null)
            return partyList.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(VillagersAdapter.MyViewHolder holder, int position) {
        VillagePartyList data = partyList.get(position);
        holder.textViewClientNames.setText(data.getParty_name());
    }

    @Override
    public VillagersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.client_name_item_view, parent, false);
        return new VillagersAdapter.MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textViewClientNames)
        TextView textViewClientNames;

        @BindView(R.id.nav_header)
        RelativeLayout navHeader;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is clickable, with the holder as its own listener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION (-1) appears while the item is removed or the data has changed since the
            // last layout; returning avoids partyList.get(-1) throwing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onSelectedName.onVillagersSelected(partyList.get(getAdapterPosition()));
        }
    }

    public interface onSelectedName {
        /**
         * The entry arrives typed as Object, so the receiver has to cast it back to
         * VillagePartyList.
         */
        void onVillagersSelected(Object item);
    }
}
