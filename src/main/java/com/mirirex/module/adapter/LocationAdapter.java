/*
 * Shows Location items as address rows; tapping a row passes that item's address, id and name to
 * AddressCallback.showDetails. Each holder registers itself as the click listener of its whole row
 * when it is created. onClick looks up the item by the holder's current adapter position. The list
 * is kept by reference, so a caller's later changes appear once the adapter is notified.
 */
package com.mirirex.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Location;

import java.util.ArrayList;

import app.mvp.view.AddressCallback;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.MyViewHolder> {

    /**
     * Backing list; each position maps directly to one row and one showDetails call.
     */
    ArrayList<Location> locationArrayList;
    AddressCallback customClickEvent;

    public LocationAdapter(ArrayList<Location> locationArrayList, AddressCallback customClickEvent) {
        this.locationArrayList = locationArrayList;
        this.customClickEvent = customClickEvent;
    }

    @Override
    public int getItemCount() {
        return locationArrayList.size();
    }

    @Override
    public void onBindViewHolder(LocationAdapter.MyViewHolder myViewHolder, int i) {
        Location item = locationArrayList.get(i);
        // Only the address is displayed; the id and name are read only when the row is tapped.
        myViewHolder.textViewAddress.setText(item.getLocationAddress());
    }

    @Override
    public LocationAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.location_item_view, viewGroup, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textViewAddress)
        TextView textViewAddress;
        @BindView(R.id.nav_header)
        RelativeLayout navHeader;

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // The listener is set once per holder, not per bind, so onClick must find the item at
            // tap time instead of storing it here.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on a holder whose item is gone or pending a layout update report NO_POSITION
            // and are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Arguments go in the order address, id, name, so the callback receives the address
            // first.
            customClickEvent.showDetails(locationArrayList.get(getAdapterPosition()).getLocationAddress(),
                    locationArrayList.get(getAdapterPosition()).getLocationId(),
                    locationArrayList.get(getAdapterPosition()).getLocationName());
        }
    }
}
