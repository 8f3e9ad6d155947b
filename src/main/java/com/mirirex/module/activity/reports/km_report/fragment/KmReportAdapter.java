/*
 * Shows a list of KmReportItem objects in a RecyclerView, one inflated km_report_item_view row per
 * item. onCreateViewHolder inflates a row and caches its four text views in a ViewHolder, and
 * onBindViewHolder fills them from the item at the given position. The list is held by reference,
 * so the row count follows its current size.
 */
package com.mirirex.module.activity.reports.km_report.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirirex.R;

import java.util.ArrayList;

/**
 * One row per km report item: the member's name, the visit date, the kilometres travelled and the
 * clients visited.
 */
public class KmReportAdapter extends RecyclerView.Adapter<KmReportAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder both read it
     * directly.
     */
    private final ArrayList<KmReportItem> items;

    public KmReportAdapter(Context context, ArrayList<KmReportItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.km_report_item_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        KmReportItem item = items.get(i);
        holder.mTextViewName.setText(item.getName());
        holder.mTextViewDate.setText(item.getVisitDate());
        // The numbers go through String.valueOf because setText(int) would take them as a string
        // resource id.
        holder.mTextViewKm.setText(String.valueOf(item.getDayKm()));
        holder.mTextViewVisited.setText(String.valueOf(item.getTotalClientVisited()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextViewName;
        TextView mTextViewDate;
        TextView mTextViewKm;
        TextView mTextViewVisited;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewName = itemView.findViewById(R.id.mTextViewName);
            mTextViewDate = itemView.findViewById(R.id.mTextViewDate);
            mTextViewKm = itemView.findViewById(R.id.mTextViewKm);
            mTextViewVisited = itemView.findViewById(R.id.mTextViewVisited);
        }
    }
}
