/*
 * Shows a list of Members as rows of full names and reports a tapped member to a
 * DistributorSelectListener. The adapter keeps the caller's list, sizes the RecyclerView from it,
 * and fills each recycled row with the member's first and last name. Each ViewHolder binds its
 * views when created and attaches a click handler that looks up the member at the row's current
 * adapter position.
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
import com.mirirex.module.adapter.datamodel.Members;

import utils.DistributorSelectListener;

import java.util.ArrayList;

public class RouteWayAdapter extends RecyclerView.Adapter<RouteWayAdapter.ViewHolder> {

    Context context;
    /**
     * Held as given, not copied, so the caller's later changes show up after a notify call; it
     * must not be null, since getItemCount reads its size.
     */
    ArrayList<Members> members;
    DistributorSelectListener distributorSelectListener;

    public RouteWayAdapter(Context context, ArrayList<Members> members, DistributorSelectListener distributorSelectListener) {
        this.context = context;
        this.members = members;
        this.distributorSelectListener = distributorSelectListener;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(RouteWayAdapter.ViewHolder holder, int position) {
        Members items = members.get(position);
        // Concatenation joins the two names with one space, e.g. "first" and "last" give "first
        // last"; a null part prints as the text "null".
        holder.textView.setText(items.getFname()+" "+items.getLname());
    }

    @Override
    public RouteWayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.custom_spinner_items, parent, false);
        return new RouteWayAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewEmployeeId)
        TextView textViewEmployeeId;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.itemViewLayout)
        LinearLayout itemViewLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // The position is NO_POSITION (-1) while the row is being removed or before
                    // layout, so returning here avoids members.get(-1).
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    RouteWayAdapter outerAdapter = getOuterAdapter();
                    outerAdapter.distributorSelectListener.onDistributorSelected(members.get(position));
                }
            });
        } final RouteWayAdapter getOuterAdapter() {
            return RouteWayAdapter.this;
        }
    }
}
