/*
 * Shows UnitOfMeasurement items as RecyclerView rows labelled with their measurement text. Tapping
 * a row sends that same text to the host through onUnitClick. The list is held by reference, typed
 * as List so any List implementation can be passed, and is read at bind and click time. Rows use
 * custom_spinner_items, with view fields filled by ButterKnife in the holder constructor.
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
import com.mirirex.module.adapter.datamodel.UnitOfMeasurement;

import java.util.List;

public class UnitMeasurementAdapter extends RecyclerView.Adapter<UnitMeasurementAdapter.ViewHolder> {
    Context context;
    List<UnitOfMeasurement> arrayList;
    onUnitClick onUnitClick;

    public interface onUnitClick {
        /**
         * Host callback; unit is the measurement string of the tapped item, the same text the row
         * shows.
         */
        void onUnitChoose(String unit);
    }

    public UnitMeasurementAdapter(Context context, List<UnitOfMeasurement> arrayList, onUnitClick onUnitClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onUnitClick = onUnitClick;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(UnitMeasurementAdapter.ViewHolder holder, int position) {
        UnitOfMeasurement unitOfMeasurement = arrayList.get(position);
        // Only the measurement text is shown; the other two bound views are left as inflated.
        holder.textView.setText(unitOfMeasurement.getMeasurement());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_items, parent, false);
        return new UnitMeasurementAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewEmployeeId)
        TextView textViewEmployeeId;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.itemViewLayout)
        LinearLayout itemViewLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is an anonymous class rather than the holder itself. It reads the
            // position when the click happens, so the reported item matches the row's current
            // place in the list, not its place when bound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks during a removal or before a pending layout report NO_POSITION and
                    // are ignored, which avoids get(-1).
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onUnitClick.onUnitChoose(arrayList.get(getAdapterPosition()).getMeasurement());
                    }

                }
            });
        }
    }
}
