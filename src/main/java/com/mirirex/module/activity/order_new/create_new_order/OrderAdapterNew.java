/*
 * Shows ProductCatalog items as expandable order rows and keeps each item's quantity, scheme
 * discount and amounts in step with what the user types. onBindViewHolder copies stored values
 * into the row. Calling setText on the two EditTexts fires their text watchers, so binding also
 * runs onQtyChange or onDiscountChangeValue. Those recompute through calculateAmounts and write
 * the results back into the same item in productList. The list passed to the constructor is
 * mutated in place, so its item objects carry the order state. Checking a row, or tapping its
 * collapsed container, expands the order panel and marks the item checked.
 */
package com.mirirex.module.activity.order_new.create_new_order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import utils.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderAdapterNew extends RecyclerView.Adapter<OrderAdapterNew.ViewHolder> {
    /**
     * Held by reference. Holders read and write the item at getAdapterPosition(), so list changes
     * must be reported to the adapter.
     */
    ArrayList<ProductCatalog> productList;
    Context context;
    /**
     * Read once from preferences, defaulting to 1. A value of 4 hides the scheme discount section
     * in every row.
     */
    int companyType;

    static {
        new DecimalFormat("0.00");
    }

    public OrderAdapterNew(Context context, ArrayList<ProductCatalog> productList) {
        this.context = context;
        this.productList = productList;
        companyType = (Integer) AppUtils.getPreference(context, "COMPANY_TYPE", 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ProductCatalog item = productList.get(position);

        holder.mTextViewProductName.setText(item.getProductName());

        float price = Float.parseFloat(item.getPrice());
        holder.mTextViewProductPrice.setText("\u20B9" + AppUtils.formatPrice(item.getPrice()));
        holder.mTextViewTax.setText(item.getGst());
        holder.mLayoutTax.setVisibility(View.GONE);

        if (companyType == 4) {
            holder.layoutDiscount.setVisibility(View.GONE);
        } else {
            holder.layoutDiscount.setVisibility(View.VISIBLE);
        }

        holder.mLayoutTax.setVisibility(View.GONE);
        holder.lblItemPrice.setText("Retailer Price(₹)");

        holder.lblDiscount.setText("Scheme %");
        holder.lblDiscountTotal.setText("Scheme Amt.(₹)");

        // A quantity of null, "" or "0" counts as no order. The row then shows zeros and, if
        // expanded, collapses with the expand-more icon.
        String qty = productList.get(position).getOrder_qty();
        if (qty != null && !qty.equals("0") && !qty.equals("")) {
            // Setting this text fires onQtyChange. That reparses it via calculateAmounts(1) and
            // rewrites the item's item_total, item_price and sale_price_total.
            holder.mEditTextProductQty.setText("" + item.getOrder_qty());
            holder.mTextViewItemPrice.setText("" + AppUtils.formatPrice(item.getItem_price()));
        } else {
            holder.mEditTextProductQty.setText("0");
            holder.mTextViewItemPrice.setText("0.00");
            if (holder.layoutOrder.getVisibility() == View.VISIBLE) {
                holder.layoutOrder.setVisibility(View.GONE);
                holder.mTextViewExpand.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
            }
        }

        // The same null, "" or "0" rule applies to discount_percent. A nonzero value restores both
        // the percentage and the stored discount_total.
        String discType = productList.get(position).getDiscount_percent();
        if (discType != null && !discType.equals("0") && !discType.equals("")) {
            holder.mEditTextDiscount.setText("" + item.getDiscount_percent());
            holder.mTextViewDiscountPrice.setText("" + AppUtils.formatPrice(item.getDiscount_total()));
        } else {
            holder.mEditTextDiscount.setText("0");
            holder.mTextViewDiscountPrice.setText("0.00");
        }

        // The tax amount is shown only when item_total is set and not "0". Otherwise price, tax
        // and total display zero, overriding the item price set above. For example, a quantity "3"
        // with item_total "0" shows 3 with an item price of 0.00.
        String item_total = productList.get(position).getItem_total();
        if (item_total != null && !item_total.equals("0") && !item_total.equals("")) {
            holder.mTextViewTaxPrice.setText("" + AppUtils.formatPrice(item.getTax_total()));
        } else {
            holder.mTextViewItemPrice.setText("0.00");
            holder.mTextViewTaxPrice.setText("0.00");
            holder.mTextViewTotalAmount.setText("0.00");
        }
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView therefore reuses a
     * holder only for the same position, and each row's panel state stays with that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * An inner class, so it reads the adapter's productList and context. Every handler finds its
     * item through getAdapterPosition().
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextViewProductName)
        TextView mTextViewProductName;
        @BindView(R.id.mTextViewProductPrice)
        TextView mTextViewProductPrice;
        @BindView(R.id.mTextViewExpand)
        TextView mTextViewExpand;
        @BindView(R.id.lblQty)
        TextView lblQty;
        @BindView(R.id.mEditTextProductQty)
        EditText mEditTextProductQty;
        @BindView(R.id.lblItemPrice)
        TextView lblItemPrice;
        @BindView(R.id.mTextViewItemPrice)
        TextView mTextViewItemPrice;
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
        @BindView(R.id.layoutOrder)
        LinearLayout layoutOrder;
        @BindView(R.id.mTextViewDate)
        TextView mTextViewDate;
        @BindView(R.id.layoutContainer)
        LinearLayout layoutContainer;
        @BindView(R.id.mCheckBox)
        CheckBox mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Checking expands a collapsed panel, marks the item checked, shrinks the labels to 11sp
         * and fills an empty quantity or discount with zeros. If item_total is already nonzero it
         * returns early and keeps the computed amounts; otherwise it falls through and zeroes the
         * price, tax and total displays. Unchecking collapses the panel, marks the item unchecked
         * and resets both inputs.
         */
        @OnCheckedChanged(R.id.mCheckBox)
        public void onCheckBoxChange(CompoundButton button, boolean isChecked) {
            // NO_POSITION means the holder is not tied to a list entry, and indexing productList
            // with it would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (isChecked) {
                if (layoutOrder.getVisibility() == View.GONE) {
                    layoutOrder.setVisibility(View.VISIBLE);
                    productList.get(getAdapterPosition()).setProductChecked(true);
                    mTextViewExpand.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                }
                lblQty.setTextSize(11);
                lblItemPrice.setTextSize(11);
                lblDiscount.setTextSize(11);
                lblDiscountTotal.setTextSize(11);
                String qty = productList.get(getAdapterPosition()).getOrder_qty();
                if (qty == null || qty.equals("")) {
                    mEditTextProductQty.setText("0");
                    mTextViewItemPrice.setText("0.00");
                }
                String discType = productList.get(getAdapterPosition()).getDiscount_percent();
                if (discType == null || discType.equals("0")) {
                    mEditTextDiscount.setText("0");
                    mTextViewDiscountPrice.setText("0.00");
                }
                String item_total = productList.get(getAdapterPosition()).getItem_total();
                // For example, item_total "200.0" returns here with the shown amounts intact,
                // while null or "0" continues to the zeroing below.
                if (item_total != null && !item_total.equals("0")) {
                    return;
                }
            } else {
                if (layoutOrder.getVisibility() == View.VISIBLE) {
                    layoutOrder.setVisibility(View.GONE);
                    productList.get(getAdapterPosition()).setProductChecked(false);
                    mTextViewExpand.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
                }
                productList.get(getAdapterPosition()).setProductChecked(false);
                // These setText calls fire onQtyChange and onDiscountChangeValue. Those run
                // calculateAmounts with a quantity of 0, which stores item_total "0" and
                // discount_percent "0" in the item.
                mEditTextProductQty.setText("0");
                mTextViewItemPrice.setText("0.00");
                mEditTextDiscount.setText("0");
                mTextViewDiscountPrice.setText("0.00");
            }
            mTextViewItemPrice.setText("0.00");
            mTextViewTaxPrice.setText("0.00");
            mTextViewTotalAmount.setText("0.00");
        }

        /**
         * A tap on a collapsed row checks the box before showing the panel, so onCheckBoxChange
         * still sees the panel GONE and applies its expansion and defaults. If the box was already
         * checked, no callback fires and only the lines below expand it. Collapsing leaves the box
         * checked.
         */
        @OnClick(R.id.layoutContainer)
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (view.getId() == R.id.layoutContainer) {
                if (layoutOrder.getVisibility() == View.VISIBLE) {
                    layoutOrder.setVisibility(View.GONE);
                    mTextViewExpand.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
                } else if (layoutOrder.getVisibility() == View.GONE) {
                    mCheckBox.setChecked(true);
                    layoutOrder.setVisibility(View.VISIBLE);
                    productList.get(getAdapterPosition()).setProductChecked(true);
                    mTextViewExpand.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                }
            }
        }


        /**
         * On losing focus, the field is rewritten from the model. Text cleared by a touch, or an
         * abandoned edit, then shows the stored value again.
         */
        @OnFocusChange({R.id.mEditTextProductQty, R.id.mEditTextDiscount})
        public void onFocusChange(View view, boolean focus) {
            switch (view.getId()) {
                case R.id.mEditTextProductQty:
                    if (!focus) {
                        String qty = String.valueOf(productList.get(getAdapterPosition()).getOrder_qty());
                        if (qty.equals("0")) {
                            mEditTextProductQty.setText("0");
                        } else {
                            mEditTextProductQty.setText(qty);
                        }
                    }
                    break;
                case R.id.mEditTextDiscount:
                    if (!focus) {
                        String discount = String.valueOf(productList.get(getAdapterPosition()).getDiscount_percent());
                        if (discount.equals("0")) {
                            mEditTextDiscount.setText("0");
                        } else {
                            mEditTextDiscount.setText(discount);
                        }

                    }
                    break;
            }
        }

        /**
         * Runs for every touch event, down, move and up alike. A stored value of "0" clears the
         * field so that typing replaces the zero instead of appending to it. Clearing fires
         * onQtyChange or onDiscountChangeValue with empty text, which stores "0" and zeroes the
         * related displays. Returning false leaves the event to the EditText.
         */
        @OnTouch({R.id.mEditTextProductQty, R.id.mEditTextDiscount})
        public boolean setOnTouchEdiTextView(View view, MotionEvent motionEvent) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return false;
            }
            switch (view.getId()) {
                case R.id.mEditTextProductQty:
                    String qty = String.valueOf(productList.get(getAdapterPosition()).getOrder_qty());
                    if (qty.equals("0")) {
                        mEditTextProductQty.setText("");
                    } else {
                        mEditTextProductQty.setText(qty);
                    }
                    break;
                case R.id.mEditTextDiscount:
                    String discount = String.valueOf(productList.get(getAdapterPosition()).getDiscount_percent());
                    if (discount.equals("0")) {
                        mEditTextDiscount.setText("");
                    } else {
                        mEditTextDiscount.setText(discount);
                    }
                    break;
            }
            return false;
        }

        /**
         * Runs on every change, including the adapter's setText. Text other than empty or "."
         * recomputes the item amounts, and a nonzero stored discount also runs calculateAmounts(2)
         * so the discount amount and total follow the new quantity. Empty or "." stores order_qty
         * "0" and zeroes the displays, leaving item_total as it was.
         */
        @OnTextChanged(value = R.id.mEditTextProductQty, callback = OnTextChanged.Callback.TEXT_CHANGED)
        public void onQtyChange(CharSequence text, int start, int before, int count) {
            try {
                String quantity = mEditTextProductQty.getText().toString();
                if (quantity != null && quantity != "" && !quantity.equals("") && !quantity.equals(".")) {
                    calculateAmounts(1);
                    if (productList.get(getAdapterPosition()).getDiscount_percent() != null && !productList.get(getAdapterPosition()).getDiscount_percent().equals("0")) {
                        calculateAmounts(2);
                    }
                } else {
                    productList.get(getAdapterPosition()).setOrder_qty("0");
                    mTextViewItemPrice.setText("0.00");
                    mTextViewDiscountPrice.setText("0.00");
                    mTextViewTotalAmount.setText("0.00");
                }
            } catch (NumberFormatException e) {
                e.getMessage();
            }
        }

        /**
         * Empty text or "." stores discount_percent "0" and zeroes only the discount amount
         * display. The total keeps its last computed value until the quantity changes.
         */
        @OnTextChanged(value = R.id.mEditTextDiscount, callback = OnTextChanged.Callback.TEXT_CHANGED)
        public void onDiscountChangeValue(CharSequence text, int start, int before, int count) {
            String discount = mEditTextDiscount.getText().toString();
            if (discount != null && discount != "" && !discount.equals("") && !discount.equals(".")) {
                calculateAmounts(2);
            } else {
                productList.get(getAdapterPosition()).setDiscount_percent("0");
                mTextViewDiscountPrice.setText("0.00");
            }
        }

        // code 1: quantity changed, code 2: discount changed
        private void calculateAmounts(int code) {
            // Example with price "118", retailer_percent "18" and quantity "2": itemPrice =
            // 236×100/118 = 200, the price without the retailer percentage. With discount "25",
            // discTotal = 200×100/125 = 160, the discount amount is 40 and the total is 160. The
            // scheme percentage is removed as an inclusive share, not as 25% off, which would give
            // 150.
            float discTotal = 0, itemPrice = 0;
            try {
                String qty = mEditTextProductQty.getText().toString();
                // Code 1 stores the quantity and item_total. Any other code sets itemPrice to 0,
                // so the code 2 branch recomputes it from the quantity field.
                if (code == 1) {
                    if (qty != null && qty != "" && !qty.equals("") && !qty.equals(".")) {
                        productList.get(getAdapterPosition()).setOrder_qty(qty);
                        float taxrate = Float.parseFloat(productList.get(getAdapterPosition()).getRetailer_percent());
                        float price = Float.parseFloat(productList.get(getAdapterPosition()).getPrice());

                        itemPrice = price * Float.parseFloat(qty);
                        itemPrice = (itemPrice * 100) / (100 + taxrate);
                    } else {
                        mTextViewItemPrice.setText(AppUtils.formatPrice(String.valueOf(itemPrice)));
                    }
                    mTextViewItemPrice.setText(AppUtils.formatPrice(String.valueOf(itemPrice)));
                    // A zero item price stores "0" as the item_total in the model.
                    productList.get(getAdapterPosition()).setItem_total(itemPrice != 0 ? String.valueOf(itemPrice) : "0");
                } else {
                    itemPrice = 0;
                }
                if (code == 2) {
                    String discount = mEditTextDiscount.getText().toString();
                    if (discount != null && discount != "" && !discount.equals("") && !discount.equals(".")) {
                        productList.get(getAdapterPosition()).setDiscount_percent(discount);
                        float price = Float.parseFloat(productList.get(getAdapterPosition()).getPrice());
                        float RetailerTax = Float.parseFloat(productList.get(getAdapterPosition()).getRetailer_percent());
                        // Parses the quantity field again, so an empty quantity throws here and
                        // ends in the catch below.
                        itemPrice = Float.parseFloat(qty) * price * 100 / (100 + RetailerTax);

                        discTotal = (itemPrice * 100) / (100 + Float.parseFloat(discount));

                        double discountAmount = itemPrice - discTotal;

                        mTextViewDiscountPrice.setText("" + AppUtils.formatPrice(String.valueOf(discountAmount)));
                        productList.get(getAdapterPosition()).setDiscount_total(String.valueOf(discountAmount));
                    }
                }
                // discount_percent "0" makes the undiscounted itemPrice the total, and any other
                // value uses discTotal. In both cases item_price stores the pre-discount amount.
                if (productList.get(getAdapterPosition()).getDiscount_percent().equals("0")) {
                    productList.get(getAdapterPosition()).setSale_price_total("" + AppUtils.formatPrice(String.valueOf(itemPrice)));
                    mTextViewTotalAmount.setText("" + AppUtils.formatPrice(String.valueOf(itemPrice)));
                    productList.get(getAdapterPosition()).setItem_price(String.valueOf(itemPrice));
                } else {
                    productList.get(getAdapterPosition()).setSale_price_total("" + AppUtils.formatPrice(String.valueOf(discTotal)));
                    mTextViewTotalAmount.setText("" + AppUtils.formatPrice(String.valueOf(discTotal)));
                    productList.get(getAdapterPosition()).setItem_price(String.valueOf(itemPrice));
                }
            } catch (Exception e) {
                // After a parse failure the total shows discTotal, which is still 0 unless it was
                // computed before the failure. For example, quantity "1.2.3" is stored as
                // order_qty and then fails to parse, so the total reads 0.00.
                Log.e("Exception=>", e.getMessage());
                productList.get(getAdapterPosition()).setSale_price_total("" + AppUtils.formatPrice(String.valueOf(discTotal)));
                mTextViewTotalAmount.setText("" + AppUtils.formatPrice(String.valueOf(discTotal)));
            }
        }
    }
}
