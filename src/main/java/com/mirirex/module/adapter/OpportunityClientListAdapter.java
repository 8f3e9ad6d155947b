/*
 * Shows a list of opportunity Location entries in a RecyclerView, one inflated row per entry, and
 * turns taps on a row's buttons into onClientClick callbacks or direct activity launches.
 * onBindViewHolder fills the text and sets which buttons are visible from a COMPANY_TYPE
 * preference. MyViewHolder binds its views in its constructor and receives every tap in setOnEdit,
 * which picks the action by the tapped view's ID. The adapter keeps the list it was given rather
 * than a copy, so a caller that changes that list must notify the adapter.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.addclient.StorePhotosListActivity;
import com.mirirex.module.activity.fullscreenimage.FullScreenImageActivity;
import com.mirirex.module.adapter.datamodel.Location;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.AppUtils;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONException;
import org.json.JSONObject;

public class OpportunityClientListAdapter extends RecyclerView.Adapter<OpportunityClientListAdapter.MyViewHolder> {
    /**
     * Used to read preferences and to start activities from row taps.
     */
    Context context;
    /**
     * Backing list, indexed by adapter position both when binding and when handling clicks.
     */
    ArrayList<Location> arrayList;
    /**
     * Receives the convert, history, edit and stage taps, each with the row's Location.
     */
    onClientClick onClientClick;

    public OpportunityClientListAdapter(Context context, ArrayList<Location> arrayList, OpportunityClientListAdapter.onClientClick onClientClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onClientClick = onClientClick;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position comes from RecyclerView and is always within 0 to getItemCount()-1 here.
        Location location = arrayList.get(position);
        holder.txtCompanyAddress.setText(location.getLocationAddress());
        holder.txtCompanyName.setText(location.getName());
        holder.txtCompanyType.setText(location.getCompanyType());

        // The card view is shown only when the visiting-card name is non-empty. Both branches set
        // visibility because a recycled row keeps whatever visibility it had before.
        if (!location.getVisitingCard().equals(""))
            holder.mTextViewCard.setVisibility(View.VISIBLE);
        else
            holder.mTextViewCard.setVisibility(View.GONE);
        // The preference is read through AppUtils and cast to int. Types 3, 4 and 5 show the
        // retailer/distributor label, and type 2 shows the store-photos button. For example, type
        // 2 shows photos and hides the label, while type 4 shows the label and hides photos.
        int company_type = (int) AppUtils.getPreference(context, "COMPANY_TYPE", 1);
        if (company_type == 3 || company_type == 4 || company_type == 5) {
            holder.mTextViewRetOrDist.setVisibility(View.VISIBLE);
            // A dist_flag of "0" gives Retailer and "1" gives Distributor. Any other value leaves
            // the label's existing text unchanged.
            if (location.getDist_flag().equals("0")) {
                holder.mTextViewRetOrDist.setText("Retailer");
            } else if (location.getDist_flag().equals("1")) {
                holder.mTextViewRetOrDist.setText("Distributor");
            }

        } else {
            holder.mTextViewRetOrDist.setVisibility(View.GONE);
        }
        if (company_type == 2)
            holder.mTextViewStorePhotos.setVisibility(View.VISIBLE);
        else
            holder.mTextViewStorePhotos.setVisibility(View.GONE);
        // The stage button label is fixed; the current stage name goes into the separate value
        // view below.
        holder.mTextViewStage.setText("Update Stage");
        holder.mTextViewStageValue.setText(location.getStage_name());

    }

    @Override
    public OpportunityClientListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false keeps parent's layout params but leaves adding the row
        // to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.opportunity_client_list_client_item_view, parent, false);

        return new OpportunityClientListAdapter.MyViewHolder(itemView);
    }

    /**
     * Row action callbacks. Each one receives the tapped row's Location typed as Object, so the
     * receiver must cast it back.
     */
    public interface onClientClick {
        void onConvertClient(Object object);

        void onOpportunityHistory(Object object);

        void onClickClientEdit(Object object);

        void onStage(Object object);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements ApiTask.ResponseListener {

        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.txtCompanyName)
        TextView txtCompanyName;
        @BindView(R.id.mTextViewStageValue)
        TextView mTextViewStageValue;
        @BindView(R.id.mTextViewStorePhotos)
        TextView mTextViewStorePhotos;
        @BindView(R.id.txtCompanyAddress)
        TextView txtCompanyAddress;
        @BindView(R.id.mTextViewCard)
        TextView mTextViewCard;
        @BindView(R.id.imgEdit)
        CircleImageView imgEdit;
        @BindView(R.id.layoutClientNameContainer)
        LinearLayout layoutClientNameContainer;
        @BindView(R.id.txtCompanyType)
        TextView txtCompanyType;
        @BindView(R.id.companyTypeLayout)
        LinearLayout companyTypeLayout;
        @BindView(R.id.lblEdit)
        TextView lblEdit;
        @BindView(R.id.mTextViewRetOrDist)
        TextView mTextViewRetOrDist;
        @BindView(R.id.mTextViewConvertToClient)
        Button mTextViewConvertToClient;
        @BindView(R.id.mTextViewStage)
        Button mTextViewStage;
        @BindView(R.id.mTextViewOpportunityHistory)
        Button mTextViewOpportunityHistory;

        /**
         * Starts the full-screen viewer with the URL list under the imageList extra, using the
         * adapter's context.
         */
        private void openImageFullScreen(ArrayList<String> imageUrl) {
            Intent intent = new Intent(context, FullScreenImageActivity.class);
            intent.putExtra("imageList", imageUrl);
            context.startActivity(intent);
        }

        /**
         * ButterKnife.bind fills the fields above from view and routes taps on the six listed
         * views to setOnEdit.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * ApiTask callback. The response body is only logged at error level.
         */
        @Override
        public void onResponse(String response) {
            Log.e("Reponse=>", response);
        }

        @Override
        public void onNetConnectionError() {

        }

        /**
         * One handler serves six views. It returns early when the holder has no adapter position,
         * for example while its row is being removed, because indexing the list with NO_POSITION
         * (-1) would throw.
         */
        @OnClick({R.id.mTextViewCard, R.id.imgEdit, R.id.mTextViewConvertToClient, R.id.mTextViewStorePhotos, R.id.mTextViewStage, R.id.mTextViewOpportunityHistory})
        public void setOnEdit(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.mTextViewCard:
                    // The URL is built from the entry's company ID and visiting-card file name
                    // under a client folder. The viewer opens only when that file name is
                    // non-empty, so an empty name does nothing.
                    String imageUrl = "https://server.example:6443/eTrack_agro/imageUploads/" + arrayList.get(getAdapterPosition()).getCompanyId() + "/client/" + arrayList.get(getAdapterPosition()).getVisitingCard();
                    ArrayList<String> imageList = new ArrayList<>();
                    if (!arrayList.get(getAdapterPosition()).getVisitingCard().equals("")) {
                        imageList.add(imageUrl);
                        openImageFullScreen(imageList);
                    }
                    break;
                case R.id.imgEdit:
                    // Editing is left to the listener, which gets the row's Location.
                    onClientClick.onClickClientEdit(arrayList.get(getAdapterPosition()));
                    break;
                case R.id.mTextViewDataView:
                    String company_id = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("company_id", company_id);
                        jsonObject.put("relation_object", "client");
                        jsonObject.put("relation_id", arrayList.get(getAdapterPosition()).getId());
                        String contentBody = jsonObject.toString();
                        new ApiTask("https://server.example:6443/eTrack_agro/webapi/form/getFormData", "POST", contentBody, this).execute();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.mTextViewConvertToClient:
                    // Converting to a client is left to the listener.
                    onClientClick.onConvertClient(arrayList.get(getAdapterPosition()));
                    break;
                case R.id.mTextViewStorePhotos:
                    // Store photos opens StorePhotosListActivity directly with the Location as a
                    // serializable Store extra, which requires Location to be Serializable.
                    Intent intent = new Intent(context, StorePhotosListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Store", arrayList.get(getAdapterPosition()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                case R.id.mTextViewStage:
                    // Stage updates are delegated to the listener with the row's Location.
                    onClientClick.onStage(arrayList.get(getAdapterPosition()));
                    break;
                case R.id.mTextViewOpportunityHistory:
                    // History is delegated the same way. As the last case, it needs no break.
                    onClientClick.onOpportunityHistory(arrayList.get(getAdapterPosition()));
            }
        }
    }
}
