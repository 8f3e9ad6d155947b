/*
 * Lists DailyVisitsLocation entries as RecyclerView rows, each row showing the entry's id. A
 * tapped row's id goes to the host through onMemberListClick. The adapter keeps the list by
 * reference and reads it at bind and click time. Rows reuse the custom_spinner_items layout, bound
 * by ButterKnife in the holder constructor, and each holder listens for clicks on its whole row.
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

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.DailyVisitsLocation;

import java.util.ArrayList;

public class TrackVisitsAdapter extends RecyclerView.Adapter<TrackVisitsAdapter.ViewHolder> {
    Context context;
    ArrayList<DailyVisitsLocation> arrayList;
    onMemberListClick onMemberListClick;

    /**
     * Host callback; id is the same string the row displays.
     */
    public interface onMemberListClick {
        void onClick(String id);
    }

    public TrackVisitsAdapter(Context context, ArrayList<DailyVisitsLocation> arrayList, TrackVisitsAdapter.onMemberListClick onMemberListClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onMemberListClick = onMemberListClick;
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size. After changing the list, the host must notify
        // the adapter before RecyclerView sees the change.
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(TrackVisitsAdapter.ViewHolder holder, int position) {
        DailyVisitsLocation dailyVisits = arrayList.get(position);
        // The id string itself is the row label; no other field of the entry is shown.
        holder.textView.setText(dailyVisits.getId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_items, parent, false);
        return new TrackVisitsAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textViewEmployeeId)
        TextView textViewEmployeeId;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.itemViewLayout)
        LinearLayout itemViewLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Skips clicks on rows that have no adapter position (being removed, or data changed
            // before layout), because get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onMemberListClick.onClick(arrayList.get(getAdapterPosition()).getId());
        }
    }
}
