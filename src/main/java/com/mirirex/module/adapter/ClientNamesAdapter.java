/*
 * Lists client locations by display name and reports the tapped one to a callback. Each row shows
 * the external name, or the plain name when the external name is empty. A tap anywhere in the row
 * passes the location's name, id, address and company type to onNameSelected. The list may be
 * null, and the adapter then reports no rows.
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

public class ClientNamesAdapter extends RecyclerView.Adapter<ClientNamesAdapter.MyViewHolder> {

    Context context;
    ArrayList<Location> locationArrayList;
    onSelectedName onSelectedName;

    public ClientNamesAdapter(Context context, ArrayList<Location> locationArrayList, ClientNamesAdapter.onSelectedName onSelectedName) {
        this.context = context;
        this.locationArrayList = locationArrayList;
        this.onSelectedName = onSelectedName;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder and onClick never index it.
        if(locationArrayList!=null) {
            return locationArrayList.size();
        }else {
            return  0;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Location data = locationArrayList.get(position);
        // This value must not be null, because equals is called on it below. For example, an
        // external name of "" with a name of "X" shows "X".
        String namestr = data.getExternal_name();

        // Fall back to the name when no external name is set
        Boolean noExternalName = namestr.equals("");
        holder.textViewClientNames.setText(noExternalName?data.getName():data.getExternal_name());

    }

    @Override
    public ClientNamesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.client_name_item_view,parent,false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.textViewClientNames)
        TextView textViewClientNames;
        @BindView(R.id.nav_header)
        RelativeLayout navHeader;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener goes on the whole item view, so a tap anywhere in the row counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The name sent is always getName(), even when the row displays the external name.
            onSelectedName.onNameSelected(locationArrayList.get(getAdapterPosition()).getName(),
                    locationArrayList.get(getAdapterPosition()).getId(),locationArrayList.get(getAdapterPosition()).getLocationAddress(),locationArrayList.get(getAdapterPosition()).getId(),
                    locationArrayList.get(getAdapterPosition()).getCompanyType());

        }
    }

    public interface onSelectedName {
        void onNameSelected(String name, String id, String companyAddress, String locationId, String companyType);
    }
}
