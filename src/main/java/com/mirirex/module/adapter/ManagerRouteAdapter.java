/*
 * Shows a list of EmployeeRouteVisitList records in a RecyclerView, one inflated row per record.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then copies visit type, employee name, route name and route date
 * from the record at the given position into four of those views. The list from the constructor is
 * stored by reference, so later changes to it reach the screen only after the caller notifies the
 * adapter.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.retrofit.EmployeeRouteVisitList;

import java.util.ArrayList;

public class ManagerRouteAdapter extends RecyclerView.Adapter<ManagerRouteAdapter.ViewHolder> {
    Context context;
    /**
     * Backing data; getItemCount and onBindViewHolder both dereference it, so it must be non-null.
     */
    ArrayList<EmployeeRouteVisitList> arrayList;

    public ManagerRouteAdapter(Context context, ArrayList<EmployeeRouteVisitList> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView supplies a position in 0..size-1, provided the list has not changed without
        // a matching notify call.
        EmployeeRouteVisitList routeVisit = arrayList.get(position);
        holder.mTextViewVisitType.setText(routeVisit.getVisit_type());
        holder.textViewEmployeeName.setText(routeVisit.getEmployee_name());
        holder.textViewRouteName.setText(routeVisit.getRoute_name());
        // Only four of the ten bound views receive data; the title labels and layout containers
        // keep what the inflated layout gives them.
        holder.textViewRouteDate.setText(routeVisit.getRoute_date());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.manager_route_item_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Non-static inner class whose fields are package-visible, so the binding class in the same
     * package can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitleRoute)
        TextView textViewTitleRoute;
        @BindView(R.id.textViewRouteName)
        TextView textViewRouteName;
        @BindView(R.id.textViewRouteDate)
        TextView textViewRouteDate;
        @BindView(R.id.textViewAssignedEmployeeTitle)
        TextView textViewAssignedEmployeeTitle;
        @BindView(R.id.textViewEmployeeName)
        TextView textViewEmployeeName;
        @BindView(R.id.llAssignedEmpTitle)
        LinearLayout llAssignedEmpTitle;
        @BindView(R.id.mTextViewVisitType)
        TextView mTextViewVisitType;
        @BindView(R.id.llAssignedClientTitle)
        LinearLayout llAssignedClientTitle;
        @BindView(R.id.rlClientsOfRoute)
        RelativeLayout rlClientsOfRoute;
        @BindView(R.id.layoutTeamView)
        LinearLayout layoutTeamView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field once per created row, so later onBindViewHolder calls on
            // recycled rows can use them without new lookups.
            ButterKnife.bind(this, itemView);
        }


    }
}
