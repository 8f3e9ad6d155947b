/*
 * Shows a list of Villages in a RecyclerView, one client_name_item_view row per village with its
 * village name, and reports a tapped village to the onSelectedName callback. onCreateViewHolder
 * inflates a row and binds its views through ButterKnife, and onBindViewHolder writes the name for
 * a position. Each holder's click handler looks the village up again by its current adapter
 * position. The constructor stores the caller's list itself, not a copy, so whoever changes that
 * list must notify the adapter.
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
import com.mirirex.module.adapter.datamodel.Villages;

import java.util.ArrayList;

public class VillageNameAdapter extends RecyclerView.Adapter<VillageNameAdapter.MyViewHolder> {
    ArrayList<Villages> villageList;
    VillageNameAdapter.onSelectedName onSelectedName;
    Context context;

    public VillageNameAdapter(Context context, ArrayList<Villages> villageList,
                              VillageNameAdapter.onSelectedName onSelectedName) {
        this.context = context;
        this.villageList = villageList;
        this.onSelectedName = onSelectedName;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (villageList != null)
            return villageList.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(VillageNameAdapter.MyViewHolder holder, int position) {
        // RecyclerView only passes positions from 0 to getItemCount()-1, so the list is non-null
        // whenever this runs.
        Villages data = villageList.get(position);
        holder.textViewClientNames.setText(data.getVillage_name());
    }

    @Override
    public VillageNameAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.client_name_item_view, parent, false);

        return new VillageNameAdapter.MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textViewClientNames)
        TextView textViewClientNames;

        @BindView(R.id.nav_header)
        RelativeLayout navHeader;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target, and the holder acts as its own listener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION (-1) is returned when the item was removed or the data changed since the
            // last layout; returning early avoids villageList.get(-1) throwing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onSelectedName.onNameSelected(villageList.get(getAdapterPosition()));
        }
    }

    public interface onSelectedName {
        /**
         * The village arrives typed as Object, so the receiver has to cast it back to Villages.
         */
        void onNameSelected(Object item);
    }
}
