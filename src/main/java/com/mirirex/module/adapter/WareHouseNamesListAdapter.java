/*
 * Lists WareHouses by name in a RecyclerView, reusing the client_name_item_view row layout, and
 * hands a tapped warehouse to the onWareHouseSelect callback. onCreateViewHolder inflates a row
 * and binds it through ButterKnife, and onBindViewHolder writes the warehouse name. An anonymous
 * click listener on each row reads the current adapter position when the tap happens, not the
 * position the row was bound at. That way rows that have moved still report the right warehouse.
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
import com.mirirex.module.adapter.datamodel.WareHouses;

import java.util.ArrayList;

public class WareHouseNamesListAdapter extends RecyclerView.Adapter<WareHouseNamesListAdapter.ViewHolder> {
    ArrayList<WareHouses> wareHousesArrayList;
    onWareHouseSelect onWareHouseSelect;
    Context context;

    public WareHouseNamesListAdapter(Context context, ArrayList<WareHouses> wareHousesArrayList, WareHouseNamesListAdapter.onWareHouseSelect onWareHouseSelect) {
        this.context = context;
        this.wareHousesArrayList = wareHousesArrayList;
        this.onWareHouseSelect = onWareHouseSelect;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly and there is no empty
        // fallback.
        return wareHousesArrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WareHouses data = wareHousesArrayList.get(position);
        holder.textViewClientNames.setText(data.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                client_name_item_view, parent, false);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewClientNames)
        TextView textViewClientNames;

        @BindView(R.id.nav_header)
        RelativeLayout navHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener is created per holder, not per bind, so it must look up the position at
            // click time instead of capturing it.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // NO_POSITION (-1) occurs after the item is removed or before the next layout;
                    // returning avoids wareHousesArrayList.get(-1) throwing.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    onWareHouseSelect.onHouseSelect(wareHousesArrayList.get(getAdapterPosition()));
                }
            });

        }
    }

    public interface onWareHouseSelect {
        /**
         * The warehouse arrives typed as Object, so the receiver has to cast it back to
         * WareHouses.
         */
        void onHouseSelect(Object item);
    }
}
