/*
 * Binds ProductCatalog items to rows whose text, editable fields and tap behaviour depend on the
 * mode string. Each ViewHolder remembers the product it currently shows in bound, and three
 * TextWatchers added once per holder write typed inward, sales and returns into that product, mark
 * it checked and call onEnterValue. onBindViewHolder clears bound before filling the fields and
 * restores it afterwards, so its own setText calls are not taken as user input. Because the list
 * is used directly, the host reads the edited values from the same ProductCatalog objects.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ProductCatalog;

import java.util.ArrayList;

/**
 * Product rows for the catalogue and the balance and stock screens. The mode decides what a row
 * shows and what a tap does: "Catalog" opens the product, "CurrentBalance" changes its opening
 * balance, "Stock" takes inward, sales and returns, "Report" only shows.
 */
public class ProductCatalogAdapter extends RecyclerView.Adapter<ProductCatalogAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ProductCatalog> products;
    private onPositionClick positionClick;
    private onDeleteClick deleteClick;
    private onEnterValue enterValue;
    private SaveTransaction saveTransaction;
    private ChangeOpeningBalance changeOpeningBalance;
    /**
     * Compared with equals against "Catalog", "CurrentBalance" and "Stock"; any other value, such
     * as "Report", shows balances, hides the edit fields and ignores taps.
     */
    private String mode;

    public ProductCatalogAdapter(Context context, ArrayList<ProductCatalog> products, onPositionClick positionClick, onDeleteClick deleteClick, onEnterValue enterValue, SaveTransaction saveTransaction, ChangeOpeningBalance changeOpeningBalance, String mode) {
        this.context = context;
        this.products = products;
        this.positionClick = positionClick;
        this.deleteClick = deleteClick;
        this.enterValue = enterValue;
        this.saveTransaction = saveTransaction;
        this.changeOpeningBalance = changeOpeningBalance;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView rather than a crash.
        return products == null ? 0 : products.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_catalog_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductCatalog product = products.get(position);
        // Without this, a recycled holder still pointing at product A would have the setText calls
        // below fire its watchers and write B's values into A, marking A checked.
        holder.bound = null;
        holder.mTextViewProductName.setText(product.getProductName());
        // Gives "Group / Sub", or just "Group" when the subgroup is null.
        holder.mTextViewProductCategory.setText(product.getProductGroupName() + (product.getProductSubGroupName() == null ? "" : " / " + product.getProductSubGroupName()));
        if (mode.equals("Catalog")) {
            holder.mTextViewProductDetails.setText("SKU : " + product.getSku() + "   " + product.getPrice() + " / " + product.getUom());
        } else {
            holder.mTextViewProductDetails.setText("Opening : " + product.getOpeningBalance() + "   Closing : " + product.getClosingBalance());
        }
        // The edit fields are filled in every mode but only shown in "Stock"; with bound null the
        // fills trigger no writes.
        holder.layoutEditInventory.setVisibility(mode.equals("Stock") ? View.VISIBLE : View.GONE);
        holder.mEditTextInward.setText(product.getInward());
        holder.mEditTextSales.setText(product.getSales());
        holder.mEditTextReturns.setText(product.getReturns());
        // Set last, so from here on only the user's edits reach this product.
        holder.bound = product;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewProductName, mTextViewProductCategory, mTextViewProductDetails;
        LinearLayout layoutEditInventory;
        EditText mEditTextInward, mEditTextSales, mEditTextReturns;
        ProductCatalog bound;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewProductName = (TextView) itemView.findViewById(R.id.mTextViewProductName);
            mTextViewProductCategory = (TextView) itemView.findViewById(R.id.mTextViewProductCategory);
            mTextViewProductDetails = (TextView) itemView.findViewById(R.id.mTextViewProductDetails);
            layoutEditInventory = (LinearLayout) itemView.findViewById(R.id.layoutEditInventory);
            mEditTextInward = (EditText) itemView.findViewById(R.id.mEditTextInward);
            mEditTextSales = (EditText) itemView.findViewById(R.id.mEditTextSales);
            mEditTextReturns = (EditText) itemView.findViewById(R.id.mEditTextReturns);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips taps on a row that is being removed or not yet laid out.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mode.equals("Catalog")) {
                        positionClick.onProductClick(products.get(getAdapterPosition()));
                    } else if (mode.equals("CurrentBalance")) {
                        changeOpeningBalance.changeOpeningBalance(getAdapterPosition());
                    }
                }
            });
            // Attached in the constructor, not in onBindViewHolder, so each field keeps exactly
            // one watcher for the holder's life; the index picks which property it writes.
            watch(mEditTextInward, 0);
            watch(mEditTextSales, 1);
            watch(mEditTextReturns, 2);
        }

        /**
         * A typed value is kept on the row's product, which is then checked for saving; an empty
         * field counts as 0.
         */
        private void watch(EditText editText, final int field) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bound == null) {
                        return;
                    }
                    // An emptied field stores "0": clearing "12" from Sales sets sales to "0" and
                    // still marks the product checked. Text is stored as typed, with no numeric
                    // check here.
                    String value = s.toString().isEmpty() ? "0" : s.toString();
                    if (field == 0) {
                        bound.setInward(value);
                    } else if (field == 1) {
                        bound.setSales(value);
                    } else {
                        bound.setReturns(value);
                    }
                    // The flag is never cleared in this adapter, so any edit, even one undone,
                    // keeps the product in the host's save set.
                    bound.setProductChecked(true);
                    // Fires on every character typed.
                    enterValue.onEnteredValue();
                }
            });
        }
    }

    public interface onPositionClick {
        void onProductClick(Object object);
    }

    public interface onDeleteClick {
        void onProductDelete(int position);
    }

    public interface onEnterValue {
        void onEnteredValue();
    }

    public interface SaveTransaction {
        void saveTransaction(int position);
    }

    public interface ChangeOpeningBalance {
        void changeOpeningBalance(int position);

        void onUpdateOpeningBalance(Object object);
    }
}
