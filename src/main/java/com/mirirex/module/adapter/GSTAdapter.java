/*
 * Lists StringHolder values as tappable rows using the custom spinner item layout. Each row shows
 * its value text, and a tap passes that value to the onValueSelected callback. The click listener
 * is set once per holder, and the position is read at click time, so a recycled holder always
 * reports the item it currently shows.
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
import com.mirirex.module.activity.addproduct.StringHolder;

import java.util.List;

public class GSTAdapter extends RecyclerView.Adapter<GSTAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, held by reference. Count, binding and click lookup all read it directly.
     */
    private List<StringHolder> arrayList;
    onValueSelected onValueSelected;

    public GSTAdapter(Context context, List<StringHolder> arrayList, GSTAdapter.onValueSelected onValueSelected) {
        this.context = context;
        this.arrayList = arrayList;
        this.onValueSelected = onValueSelected;
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StringHolder value = arrayList.get(position);
        // String.valueOf turns a null value into the text "null" instead of throwing.
        holder.textView.setText(String.valueOf(value.getValue()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_items, parent, false);
        return new ViewHolder(v);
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
            // Attached once when the holder is created, not in onBindViewHolder. The clicked item
            // is found from the holder's adapter position at tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION while the item is removed or the layout is
                    // pending. Such taps are ignored instead of indexing the list with -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onValueSelected.onValueSelect(arrayList.get(getAdapterPosition()).getValue());
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped row's value string.
     */
    public interface onValueSelected {
        void onValueSelect(String value);

    }
}
