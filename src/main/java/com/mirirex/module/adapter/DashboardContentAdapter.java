/*
 * Renders the dashboard as tiles, one per DashboardContent, and passes the tapped item and its
 * position to an onTabSelected callback. Each bind sets the title and image. It then reads two
 * stored preferences, MENU_FLAG and COMPANY_TYPE, and tints the backgrounds of some tiles chosen
 * by their title. Clicks are handled in the holder on the whole item view, using the adapter
 * position at the time of the click.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.DashboardContent;

import utils.AppUtils;

import java.util.ArrayList;

public class DashboardContentAdapter extends RecyclerView.Adapter<DashboardContentAdapter.ViewHolder> {
    Context context;
    ArrayList<DashboardContent> arrayList;
    onTabSelected onTabSelected;

    public DashboardContentAdapter(Context context, ArrayList<DashboardContent> arrayList, onTabSelected onTabSelected) {
        this.context = context;
        this.arrayList = arrayList;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the third tile has id 2.
        return position;
    }

    /**
     * Each position is its own view type, so a holder is only ever reused at the position it was
     * created for. onBindViewHolder sets background colours for matching titles and never resets
     * them, so this keeps one tile's tint from showing up on another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        DashboardContent dashboard = arrayList.get(i);
        viewHolder.mTextViewTitle.setText(dashboard.getTitle());
        // Selecting the TextView lets a marquee ellipsize scroll, if the layout sets one.
        viewHolder.mTextViewTitle.setSelected(true);
        viewHolder.mImageView.setImageResource(dashboard.getImageView());

        // Both preferences are read on every bind. The results are cast to String and Integer, so
        // a stored value of another type throws ClassCastException, and menuFlag must not be null
        // for the equals call below.
        String menuFlag = (String) AppUtils.getPreference(context, "MENU_FLAG", 2);
        int companyType = (Integer) AppUtils.getPreference(context, "COMPANY_TYPE", 1);
        // With MENU_FLAG "1", the Expenses, Orders, Payments, WareHouses and Shipment tiles get
        // user_designation and Leave gets dashboard_content_color. Titles must match exactly,
        // including case.
        if (menuFlag.equals("1")) {
            if (dashboard.getTitle().equals("Expenses")) {
                viewHolder.layoutContent.setBackgroundColor(context.getResources().getColor(R.color.user_designation));
            }
            if (dashboard.getTitle().equals("Orders")) {
                viewHolder.layoutContent.setBackgroundColor(context.getResources().getColor(R.color.user_designation));
            }
            if (dashboard.getTitle().equals("Payments")) {
                viewHolder.layoutContent.setBackgroundColor(context.getResources().getColor(R.color.user_designation));
            }
            if (dashboard.getTitle().equals("WareHouses")) {
                viewHolder.layoutContent.setBackgroundColor(context.getResources().getColor(R.color.user_designation));
            }
            if (dashboard.getTitle().equals("Shipment")) {
                viewHolder.layoutContent.setBackgroundColor(context.getResources().getColor(R.color.user_designation));
            }
            if (dashboard.getTitle().equals("Leave")) {
                viewHolder.layoutContent.setBackgroundColor(context.getResources().getColor(R.color.dashboard_content_color));
            }
        }

        // For any company type other than 3, the Routes and Route Map tiles also get
        // user_designation. For example, COMPANY_TYPE 1 tints them, while 3 leaves their colour as
        // inflated.
        if (companyType != 3) {
            if (dashboard.getTitle().equals("Routes")) {
                viewHolder.layoutContent.setBackgroundColor(context.getResources().getColor(R.color.user_designation));
            }
            if (dashboard.getTitle().equals("Route Map")) {
                viewHolder.layoutContent.setBackgroundColor(context.getResources().getColor(R.color.user_designation));
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.dashboard_item_view, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Receives the tapped DashboardContent as an Object, together with its adapter position.
     */
    public interface onTabSelected {
        void onTabSelected(Object object, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.mImageView)
        ImageView mImageView;
        @BindView(R.id.mTextViewTitle)
        TextView mTextViewTitle;
        @BindView(R.id.greetingCard)
        CardView greetingCard;
        @BindView(R.id.layoutContent)
        RelativeLayout layoutContent;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole tile is clickable, not just one of its child views.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time. NO_POSITION during a pending update skips the
            // callback instead of indexing the list.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onTabSelected.onTabSelected(arrayList.get(position), position);
        }
    }
}
