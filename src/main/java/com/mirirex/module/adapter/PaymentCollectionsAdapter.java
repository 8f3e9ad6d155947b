/*
 * Shows payment records in a RecyclerView and opens the payment editor when a row is tapped. The
 * adapter holds the caller's list and context. onCreateViewHolder inflates collection_item_view,
 * the ViewHolder binds its views through ButterKnife and installs the tap handler, and
 * onBindViewHolder copies one PaymentList's fields into those views. ViewHolder is an inner class,
 * so its click handler reads the same list and context as the adapter.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.collections.CreateNewPaymentActivity;
import com.mirirex.module.adapter.datamodel.PaymentList;

import utils.AppUtils;

import java.util.ArrayList;

public class PaymentCollectionsAdapter extends RecyclerView.Adapter<PaymentCollectionsAdapter.ViewHolder> {
    /**
     * The caller's list is stored by reference, so the caller's later changes to it show up here
     * once the adapter is notified.
     */
    ArrayList<PaymentList> paymentListArrayList;
    /**
     * Read only by the click handler, to build and start the edit Intent.
     */
    Context context;

    public PaymentCollectionsAdapter(Context context, ArrayList<PaymentList> paymentListArrayList) {
        this.context = context;
        this.paymentListArrayList = paymentListArrayList;
    }

    @Override
    public int getItemCount() {
        return paymentListArrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentList paymentList = paymentListArrayList.get(position);

        holder.mTextViewClientName.setText(paymentList.getLocation_name());
        holder.mTextViewCreateByName.setText(paymentList.getUser_name());
        holder.mTextViewDate.setText(paymentList.getDate_of_payment());
        // Concatenating with an empty string turns whatever formatAmount returns into a String
        // before it is shown.
        holder.mTextViewReceivedPayment.setText(""+AppUtils.formatAmount(paymentList.getRecived_payment()));
        holder.mTextViewPaymentMode.setText(paymentList.getMode_of_payment());
        holder.mTextViewOrderRefNumber.setText(paymentList.getOrder_reference());
    }

    @Override
    public PaymentCollectionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item_view, parent, false);

        return new PaymentCollectionsAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextViewClientName)
        TextView mTextViewClientName;
        @BindView(R.id.mTextViewDate)
        TextView mTextViewDate;
        @BindView(R.id.mTextViewCreateByName)
        TextView mTextViewCreateByName;

        @BindView(R.id.lblDiscount)
        TextView lblDiscount;

        @BindView(R.id.mTextViewReceivedPayment)
        TextView mTextViewReceivedPayment;

        @BindView(R.id.layoutDiscount)
        LinearLayout layoutDiscount;

        @BindView(R.id.lblTax)
        TextView lblTax;

        @BindView(R.id.mTextViewOrderRefNumber)
        TextView mTextViewOrderRefNumber;

        @BindView(R.id.mTextViewPaymentMode)
        TextView mTextViewPaymentMode;

        @BindView(R.id.layoutOrder)
        LinearLayout layoutOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // a tap on a payment opens it for update
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While an adapter update is pending, or after the holder is detached, the
                    // position is NO_POSITION. That value would be an invalid list index, so such
                    // a tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    PaymentList payment = paymentListArrayList.get(getAdapterPosition());
                    Intent intent = new Intent(context, CreateNewPaymentActivity.class);
                    intent.putExtra("updatePaymentDetails", true);
                    // The payment id is sent as an int, so getPayment_id() must hold a decimal
                    // integer string; otherwise parseInt throws NumberFormatException inside the
                    // click handler. The receiving activity must read "PaymentId" as an int under
                    // this exact key, just as it must use "updatePaymentDetails" and "ClientId"
                    // unchanged.
                    intent.putExtra("PaymentId", Integer.parseInt(payment.getPayment_id()));
                    intent.putExtra("ClientId", payment.getClient_id());
                    context.startActivity(intent);
                }
            });
        }
    }
}
