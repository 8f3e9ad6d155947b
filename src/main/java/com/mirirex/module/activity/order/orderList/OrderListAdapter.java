/*
 * Shows orders in a RecyclerView, one row per order with reference, creator, date, location,
 * amounts and status, plus complete, shipment and payment buttons. onCreateViewHolder inflates the
 * row, and the ViewHolder binds its widgets, hides those not used for orders and saves the
 * buttons' starting backgrounds. onBindViewHolder then resets those buttons and greys them out
 * from the order's ship flag, status and outstanding amount. Clicks on the row or a button fetch
 * the Order at the holder's current position and pass it to the onOrderClick callback given to the
 * constructor. All reads go to the same list object the caller passed in.
 */
package com.mirirex.module.activity.order.orderList;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;

import utils.AppUtils;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder>{

    /**
     * Used while binding to read preferences and to fetch colours and drawables.
     */
    Context context;
    /**
     * The caller's list reference itself; getItemCount, binding and every click read it directly.
     */
    ArrayList<Order> arrayList;
    /**
     * Receives row and button clicks, each with the Order at the clicked position.
     */
    onOrderClick onOrderClick;

    int companyType;

    public OrderListAdapter(Context context, ArrayList<Order> arrayList, OrderListAdapter.onOrderClick onOrderClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onOrderClick = onOrderClick;

        // Read once at construction, so a later change to this preference is not seen by this
        // adapter instance.
        companyType = (int) AppUtils.getPreference(context,"COMPANY_TYPE",1);
    }

    /**
     * Rebuilds the string one character at a time, skipping every comma. For example,
     * "1,23,456.50" gives "123456.50", and an empty string gives "".
     */
    private String getTotalAmount(String amount) {
        String newStr = "";
        for(int i = 0;i<amount.length();i++){
            if(amount.charAt(i) !=',')
                newStr = newStr + amount.charAt(i);
        }
        return newStr;
    }

    @Override
    public OrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list is read on each call, so the caller must notify the adapter after changing it.
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(OrderListAdapter.ViewHolder holder, int position) {
        try {

            Order order = arrayList.get(position);

            // Holders are reused for other orders, so each button is first re-enabled and given
            // back the background saved in the ViewHolder constructor. Without this, a row could
            // keep the grey, disabled state of an order bound to the same holder earlier.
            holder.mButtonShipment.setEnabled(true);
            holder.mButtonShipment.setBackground(holder.mShipmentBackground);
            holder.mButtonCompleteOrder.setEnabled(true);
            holder.mButtonCompleteOrder.setBackground(holder.mCompleteBackground);
            holder.mButtonPayment.setEnabled(true);
            holder.mButtonPayment.setBackground(holder.mPaymentBackground);

            // Read on every bind and used only in the column headings at the end.
            String currency_symbol = (String) AppUtils.getPreference(context,"CURRENCY_SYMBOL",2);

            holder.mTextViewProductName.setText(order.getOrder_ref()+"");

            String tax_total = AppUtils.formatAmount(order.getTax_total());

            holder.mTextViewTaxPrice.setText(tax_total+"");

            String discount_total = AppUtils.formatAmount(order.getDiscount_total());

            holder.mTextViewDiscountPrice.setText(discount_total+"");

            String item_tatal = AppUtils.formatAmount(order.getItem_price_total());

            holder.mTextViewItemPrice.setText(item_tatal+"");

            String total = AppUtils.formatAmount(order.getOrder_price_total());

            holder.mTextViewTotalAmount.setText(total+"");

            // An empty outstanding amount clears the view's text instead of formatting it.
            if (!order.getTotal_payment_outstandings().equals("")) {
                String  payment_outstandings = AppUtils.formatAmount(order.getTotal_payment_outstandings());
                holder.mTextViewOutstanding.setText(payment_outstandings+"");
            } else {
                holder.mTextViewOutstanding.setText("");
            }
            // Same blank check as for the outstanding amount, applied to the amount received.
            if (!order.getTotal_payment_recived().equals("")) {
                String payment_recived = AppUtils.formatAmount(order.getTotal_payment_recived());
                holder.mTextViewPaymentCollected.setText(payment_recived+"");
            } else {
                holder.mTextViewPaymentCollected.setText("");
            }

            // A ship flag of "0" greys out and disables shipment whatever the status.
            if (order.getShip_flag().equals("0")){
                holder.mButtonShipment.setEnabled(false);
                holder.mButtonShipment.setBackgroundColor(context.getResources().getColor(R.color.user_designation));
            }

            holder.mTextViewCreatedBy.setText(order.getUser_name());

            // Status "0" shows an Open badge. Status "1" shows Completed and disables both
            // shipment and complete. Any other value leaves the badge as the recycled holder last
            // showed it, with the buttons enabled.
            if(order.getStatus().equals("0")) {
                holder.mTextViewProductPrice.setTextColor(context.getResources().getColor(R.color.white));
                holder.mTextViewProductPrice.setBackground(context.getResources().getDrawable(R.drawable.in_progress_report_bg));
                holder.mTextViewProductPrice.setText("Open");
            }else if(order.getStatus().equals("1")) {

                holder.mButtonShipment.setEnabled(false);
                holder.mButtonShipment.setBackgroundColor(context.getResources().getColor(R.color.user_designation));

                holder.mTextViewProductPrice.setText("Completed");
                holder.mTextViewProductPrice.setTextColor(context.getResources().getColor(R.color.white));
                holder.mTextViewProductPrice.setBackground(context.getResources().getDrawable(R.drawable.close_task_bg));
                holder.mButtonCompleteOrder.setEnabled(false);
                holder.mButtonCompleteOrder.setBackgroundColor(context.getResources().getColor(R.color.user_designation));
            }

            holder.layoutDiscount.setVisibility(View.VISIBLE);

            // Payment is disabled only when the outstanding amount parses to exactly zero, such as
            // "0" or "0.00". A blank value leaves payment enabled.
            if (!order.getTotal_payment_outstandings().equals("")) {

                // A non-numeric value throws NumberFormatException here, and the catch below ends
                // the bind. The date, location and headings that follow then keep what the holder
                // showed before.
                if (Float.parseFloat(order.getTotal_payment_outstandings()) == 0) {

                    holder.mButtonPayment.setEnabled(false);
                    holder.mButtonPayment.setBackgroundColor(context.getResources().getColor(R.color.user_designation));

                }

            }

            holder.mTextViewDateTime.setText(order.getOrder_date());

            holder.lblProductValue.setText("Order Value(₹)");
            holder.textViewClientName.setText(order.getLocation_name());

            // Headings are built around the stored currency symbol; a symbol "$" makes the tax
            // heading read "Tax ($)".
            holder.lblProductValue.setText("Order Value ("+currency_symbol+")");
            holder.lblProductValue.setText("Item Price ("+currency_symbol+")");
            holder.lblDiscountTotal.setText("Discount ("+currency_symbol+")");
            holder.lblTaxValue.setText("Tax ("+currency_symbol+")");
            holder.lblTotalValue.setText("Total ("+currency_symbol+")");

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    /**
     * Row holder that binds its widgets once, sets their fixed visibility and routes clicks to
     * onOrderClick. Being an inner class, it reads the adapter's current arrayList and callback on
     * each click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        @BindView(R.id.mButtonSave)
        TextView mButtonCompleteOrder;

        @BindView(R.id.layoutDiscount)
        LinearLayout layoutDiscount;

        @BindView(R.id.mTextViewDateTime)
        TextView mTextViewDateTime;

        @BindView(R.id.lblDiscountTotal)
        TextView lblDiscountTotal;

        @BindView(R.id.lblTaxValue)
        TextView lblTaxValue;

        @BindView(R.id.lblTotalValue)
        TextView lblTotalValue;

        @BindView(R.id.mTextViewProductName)
        TextView mTextViewProductName;

        @BindView(R.id.mTextViewProductPrice)
        TextView mTextViewProductPrice;

        @BindView(R.id.mTextViewExpand)
        TextView mTextViewExpand;

        @BindView(R.id.mTextViewCreatedBy)
        TextView mTextViewCreatedBy;

        @BindView(R.id.lblQty)
        TextView lblQty;

        @BindView(R.id.mEditTextProductQty)
        EditText mEditTextProductQty;

        @BindView(R.id.mTextViewItemPrice)
        TextView mTextViewItemPrice;

        @BindView(R.id.lblDiscount)
        TextView lblDiscount;

        @BindView(R.id.mEditTextDiscount)
        EditText mEditTextDiscount;

        @BindView(R.id.mTextViewDiscountPrice)
        TextView mTextViewDiscountPrice;

        @BindView(R.id.lblTax)
        TextView lblTax;

        @BindView(R.id.mTextViewTax)
        TextView mTextViewTax;

        @BindView(R.id.mTextViewTaxPrice)
        TextView mTextViewTaxPrice;

        @BindView(R.id.mTextViewTotalAmount)
        TextView mTextViewTotalAmount;

        @BindView(R.id.layoutOrder)
        LinearLayout layoutOrder;

        @BindView(R.id.mTextViewDate)
        TextView mTextViewDate;

        @BindView(R.id.lblOne)
        TextView lblOne;

        @BindView(R.id.lblTwo)
        TextView lblTwo;

        @BindView(R.id.lblProductValue)
        TextView lblProductValue;

        @BindView(R.id.textViewClientName)
        TextView textViewClientName;

        @BindView(R.id.mTextViewPaymentCollected)
        TextView mTextViewPaymentCollected;

        @BindView(R.id.mTextViewOutstanding)
        TextView mTextViewOutstanding;

        @BindView(R.id.mButtonPay)
        TextView mButtonPayment;

        @BindView(R.id.mButtonShipment)
        TextView mButtonShipment;

        @BindView(R.id.mLayoutOutstanding)
        LinearLayout mLayoutOutstanding;

        @BindView(R.id.mLayoutPaymentCollection)
        LinearLayout mLayoutPaymentCollection;

        /**
         * The three buttons' backgrounds as inflated. onBindViewHolder restores them after an
         * earlier bind replaced them with a flat colour.
         */
        Drawable mShipmentBackground;
        Drawable mCompleteBackground;
        Drawable mPaymentBackground;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills every @BindView field and must run before the lines below touch any of them.
            ButterKnife.bind(this,itemView);

            // Captured before any bind changes the buttons, so these are always the layout's own
            // backgrounds.
            mShipmentBackground = mButtonShipment.getBackground();
            mCompleteBackground = mButtonCompleteOrder.getBackground();
            mPaymentBackground = mButtonPayment.getBackground();

            // Widgets unused for orders are hidden and the two inputs disabled here once;
            // onBindViewHolder never changes them.
            layoutOrder.setVisibility(View.VISIBLE);

            mEditTextDiscount.setEnabled(false);
            mEditTextProductQty.setEnabled(false);

            lblDiscount.setVisibility(View.GONE);
            lblQty.setVisibility(View.GONE);
            lblTax.setVisibility(View.GONE);

            mEditTextProductQty.setVisibility(View.GONE);
            mEditTextDiscount.setVisibility(View.GONE);

            mTextViewTax.setVisibility(View.GONE);

            lblOne.setVisibility(View.GONE);
            lblTwo.setVisibility(View.GONE);
            mTextViewExpand.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // the data awaits a layout pass. Such clicks are ignored rather than indexing
                    // the list with -1.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onOrderClick.onOrderSelected(arrayList.get(adapterPosition));
                    }
                }
            });

            // The three buttons share this holder's onClick, which tells them apart by view id.
            mButtonCompleteOrder.setOnClickListener(this);

            mButtonPayment.setOnClickListener(this);

            mButtonShipment.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Each case fetches the order at the current adapter position and passes it to the
            // matching callback. The complete and pay cases hide progressBar first.
            switch (v.getId()){
                case R.id.mButtonSave:
                    progressBar.setVisibility(View.GONE);

                    onOrderClick.onOrderComplete(arrayList.get(getAdapterPosition()));

                    break;
                case R.id.mButtonShipment:
                    onOrderClick.onShipment(arrayList.get(getAdapterPosition()));
                    break;
                case R.id.mButtonPay:

                    progressBar.setVisibility(View.GONE);
                    onOrderClick.onPayment(arrayList.get(getAdapterPosition()));

                    break;


            }

        }
    }
    /**
     * Click callbacks for order rows. Each method receives the Order from the adapter's list typed
     * as Object, so implementers must cast it.
     */
    public interface onOrderClick{
        void onOrderSelected(Object o);
        void onOrderComplete(Object o);
        void onShipment(Object o);
        void onPayment(Object o);
    }
}
