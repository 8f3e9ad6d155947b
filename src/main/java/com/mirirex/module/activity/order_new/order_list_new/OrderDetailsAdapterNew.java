package com.mirirex.module.activity.order_new.order_list_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.OrderDetails;

import java.util.ArrayList;

/**
 * One row per line of an order with the quantity to deliver, which is written back into the
 * line; the order's update sends it.
 */
public class OrderDetailsAdapterNew extends RecyclerView.Adapter<OrderDetailsAdapterNew.ViewHolder> {
    Context context;
    ArrayList<OrderDetails> list;
    OrderDetailsListener listener;

    public OrderDetailsAdapterNew(Context context, ArrayList<OrderDetails> list, OrderDetailsListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_details_new_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetails item = list.get(position);
        holder.mTextViewProductName.setText(item.getProduct_name());
        holder.mTextViewOrderQty.setText(item.getOrder_qty());
        holder.mEditTextDeliverQty.setText(item.getDeliver_qty());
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
        EditText mEditTextDeliverQty;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewProductName = itemView.findViewById(R.id.mTextViewProductName);
            mTextViewOrderQty = itemView.findViewById(R.id.mTextViewOrderQty);
            mEditTextDeliverQty = itemView.findViewById(R.id.mEditTextDeliverQty);
            mEditTextDeliverQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        String qty = s.toString();
                        list.get(getAdapterPosition()).setDeliver_qty(qty.equals("") ? "0" : qty);
                    }
                }
            });
        }
    }
}
