/*
 * Shows a list of payment modes in a RecyclerView, one name per row, reusing the
 * client_name_item_view layout. Each row's holder listens for clicks itself and reports the tapped
 * row's mode string to the ItemClickListener given at construction. A null list is treated as
 * empty.
 */
package com.mirirex.module.activity.collections;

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

import java.util.ArrayList;

public class PaymentModesAdapter extends RecyclerView.Adapter<PaymentModesAdapter.MyViewHolder> {

    ItemClickListener listener;
    ArrayList<PaymentMode> items;

    public PaymentModesAdapter(Context context, ArrayList<PaymentMode> paymentModes, ItemClickListener listener) {
        this.items = paymentModes;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PaymentMode paymentMode = items.get(position);
        // Only the mode name is shown; navHeader is bound but left as the layout defines it.
        holder.textViewClientNames.setText(paymentMode.getPaymentMode());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.client_name_item_view, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Receives just the mode text, not the PaymentMode object or its position.
     */
    public interface ItemClickListener {
        void onItemSelected(String mode);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textViewClientNames)
        TextView textViewClientNames;
        @BindView(R.id.nav_header)
        RelativeLayout navHeader;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder handles clicks itself so it can read its current adapter position at
            // click time.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is returned when the row is no longer backed by an item, for example
            // after removal, so such a click is ignored.
            if (position == RecyclerView.NO_POSITION)
                return;
            listener.onItemSelected(items.get(position).getPaymentMode());
        }
    }
}
