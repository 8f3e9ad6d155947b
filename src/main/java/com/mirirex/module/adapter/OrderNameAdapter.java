/*
 * Lists orders by their reference text in a RecyclerView and reports the tapped row's Order to the
 * onOrderSelect callback. Each holder binds its views with ButterKnife and sets a whole-row click
 * listener once, in its constructor. That listener therefore reads the holder's position at tap
 * time, not the position the holder was first bound to, which stays correct after recycling.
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
import com.mirirex.module.activity.order.orderList.Order;

import java.util.ArrayList;

public class OrderNameAdapter extends RecyclerView.Adapter<OrderNameAdapter.ViewHolder> {
    Context context;
    ArrayList<Order> orders;
    onOrderSelect orderSelect;

    public OrderNameAdapter(Context context, ArrayList<Order> orders, onOrderSelect orderSelect) {
        this.context = context;
        this.orders = orders;
        this.orderSelect = orderSelect;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Order order = orders.get(position);
        // Only the order reference is written. The bound navHeader view is not touched when
        // binding.
        holder.textViewClientNames.setText(order.getOrder_ref());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.client_name_item_view, parent, false);

        return new ViewHolder(itemView);
    }

    public interface onOrderSelect {
        void onOrderSelect(Object object);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewClientNames)
        TextView textViewClientNames;
        @BindView(R.id.nav_header)
        RelativeLayout navHeader;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once per holder. A recycled holder reuses this listener for whatever item it
            // shows next.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION (-1) means the holder is not tied to an item, for example during
                    // removal. The tap is then dropped instead of indexing orders with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    orderSelect.onOrderSelect(orders.get(getAdapterPosition()));
                }
            });
        }

    }
}
