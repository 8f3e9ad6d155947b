/*
 * Shows one row per ProductCatalog in a stock list: name, SKU, unit, article number, opening,
 * inward, sales, returns and closing balances, and a product image. onBindViewHolder fills a row
 * from its entry. When returns are non-zero it also posts a request for return reasons with the
 * holder as listener, and the holder's onResponse builds a nested reason list. Picking a reason
 * calls onReason, which writes the reason code to the entry and keeps the text in
 * pickedReasonTexts, a map shared by all holders, so a rebind shows the picked text again.
 */
package com.mirirex.module.activity.stock;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirirex.R;
import com.mirirex.module.adapter.ReasonAdapter;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.mvp.model.ProductReason;
import com.mirirex.retrofit.ApiClient;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import network.ApiTask;
import utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockSummaryAdapter extends RecyclerView.Adapter<StockSummaryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ProductCatalog> catalogs;
    public ViewHolderCallbackE listenerE;
    public ViewHolderCallbackC listenerC;
    public ViewHolderCallbackD listenerD;
    public ViewHolderCallbackB listenerB;
    public ViewHolderCallbackA listenerA;
    private String label;
    private String companyId;
    /**
     * Keyed by object identity rather than equals, so each entry keeps its own picked text even if
     * two entries compare equal. It holds the readable reason while the entry holds only the code.
     */
    private final IdentityHashMap<ProductCatalog, String> pickedReasonTexts = new IdentityHashMap<>();


    /**
     * The company id is read once and used in every reason request body and image path. The list
     * is kept by reference, so the caller's later changes show after a notify call.
     */
    public StockSummaryAdapter(Context context, ArrayList<ProductCatalog> catalogs) {
        this.context = context;
        this.companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
        this.catalogs = catalogs;

    }

    /**
     * Gives each position its own view type, so a holder is only reused for the position it was
     * built for, and a row's pending reason request stays with that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_summary_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final ProductCatalog catalog = catalogs.get(i);
        // Hidden on every bind; it becomes visible only in bindReasonList, after this row's reason
        // request succeeds.
        viewHolder.mEditTextSelectReason.setVisibility(View.GONE);

        String currencySymbol = (String) AppUtils.getPreference(context, "CURRENCY_SYMBOL", 2);
        viewHolder.mLayoutCategory.setVisibility(View.VISIBLE);

        float prize = Float.parseFloat(catalog.getPrice());

        viewHolder.layoutEditInventory.setVisibility(View.VISIBLE);
        viewHolder.mTextViewProductQTY.setVisibility(View.GONE);

        // The price view is reused to show the article number; an empty article number hides it.
        if (!(catalog.getArticle_number().equals(""))) {
            viewHolder.mTextViewProductPrice.setVisibility(View.VISIBLE);
            viewHolder.mTextViewProductPrice.setText("Article Number : " + catalog.getArticle_number());
        } else {
            viewHolder.mTextViewProductPrice.setVisibility(View.GONE);
        }

        // Only the exact string "1" shows the edit icon; any other value, null included, hides it.
        if ("1".equals(catalog.getBalanceEdit())) {
            viewHolder.imgEditProductBalance.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgEditProductBalance.setVisibility(View.GONE);
        }


        viewHolder.mTextViewDate.setVisibility(View.GONE);
        viewHolder.bottomLayout.setVisibility(View.GONE);

        viewHolder.mTextViewEmployeeName.setText(catalog.getUserName());
        viewHolder.mTextViewTime.setText(catalog.getTimeLine());
        viewHolder.mTextViewProductName.setText(catalog.getProductName());
        viewHolder.mTextViewProductSKU.setText("SKU : " + catalog.getSku());
        viewHolder.mTextViewUOMKG.setText(catalog.getUom());
        viewHolder.mTextViewProductQTY.setText("QTY " + catalog.getClosingBalance());
        // A reason picked in this session wins over the stored value, which after a pick holds the
        // code, not the text.
        String pickedReasonText = pickedReasonTexts.get(catalog);
        viewHolder.mEditTextSelectReason.setText(pickedReasonText != null ? pickedReasonText : catalog.getReturnProductReason());
        viewHolder.mEditTextSelectReason.setInputType(InputType.TYPE_NULL);

        // Only "0" and "0.0" become "0.00"; any other string, such as "5" or "0.00", is shown
        // unchanged. Inward, sales and returns below follow the same rule.
        if (!catalog.getOpeningBalance().equals("0")) {
            viewHolder.mTextViewOpeningBalance.setText("0.0".equals(catalog.getOpeningBalance()) ? "0.00" : String.valueOf(catalog.getOpeningBalance()));
        } else {
            viewHolder.mTextViewOpeningBalance.setText("0.00");
        }

        // The stored closing balance is only tested for "0"; otherwise the shown value is
        // recomputed. Example: opening 10, inward 5, sales 3, returns 2 gives 10.0, printed with
        // one decimal by String.valueOf. A non-numeric field throws NumberFormatException and
        // aborts the bind.
        if (!catalog.getClosingBalance().equals("0")) {
            // closing = opening + inward - sales - returns
            double totalStockAmount = Double.parseDouble(catalog.getOpeningBalance()) + Double.parseDouble(catalog.getInward()) - Double.parseDouble(catalog.getSales()) - Double.parseDouble(catalog.getReturns());
            viewHolder.mTextViewClosingBalance.setText((String.valueOf(totalStockAmount)));
        } else {
            viewHolder.mTextViewClosingBalance.setText("0.00");
        }

        if (!catalog.getInward().equals("0")) {
            viewHolder.mEditTextInwardValue.setText("0.0".equals(catalog.getInward()) ? "0.00" : "0".equals(String.valueOf(catalog.getInward())) ? "0.00" : String.valueOf(catalog.getInward()));
        } else {
            viewHolder.mEditTextInwardValue.setText("0.00");
        }

        if (!catalog.getSales().equals("0")) {
            viewHolder.mEditTextSalesValue.setText("0.0".equals(catalog.getSales()) ? "0.00" : String.valueOf(catalog.getSales()));
        } else {
            viewHolder.mEditTextSalesValue.setText("0.00");
        }

        if (!catalog.getReturns().equals("0")) {
            viewHolder.mEditTextReturnValue.setText("0.0".equals(catalog.getReturns()) ? "0.00" : String.valueOf(catalog.getReturns()));
            // The call is asynchronous and reports to this holder's onResponse or
            // onNetConnectionError. It runs on every bind of such a row, so scrolling the row back
            // into view sends it again.
            new ApiTask("https://stock-server.example:6443/eTrack_agro/webapi/product/getProductReason", "{\"companyId\":\"" + companyId + "\"}", "POST", viewHolder).execute();
        } else {
            viewHolder.mEditTextReturnValue.setText("0.00");
        }

        // Glide shows no_image while loading and when the load fails.
        String productImage = ApiClient.server("https://stock-images.example:6443/eTrack_agro/imageUploads/" + companyId + "/product/" + catalog.getProductImage());
        Glide
                .with(context)
                .load(productImage)
                .apply(RequestOptions.placeholderOf(R.drawable.no_image)
                        .error(R.drawable.no_image))
                .into(viewHolder.imgProductImage);

        // TYPE_NULL keeps the soft keyboard from editing these fields, making them display-only.
        viewHolder.mEditTextInwardValue.setInputType(InputType.TYPE_NULL);
        viewHolder.mEditTextSalesValue.setInputType(InputType.TYPE_NULL);
        viewHolder.mEditTextReturnValue.setInputType(InputType.TYPE_NULL);

    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }

    /**
     * Holds one row's views and also listens for that row's reason request and for picks in its
     * nested reason list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements ApiTask.ResponseListener, ReasonAdapter.onReasonClick {

        @BindView(R.id.imgProductImage)
        ImageView imgProductImage;

        @BindView(R.id.mTextViewProductName)
        TextView mTextViewProductName;

        @BindView(R.id.mTextViewProductQTY)
        TextView mTextViewProductQTY;

        @BindView(R.id.mTextViewSubCategory)
        TextView mTextViewSubCategory;

        @BindView(R.id.mTextViewCategory)
        TextView mTextViewCategory;

        @BindView(R.id.mTextViewProductSKU)
        TextView mTextViewProductSKU;

        @BindView(R.id.mTextViewProductPrice)
        TextView mTextViewProductPrice;

        @BindView(R.id.layoutMainLayout)
        RelativeLayout layoutMainLayout;

        @BindView(R.id.mTextViewDate)
        TextView mTextViewDate;

        @BindView(R.id.mTextViewOpeningBalance)
        TextView mTextViewOpeningBalance;

        @BindView(R.id.mTextViewUOMKG)
        TextView mTextViewUOMKG;


        @BindView(R.id.imgEditProductBalance)
        ImageView imgEditProductBalance;

        @BindView(R.id.layoutHeaders)
        LinearLayout layoutHeaders;

        @BindView(R.id.mEditTextInwardValue)
        EditText mEditTextInwardValue;


        @BindView(R.id.mEditTextSalesValue)
        EditText mEditTextSalesValue;


        @BindView(R.id.mEditTextReturnValue)
        EditText mEditTextReturnValue;


        @BindView(R.id.mTextViewClosingBalance)
        TextView mTextViewClosingBalance;


        @BindView(R.id.mEditTextSelectReason)
        EditText mEditTextSelectReason;

        @BindView(R.id.recyclerViewReason)
        RecyclerView recyclerViewReason;


        @BindView(R.id.mTextViewEmployeeName)
        TextView mTextViewEmployeeName;

        @BindView(R.id.mTextViewTime)
        TextView mTextViewTime;


        @BindView(R.id.bottomLayout)
        LinearLayout bottomLayout;

        @BindView(R.id.layoutEditInventory)
        LinearLayout layoutEditInventory;

        @BindView(R.id.mLayoutCategory)
        LinearLayout mLayoutCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onNetConnectionError() {
            // Only a toast is shown; the reason list stays hidden until the row is bound again and
            // the request is resent.
            AppUtils.showToast(context, context.getString(R.string.no_internet_connection));
        }

        @Override
        public void onResponse(String response) {
            // Expects a "productReason" array whose items hold a "productReason" string and an
            // integer "reasonId", stored as text. A missing key or wrong type throws
            // JSONException, which is only printed, so no reasons show, not even items parsed
            // earlier.
            ArrayList<ProductReason> productReasons = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray productReasonArray = jsonObject.getJSONArray("productReason");
                for (int i = 0; i < productReasonArray.length(); i++) {
                    JSONObject reasonObject = productReasonArray.getJSONObject(i);
                    String productReason = reasonObject.getString("productReason");
                    String id = String.valueOf(reasonObject.getInt("reasonId"));

                    ProductReason reason = new ProductReason();
                    reason.setId(id);
                    reason.setProductReason(productReason);
                    productReasons.add(reason);
                }
                bindReasonList(productReasons);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * A new adapter and layout manager are set on each call, with this holder as the click
         * callback, so a second response replaces the first list.
         */
        private void bindReasonList(ArrayList<ProductReason> productReasons) {
            recyclerViewReason.setVisibility(View.VISIBLE);
            mEditTextSelectReason.setVisibility(View.VISIBLE);
            ReasonAdapter reasonAdapter = new ReasonAdapter(context, productReasons, this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerViewReason.setLayoutManager(layoutManager);
            recyclerViewReason.setAdapter(reasonAdapter);

        }

        @Override
        public void onReason(String reason, String reasonCode) {
            // NO_POSITION means the holder no longer maps to a row, for example after removal, so
            // there is no entry to update.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (catalogs != null) {
                ProductCatalog catalog = catalogs.get(getAdapterPosition());
                // The entry keeps the code and the map keeps the text. The list hides after a
                // pick; the next rebind of this row fetches reasons again and shows it once more.
                catalog.setReturnProductReason(reasonCode);
                pickedReasonTexts.put(catalog, reason);
                mEditTextSelectReason.setText(reason);
                recyclerViewReason.setVisibility(View.GONE);
            }
        }
    }

    public interface ViewHolderCallbackA {
    }

    public interface ViewHolderCallbackB {
    }

    public interface ViewHolderCallbackC {
    }

    public interface ViewHolderCallbackD {
    }

    public interface ViewHolderCallbackE {
    }
}
