/*
 * Shows one attendance record per row: name, date, in and out times, in and out photos, and a
 * coloured status letter. onBindViewHolder fills the row from the record at its position, loading
 * photos with Glide from a URL built from the stored company id and the record's fields. Taps on
 * the photos or the role text go through the holder's onLocationClick, which passes the record at
 * the current position to the onLocationClick callback.
 */
package com.mirirex.module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.mirirex.module.adapter.datamodel.EmployeeAttendance;
import com.mirirex.retrofit.ApiClient;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.AppUtils;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class EmployeeAttendanceAdapter extends RecyclerView.Adapter<EmployeeAttendanceAdapter.ViewHolder> {

    Context context;
    ArrayList<EmployeeAttendance> arrayList;
    Activity activity;
    String companyId;

    onLocationClick onLocationClick;
    /**
     * Both URL fields are shared by all rows and hold the URL of the last row bound.
     */
    private String inImageUrl = "";
    private String outImageUrl = "";

    public EmployeeAttendanceAdapter(Activity activity, Context context, ArrayList<EmployeeAttendance> arrayList, onLocationClick onLocationClick) {
        this.activity = activity;
        this.context = context;
        this.arrayList = arrayList;
        this.onLocationClick = onLocationClick;
        // Read once when the adapter is built, so a company id changed later is not seen by this
        // adapter.
        companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // runOnUiThread runs the action immediately when called on the UI thread. It uses the
        // position given at bind time, not the holder's current position.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                EmployeeAttendance employeeAttendance = arrayList.get(position);

                viewHolder.txtUserName.setText(employeeAttendance.getName());
                viewHolder.txtUserRole.setText("");
                viewHolder.txtDate.setText(employeeAttendance.getInDate());
                // Every getter used below must return a non-null string, since calling equals on
                // null throws NullPointerException. A row gets "P" when both an in image and an in
                // time exist, and is cleared otherwise.
                if (!employeeAttendance.getInImage().equals("") && !employeeAttendance.getInTime().equals("")) {
                    viewHolder.txtAttendanceStatus.setText("P");
                    viewHolder.txtAttendanceStatus.setBackgroundColor(context.getResources().getColor(R.color.dashboard_content_color));
                    viewHolder.txtAttendanceStatus.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    viewHolder.txtAttendanceStatus.setText("");
                    viewHolder.txtAttendanceStatus.setBackgroundColor(Color.TRANSPARENT);
                }
                // These status checks run after the default above and each overrides it. For
                // example, a record with an in image, an in time and status "L" ends with the
                // letter "L" on the in-progress colour.
                if (employeeAttendance.getAttendance_status().equals("N")) {
                    viewHolder.txtAttendanceStatus.setText("N");
                    viewHolder.txtAttendanceStatus.setBackgroundColor(context.getResources().getColor(R.color.off_attendance));
                    viewHolder.txtAttendanceStatus.setTextColor(context.getResources().getColor(R.color.white));
                }

                if (employeeAttendance.getAttendance_status().equals("P")) {
                    viewHolder.txtAttendanceStatus.setText("P");
                    viewHolder.txtAttendanceStatus.setBackgroundColor(context.getResources().getColor(R.color.present_color));
                    viewHolder.txtAttendanceStatus.setTextColor(context.getResources().getColor(R.color.white));
                }
                if (employeeAttendance.getAttendance_status().equals("A")) {
                    viewHolder.profileImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                    viewHolder.txtAttendanceStatus.setText("A");
                    viewHolder.txtAttendanceStatus.setBackgroundColor(context.getResources().getColor(R.color.absent_color));
                    viewHolder.txtAttendanceStatus.setTextColor(context.getResources().getColor(R.color.white));
                }
                if (employeeAttendance.getAttendance_status().equals("L")) {
                    viewHolder.txtAttendanceStatus.setText("L");
                    viewHolder.txtAttendanceStatus.setBackgroundColor(context.getResources().getColor(R.color.in_progress_report_background_color));
                    viewHolder.txtAttendanceStatus.setTextColor(context.getResources().getColor(R.color.white));
                }
                // The role text, which opens the location callback, is shown only when an in time
                // exists. Otherwise it is hidden and the time shows "00:00".
                if (!employeeAttendance.getInTime().equals("")) {
                    viewHolder.txtUserInTime.setText(employeeAttendance.getInTime());
                    viewHolder.txtUserRole.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtUserInTime.setText("00:00");
                    viewHolder.txtUserRole.setVisibility(View.GONE);
                }
                if (employeeAttendance.getInImage().equals("")) {
                    viewHolder.profileImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                } else {
                    // The photo URL joins the fixed upload path, companyId, the record id and the
                    // image file name, and passes through ApiClient.server before Glide loads it
                    // into the circle view.
                    inImageUrl = ApiClient.server("https://files.example:6443/eTrack_agro/imageUploads/" + companyId + "/" + employeeAttendance.getId() + "/attendance/" + employeeAttendance.getInImage());
                    Glide.with(context).load(inImageUrl).into(viewHolder.profileImage);
                }

                // An empty out image resets the view to the placeholder, so a recycled row does
                // not keep the previous record's photo.
                if (employeeAttendance.getOutImage().equals("")) {
                    viewHolder.profileOutImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                } else {
                    outImageUrl = ApiClient.server("https://files.example:6443/eTrack_agro/imageUploads/" + companyId + "/" + employeeAttendance.getId() + "/attendance/" + employeeAttendance.getOutImage());
                    Glide.with(context).load(outImageUrl).into(viewHolder.profileOutImage);
                }

                if (!employeeAttendance.getOutTime().equals("")) {
                    viewHolder.txtUserOutTime.setText(employeeAttendance.getOutTime());
                } else {
                    viewHolder.txtUserOutTime.setText("00:00");
                }

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_item_view, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public interface onLocationClick {
        /**
         * attendance is the EmployeeAttendance item of the tapped row.
         */
        void onLocationPositionClick(Object attendance);

        /**
         * type is 0 for the in photo and 1 for the out photo, and pos is the row's adapter
         * position at tap time.
         */
        void onPhotoShow(Object attendance, int type, int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txtUserName)
        TextView txtUserName;

        @BindView(R.id.txtDate)
        TextView txtDate;

        @BindView(R.id.profile_image)
        CircleImageView profileImage;

        @BindView(R.id.txtUserInTime)
        TextView txtUserInTime;

        @BindView(R.id.txtUserRole)
        TextView txtUserRole;

        @BindView(R.id.profile_out_image)
        CircleImageView profileOutImage;

        @BindView(R.id.txtUserOutTime)
        TextView txtUserOutTime;

        @BindView(R.id.txtAttendanceStatus)
        TextView txtAttendanceStatus;
        @BindView(R.id.layoutHeaders)
        LinearLayout layoutHeaders;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick({R.id.profile_image, R.id.txtUserRole, R.id.profile_out_image})
        public void onLocationClick(View view) {
            // A row being removed or not yet laid out has no position and would index the list out
            // of range.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The tapped view's id picks the callback. The in photo and out photo both call
            // onPhotoShow with types 0 and 1, and the role text calls onLocationPositionClick.
            switch (view.getId()) {
                case R.id.profile_image:
                    EmployeeAttendanceAdapter.this.onLocationClick.onPhotoShow(arrayList.get(getAdapterPosition()), 0, getAdapterPosition());

                    break;
                case R.id.txtUserRole:
                    EmployeeAttendanceAdapter.this.onLocationClick.onLocationPositionClick(arrayList.get(getAdapterPosition()));
                    break;
                case R.id.profile_out_image:
                    EmployeeAttendanceAdapter.this.onLocationClick.onPhotoShow(arrayList.get(getAdapterPosition()), 1, getAdapterPosition());
                    break;
            }

        }
    }
}
