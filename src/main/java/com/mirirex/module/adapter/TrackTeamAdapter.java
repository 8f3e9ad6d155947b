/*
 * Shows Team objects as RecyclerView rows, each row showing the team name, and reports a tap on a
 * row to the host through onClickTeam with that team's id and name. The list is kept by reference,
 * so binding and clicks read whatever it holds at that moment. Each row inflates
 * custom_spinner_items. ButterKnife fills the holder's view fields when the holder is constructed,
 * and the holder is also the row's click listener.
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
import com.mirirex.module.adapter.datamodel.Team;

import java.util.ArrayList;

public class TrackTeamAdapter extends RecyclerView.Adapter<TrackTeamAdapter.ViewHolder> {
    Context context;
    ArrayList<Team> arrayList;
    onClickTeam onClickTeam;

    /**
     * Host callback; it receives the id and name of the tapped team, both read from the list at
     * click time.
     */
    public interface onClickTeam {
        void onTeamClick(String id, String teamname);
    }

    public TrackTeamAdapter(Context context, ArrayList<Team> arrayList, TrackTeamAdapter.onClickTeam onClickTeam) {
        this.context = context;
        this.arrayList = arrayList;
        this.onClickTeam = onClickTeam;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(TrackTeamAdapter.ViewHolder holder, int position) {
        Team team = arrayList.get(position);
        // Only textView gets data; textViewEmployeeId and itemViewLayout are bound but keep
        // whatever the layout gives them.
        holder.textView.setText(team.getTeamname());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_items, parent, false);
        return new TrackTeamAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textViewEmployeeId)
        TextView textViewEmployeeId;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.itemViewLayout)
        LinearLayout itemViewLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION (-1) means the row is being removed or the data changed before the next
            // layout. Without this return, arrayList.get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onClickTeam.onTeamClick(arrayList.get(getAdapterPosition()).getTeamid(), arrayList.get(getAdapterPosition()).getTeamname());

        }
    }
}
