/*
 * Shows User records as RecyclerView rows with a round profile image, name, state and status line.
 * The edit image on each row shows a short "Clicked" toast. Rows inflate list_client_item_view,
 * and ButterKnife both fills the holder's view fields and attaches the edit-image click in the
 * holder constructor. The list is held by reference and read at bind time.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyViewHolder> {
    Context context;
    ArrayList<User> arrayList;

    public UserListAdapter(Context context, ArrayList<User> arrayList) {

        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(UserListAdapter.MyViewHolder holder, int position) {
        User user = arrayList.get(position);
        // The address view gets the user's state; the name view gets the user name.
        holder.txtCompanyAddress.setText(user.getState());
        holder.txtCompanyName.setText(user.getUserName());
        // The status gets a fixed prefix; for example, status "Active" shows "Company Type -
        // Active".
        holder.txtCompanyType.setText("Company Type - " + user.getStatus());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is given only so layout params resolve; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_client_item_view, parent, false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.txtCompanyName)
        TextView txtCompanyName;
        @BindView(R.id.txtCompanyAddress)
        TextView txtCompanyAddress;
        @BindView(R.id.txtCompanyType)
        TextView txtCompanyType;
        @BindView(R.id.imgEdit)
        CircleImageView imgEdit;
        @BindView(R.id.lblEdit)
        TextView lblEdit;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Besides the field lookups, bind attaches the imgEdit click to setOnEdit below.
            // Nothing else on the row responds to taps in this code.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.imgEdit)
        public void setOnEdit(View view) {
            Toast.makeText(context, "Clicked", Toast.LENGTH_SHORT).show();
        }
    }
}
