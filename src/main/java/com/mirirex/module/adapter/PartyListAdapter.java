/*
 * Shows PartyDetails entries in a RecyclerView and passes the party whose edit image was tapped to
 * a DistributorSelectListener. onBindViewHolder fills three text views per row. The holder's
 * ButterKnife binding routes the edit-image tap to onViewClicked, which looks up the party by the
 * holder's current adapter position.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.PartyDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.DistributorSelectListener;

import java.util.ArrayList;

public class PartyListAdapter extends RecyclerView.Adapter<PartyListAdapter.ViewHolder> {
    Context context;
    /**
     * Backing list, indexed by adapter position both when binding and on click. It is the caller's
     * list, not a copy.
     */
    ArrayList<PartyDetails> parties;
    /**
     * Receives the PartyDetails of the row whose edit image was tapped.
     */
    DistributorSelectListener distributorSelectListener;

    public PartyListAdapter(Context context, ArrayList<PartyDetails> parties, DistributorSelectListener distributorSelectListener) {
        this.context = context;
        this.parties = parties;
        this.distributorSelectListener = distributorSelectListener;
    }

    @Override
    public int getItemCount() {
        return parties.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PartyDetails party = parties.get(position);
        // The view named mTextViewAddress receives the party's name.
        holder.mTextViewAddress.setText(party.getName());
        holder.mTextViewVillageName.setText(party.getVillage_name());
        // Only text is set. The image and container views keep their layout defaults.
        holder.mTextViewContactNumber.setText(party.getContact_no());


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.party_item_view, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.mTextViewVillageName)
        TextView mTextViewVillageName;
        @BindView(R.id.mTextViewContactNumber)
        TextView mTextViewContactNumber;
        @BindView(R.id.mLayoutMobileNumber)
        LinearLayout mLayoutMobileNumber;
        @BindView(R.id.mTextViewAddress)
        TextView mTextViewAddress;
        @BindView(R.id.imgEdit)
        CircleImageView imgEdit;
        @BindView(R.id.layoutClientNameContainer)
        LinearLayout layoutClientNameContainer;

        public ViewHolder(View view) {
            super(view);
            // Runs the binding class, which fills the fields above and links imgEdit taps to
            // onViewClicked.
            ButterKnife.bind(this, view);

        }

        /**
         * Returns early when the holder is not tied to an item (NO_POSITION, -1), so the list is
         * never indexed with -1. Otherwise it passes the current party to the listener.
         */
        @OnClick(R.id.imgEdit)
        public void onViewClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            distributorSelectListener.onDistributorSelected(parties.get(getAdapterPosition()));
        }

    }
}
