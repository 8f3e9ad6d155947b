/*
 * Shows Location leads in a RecyclerView and turns taps on row controls into listener callbacks or
 * activity launches. onCreateViewHolder inflates a row, and MyViewHolder binds its views with
 * ButterKnife. onBindViewHolder fills in the texts and sets visibility from the item and from the
 * stored COMPANY_TYPE preference. Taps on six views reach setOnEdit, which finds the row's current
 * item by adapter position. The adapter keeps the caller's list reference, so later changes to
 * that list show only after the adapter is notified.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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

public class LeadClientListAdapter extends RecyclerView.Adapter<LeadClientListAdapter.MyViewHolder> {

    /**
     * Backing list, indexed directly by adapter position in both binding and click handling.
     */
    ArrayList<Location> arrayList;
    /**
     * Receives edit, stage, conversion and history taps; it must be non-null before any of those
     * views is tapped.
     */
    onClientClick onClientClick;
    Context context;

    public LeadClientListAdapter(Context context, ArrayList<Location> arrayList, onClientClick onClientClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onClientClick = onClientClick;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(LeadClientListAdapter.MyViewHolder myViewHolder, int i) {
        // Every visibility is set explicitly in both branches, because recycled rows keep whatever
        // state the previous item left.
        Location item = arrayList.get(i);
        myViewHolder.txtCompanyAddress.setText(item.getLocationAddress());
        myViewHolder.txtCompanyName.setText(item.getName());
        myViewHolder.txtCompanyType.setText(item.getCompanyType());

        // The card link is shown only when the visiting card file name is non-empty; setOnEdit
        // repeats the same check before opening the image.
        if (!item.getVisitingCard().equals("")) {
            myViewHolder.mTextViewCard.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.mTextViewCard.setVisibility(View.GONE);
        }

        // The fallback argument is 1, so when the preference is unset the row behaves as type 1
        // and hides both the retailer/distributor tag and store photos.
        int companyType = (Integer) AppUtils.getPreference(context, "COMPANY_TYPE", 1);
        // For types 3, 4 and 5, a dist_flag of "0" shows Retailer and "1" shows Distributor; any
        // other value leaves the text as it was.
        if (companyType == 3 || companyType == 4 || companyType == 5) {
            myViewHolder.mTextViewRetOrDist.setVisibility(View.VISIBLE);
            if (item.getDist_flag().equals("0")) {
                myViewHolder.mTextViewRetOrDist.setText("Retailer");
            } else if (item.getDist_flag().equals("1")) {
                myViewHolder.mTextViewRetOrDist.setText("Distributor");
            }
        } else {
            myViewHolder.mTextViewRetOrDist.setVisibility(View.GONE);
        }
        // Example: type 2 shows store photos and hides the tag, type 4 hides store photos and
        // shows the tag.
        if (companyType == 2) {
            myViewHolder.mTextViewStorePhotos.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.mTextViewStorePhotos.setVisibility(View.GONE);
        }

        // The stage button always has a fixed label; the item's stage name goes into the separate
        // value view.
        myViewHolder.mTextViewStage.setText("Update Stage");
        myViewHolder.mTextViewStageValue.setText(item.getStage_name());
    }

    @Override
    public LeadClientListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the parent for layout params but not attached; RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.lead_client_list_client_item_view, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * An inner class, so click handling can use the adapter's context, list and listener directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.txtCompanyName)
        TextView txtCompanyName;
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
        @BindView(R.id.mTextViewStageValue)
        TextView mTextViewStageValue;
        @BindView(R.id.mTextViewStage)
        Button mTextViewStage;
        @BindView(R.id.mTextViewConvertToOpportunity)
        Button mTextViewConvertToOpportunity;
        @BindView(R.id.mTextViewLeadHistory)
        Button mTextViewLeadHistory;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields and wires taps on the six listed ids to setOnEdit through
            // the binding class.
            ButterKnife.bind(this, view);
        }

        /**
         * Opens the full-screen viewer with the image addresses under the "imageList" extra.
         */
        private void openImageFullScreen(ArrayList<String> arrayList) {
            Intent i = new Intent(context, FullScreenImageActivity.class);
            i.putExtra("imageList", arrayList);
            context.startActivity(i);
        }

        /**
         * Handles taps on the six listed views and resolves the item only at tap time, because a
         * recycled holder shows different items over its life.
         */
        @OnClick({R.id.imgEdit, R.id.mTextViewCard, R.id.mTextViewStorePhotos, R.id.mTextViewConvertToOpportunity, R.id.mTextViewLeadHistory, R.id.mTextViewStage})
        public void setOnEdit(View view) {
            // A holder whose item was removed, or whose data changed before layout, reports
            // NO_POSITION; the tap is ignored rather than indexing the list with it.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent;
            switch (view.getId()) {
                case R.id.imgEdit:
                    onClientClick.onClickClientEdit(arrayList.get(getAdapterPosition()));
                    break;
                case R.id.mTextViewCard:
                    // The image address joins a fixed base, the item's company id, a client folder
                    // and the visiting card file name; it is used only when that name is
                    // non-empty.
                    String url = "https://app.example:6443/eTrack_agro/imageUploads/" + arrayList.get(getAdapterPosition()).getCompanyId() + "/client/" + arrayList.get(getAdapterPosition()).getVisitingCard();
                    ArrayList<String> imageList = new ArrayList<>();
                    if (!arrayList.get(getAdapterPosition()).getVisitingCard().equals("")) {
                        imageList.add(url);
                        openImageFullScreen(imageList);
                    }
                    break;
                case R.id.mTextViewStorePhotos:
                    // The whole Location is passed under the "Store" key via putSerializable, so
                    // the Location type has to be Serializable.
                    intent = new Intent(context, StorePhotosListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Store", arrayList.get(getAdapterPosition()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                // The last three cases hand the row's Location to the listener unchanged.
                case R.id.mTextViewStage:
                    onClientClick.onStage(arrayList.get(getAdapterPosition()));
                    break;
                case R.id.mTextViewConvertToOpportunity:
                    onClientClick.onConvertToOpportunity(arrayList.get(getAdapterPosition()));
                    break;
                case R.id.mTextViewLeadHistory:
                    onClientClick.onLeadHistory(arrayList.get(getAdapterPosition()));
                    break;
            }
        }
    }

    /**
     * Callbacks from lead rows; each receives the tapped row's Location typed as Object.
     */
    public interface onClientClick {
        void onClickClientEdit(Object object);
        void onStage(Object object);
        void onConvertToOpportunity(Object object);
        void onLeadHistory(Object object);
    }
}
