/*
 * Turns a list of route order summaries into RecyclerView rows, each inflated from
 * route_order_summary_item_view and filled with the route name and the employee name. ViewHolder
 * finds the two text views once, so binding a recycled row only resets their text.
 */
package com.mirirex.module.activity.reports.route_order_summary.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.retrofit.RouteOrderSummary;

import java.util.ArrayList;

/**
 * One row per route order summary: the route's name and the member who ran it.
 */
public class RouteOrderSummaryAdapter extends RecyclerView.Adapter<RouteOrderSummaryAdapter.ViewHolder> {

    /**
     * The list is kept by reference, not copied, so later changes to the caller's list appear only
     * after a notify call on this adapter. A null list makes getItemCount throw.
     */
    private final ArrayList<RouteOrderSummary> items;

    public RouteOrderSummaryAdapter(Context context, ArrayList<RouteOrderSummary> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.route_order_summary_item_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        RouteOrderSummary item = items.get(i);
        holder.mTextViewRouteName.setText(item.getRoute_name());
        holder.mTextViewEmployeeName.setText(item.getEmployee_name());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextViewRouteName;
        TextView mTextViewEmployeeName;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewRouteName = itemView.findViewById(R.id.mTextViewRouteName);
            mTextViewEmployeeName = itemView.findViewById(R.id.mTextViewEmployeeName);
        }
    }
}
