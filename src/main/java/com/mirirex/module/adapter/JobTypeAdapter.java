/*
 * Lists JobType items as tappable rows using the shared custom spinner item layout, showing each
 * job's name. A tap on a row sends that job's id and name to the OnJobClicked callback. The holder
 * installs its click listener once and looks up the item by adapter position when tapped, so
 * recycled holders report the job they currently display.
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
import com.mirirex.module.adapter.datamodel.JobType;

import java.util.ArrayList;

public class JobTypeAdapter extends RecyclerView.Adapter<JobTypeAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list, held by reference. The caller must notify the adapter after changing it,
     * or the count and clicks may not match what is shown.
     */
    ArrayList<JobType> arrayList;
    OnJobClicked onJobClicked;

    public JobTypeAdapter(Context context, ArrayList<JobType> arrayList, OnJobClicked onJobClicked) {
        this.context = context;
        this.arrayList = arrayList;
        this.onJobClicked = onJobClicked;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final JobType jobType = arrayList.get(position);

        // Only the name view is written. The other two bound views in the row are left as the
        // layout inflated them.
        holder.textView.setText(jobType.getJobName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_items, parent, false);
       return new ViewHolder(v);
    }

    /**
     * provide a reference to the views for each data item
     * complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewEmployeeId)
        TextView textViewEmployeeId;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.itemViewLayout)
        LinearLayout itemViewLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder. The item is resolved from the adapter position when the tap
            // happens, not captured at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the item is removed or a layout is pending. The tap is
                    // dropped rather than indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Id and name are both read from the same list entry at the current position.
                    onJobClicked.onSelectedJob(arrayList.get(getAdapterPosition()).getId(),
                            arrayList.get(getAdapterPosition()).getJobName());

                }
            });
        }

    }

    /**
     * Receives the id and name of the tapped job.
     */
    public interface OnJobClicked {
        void onSelectedJob(String id, String name);

    }
}
