/*
 * Shows members as a single-choice list of radio buttons labelled with first and last name. A tap
 * on a radio button reports the member to OnEmployeeSelectListener and records its position in
 * selectedPosition. It then redraws every row so that only that row stays checked.
 */
package com.mirirex.module.activity.route.routes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Members;

import java.util.ArrayList;

public class EmployeeSelectAdapter extends RecyclerView.Adapter<EmployeeSelectAdapter.EmployeeViewHolder> {
    ArrayList<Members> members;
    Context context;
    /**
     * -1 means nothing is chosen, so no row starts checked. The value is a position, so it points
     * at a different member if the list changes.
     */
    int selectedPosition = -1;
    OnEmployeeSelectListener listener;

    public EmployeeSelectAdapter(Context context, ArrayList<Members> members, OnEmployeeSelectListener listener) {
        this.members = members;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(EmployeeViewHolder holder, int position) {
        Members member = members.get(position);
        holder.radioButton.setText(member.getFname() + " " + member.getLname());
        // Set on every bind, checked or not, so a recycled holder never keeps another row's check.
        holder.radioButton.setChecked(selectedPosition == position);

    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.employee_list_to_assign_to_route_dialog_item, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RadioButton radioButton;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName);
            // Only the radio button listens, so a tap elsewhere on the row selects nothing.
            radioButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {


                case R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName:
                    // The listener runs before selectedPosition is updated. It receives a Members
                    // typed as Object, which the receiver has to cast.
                    listener.onEmployeeSelected(members.get(getAdapterPosition()));
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    public interface OnEmployeeSelectListener {
        void onEmployeeSelected(Object object);
    }
}
