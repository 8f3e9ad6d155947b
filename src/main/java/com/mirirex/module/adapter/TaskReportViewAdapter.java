/*
 * Feeds a RecyclerView from a list of BeatPlan records, one report row per record.
 * onCreateViewHolder inflates task_report_item_view and MyViewHolder gets its views through
 * ButterKnife. onBindViewHolder then copies the record into those views, requests a check-in image
 * when the record names one, and maps the status to an Open or Closed label. Tapping a row hands
 * that row's BeatPlan to the onVisitTaskClick listener given to the constructor. The list is kept
 * by reference, so changes the caller makes show up in getItemCount and later binds.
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
import com.mirirex.module.adapter.datamodel.BeatPlan;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.AppUtils;

import network.DownloadImageTask;

import java.util.ArrayList;

public class TaskReportViewAdapter extends RecyclerView.Adapter<TaskReportViewAdapter.MyViewHolder> {
Context context;
ArrayList<BeatPlan> beatPlanArrayList;
onVisitTaskClick onTaskClick;

public TaskReportViewAdapter ( Context context, ArrayList<BeatPlan> beatPlanArrayList,onVisitTaskClick onTaskClick ) {
        this.context = context;
        this.beatPlanArrayList = beatPlanArrayList;
        this.onTaskClick = onTaskClick;

    }

@Override
public int getItemCount() {
        return beatPlanArrayList.size ();
        }

@Override
public void onBindViewHolder ( TaskReportViewAdapter.MyViewHolder holder, final int position) {
final BeatPlan beatPlan = beatPlanArrayList.get ( position );
        String address = beatPlan.getAddress();
        // Everything below runs inside one try. If a step throws, for example on a null address or
        // status, the stack trace is printed and the views not yet set keep what this recycled
        // holder showed for an earlier row.
        try {
        // An empty address shows "Not available". Otherwise this field gets the address.
        if (address.isEmpty()){
        holder.txtAddress.setText("Not available");


        }else {
        holder.txtAddress.setText(address);
        }
// A null name leaves textViewNameOfEmp untouched. txtUserName below still receives the same value.
final String name = beatPlan.getName();
        if (name != null) {
        holder.textViewNameOfEmp.setText(name);
        }

        holder.txtJobTitle.setText(beatPlan.getJobTitle());
        holder.txtUserName.setText(beatPlan.getName());
        // Date and in-time are joined by two spaces: date D with time T shows "D  T".
        holder.txtTaskIn.setText(beatPlan.getDate() + "  " + beatPlan.getInTime());
        holder.txtTaskOut.setText(beatPlan.getOutTime());

        holder.txtClientName.setText(beatPlan.getClientName());

        String check_in_image = beatPlan.getCheck_in_image();
        holder.txtOutCome.setText(beatPlan.getRemark());
        // The company id stored in preferences picks the folder in the image path below.
        String CompanyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
        String USER_ID = (String) AppUtils.getPreference(context, "USER_ID", 2);
        if (check_in_image != null && !check_in_image.trim().isEmpty()) {
        // For company id C and image name N the path ends in imageUploads/C/visit/N. A name that
        // is blank after trimming takes the else branch instead.
        String check_img_url = "https://server.example:6443/eTrack_agro/"+"imageUploads/" + CompanyId +"/visit/"+check_in_image;
        new DownloadImageTask(holder.imageViewTaskImage).execute(check_img_url);
        // Downloaded check-in images are turned a quarter turn. The else branch resets the
        // rotation to 0 because a recycled holder may still carry -90 from an earlier row.
        holder.imageViewTaskImage.setRotation(-90);
       } else {
        holder.imageViewTaskImage.setRotation(0);
        holder.imageViewTaskImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_product_image));
        }

        // Only "Pending" and "CheckOut" set the status, and the match is case-sensitive. Any other
        // value clears the text a recycled holder showed for an earlier row.
        if ( beatPlan.getStatus ().equals( "Pending" )) {
        holder.txtTaskStatus.setText("Open");
        holder.txtTaskStatus.setTextColor (context.getResources ().getColor (R.color.open_report_background_color));
        } else if ( beatPlan.getStatus ().equals( "CheckOut" )) {
        holder.txtTaskStatus.setText("Closed");
        holder.txtTaskStatus.setTextColor (context.getResources ().getColor (R.color.closed_report_background_color));
        } else {
        holder.txtTaskStatus.setText("");
        }
        } catch (Exception ex) {
                ex.printStackTrace();
        }
        }

@Override
public TaskReportViewAdapter.MyViewHolder onCreateViewHolder ( ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from ( parent.getContext () );
        // The parent is passed only for layout parameters. With false, the RecyclerView attaches
        // the row itself.
        View view = layoutInflater.inflate ( R.layout.task_report_item_view, parent, false );
        return new MyViewHolder ( view);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imageView_taskImage)
            CircleImageView imageViewTaskImage;
            @BindView (R.id.txtUserName)
            TextView txtUserName;
            @BindView (R.id.txtJobTitle)
            TextView txtJobTitle;
            @BindView (R.id.txtClientName)
            TextView txtClientName;
            @BindView (R.id.txtAddress)
            TextView txtAddress;
            @BindView (R.id.txtAddressx)
            TextView txtAddressx;
            @BindView (R.id.txtTaskIn)
            TextView txtTaskIn;
            @BindView (R.id.txtTaskOut)
            TextView txtTaskOut;
            @BindView (R.id.txtOutCome)
            TextView txtOutCome;
            @BindView (R.id.txtTaskStatus)
            TextView txtTaskStatus;
            @BindView (R.id.layoutHeaders)
            LinearLayout layoutHeaders;
            @BindView(R.id.textView_nameOfEmp)
            TextView textViewNameOfEmp;

            @BindView(R.id.linearLayout_ooo)
            LinearLayout linearLayoutOoo;

            public MyViewHolder(View itemView) {

            super ( itemView );
            ButterKnife.bind ( this, itemView );
            // The position is read at click time, not at bind time, so after rows move the
            // listener gets the record the row holds now.
            itemView.setOnClickListener ( new View.OnClickListener () {
@Override
public void onClick ( View v ) {
        onTaskClick.setTaskObject ( beatPlanArrayList.get ( getAdapterPosition () ) );
        }
        } );

        }

        }


/**
 * Callback receiving the tapped row's BeatPlan, typed as Object.
 */
public interface onVisitTaskClick {
    void setTaskObject(Object beatPlan);

}




        }
