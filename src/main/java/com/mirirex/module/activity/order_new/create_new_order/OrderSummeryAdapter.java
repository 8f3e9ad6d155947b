/*
 * Renders each ProductCatalog of the order summary as one row of name, unit price, quantity,
 * discount, tax and totals. Amounts pass through AppUtils.formatPrice, and most labels carry the
 * currency symbol read from preferences on each bind. The company type preference decides which
 * rows are hidden and how the discount labels read. ViewHolder only holds the row's views, which
 * ButterKnife binds in its constructor, and the adapter keeps the list it was given without
 * changing it.
 */
package com.mirirex.module.activity.order_new.create_new_order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ProductCatalog;

import java.text.DecimalFormat;
import java.util.ArrayList;

import utils.AppUtils;

public class OrderSummeryAdapter extends RecyclerView.Adapter<OrderSummeryAdapter.ViewHolder> {

    Context context;
    ArrayList<ProductCatalog> productList;
    private static final DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Read once at construction and used only for the discount-row check; onBindViewHolder reads
     * the preference again for the scheme wording.
     */
    int companyType;

    public OrderSummeryAdapter(Context context, ArrayList<ProductCatalog> productList) {
        this.context = context;
        this.productList = productList;
        companyType = (Integer) AppUtils.getPreference(context, "COMPANY_TYPE", 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_summery_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductCatalog product = productList.get(position);

        // Read on every bind, so a changed stored symbol shows up the next time a row is bound.
        String currencySymbol = (String) AppUtils.getPreference(context, "CURRENCY_SYMBOL", 2);
        holder.mTextViewProductName.setText(product.getProductName());
        holder.mTextViewProductPrice.setText(currencySymbol + AppUtils.formatPrice(product.getPrice()));
        holder.mTextViewTax.setText("" + AppUtils.formatPrice(product.getGst()));
        // Company type 4 hides the whole discount row. Every other type shows it, and the else
        // resets visibility explicitly.
        if (companyType == 4)
            holder.layoutDiscount.setVisibility(View.GONE);
        else
            holder.layoutDiscount.setVisibility(View.VISIBLE);
        // Quantity and discount percent are shown as raw strings, without formatPrice.
        holder.mEditTextProductQty.setText(product.getOrder_qty());
        holder.mEditTextDiscount.setText(product.getDiscount_percent());
        holder.mTextViewTax.setText(AppUtils.formatPrice(product.getGst()));
        holder.mTextViewItemPrice.setText(AppUtils.formatPrice(product.getItem_total()));
        holder.mTextViewDiscountPrice.setText(AppUtils.formatPrice(product.getDiscount_total()));
        holder.mTextViewTaxPrice.setText(AppUtils.formatPrice(product.getTax_total()));
        holder.mTextViewTotalAmount.setText(AppUtils.formatPrice(product.getSale_price_total()));

        holder.lblItemPrice.setText("Item Price" + " (" + currencySymbol + ")");

        holder.lblTaxRupees.setText("Tax" + " (" + currencySymbol + ")");
        holder.mlblTotalAmount.setText("Total" + " (" + currencySymbol + ")");

        // Several labels are assigned again below, and the last assignment wins. With symbol "$"
        // they end as "Item Price ($)", "Tax ($)", "Total ($)", "Discount ($)" and "Discount %".
        holder.lblDiscountTotal.setText("Scheme Discount(\u20b9)");
        holder.lblItemPrice.setText("Item Price" + " (" + currencySymbol + ")");
        holder.lblDiscountTotal.setText("Discount" + " (" + currencySymbol + ")");
        holder.lblDiscount.setText("Discount" + " %");
        holder.lblTaxRupees.setText("Tax" + " (" + currencySymbol + ")");

        holder.mlblTotalAmount.setText("Total" + " (" + currencySymbol + ")");

        int companyType = (Integer) AppUtils.getPreference(context, "COMPANY_TYPE", 1);
        // Company type 5 relabels the discount fields as a scheme, for example "Scheme Amt.($)"
        // and "Scheme %", and hides the tax row.
        if (companyType == 5) {
            holder.lblDiscountTotal.setText("Scheme Amt." + "(" + currencySymbol + ")");
            holder.lblDiscount.setText("Scheme %");
            holder.mLayoutTax.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so a change to that list shows only after a
        // RecyclerView notify call.
        return productList.size();
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields when the constructor calls
     * bind, so they are usable as soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTextViewProductName)
        TextView mTextViewProductName;

        @BindView(R.id.lblTaxRupees)
        TextView lblTaxRupees;

        @BindView(R.id.mTextViewProductPrice)
        TextView mTextViewProductPrice;

        @BindView(R.id.mTextViewExpand)
        TextView mTextViewExpand;

        @BindView(R.id.mCheckBox)
        CheckBox mCheckBox;

        @BindView(R.id.lblQty)
        TextView lblQty;

        @BindView(R.id.mEditTextProductQty)
        TextView mEditTextProductQty;

        @BindView(R.id.lblItemPrice)
        TextView lblItemPrice;

        @BindView(R.id.mTextViewItemPrice)
        TextView mTextViewItemPrice;

        @BindView(R.id.lblDiscount)
        TextView lblDiscount;

        @BindView(R.id.mEditTextDiscount)
        TextView mEditTextDiscount;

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

        @BindView(R.id.mlblTotalAmount)
        TextView mlblTotalAmount;

        @BindView(R.id.mTextViewTotalAmount)
        TextView mTextViewTotalAmount;

        @BindView(R.id.layoutOrder)
        LinearLayout layoutOrder;

        @BindView(R.id.mTextViewDate)
        TextView mTextViewDate;

        @BindView(R.id.layoutContainer)
        LinearLayout layoutContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
