/*
 * Binds a list of shipments to rows showing location, order reference, product, quantity, status
 * and date, and routes each row's accept button to an OnShipmentSelectedListener. Each ViewHolder
 * attaches its click handler once, when it is created. The handler looks up the shipment by the
 * row's current adapter position in the same list, so the list held here must match what is shown.
 */
package com.mirirex.module.activity.send_product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.retrofit.Shipment;

import java.util.ArrayList;

/**
 * One row per shipment: store, order, product, quantity and status, with an accept button while
 * the shipment is not accepted yet.
 */
public class ShipmentAdapter extends RecyclerView.Adapter<ShipmentAdapter.ViewHolder> {
    Context context;
    ArrayList<Shipment> shipments;
    OnShipmentSelectedListener listener;

    public ShipmentAdapter(Context context, ArrayList<Shipment> shipments, OnShipmentSelectedListener listener) {
        this.context = context;
        // The list is kept by reference; onBindViewHolder, getItemCount and the click handler all
        // read it.
        this.shipments = shipments;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shipment_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Shipment shipment = shipments.get(position);
        holder.mTextViewClientName.setText(shipment.getLocation_name());
        holder.mTextViewOrderRefNumber.setText(shipment.getOrder_ref());
        holder.mTextViewProductName.setText(shipment.getProduct_name());
        holder.mTextViewProductQTY.setText(shipment.getShip_qty());
        holder.mTextViewStatus.setText(shipment.getStatus());
        holder.mTextViewDate.setText(shipment.getShipment_date());
        // Visibility is set both ways on every bind because rows are recycled. Only the exact
        // status "Accepted" hides the button, so any other text or null shows it.
        holder.mButtonAccept.setVisibility("Accepted".equals(shipment.getStatus()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return shipments.size();
    }

    public interface OnShipmentSelectedListener {
        /**
         * This default does nothing, so an implementer that does not override it ignores accept
         * taps.
         */
        default void onShipmentAccept(Shipment shipment) {
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewClientName;
        TextView mTextViewOrderRefNumber;
        TextView mTextViewProductName;
        TextView mTextViewProductQTY;
        TextView mTextViewStatus;
        TextView mTextViewDate;
        Button mButtonAccept;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewClientName = itemView.findViewById(R.id.mTextViewClientName);
            mTextViewOrderRefNumber = itemView.findViewById(R.id.mTextViewOrderRefNumber);
            mTextViewProductName = itemView.findViewById(R.id.mTextViewProductName);
            mTextViewProductQTY = itemView.findViewById(R.id.mTextViewProductQTY);
            mTextViewStatus = itemView.findViewById(R.id.mTextViewStatus);
            mTextViewDate = itemView.findViewById(R.id.mTextViewDate);
            mButtonAccept = itemView.findViewById(R.id.mButtonAccept);
            mButtonAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is reported while the row has no bound position, for example
                    // during a layout change; calling get with it would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The shipment is resolved at click time rather than at bind time, so it
                    // matches the row even after items shift.
                    listener.onShipmentAccept(shipments.get(getAdapterPosition()));
                }
            });
        }
    }
}
