/*
 * Lists client types as text rows and reports a tapped type's text and id to the onTypeClicked
 * callback. onBindViewHolder shows only the type text, and the holder's click handler reads the
 * same list entry again at the current adapter position. The list is kept by reference, so changes
 * the caller makes appear after a notify call.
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
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ClientType;

import java.util.ArrayList;

public class ClientTypeAdapter extends RecyclerView.Adapter<ClientTypeAdapter.ViewHolder> {

    Context context;
    ArrayList<ClientType> arrayList;
    onTypeClicked onTypeClicked;

    public ClientTypeAdapter(Context context, ArrayList<ClientType> arrayList, onTypeClicked onTypeClicked) {
        this.context = context;
        this.arrayList = arrayList;
        this.onTypeClicked = onTypeClicked;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClientType type = arrayList.get(position);
        // textViewEmployeeId and itemViewLayout are bound but never set here, so they keep
        // whatever the custom_spinner_items layout gives them.
        holder.textView.setText(type.getType());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_spinner_items,parent,false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewEmployeeId)
        TextView textViewEmployeeId;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.itemViewLayout)
        LinearLayout itemViewLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.textView)
        public void OnClickClientType(View view) {
            // The handler uses the position at click time rather than the one from binding, so the
            // callback gets the current entry after inserts or removals.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onTypeClicked.onClickClientType(arrayList.get(getAdapterPosition()).getType(),
                    arrayList.get(getAdapterPosition()).getId());
        }
    }

    public interface onTypeClicked {
        void onClickClientType(String type,String id);
    }
}
