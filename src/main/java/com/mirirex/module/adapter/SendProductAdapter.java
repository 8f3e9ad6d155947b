/*
 * Lists ProductCatalog items with name, price and status, and lets the user type an order quantity
 * per row, written back into the item. Binding fills each row from the shared list, with the price
 * prefixed by a currency symbol read from preferences. The holder then reacts to the quantity
 * field: a tap clears a zero or absent quantity, each text change stores the typed value in the
 * item at the row's position, and losing focus shows the stored value again, or "0" when there is
 * none.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ProductCatalog;

import utils.AppUtils;

import java.util.ArrayList;

public class SendProductAdapter extends RecyclerView.Adapter<SendProductAdapter.ViewHolder> {
    Context context;
    ArrayList<ProductCatalog> arrayList;

    public SendProductAdapter(Context ctx, ArrayList<ProductCatalog> data) {
        super();
        this.context = ctx;
        this.arrayList = data;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductCatalog items = arrayList.get(position);
        String currencySymbol = (String) AppUtils.getPreference(context, "CURRENCY_SYMBOL", 2);
        holder.mTextViewProductName.setText(items.getProductName());
        holder.mTextViewProductPrice.setText(currencySymbol+" "+AppUtils.formatPrice(items.getPrice()));
        holder.mTextViewStatus.setText(items.getStatus());
        // The quantity field shows this item's stored quantity, or stays empty when none is stored.
        String quantity = String.valueOf(items.getOrder_qty());
        // String.valueOf turns a missing quantity into the text "null", which maps to an empty
        // field here; setting the text also fires onReturnValueChange through the field's watcher.
        holder.mEditTextInwardValue.setText(quantity.equals("null") ? "" : quantity);
        // The checkbox is hidden on every row, and nothing in this adapter reads it.
        holder.mCheckBox.setVisibility(View.GONE);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.send_product_item_view, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextViewStatus)
        TextView mTextViewStatus;
        @BindView(R.id.imgProductImage)
        ImageView imgProductImage;
        @BindView(R.id.mTextViewProductName)
        TextView mTextViewProductName;
        @BindView(R.id.mTextViewProductPrice)
        TextView mTextViewProductPrice;
        @BindView(R.id.mEditTextInwardValue)
        EditText mEditTextInwardValue;
        @BindView(R.id.mTextViewProductQTY)
        TextView mTextViewProductQTY;
        @BindView(R.id.mCheckBox)
        CheckBox mCheckBox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnFocusChange(R.id.mEditTextInwardValue)
        public void onCompanyAddressSearch(View v, boolean hasFocus) {
            if (v.getId() == R.id.mEditTextInwardValue) {
                if (!hasFocus) {
                    // Example: a stored null or "0" leaves the field showing "0" once focus moves
                    // away; a stored "12" shows "12" and replaces leftover text such as a lone
                    // ".".
                    String storedQuantity = String.valueOf(arrayList.get(getAdapterPosition()).getOrder_qty());
                    if (storedQuantity.equals("null")||storedQuantity.equals("0")) {
                        mEditTextInwardValue.setText("0");
                    } else {
                        mEditTextInwardValue.setText(storedQuantity);
                    }

                }
            }
        }

        @OnTextChanged(R.id.mEditTextInwardValue)
        public void onReturnValueChange(CharSequence text,int start,int lengthBefore,int lengthAfter) {
            // The callback parameters are ignored; the field's whole current text is read instead.
            String typedQuantity = mEditTextInwardValue.getText().toString();

            if (typedQuantity != null && typedQuantity != "") {
                // Empty text and a lone "." are not stored, so clearing the field on tap or
                // starting a decimal keeps the item's previous quantity; any other text, e.g. "3",
                // replaces it.
                if(typedQuantity.equals("")||typedQuantity.equals(".")){

                }else {
                    arrayList.get(getAdapterPosition()).setOrder_qty(typedQuantity);
                }
            }
        }

        @OnTouch(R.id.mEditTextInwardValue)
        public boolean setOnTouchEdiTextView(View v, MotionEvent event) {
            // Skips rows that are being removed, where getAdapterPosition would index the list at
            // -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() == R.id.mEditTextInwardValue) {
                    String value = String.valueOf(arrayList.get(getAdapterPosition()).getOrder_qty());
                    // On finger up, a stored zero or absent quantity is cleared to an empty field
                    // so typing starts fresh; that empty text is not saved, because
                    // onReturnValueChange skips it.
                    if (value.equals("null")||value.equals("0")) {
                        mEditTextInwardValue.setText("");
                    } else {
                        mEditTextInwardValue.setText(value);
                    }

                }
            }
            // Returning false lets the EditText handle the touch as usual, so it still gets focus
            // and the cursor.
            return false;
        }
    }
}
