/*
 * Lists the individual visits to one client, with each VisitedDetails item shown as a row of date,
 * in time, out time and employee name. Rows are inflated from client_visited_item_view, and
 * ButterKnife binds their views in the holder constructor. onBindViewHolder fills the rows from
 * the list given to the constructor, which is kept by reference and sized by getItemCount. The
 * rows have no click handling.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.VisitedDetails;

import java.util.ArrayList;

public class ClientVisitedDetailsAdapter extends RecyclerView.Adapter<ClientVisitedDetailsAdapter.ViewHolder> {

    Context context;
    ArrayList<VisitedDetails> visitedDetailsArrayList;

    /**
     * The list must not be null, because getItemCount dereferences it on the first layout pass.
     */
    public ClientVisitedDetailsAdapter(Context context, ArrayList<VisitedDetails> visitedDetailsArrayList) {
        this.context = context;
        this.visitedDetailsArrayList = visitedDetailsArrayList;
    }

    @Override
    public int getItemCount() {
        return visitedDetailsArrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The row at index i shows item i directly, with no filtering or reordering.
        VisitedDetails details = visitedDetailsArrayList.get(i);
        viewHolder.mTextViewDate.setText(details.getDate());
        viewHolder.mTextViewInTime.setText(details.getIn());
        viewHolder.mTextViewOutTime.setText(details.getOut());
        viewHolder.mTextViewVisitedBy.setText(details.getEmpName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // attaching the row.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.client_visited_item_view, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextViewDate)
        TextView mTextViewDate;
        @BindView(R.id.mTextViewVisitedBy)
        TextView mTextViewVisitedBy;
        @BindView(R.id.mTextViewInTime)
        TextView mTextViewInTime;
        @BindView(R.id.mTextViewOutTime)
        TextView mTextViewOutTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
