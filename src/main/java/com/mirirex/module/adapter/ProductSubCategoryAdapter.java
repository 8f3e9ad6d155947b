/*
 * Lists product subgroups by name and hands the tapped subgroup to a listener supplied by the
 * caller. The constructor stores the list, context and listener. onCreateViewHolder inflates the
 * shared custom_spinner_items row, and onBindViewHolder writes each subgroup's name into textView.
 * The holder's click handler passes the whole ProductSubCatalog at the tapped position to
 * onSubCategory. The list is read live, so the caller must notify the adapter after changing it.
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
import com.mirirex.module.adapter.datamodel.ProductSubCatalog;

import java.util.ArrayList;

public class ProductSubCategoryAdapter extends RecyclerView.Adapter<ProductSubCategoryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ProductSubCatalog> arrayList;
    /**
     * Called without a null check, so it must be non-null whenever a row can be tapped.
     */
    private ProductSubCategoryAdapter.onSubCategorySelected onSubCategorySelected;

    public ProductSubCategoryAdapter(Context context, ArrayList<ProductSubCatalog> arrayList, ProductSubCategoryAdapter.onSubCategorySelected onSubCategorySelected) {
        this.context = context;
        this.arrayList = arrayList;
        this.onSubCategorySelected = onSubCategorySelected;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ProductSubCatalog catalog = arrayList.get(position);

        // Only the subgroup name is displayed. The rest of the item reaches the listener on tap.
        holder.textView.setText(catalog.getProductSubGroupName());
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
                    // The item is resolved at tap time. getAdapterPosition() is -1 during a
                    // pending update, so such a tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The full item is passed, typed as Object, so the listener has to cast it
                    // back to ProductSubCatalog to read its fields.
                    onSubCategorySelected.onSubCategory(arrayList.get(position));
                }
            });
        }
    }

    /**
     * Callback whose single argument is always the tapped ProductSubCatalog.
     */
    public interface onSubCategorySelected {
        void onSubCategory(Object object);
    }


}
