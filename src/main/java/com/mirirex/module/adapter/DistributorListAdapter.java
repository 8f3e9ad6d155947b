/*
 * Shows a RecyclerView list of DistForCompany names and reports a tapped entry to the
 * DistributorSelectListener. Each ViewHolder attaches its click listener once, at creation, and
 * looks up the current item by adapter position when tapped, so a recycled holder reports the row
 * it now shows.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.retrofit.DistForCompany;

import java.util.ArrayList;

import utils.DistributorSelectListener;

/**
 * Lists distributors by name. Tapping one hands it to the DistributorSelectListener.
 */
public class DistributorListAdapter extends RecyclerView.Adapter<DistributorListAdapter.ViewHolder> {

    Context context;
    ArrayList<DistForCompany> arrayList;
    DistributorSelectListener distributorSelectListener;

    public DistributorListAdapter(Context context, ArrayList<DistForCompany> arrayList, DistributorSelectListener distributorSelectListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.distributorSelectListener = distributorSelectListener;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding only sets the name; the click listener was attached in the ViewHolder
        // constructor.
        holder.textView.setText(arrayList.get(position).getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_spinner_items, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Only the TextView is clickable, so taps elsewhere in the row layout report nothing.
            textView = (TextView) itemView.findViewById(R.id.textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION occurs while the row is being removed or before layout; without
                    // this check arrayList.get(-1) would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    distributorSelectListener.onDistributorSelected(arrayList.get(getAdapterPosition()));
                }
            });
        }
    }
}
