/*
 * Shows product reasons in a drop-down style list and reports the tapped reason to a listener
 * supplied by the caller. onCreateViewHolder inflates drop_down_item_view, and onBindViewHolder
 * writes each reason's text into the row. The holder's click handler reads the reason at its
 * position at tap time and passes the reason's text and id to onReason. The list is stored by
 * reference and read live, so changes to it need an adapter notification.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.mvp.model.ProductReason;

import java.util.ArrayList;

public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.MyViewHolder> {

    ArrayList<ProductReason> arrayList = null;
    Context context = null;
    /**
     * Called without a null check when a row is tapped, so it must be set to a non-null listener.
     */
    onReasonClick onReasonClick = null;

    public ReasonAdapter(Context context, ArrayList<ProductReason> arrayList, onReasonClick onReasonClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onReasonClick = onReasonClick;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_down_item_view, parent, false);

        return new ReasonAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReasonAdapter.MyViewHolder holder, int position) {
        ProductReason reason = arrayList.get(position);
        // Only the reason text is displayed. The id is fetched again from the list on tap.
        holder.textView.setText(reason.getProductReason());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is looked up when tapped. getAdapterPosition() is -1 while an
                    // update is pending, so such taps are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The text and id are both read at the same position, so they describe one
                    // reason.
                    onReasonClick.onReason(arrayList.get(position).getProductReason(), arrayList.get(position).getId());
                }
            });
        }
    }

    /**
     * Callback that receives the tapped reason's text and its id as a String.
     */
    public interface onReasonClick {

        void onReason(String reasonString, String id);
    }
}
