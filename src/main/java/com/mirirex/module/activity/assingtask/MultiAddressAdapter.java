/*
 * Shows client branches as a list of rows, one address text per branch, and reports the branch of
 * a tapped row to the listener given at construction. The holder reads its position at click time,
 * so the branch it passes on matches the current list even after rows are reused.
 */
package com.mirirex.module.activity.assingtask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ClientBranches;

import java.util.ArrayList;

public class MultiAddressAdapter extends RecyclerView.Adapter<MultiAddressAdapter.ViewHolder> {

    /**
     * The caller's list is stored as given, not copied. After changing it, the caller has to
     * notify the adapter before the rows reflect it.
     */
    ArrayList<ClientBranches> branches;
    ItemClickListener itemClickListener;

    public MultiAddressAdapter(Context mContext, ArrayList<ClientBranches> branches, ItemClickListener itemClickListener) {
        this.branches = branches;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        ClientBranches branch = branches.get(position);
        holder.textViewClientNames.setText(branch.getBranchAddress());
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multi_branch_address_item_view, parent, false);

        return new ViewHolder(v);
    }
    @Override
    public int getItemCount() { return branches.size();
    }

    public interface ItemClickListener {
        void onItemClick(Object object);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.textViewClientNames)
        TextView textViewClientNames;
        @BindView(R.id.nav_header)
        RelativeLayout navHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the row was removed, or the data changed and layout has
                    // not yet caught up. In that case the tap is dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The ClientBranches item reaches the listener typed only as Object.
                    itemClickListener.onItemClick(branches.get(position));
                }
            });
        }
    }

}
