/*
 * Shows client visits in a RecyclerView, one row per ClientVisit, and reports taps on a row's
 * details button to a callback supplied by the caller. onCreateViewHolder inflates the row layout,
 * and the holder binds its views through ButterKnife. onBindViewHolder copies the address, name,
 * last visit date, count and company type into the text views. The list passed to the constructor
 * is held by reference, and getItemCount, onBindViewHolder and the click handler all read that
 * same list, so changes to it have to be reported to the adapter through its notify methods.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ClientVisit;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ClientVisitAdapter extends RecyclerView.Adapter<ClientVisitAdapter.MyViewHolder> {

    Context context;
    ArrayList<ClientVisit> clientVisitArrayList;
    OnDetailsClick onDetailsClick;

    /**
     * Neither the list nor the callback may be null: getItemCount reads the list on the first
     * layout pass, and every details click calls the callback.
     */
    public ClientVisitAdapter(Context context, ArrayList<ClientVisit> clientVisitArrayList, OnDetailsClick onDetailsClick) {
        this.context = context;
        this.clientVisitArrayList = clientVisitArrayList;
        this.onDetailsClick = onDetailsClick;
    }

    @Override
    public int getItemCount() {
        return clientVisitArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ClientVisit visit = clientVisitArrayList.get(position);
        holder.txtCompanyAddress.setText(visit.getAddress());
        holder.txtCompanyName.setText(visit.getName());
        holder.txtLastVisited.setText(visit.getLastVisitDate());
        holder.txtTotalVisits.setText(visit.getCount());
        holder.txtCompanyType.setText(visit.getCompanyType());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving it to RecyclerView to attach the row.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.client_visit_data_item_view, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * The holder is an inner, non-static class so that its click handler can reach the adapter's
     * list and callback directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtLastVisited)
        TextView txtLastVisited;
        @BindView(R.id.txtTotalVisits)
        TextView txtTotalVisits;
        @BindView(R.id.layoutDetails)
        RelativeLayout layoutDetails;
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.txtCompanyName)
        TextView txtCompanyName;
        @BindView(R.id.txtCompanyAddress)
        TextView txtCompanyAddress;
        @BindView(R.id.txtCompanyType)
        TextView txtCompanyType;
        @BindView(R.id.mButtonClientDetails)
        Button mButtonClientDetails;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and hooks the @OnClick method; the fields stay null until
            // this call returns.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.mButtonClientDetails})
        public void onViewClicked(View view) {
            // NO_POSITION means the row is being removed or its data has changed without a new
            // layout yet, so no list index is valid and the click is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.mButtonClientDetails:
                    // The position is read at click time instead of being captured at bind time,
                    // so the company id, location id and name follow the row even after items
                    // above it are inserted or removed.
                    onDetailsClick.onDetails(clientVisitArrayList.get(getAdapterPosition()).getCompanyId(),
                            clientVisitArrayList.get(getAdapterPosition())
                                    .getLocationId(), clientVisitArrayList.get(getAdapterPosition())
                                    .getName());
                    break;
            }
        }

    }

    /**
     * Receives the visit's company id, location id and name.
     */
    public interface OnDetailsClick {
        void onDetails(String companyId, String locationId,String name);
    }

}
