/*
 * Shows one row per ClientType, each with a label and two editable boxes for price and discount,
 * and writes edits straight back into the list it was given. The mode fixed at construction
 * decides which getters fill a row: mode 0 uses the type and customer values, and any other mode
 * uses the client type label and falls back from customer values to client values. Each ViewHolder
 * is bound by ButterKnife, outlines its edit boxes in blue while focused, and stores text changes
 * into the list item at its adapter position. The constructor keeps the caller's list reference,
 * so the caller reads the edited values from its own list.
 */
package com.mirirex.module.activity.addproduct.custome_product_price;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ClientType;

import java.util.ArrayList;

public class CustomeProductPriceAdapter extends RecyclerView.Adapter<CustomeProductPriceAdapter.ViewHolder> {

    Context context;
    ArrayList<ClientType> clientTypes;
    /**
     * Mode 0 uses the type and customer getters; any other value uses the client getters with
     * customer values taking priority.
     */
    int viewMode;

    public CustomeProductPriceAdapter(Context context, int mode, ArrayList<ClientType> list) {
        this.context = context;
        this.viewMode = mode;
        this.clientTypes = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_product_price_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position runs from 0 to getItemCount() - 1, so it indexes the list directly.
        ClientType clientType = clientTypes.get(position);

        // In mode 0 the two edit fields show what was typed for this row.
        if (viewMode == 0) {
            holder.textView.setText(clientType.getType());
            holder.mEditTextDiscount.setText(clientType.getCustomer_discount());
            holder.mEditTextAmount.setText(clientType.getCustomer_price());
        } else {
            holder.textView.setText(clientType.getClient_type());
            // setText also fires the text watchers, so binding a row stores its own discount and
            // price back into the item. A value already edited for the row is shown again.
            holder.mEditTextDiscount.setText(clientType.getCustomer_discount() != null ? clientType.getCustomer_discount() : clientType.getClient_discount());
            // Example: a row with no customer price and a client price of "20" shows "20", and the
            // amount watcher then stores "20" as its customer price.
            holder.mEditTextAmount.setText(clientType.getCustomer_price() != null ? clientType.getCustomer_price() : clientType.getClient_price());
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return clientTypes.size();
    }


    /**
     * Inner, not static, so the handlers can reach the adapter's context and its list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewEmployeeId)
        TextView textViewEmployeeId;

        @BindView(R.id.textView)
        TextView textView;

        @BindView(R.id.mEditTextAmount)
        EditText mEditTextAmount;

        @BindView(R.id.itemViewLayout)
        LinearLayout itemViewLayout;

        @BindView(R.id.mEditTextDiscount)
        EditText mEditTextDiscount;

        public ViewHolder(final View itemView) {
            super(itemView);

            // Must run before the focus listeners below, because it fills the fields they use and
            // attaches the text watchers.
            ButterKnife.bind(this, itemView);

            // The border follows focus: the blue box while the field is focused, the plain box
            // when it loses focus.
            mEditTextAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mEditTextAmount.setBackground(context.getResources().getDrawable(R.drawable.edit_text_box_blue));
                    } else {
                        mEditTextAmount.setBackground(context.getResources().getDrawable(R.drawable.edit_text_box));
                    }
                }
            });
            mEditTextDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        mEditTextDiscount.setBackground(context.getResources().getDrawable(R.drawable.edit_text_box_blue));
                    } else {
                        mEditTextDiscount.setBackground(context.getResources().getDrawable(R.drawable.edit_text_box));
                    }
                }
            });
        }

        /**
         * Reads the box itself rather than s, and skips an empty entry or a lone ".". Example:
         * typing ".5" skips the "." step and stores ".5". Clearing "12" stores "1" and then skips
         * "", so the item keeps "1".
         */
        @OnTextChanged(R.id.mEditTextAmount)
        public void onAmountChange(CharSequence s, int start, int before, int count) {
            String amount = mEditTextAmount.getText().toString();
            if (amount != null && amount != "" && !amount.equals("") && !amount.equals(".")) {
                clientTypes.get(getAdapterPosition()).setCustomer_price(amount);
            }
        }

        /**
         * Follows the same rules as the amount handler, but stores into the item's customer
         * discount.
         */
        @OnTextChanged(R.id.mEditTextDiscount)
        public void onDiscountValueChange(CharSequence s, int start, int before, int count) {
            String discount = mEditTextDiscount.getText().toString();
            if (discount != null && discount != "" && !discount.equals("") && !discount.equals(".")) {
                clientTypes.get(getAdapterPosition()).setCustomer_discount(discount);
            }
        }
    }
}
