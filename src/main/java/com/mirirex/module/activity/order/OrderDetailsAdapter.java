package com.mirirex.module.activity.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.OrderDetails;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * One row per line of an order: product, ordered and shipped quantities, price and total.
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder> {
    Context context;
    ArrayList<OrderDetails> list;
    OrderDetailsListener listener;

    public OrderDetailsAdapter(Context context, ArrayList<OrderDetails> list, OrderDetailsListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_details_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetails item = list.get(position);
        holder.mTextViewProductName.setText(item.getProduct_name());
        holder.mTextViewOrderQty.setText(item.getOrder_qty());
        holder.mTextViewShippedQty.setText(item.getShipped_qty());
        holder.mTextViewItemPrice.setText(AppUtils.formatPrice(item.getItem_price()));
        holder.mTextViewTotalAmount.setText(AppUtils.formatPrice(item.getItem_total()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OrderDetailsListener {
        void onOrderComplete(Object data);

        void onShipment(Object data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewProductName;
        TextView mTextViewOrderQty;
        TextView mTextViewShippedQty;
        TextView mTextViewItemPrice;
        TextView mTextViewTotalAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewProductName = itemView.findViewById(R.id.mTextViewProductName);
            mTextViewOrderQty = itemView.findViewById(R.id.mTextViewOrderQty);
            mTextViewShippedQty = itemView.findViewById(R.id.mTextViewShippedQty);
            mTextViewItemPrice = itemView.findViewById(R.id.mTextViewItemPrice);
            mTextViewTotalAmount = itemView.findViewById(R.id.mTextViewTotalAmount);
        }
    }
}
