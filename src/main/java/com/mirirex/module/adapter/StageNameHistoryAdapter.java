/*
 * Shows a lead's stage-change history, one row per LeadSourceName with the entry date and the
 * stage it moved from and to. Each ViewHolder binds its views when created and gives its artifacts
 * button a click handler. That handler reads the entry at the row's current position and opens
 * ArtifactsPhotosListActivity with the entry attached. Only the date and the two stage names are
 * set on each bind; the other bound views keep their layout values.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.addclient.ArtifactsPhotosListActivity;
import com.mirirex.module.adapter.datamodel.LeadSourceName;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StageNameHistoryAdapter extends RecyclerView.Adapter<StageNameHistoryAdapter.ViewHolder> {
    Context mContext;
    /**
     * Held as given, not copied; bind and the click handler both read this same list.
     */
    ArrayList<LeadSourceName> leadSourceNames;

    public StageNameHistoryAdapter(Context context, ArrayList<LeadSourceName> arrayList) {
        mContext = context;
        leadSourceNames = arrayList;
    }

    @Override
    public int getItemCount() {
        return leadSourceNames.size();
    }

    @Override
    public void onBindViewHolder(StageNameHistoryAdapter.ViewHolder holder, int position) {
        LeadSourceName items = leadSourceNames.get(position);
        holder.mTextViewEnteredDate.setText(items.getEntered_date());
        holder.mTextViewFromStage.setText(items.getFrom_stage_name());
        holder.mTextViewToStage.setText(items.getTo_stage_name());
    }

    @Override
    public StageNameHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.lead_source_name_item_view, parent, false);
        return new StageNameHistoryAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.mTextViewFromStage)
        TextView mTextViewFromStage;
        @BindView(R.id.mLayoutTop)
        LinearLayout mLayoutTop;
        @BindView(R.id.mTextViewEnteredDate)
        TextView mTextViewEnteredDate;
        @BindView(R.id.layoutClientNameContainer)
        LinearLayout layoutClientNameContainer;
        @BindView(R.id.mTextViewToStage)
        TextView mTextViewToStage;
        @BindView(R.id.mButtonArtifacts)
        TextView mButtonArtifacts;
        @BindView(R.id.companyTypeLayout)
        LinearLayout companyTypeLayout;
        @BindView(R.id.lblEdit)
        TextView lblEdit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mButtonArtifacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row in the middle of removal reports NO_POSITION, so returning here avoids
                    // reading index -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    StageNameHistoryAdapter adapter = getOuterAdapter();

                    // Read at click time rather than captured at bind, so a recycled holder opens
                    // the entry it shows now.
                    LeadSourceName items = adapter.leadSourceNames.get(getAdapterPosition());

                    Intent intent = new Intent(mContext, ArtifactsPhotosListActivity.class);
                    Bundle bundle = new Bundle();
                    // The entry is passed whole as a Serializable under "DATA_KEY", so anything
                    // reading these extras needs that same key.
                    bundle.putSerializable("DATA_KEY", items);
                    intent.putExtras(bundle);
                    // Started from the adapter's stored context, not from the clicked view's
                    // context.
                    mContext.startActivity(intent);
                }
            });
        } final StageNameHistoryAdapter getOuterAdapter() {
            return StageNameHistoryAdapter.this;
        }
    }
}
