/*
 * Lists product groups by name and reports the tapped group to a listener supplied by the caller.
 * The constructor stores the list, context and listener. onCreateViewHolder inflates
 * custom_spinner_items, and onBindViewHolder writes each group's name into textView. The holder's
 * click handler reads the group at its position at tap time and passes the group's name and id to
 * onProductClick. The list is read live, so the caller must notify the adapter after changing it.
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
import com.mirirex.module.adapter.datamodel.ProductCatalog;

import java.util.ArrayList;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ProductCatalog> arrayList;
    /**
     * Called without a null check, so it must be non-null whenever a row can be tapped.
     */
    private onProductNameClick onProductNameClick;

    public ProductCategoryAdapter(Context context, ArrayList<ProductCatalog> arrayList, ProductCategoryAdapter.onProductNameClick onProductNameClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onProductNameClick = onProductNameClick;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ProductCatalog catalog = arrayList.get(position);

        // Only the name is shown. The group id is read from the list again when the row is tapped.
        holder.textView.setText(catalog.getProductGroupName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_items, parent, false);

        return new ViewHolder(view);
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

            view.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is -1 (NO_POSITION) while an update is pending or the
                    // holder is detached, so such a tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Both values come from the same position, so the name and the id belong to
                    // one group.
                    onProductNameClick.onProductClick(arrayList.get(position).getProductGroupName(), arrayList.get(position).getProductGroupId());
                }
            });
        }
    }

    /**
     * Callback that receives the tapped group's display name and numeric id.
     */
    public interface onProductNameClick {
        void onProductClick(String text, int id);
    }


}
