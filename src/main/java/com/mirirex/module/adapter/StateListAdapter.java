/*
 * Lists state names and reports the tapped one to an onSelectedName callback. Rows use the
 * client_name_item_view layout, each bind shows a StateList's state text, and each holder listens
 * for clicks on its whole row and looks up the entry at its current position.
 */
package com.mirirex.module.adapter;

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
import com.mirirex.module.adapter.datamodel.StateList;

import java.util.ArrayList;

public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.MyViewHolder> {


    Context context;
    ArrayList<StateList> stateListArrayList;
    onSelectedName onSelectedName;

    public StateListAdapter(Context context, ArrayList<StateList> arrayList, onSelectedName valueCallback) {
        this.context = context;
        this.stateListArrayList = arrayList;
        this.onSelectedName = valueCallback;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing; bind
        // and click still need a non-null list once rows exist.
        if (stateListArrayList != null) {
            return stateListArrayList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StateList items = stateListArrayList.get(position);
        holder.textViewClientNames.setText(items.getState());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.client_name_item_view, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.textViewClientNames)
        TextView textViewClientNames;
        @BindView(R.id.nav_header)
        RelativeLayout navHeader;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores a click on a row that is being removed, whose position is -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Only the state string is passed on, not the StateList object.
            onSelectedName.onNameSelected(stateListArrayList.get(getAdapterPosition()).getState());
        }

    }

    /**
     * Single-method callback that receives the chosen state's name.
     */
    public interface onSelectedName {
        void onNameSelected(String name);
    }
}
