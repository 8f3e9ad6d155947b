/*
 * Binds a list of orders to cards in a RecyclerView and forwards taps to an OrderActionListener.
 * onCreateViewHolder inflates a card, and the ViewHolder constructor hides the fields this list
 * does not use. onBindViewHolder then fills in the reference, amounts, status badge and complete
 * button for one position. Taps on the card or its buttons look the order up again by adapter
 * position and pass it to the matching listener callback. For that lookup to be right, the list
 * must still match what the adapter last reported when the tap arrives.
 */
package com.mirirex.module.activity.order_new.order_list_new;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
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
import com.mirirex.module.activity.order.orderList.Order;

import java.util.ArrayList;

import utils.AppUtils;

public class OrderListAdapterNew extends RecyclerView.Adapter<OrderListAdapterNew.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes show up in getItemCount and in
     * click lookups. Rows redraw only after the adapter is notified of those changes.
     */
    ArrayList<Order> orders;
    /**
     * Called from the click handlers without a null check, so it must be non-null by the time a
     * card is tapped.
     */
    OrderActionListener orderListener;

    public OrderListAdapterNew(Context context, ArrayList<Order> orders, OrderActionListener orderListener) {
        this.context = context;
        this.orders = orders;
        this.orderListener = orderListener;
        AppUtils.getPreference(context, "COMPANY_TYPE", 1);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try {
            Order order = orders.get(position);
            viewHolder.mTextViewProductName.setText(order.getOrder_ref() + "");
            String taxTotal = AppUtils.formatAmount(order.getTax_total());
            viewHolder.mTextViewTaxPrice.setText(taxTotal + "");
            String discountTotal = AppUtils.formatAmount(order.getDiscount_total());
            viewHolder.mTextViewDiscountPrice.setText(discountTotal + "");
            String value = AppUtils.formatAmount(order.getItem_price_total());
            viewHolder.mTextViewItemPrice.setText(value + "");
            String orderTotal = AppUtils.formatAmount(order.getOrder_price_total());
            viewHolder.mTextViewTotalAmount.setText(orderTotal + "");

            // The outstanding and received totals are written only when non-empty; an empty value
            // leaves the old text in place. Both rows are hidden just below in every case.
            if (!order.getTotal_payment_outstandings().equals("")) {
                String totalOustanding = AppUtils.formatAmount(order.getTotal_payment_outstandings());
                viewHolder.mTextViewOutstanding.setText(totalOustanding + "");
            }
            if (!order.getTotal_payment_recived().equals("")) {
                String totalCollected = AppUtils.formatAmount(order.getTotal_payment_recived());
                viewHolder.mTextViewPaymentCollected.setText(totalCollected + "");
            }
            // These three rows are hidden on every bind, so the outstanding, received and tax
            // values above are filled in but never shown.
            viewHolder.mLayoutOutstanding.setVisibility(View.GONE);
            viewHolder.mLayoutPaymentCollection.setVisibility(View.GONE);
            viewHolder.mLayoutTax.setVisibility(View.GONE);
            // Status "0" shows an Open badge and restores the button's original drawable saved by
            // the ViewHolder. Status "1" shows Completed. Any other status changes neither the
            // badge nor the button, so both keep what the recycled holder last showed. equals is
            // called on the status, outstanding and received values, so none of them may be null;
            // NullPointerException is not among the caught exceptions.
            if (order.getStatus().equals("0")) {
                viewHolder.mTextViewProductPrice.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.mTextViewProductPrice.setBackground(context.getResources().getDrawable(R.drawable.in_progress_report_bg));
                viewHolder.mTextViewProductPrice.setText("Open");
                viewHolder.mButtonCompleteOrder.setEnabled(true);
                viewHolder.mButtonCompleteOrder.setBackground(viewHolder.completeOrderBackground);
            } else if (order.getStatus().equals("1")) {
                viewHolder.mTextViewProductPrice.setText("Completed");
                viewHolder.mTextViewProductPrice.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.mTextViewProductPrice.setBackground(context.getResources().getDrawable(R.drawable.close_task_bg));
                // Completed orders disable the complete button. Open orders restore it above.
                viewHolder.mButtonCompleteOrder.setEnabled(false);
                viewHolder.mButtonCompleteOrder.setBackgroundColor(context.getResources().getColor(R.color.user_designation));
            }
            // The discount row is made visible on every bind, unlike the tax row, which is hidden
            // above.
            viewHolder.layoutDiscount.setVisibility(View.VISIBLE);
            viewHolder.mTextViewCreatedBy.setText(order.getUser_name());
            viewHolder.mTextViewDateTime.setText( order.getOrder_date());
            viewHolder.lblProductValue.setText("Retailer Price(₹)");
            viewHolder.lblDiscountTotal.setText("Scheme Discount(₹)");
            viewHolder.textViewClientName.setText(order.getLocation_name());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public OrderListAdapterNew.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself. All
        // one-time setup happens in the ViewHolder constructor.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_list_item_view, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Each callback receives the tapped Order, typed as Object.
     */
    public interface OrderActionListener {
        void onShipment(Object o);

        void onPayment(Object o);

        void onOrderComplete(Object o);

        void onOrderSelected(Object o);
    }

    /**
     * An inner class, so its click handlers can read the adapter's orders and orderListener
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mTextViewProductName)
        TextView mTextViewProductName;
        @BindView(R.id.mTextViewDateTime)
        TextView mTextViewDateTime;
        @BindView(R.id.textViewClientName)
        TextView textViewClientName;
        @BindView(R.id.mTextViewProductPrice)
        TextView mTextViewProductPrice;
        @BindView(R.id.mTextViewExpand)
        TextView mTextViewExpand;
        @BindView(R.id.lblQty)
        TextView lblQty;
        @BindView(R.id.mEditTextProductQty)
        EditText mEditTextProductQty;
        @BindView(R.id.lblProductValue)
        TextView lblProductValue;
        @BindView(R.id.mTextViewItemPrice)
        TextView mTextViewItemPrice;
        @BindView(R.id.mTextViewCreatedBy)
        TextView mTextViewCreatedBy;
        @BindView(R.id.lblDiscount)
        TextView lblDiscount;
        @BindView(R.id.mEditTextDiscount)
        EditText mEditTextDiscount;
        @BindView(R.id.lblDiscountTotal)
        TextView lblDiscountTotal;
        @BindView(R.id.mTextViewDiscountPrice)
        TextView mTextViewDiscountPrice;
        @BindView(R.id.layoutDiscount)
        LinearLayout layoutDiscount;
        @BindView(R.id.lblTax)
        TextView lblTax;
        @BindView(R.id.mTextViewTax)
        TextView mTextViewTax;
        @BindView(R.id.mTextViewTaxPrice)
        TextView mTextViewTaxPrice;
        @BindView(R.id.mLayoutTax)
        LinearLayout mLayoutTax;
        @BindView(R.id.lblOne)
        TextView lblOne;
        @BindView(R.id.lblTwo)
        TextView lblTwo;
        @BindView(R.id.mTextViewTotalAmount)
        TextView mTextViewTotalAmount;
        @BindView(R.id.mTextViewOutstanding)
        TextView mTextViewOutstanding;
        @BindView(R.id.mLayoutOutstanding)
        LinearLayout mLayoutOutstanding;
        @BindView(R.id.mTextViewPaymentCollected)
        TextView mTextViewPaymentCollected;
        @BindView(R.id.mLayoutPaymentCollection)
        LinearLayout mLayoutPaymentCollection;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.mButtonSave)
        TextView mButtonCompleteOrder;
        @BindView(R.id.mButtonPay)
        TextView mButtonPayment;
        @BindView(R.id.mButtonShipment)
        TextView mButtonShipment;
        @BindView(R.id.layoutOrder)
        LinearLayout layoutOrder;
        @BindView(R.id.mTextViewDate)
        TextView mTextViewDate;
        @BindView(R.id.card6)
        CardView card6;
        /**
         * The complete button's background as inflated. It is captured before any bind can replace
         * it with a flat colour, so open orders can get the original look back.
         */
        Drawable completeOrderBackground;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind, because the field is null until then.
            completeOrderBackground = mButtonCompleteOrder.getBackground();
            // One-time setup: the quantity, discount and tax inputs, the two spare labels and the
            // expand text are hidden, and the edit fields are disabled, so cards show read-only
            // totals. onBindViewHolder never touches these views, so they stay hidden after
            // recycling.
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
            // A tap anywhere on the card selects the order. Taps on the three buttons go to
            // onClick below instead, because each button has its own listener.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() returns NO_POSITION (-1) while the item is being
                    // removed or laid out. Such taps are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    orderListener.onOrderSelected(orders.get(position));
                }
            };
            view.setOnClickListener(onClickListener);
            mButtonCompleteOrder.setOnClickListener(this);
            mButtonPayment.setOnClickListener(this);
            mButtonShipment.setOnClickListener(this);
            // The payment and shipment buttons start hidden, so only the complete button is
            // offered. Their onClick branches run only if the buttons are shown again.
            mButtonPayment.setVisibility(View.GONE);
            mButtonShipment.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View view) {
            // One NO_POSITION check guards all three cases, since orders.get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.mButtonSave:
                    // The progress bar is hidden before completing or paying, but it is left as it
                    // is for shipment.
                    progressBar.setVisibility(View.GONE);
                    orderListener.onOrderComplete(orders.get(getAdapterPosition()));
                    break;
                case R.id.mButtonPay:
                    progressBar.setVisibility(View.GONE);
                    orderListener.onPayment(orders.get(getAdapterPosition()));
                    break;
                case R.id.mButtonShipment:
                    orderListener.onShipment(orders.get(getAdapterPosition()));
                    break;
            }
        }
    }
}
