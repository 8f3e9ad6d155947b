/*
 * Shows a list of TaskView records as rows of the manager_task_view layout and forwards edit and
 * remove taps to a TaskActionListener. onBindViewHolder fills each recycled row and uses the
 * record's visit status to choose between the edit icon and the remove text. It also relabels
 * three rows for party records. The ViewHolder remembers the layout's own labels so that ordinary
 * records get them back.
 */
package com.mirirex.module.activity.assingtask;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.TaskView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TaskViewAdapter extends RecyclerView.Adapter<TaskViewAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. getItemCount and the remove handler read it directly, so the
     * caller's changes show once the adapter is notified.
     */
    private ArrayList<TaskView> tasks;
    private TaskActionListener listener;

    public TaskViewAdapter(Context context, ArrayList<TaskView> tasks, TaskActionListener listener, TeamsTaskFragment teamTasksFragment) {
        this.tasks = tasks;
        this.listener = listener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manager_task_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is printed, and the row keeps whatever had been set before
        // it.
        try {
            TaskView data = tasks.get(position);

            holder.txtAddress.setText(data.getAddress());
            holder.txtClientName.setText(data.getName());
            holder.txtStartDate.setText(data.getDate());
            holder.txtClientType.setText(data.getJobTitle());
            holder.txtJobTitle.setText(data.getJobTitle());
            // Shows the scheduled range, for example "10:00 - 11:00" from an in time of "10:00"
            // and an out time of "11:00".
            holder.txtTime.setText(data.getScheduleInTime() + " - " + data.getScheduleOut());
            holder.mTextViewEmployeeName.setText(data.getEmpName());
            // "U" shows only edit, "R" shows only remove, and any other or null status hides both.
            // Every branch sets both views because a recycled holder still carries the previous
            // row's state.
            if(data.getVisitStatus() !=null){
                if(data.getVisitStatus().equals("U")){
                    holder.mTextViewRemove.setVisibility(View.GONE);
                    holder.mImageEditTask.setVisibility(View.VISIBLE);
                }else if(data.getVisitStatus().equals("R")){
                    holder.mTextViewRemove.setVisibility(View.VISIBLE);
                    holder.mImageEditTask.setVisibility(View.GONE);
                }else{
                    holder.mTextViewRemove.setVisibility(View.GONE);
                    holder.mImageEditTask.setVisibility(View.GONE);
                }
            }else{
                holder.mTextViewRemove.setVisibility(View.GONE);
                holder.mImageEditTask.setVisibility(View.GONE);
            }

            //for party
            if (data.getParty_flag().equals("1")) {
                holder.textView12.setText("Party Type");
                holder.txtJobTitle.setText(data.getParty_type());
                holder.textView13.setText("Village");
                holder.txtClientName.setText(data.getVillage_name());
                holder.textView14.setText("Party");
                holder.txtAddress.setText(data.getParty_name());

            } else {
                // Restores the labels captured in the constructor. Without this, a holder reused
                // after a party row would keep its party labels.
                holder.textView12.setText(holder.defaultLabel12);
                holder.textView13.setText(holder.defaultLabel13);
                holder.textView14.setText(holder.defaultLabel14);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * onEditClick receives the adapter position; onRemoveClick receives the TaskView record
     * itself.
     */
    public interface TaskActionListener {
        void onEditClick(int position);
        void onRemoveClick(Object data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtJobTitle)
        TextView txtJobTitle;
        @BindView(R.id.textView14)
        TextView textView14;
        @BindView(R.id.textView12)
        TextView textView12;
        @BindView(R.id.textView13)
        TextView textView13;
        @BindView(R.id.txtClientName)
        TextView txtClientName;
        @BindView(R.id.txtAddress)
        TextView txtAddress;
        @BindView(R.id.layoutHeaders)
        LinearLayout layoutHeaders;
        @BindView(R.id.txtStartDate)
        TextView txtStartDate;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtClientType)
        TextView txtClientType;
        @BindView(R.id.mTextViewEmployeeName)
        TextView mTextViewEmployeeName;
        @BindView(R.id.mImageEditTask)
        CircleImageView mImageEditTask;
        @BindView(R.id.mTextViewRemove)
        TextView mTextViewRemove;
        /**
         * Captured once, right after binding, so they hold the layout's own text before any party
         * relabelling.
         */
        CharSequence defaultLabel12, defaultLabel13, defaultLabel14;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultLabel12 = textView12.getText();
            defaultLabel13 = textView13.getText();
            defaultLabel14 = textView14.getText();
        }

        @OnClick({R.id.mImageEditTask,R.id.mTextViewRemove})
        public void onViewClick(View view){
            switch (view.getId()){
                case R.id.mImageEditTask:
                    // The position is read at click time, so it reflects any moves since the row
                    // was bound.
                    listener.onEditClick(getAdapterPosition());
                    break;
                case R.id.mTextViewRemove:
                    // NO_POSITION (-1) is returned while the row is being removed or a data change
                    // is waiting for layout; the check keeps tasks.get from being called with -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onRemoveClick(tasks.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }

}
