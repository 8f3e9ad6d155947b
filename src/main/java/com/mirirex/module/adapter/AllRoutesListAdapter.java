/*
 * Shows routes as a single-choice list of radio buttons. `mSelectedItem` holds the chosen index. A
 * click on a button reports that route to `onRouteAttach`, stores the index, and rebinds every
 * row, so only the chosen row stays checked.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.EmployeeRouteList;

import java.util.ArrayList;

public class AllRoutesListAdapter extends RecyclerView.Adapter<AllRoutesListAdapter.ViewHolder> {

    Context context;
    OnRouteAttach onRouteAttach;
    ArrayList<EmployeeRouteList> routesArrayList;
    /**
     * -1 matches no position, so no row starts checked. After a tap on row 2 it holds 2.
     */
    int mSelectedItem = -1;

    public AllRoutesListAdapter(Context context, ArrayList<EmployeeRouteList> routes, OnRouteAttach onRouteAttach) {
        this.context = context;
        this.routesArrayList = routes;
        this.onRouteAttach = onRouteAttach;
    }

    @Override
    public AllRoutesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_list_to_assign_to_route_dialog_item, parent, false);
        return new AllRoutesListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AllRoutesListAdapter.ViewHolder holder, int position) {

        EmployeeRouteList item = this.routesArrayList.get(position);

        holder.radioButton.setText(item.getRoute_name());
        // Set on every bind, so a recycled row never keeps another row's check. With
        // `mSelectedItem` 2, only position 2 gets true.
        holder.radioButton.setChecked(mSelectedItem == position);

    }

    @Override
    public int getItemCount() {
        return routesArrayList.size();
    }

    public interface OnRouteAttach {
        /**
         * Receives the `EmployeeRouteList` of the tapped row.
         */
        void onAttachRoute(Object routeSelection);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName)
        RadioButton radioButton;

        public ViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
            // Only the radio button reacts to taps, not the rest of the row.
            radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without an adapter position, for example during removal, there is no route to
            // report.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The callback runs before the index is stored, so it sees the previous selection in
            // `mSelectedItem`.
            onRouteAttach.onAttachRoute(routesArrayList.get(getAdapterPosition()));
            mSelectedItem = getAdapterPosition();
            // The buttons sit in separate rows, so checking one does not uncheck another.
            // Rebinding every row applies the new `mSelectedItem` to all of them.
            notifyDataSetChanged();
        }
    }
}
