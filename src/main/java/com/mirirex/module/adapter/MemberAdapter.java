/*
 * Lists Members in a RecyclerView and reports a chosen member through a ResultCallback.
 * onBindViewHolder fills name, status, supervisor and team text. If the profile image name is
 * empty, it clears any Glide request and shows a placeholder; otherwise it loads the image from an
 * address built from the stored company id, the member id and the file name. Taps on the details
 * button resolve the row's current position and hand that Members object to the callback; taps on
 * the profile image reach the same method but pass no check there.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Members;
import com.mirirex.retrofit.ApiClient;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.AppUtils;

import java.util.ArrayList;

import app.mvp.view.ResultCallback;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MyViewHolder> {
    /**
     * Overwritten on every bind that loads a remote image, so it holds only the latest address.
     */
    String url = "";
    Context context;
    /**
     * Receives onResult with the selected member; it must be non-null by the time the details
     * button is tapped.
     */
    ResultCallback membersDetailsView;
    ArrayList<Members> userArrayList;

    public MemberAdapter(Context context, ArrayList<Members> userArrayList, ResultCallback membersDetailsView) {
        this.context = context;
        this.userArrayList = userArrayList;
        this.membersDetailsView = membersDetailsView;
    }

    @Override
    public int getItemCount() {
        return userArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Members users = userArrayList.get(position);
        // Parts are joined with leading spaces, e.g. first name "A" and last name "B" give " A B";
        // a null part is printed as "null".
        holder.txtUserName.setText(" " + users.getFname() + " " + users.getLname());
        holder.txtUserStatus.setText(users.getStatus());
        holder.mTextViewTeamManagerName.setText(" " + users.getSuperEmp());
        // Four leading spaces pad the team name.
        holder.mTextViewTeamName.setText("    " + users.getTeamName());


        // getProfileImageName must be non-null, and empty means no picture. Clearing the Glide
        // request first stops an earlier load on a recycled holder from replacing the placeholder
        // after it is set.
        if (users.getProfileImageName().equals("")) {
            Glide.with(context).clear(holder.profileImage);
            holder.profileImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
        } else {
            // The COMPANY_ID preference is cast to String, so it must be stored as one. Glide
            // loads the result of ApiClient.server(url) into profileImage, replacing any earlier
            // request on that view.
            url = "https://images.example:6443/portal/imageUploads/" + (String) AppUtils.getPreference(context, "COMPANY_ID", 2) + "/" + users.getId() + "/Profile/" + users.getProfileImageName();
            Glide.with(context).load(ApiClient.server(url)).into(holder.profileImage);
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.members_item_view, parent, false);
        return new MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtUserStatus)
        TextView txtUserStatus;
        @BindView(R.id.mTextViewTeamManagerName)
        TextView mTextViewTeamManagerName;
        @BindView(R.id.mTextViewTeamName)
        TextView mTextViewTeamName;
        @BindView(R.id.BtnUserDetails)
        Button BtnUserDetails;


        /**
         * Binds the fields and, through the binding class, the showDetails listeners on the image
         * and button.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The binding class attaches this to both profile_image and BtnUserDetails, so v
         * identifies which one was tapped and only the button id passes the check below.
         */
        @OnClick
        public void showDetails(View v) {
            if (v.getId() == R.id.BtnUserDetails) {
                // While a layout update is pending, getAdapterPosition() is -1 and the tap is ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    membersDetailsView.onResult(userArrayList.get(position));
                }
            }
        }

    }

}
