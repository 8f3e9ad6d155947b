/*
 * Lists users in a RecyclerView, showing each one's first and last name, and reports a tapped row
 * to the onTeamMemberSelected callback given to the constructor. Each ViewHolder binds its views
 * and sets a click listener on the whole row. The listener looks up the user at the row's current
 * adapter position in the shared list.
 */
package com.mirirex.module.adapter;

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

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.User;

import java.util.ArrayList;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.ViewHolder> {


    /**
     * Callback shared by every row; it gets the tapped user's joined name and employee id.
     */
    onTeamMemberSelected onTeamMemberSelected;

    Context context;
    ArrayList<User> userArrayList;

    public EmployeeAdapter(Context context, ArrayList<User> userArrayList, onTeamMemberSelected onTeamMemberSelected) {
        this.context = context;
        this.userArrayList = userArrayList;
        this.onTeamMemberSelected = onTeamMemberSelected;
    }

    @Override
    public int getItemCount() {
        return userArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        User user = userArrayList.get(position);
        // The displayed name puts a space between the first and last name.
        holder.textView.setText(user.getFirstName() + " " + user.getLastName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_items, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public interface onTeamMemberSelected {
        void onMemberSelected(String name, String id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewEmployeeId)
        TextView textViewEmployeeId;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.itemViewLayout)
        LinearLayout itemViewLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener reads the position at click time, not at creation time, because the
            // holder is reused for different rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned while the row is being removed or before layout has
                    // placed it, and the list cannot be indexed with it.
                    if (position == RecyclerView.NO_POSITION) return;
                    // The name passed on joins first and last name with no space, so "Ann" and
                    // "Lee" become "AnnLee".
                    onTeamMemberSelected.onMemberSelected(userArrayList.get(position).getFirstName() + userArrayList.get(position).getLastName(), userArrayList.get(position).getEmpId());
                }
            });
        }
    }
}
