/*
 * Lists Location entries by display name and hands the tapped location's details to an
 * onSelectedName callback. Bind prefers the external name and falls back to the plain name. A
 * click reads the location at the holder's current position and passes on its name, id, address
 * and company type.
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
import com.mirirex.module.adapter.datamodel.Location;

import java.util.ArrayList;

public class StockClientNamesAdapter extends RecyclerView.Adapter<StockClientNamesAdapter.MyViewHolder> {


    Context context;
    /**
     * May be null; getItemCount treats a null list as empty.
     */
    ArrayList<Location> locationArrayList;
    onSelectedName onSelectedName;

    public StockClientNamesAdapter(Context context, ArrayList<Location> arrayList, onSelectedName valueCallback) {
        this.context = context;
        this.locationArrayList = arrayList;
        this.onSelectedName = valueCallback;
    }

    @Override
    public int getItemCount() {
        if (locationArrayList != null) {
            return locationArrayList.size();
        } else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Location items = locationArrayList.get(position);

        // Example: an empty external name shows the name field, and a non-empty one is shown
        // instead; the external name must not be null, since equals is called on it.
        if (items.getExternal_name().equals("")) {
            holder.textViewClientNames.setText(items.getName());
        } else {
            holder.textViewClientNames.setText(items.getExternal_name());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.client_name_item_view, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textViewClientNames)
        TextView textViewClientNames;
        @BindView(R.id.nav_header)
        RelativeLayout navHeader;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The click reports the plain name even when the row shows the external name, and the
            // location's id fills both the id and the locationId arguments.
            onSelectedName.onNameSelected(locationArrayList.get(getAdapterPosition()).getName(),
                    locationArrayList.get(getAdapterPosition()).getId(),
                    locationArrayList.get(getAdapterPosition()).getLocationAddress(),
                    locationArrayList.get(getAdapterPosition()).getId(),
                    locationArrayList.get(getAdapterPosition()).getCompanyType());
        }

    }

    /**
     * A five-argument callback, separate from StateListAdapter.onSelectedName despite the same
     * simple name, because each is nested in its own adapter.
     */
    public interface onSelectedName {
        void onNameSelected(String name, String id, String address, String locationId, String companyType);
    }
}
