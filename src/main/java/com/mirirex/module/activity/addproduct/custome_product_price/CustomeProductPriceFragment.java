/*
 * Loads per-client-type prices from the server, shows them in an editable list and hands the
 * edited list to the host activity when Save is pressed. onCreateView binds the views, creates the
 * API service and reads the company id. With arguments it fetches customer prices for the given
 * product in mode 1; without them it fetches the client type list in mode 0. Either fetch replaces
 * priceList and builds an adapter over it, so row edits land in the same list that Save passes to
 * the listener. As an ApiTask.ResponseListener it reacts to plain or JSON status strings by going
 * back or showing a toast.
 */
package com.mirirex.module.activity.addproduct.custome_product_price;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ClientType;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class CustomeProductPriceFragment extends Fragment implements ApiTask.ResponseListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mButtonSave)
    Button mButtonSave;

    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;

    /**
     * Read from the "productId" argument; it stays 0 when the fragment has no arguments.
     */
    int productId;
    String companyId;
    ApiInterface apiService;
    ArrayList<ClientType> priceList;
    /**
     * 0 lists client types and 1 lists a product's customer prices; it is passed to the adapter as
     * its view mode.
     */
    int productMode = 0;
    /**
     * Set by the one-argument constructor, then replaced in onAttach by the host activity.
     */
    PriceSelectionListener listener;

    public CustomeProductPriceFragment() {
    }

    /**
     * Fragments the system recreates use the no-argument constructor, so onAttach, not this one,
     * is what reliably sets the listener.
     */
    @SuppressLint("ValidFragment")
    public CustomeProductPriceFragment(PriceSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Runs for every result, failures included. It hides the loader and builds a new adapter over
     * the given list itself, so edits in the rows change that list.
     */
    private void showPrices(ArrayList<ClientType> data) {
        aviLoader.hide();
        CustomeProductPriceAdapter adapter = new CustomeProductPriceAdapter(getContext(), productMode, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The request body carries the company and product ids; the reply's customer price list
     * becomes priceList.
     */
    private void loadCustomerPrices(int productId, String companyId) {
        aviLoader.show();
        Response resp = new Response();
        resp.setCompanyId(companyId);
        resp.setProductId(productId);

        Call<User> callUser = apiService.getPriceForCustomer(resp);
        callUser.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, retrofit2.Response<User> response) {
                // A null body or a body without a list shows an empty list.
                if (response.body() == null) {
                    priceList = new ArrayList<ClientType>();
                } else {
                    if (response.body().getCustomerPriceArrayList() == null) {
                        priceList = new ArrayList<ClientType>();
                    } else {
                        priceList = response.body().getCustomerPriceArrayList();
                    }
                }
                showPrices(priceList);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // A network failure shows an empty list, and Save then passes that empty list on.
                priceList = new ArrayList<ClientType>();
                showPrices(priceList);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_custome_product_price, container, false);
        ButterKnife.bind(this, view);
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        // Read from stored preferences as a String and reused by the customer price request.
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        if (getArguments() != null) {
            productId = getArguments().getInt("productId");
            loadCustomerPrices(productId, companyId);
            // Setting the mode after the request starts still takes effect, because Retrofit
            // delivers the response on the main thread after onCreateView returns.
            productMode = 1;
        }
        // Exactly one of the two fetches runs: with arguments the mode is already 1 here.
        if (productMode == 0)
            loadClientTypes();
        return view;
    }

    /**
     * Reads the company id again into a local variable. Any exception thrown while starting the
     * request is logged, and the loader stays visible.
     */
    public void loadClientTypes() {
        try {
            aviLoader.show();

            String companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);

            Call<User> callUser = apiService.getClientTypeList(companyId);
            callUser.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, retrofit2.Response<User> response) {
                    if (response.body() == null) {
                        priceList = new ArrayList<ClientType>();
                    } else {
                        if (response.body().getClientTypeArrayList() == null) {
                            priceList = new ArrayList<ClientType>();
                        } else {
                            priceList = response.body().getClientTypeArrayList();
                        }
                    }
                    showPrices(priceList);
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    priceList = new ArrayList<ClientType>();
                    showPrices(priceList);
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @OnClick(R.id.mButtonSave)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mButtonSave:
                // Passes the list the adapter edited, so the listener receives the typed prices
                // and discounts.
                listener.onPricesSelected(priceList);
                break;
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }

    /**
     * The plain-text checks run first, then the string is always parsed as JSON. Non-JSON input
     * throws in the parse, which is caught and printed. Example: {"msg":"success"} skips every
     * plain check, because it starts with "{", and then goes back. "Success" goes back and then
     * fails the parse.
     */
    @Override
    public void onResponse(String response) {
        Log.e("Answers", "onResponse: " + response.toString());
        if (response.equals("Success")) {
            getActivity().onBackPressed();
        } else if (response.equals("Product already present")) {
            AppUtils.showToast(getContext(), "Product already present.");
        } else if (!response.trim().startsWith("{")) {
            AppUtils.showToast(getContext(), "Please, try again.");
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("msg");
            if (status.equals("fail")) {
                AppUtils.showToast(getContext(), "Please, try again.");
            } else if (status.equals("success")) {
                getActivity().onBackPressed();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Implemented by the host activity to receive the final list.
     */
    public interface PriceSelectionListener {
        public void onPricesSelected(ArrayList<ClientType> prices);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Overrides any listener given to the constructor. A host that does not implement the
            // interface fails here with a ClassCastException that names the context.
            listener = (PriceSelectionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement onSomeEventListener");
        }
    }
}
