/*
 * Shows one row per MyRoutesClient from a caller-supplied list and reports the row whose assign
 * icon the user taps. onCreateViewHolder inflates the row layout, and onBindViewHolder fills the
 * route name and client count and resets the icon and progress bar. A tap on the assign icon swaps
 * the icon for the spinner before passing that row's item to the DistributorSelectListener. The
 * list is shared by reference with the caller, so the caller must notify the adapter after
 * changing it.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.MyRoutesClient;

import utils.DistributorSelectListener;

import java.util.ArrayList;

public class MyRouteAdapter extends RecyclerView.Adapter<MyRouteAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so getItemCount and click lookups always read the caller's
     * current contents.
     */
    ArrayList<MyRoutesClient> myRoutesArrayList;
    DistributorSelectListener distributorSelectListener;

    public MyRouteAdapter(Context context, ArrayList<MyRoutesClient> myRoutesArrayList, DistributorSelectListener distributorSelectListener) {
        this.context = context;
        this.myRoutesArrayList = myRoutesArrayList;
        this.distributorSelectListener = distributorSelectListener;
    }

    @Override
    public MyRouteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_route_item_view, parent, false);
        return new MyRouteAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRouteAdapter.ViewHolder holder, int position) {
        // The route name and client count are set per row, and the assign icon is shown again.
        MyRoutesClient myRoutesClient = myRoutesArrayList.get(position);

        holder.textViewRouteName.setText(myRoutesClient.getRoute_name());
        holder.tvClientCount.setText(myRoutesClient.getClientCount());
        holder.imageViewAssignIcon.setVisibility(View.VISIBLE);
        // Holders are recycled, so hiding the spinner here stops a holder whose icon was tapped
        // from showing a spinner on a different route.
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return myRoutesArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.textViewTitleRoute)
        TextView textViewTitleRoute;
        @BindView(R.id.textViewRouteName)
        TextView textViewRouteName;
        @BindView(R.id.imageViewAssignIcon)
        TextView imageViewAssignIcon;
        @BindView(R.id.tvClientCount)
        TextView tvClientCount;
        @BindView(R.id.llAssignedClientTitle)
        LinearLayout llAssignedClientTitle;
        @BindView(R.id.textViewImageDropdownClientsList)
        TextView textViewImageDropdownClientsList;
        @BindView(R.id.rlClientsOfRoute)
        RelativeLayout rlClientsOfRoute;
        @BindView(R.id.recyclerViewClientsList)
        RecyclerView recyclerViewClientsList;
        @BindView(R.id.layoutTeamView)
        LinearLayout layoutTeamView;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        @OnClick({R.id.imageViewAssignIcon})
        public void onViewClicked(View view) {
            switch (view.getId()) {

                case R.id.imageViewAssignIcon:
                    // NO_POSITION means the holder is no longer tied to an adapter row, for
                    // example while it is being removed, so the tap is ignored instead of indexing
                    // the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    // The spinner stays visible until this row is bound again, because nothing in
                    // this adapter hides it after the listener returns.
                    imageViewAssignIcon.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // The element is looked up at the current adapter position rather than the
                    // position captured at bind time, so inserts or removals above the row still
                    // resolve to the tapped route.
                    distributorSelectListener.onDistributorSelected(myRoutesArrayList.get(getAdapterPosition()));
                    break;
            }
        }
    }
}
