/*
 * Feeds a RecyclerView from a list of BeatPlan records, using task_item_view for each row.
 * onBindViewHolder fills the row, maps the status to a label and colour, and switches the row's
 * layout for records whose party flag is "1". Those rows relabel two captions, show village name
 * and party type, and hide the address. MyViewHolder keeps the layout's own caption texts so a
 * recycled holder can restore them for ordinary records. A row tap passes ordinary records to the
 * onVisitTaskClick listener and only shows a message for party records. A tap on the status passes
 * the record for every row.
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
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.BeatPlan;

import utils.AppUtils;

import java.util.ArrayList;

public class TaskViewAdapter extends RecyclerView.Adapter<TaskViewAdapter.MyViewHolder>
{
    Context context;
    ArrayList<BeatPlan> beatPlanArrayList;
    onVisitTaskClick onTaskClick;


    public TaskViewAdapter (Context context, ArrayList<BeatPlan> beatPlanArrayList,onVisitTaskClick onTaskClick )
    {
        this.context = context;
        this.beatPlanArrayList = beatPlanArrayList;
        this.onTaskClick = onTaskClick;
    }

    @Override
    public int getItemCount()
    {

        return beatPlanArrayList.size ();
    }

    @Override
    public void onBindViewHolder( TaskViewAdapter.MyViewHolder holder, int position)
    {

        final BeatPlan beatPlan = beatPlanArrayList.get ( position );

        holder.txtAddress.setText (beatPlan.getAddress ());
        holder.txtJobTitle.setText(beatPlan.getJobTitle());
        holder.txtUserName.setText ( beatPlan.getName () );
        holder.txtTaskIn.setText(beatPlan.getInTime());
        holder.txtTaskOut.setText(beatPlan.getOutTime());
        holder.txtClientName.setText(beatPlan.getClientName());
        holder.txtTaskDate.setText (beatPlan.getDate () );
        holder.mTextViewTaskPurpose.setText (beatPlan.getJobDescription ());
        holder.mTextViewTaskOutcome.setText (beatPlan.getRemark ());

        // Matches are exact and case-sensitive. There is no final else, so any other status leaves
        // the text and colour a recycled holder showed for an earlier row. "In Progress" and
        // "CheckIn" show the status string itself; the others use string resources.
        if ( beatPlan.getStatus ().equals( "Pending" )) {
            holder.txtTaskStatus.setText(context.getString(R.string.lbl_open));
            holder.txtTaskStatus.setTextColor (context.getResources ().getColor (R.color.open_report_background_color));

        } else if ( beatPlan.getStatus ().equals( "In Progress" )) {
            holder.txtTaskStatus.setText( beatPlan.getStatus ());
            holder.txtTaskStatus.setTextColor (context.getResources ().getColor (R.color.in_progress_report_background_color));

        } else if ( beatPlan.getStatus ().equals( "CheckOut" )) {
            holder.txtTaskStatus.setText(context.getString(R.string.lbl_closed));
            holder.txtTaskStatus.setTextColor (context.getResources ().getColor (R.color.closed_report_background_color));

        } else if ( beatPlan.getStatus ().equals( "CheckIn" )) {
            holder.txtTaskStatus.setTextColor(context.getResources().getColor(R.color.pending_report_background_color));
            holder.txtTaskStatus.setText(beatPlan.getStatus());

        } else if ( beatPlan.getStatus ().equals( "NotCompleted" )) {
            holder.txtTaskStatus.setTextColor(context.getResources().getColor(R.color.pending_report_background_color));
            holder.txtTaskStatus.setText(context.getString(R.string.lbl_pending));

        }
        // Comparing from the literal sends a null flag to the else branch. With flag "1", the
        // client and job title views set above are overwritten with village name and party type.
        if("1".equals(beatPlan.getParty_flag()))
        {
            holder.textView10.setText("Village Name");
            holder.textView9.setText("Party Type");

            holder.txtClientName.setText( beatPlan.getVillage_name());
            holder.txtJobTitle.setText( beatPlan.getParty_type());

            holder.textView11.setVisibility(View.GONE);
            holder.txtAddress.setVisibility(View.GONE);
        } else {
            // Both branches set the captions and visibility, because a holder last used for a
            // party row would otherwise keep the party captions and the hidden address.
            holder.textView10.setText(holder.defaultClientLabel);
            holder.textView9.setText(holder.defaultJobLabel);

            holder.textView11.setVisibility(View.VISIBLE);
            holder.txtAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TaskViewAdapter.MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from ( parent.getContext () );
        View view = layoutInflater.inflate ( R.layout.task_item_view, parent, false );
        return new MyViewHolder ( view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView (R.id.txtJobTitle)
        TextView txtJobTitle;
        @BindView (R.id.textView10)
        TextView textView10;
        @BindView (R.id.textView11)
        TextView textView11;
        @BindView (R.id.textView9)
        TextView textView9;
        @BindView (R.id.txtClientName)
        TextView txtClientName;
        @BindView (R.id.txtAddress)
        TextView txtAddress;
        @BindView (R.id.txtTaskDate)
        TextView txtTaskDate;
        @BindView (R.id.txtTaskIn)
        TextView txtTaskIn;
        @BindView (R.id.txtTaskOut)
        TextView txtTaskOut;
        @BindView (R.id.txtTaskStatus)
        TextView txtTaskStatus;
        @BindView (R.id.layoutHeaders)
        LinearLayout layoutHeaders;
        @BindView (R.id.mTextViewTaskPurpose)
        TextView mTextViewTaskPurpose;
        @BindView (R.id.mTextViewTaskOutcome)
        TextView mTextViewTaskOutcome;
        /**
         * Caption texts the layout gives textView10 and textView9, captured once when the holder
         * is created, before any bind changes them.
         */
        CharSequence defaultClientLabel;
        CharSequence defaultJobLabel;

        public MyViewHolder(View itemView) {
            super ( itemView );
            ButterKnife.bind ( this, itemView );
            // Must follow ButterKnife.bind, which is what sets textView10 and textView9.
            defaultClientLabel = textView10.getText();
            defaultJobLabel = textView9.getText();

            itemView.setOnClickListener ( new View.OnClickListener () {
                @Override
                public void onClick ( View v )
                {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder no longer maps to an adapter item, for example
                    // during removal, and returning avoids calling get with that value.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Party rows never reach the listener; the user is pointed to the meeting tab
                    // instead.
                    if("1".equals(beatPlanArrayList.get(position).getParty_flag()))
                    {
                        AppUtils.showMessage(context, "You can get meetings details in meeting tab.");
                    }else {
                        onTaskClick.setTaskObject(beatPlanArrayList.get(position));
                    }

                }
            } );

        }

        /**
         * Unlike the row tap, this skips the party-flag check, so tapping the status passes the
         * record of any row to the listener.
         */
        @OnClick (R.id.txtTaskStatus)
        public void setTaskStatusClick ( View view ) {

            onTaskClick.setTaskObject ( beatPlanArrayList.get ( getAdapterPosition () ) );
        }
    }

    /**
     * Callback receiving the chosen row's BeatPlan, typed as Object.
     */
    public interface onVisitTaskClick {
        void setTaskObject(Object beatPlan);
    }
}
