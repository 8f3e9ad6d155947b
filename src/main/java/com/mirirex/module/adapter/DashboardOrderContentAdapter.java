/*
 * Shows dashboard report tiles, each with a count and a title, and picks each tile's background
 * from words in the DashboardReport title. onBindViewHolder first chooses a background, then fills
 * the count, then sets the title. Tiles are inflated from order_value_item_view and bound by
 * ButterKnife in the holder. The list given to the constructor is read by reference, and no click
 * handling exists.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.DashboardReport;

import java.util.ArrayList;

public class DashboardOrderContentAdapter extends RecyclerView.Adapter<DashboardOrderContentAdapter.ViewHolder> {

    Context context;
    ArrayList<DashboardReport> arrayList;

    /**
     * The list must not be null, since getItemCount reads it on the first layout.
     */
    public DashboardOrderContentAdapter(Context context, ArrayList<DashboardReport> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        DashboardReport report = arrayList.get(i);
        // The substring tests run in a fixed order and the first match wins, so a title containing
        // both "All" and "Open" gets the All background. A null title, or one that matches none of
        // the tests, keeps whatever background the holder already has.
        if (report.getTitle() != null && report.getTitle().contains("All")) {
            viewHolder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.all_report_backgrount_bg));
        } else if (report.getTitle() != null && report.getTitle().contains("Open")) {
            viewHolder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.open_report_backgrount_bg));
        } else if (report.getTitle() != null && report.getTitle().contains("In Progress")) {
            viewHolder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.in_progress_report_bg));
        } else if (report.getTitle() != null && report.getTitle().contains("Closed")) {
            viewHolder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.closed_report_bg));
        } else if (report.getTitle() != null && report.getTitle().contains("Pending")) {
            viewHolder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.pending_report_bg));
        } else if (report.getTitle() != null && report.getTitle().contains("Cancelled")) {
            viewHolder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.cancelled_report_bg));
        }  else if (report.getTitle() != null && report.getTitle().contains("Present")) {
            viewHolder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.open_report_backgrount_bg));
            viewHolder.mTextViewTitle.setText(report.getTitle());
        }  else if (report.getTitle() != null && report.getTitle().contains("Absent")) {
            viewHolder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.close_task_bg));
            viewHolder.mTextViewTitle.setText(report.getTitle());
        }  else if (report.getTitle() != null && report.getTitle().contains("Order Count")) {
            viewHolder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.all_report_backgrount_bg));
        }  else if (report.getTitle() != null && report.getTitle().contains("Order Value")) {
            viewHolder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.open_report_backgrount_bg));
            viewHolder.mTextViewTitle.setText(report.getOrder_count());
        }
        // Order Value tiles show order_value with two decimals in the default locale, so 1234.5
        // becomes "1234.50", and a null value shows "0". Every other tile shows getCount converted
        // by string concatenation.
        if (report.getTitle() != null && report.getTitle().contains("Order Value")) {
            Double order_value = report.getOrder_value();
            if (order_value != null)
                viewHolder.mTextViewCount.setText(String.format("%.2f", order_value));
            else viewHolder.mTextViewCount.setText("0");

        } else {
            viewHolder.mTextViewCount.setText("" + report.getCount());
        }

        // This runs last for every row, so the title text always ends up as the report title,
        // whichever branch above ran.
        viewHolder.mTextViewTitle.setText(report.getTitle());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Attaching is left to RecyclerView, while the parent still supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.order_value_item_view, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTextViewCount)
        TextView mTextViewCount;
        @BindView(R.id.mTextViewTitle)
        TextView mTextViewTitle;
        @BindView(R.id.greetingCard)
        CardView greetingCard;
        @BindView(R.id.layoutView)
        RelativeLayout layoutView;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields; they stay null until this call returns.
            ButterKnife.bind(this, view);
        }
    }
}
