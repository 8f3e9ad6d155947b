/*
 * Fills a RecyclerView with dashboard report tiles, one per DashboardReport in the list given to
 * the constructor, each showing a count and a title on a coloured background. onCreateViewHolder
 * inflates a row, and the ViewHolder binds its views and records the card's and count view's
 * starting padding, layout params, gravity and text alignment. onBindViewHolder first restores
 * those starting values and then picks a background from keywords in the title. For the two order
 * tiles it also reshapes the card and centres the count, so a recycled row never carries one
 * tile's layout over to another.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.DashboardReport;

import java.util.ArrayList;

public class DashboardReportContentAdapter extends RecyclerView.Adapter<DashboardReportContentAdapter.ViewHolder> {


    Context context;
    /**
     * The list is kept by reference and read on every bind, so getItemCount and positions follow
     * whatever the caller has put in it.
     */
    ArrayList<DashboardReport> arrayList;

    public DashboardReportContentAdapter(Context context, ArrayList<DashboardReport> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DashboardReport model = arrayList.get(position);
        // Holders are reused, so the values captured in the ViewHolder constructor are put back
        // before any branch below changes them. Without this, a row last used for an order tile
        // would keep its wrap-content card and centred count.
        holder.greetingCard.setContentPadding(holder.cardPadLeft, holder.cardPadTop, holder.cardPadRight, holder.cardPadBottom);
        holder.greetingCard.setLayoutParams(holder.cardDefaultParams);
        holder.mTextViewCount.setLayoutParams(holder.countDefaultParams);
        holder.mTextViewCount.setGravity(holder.countDefaultGravity);
        holder.mTextViewCount.setTextAlignment(holder.countDefaultAlignment);
        // The checks run in order and the first keyword found wins, so a title containing both
        // "All" and "Open" gets the "All" background. A null title, or one with none of the
        // keywords, keeps whatever background the recycled row already had.
        if (model.getTitle() != null&& model.getTitle().contains("All")) {
            holder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.all_report_backgrount_bg));
        } else if (model.getTitle() != null&&model.getTitle().contains("Open")) {
            holder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.open_report_backgrount_bg));
        } else if (model.getTitle() != null&&model.getTitle().contains("In Progress")) {
            holder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.in_progress_report_bg));
        }else if (model.getTitle() != null&&model.getTitle().contains("Closed")) {
            holder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.closed_report_bg));
        } else if (model.getTitle() != null&&model.getTitle().contains("Pending")) {
            holder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.pending_report_bg));
        } else if (model.getTitle() != null&&model.getTitle().contains("Cancelled")) {
            holder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.cancelled_report_bg));
        } else if (model.getTitle() != null&&model.getTitle().contains("Present")) {
            holder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.open_report_backgrount_bg));
            holder.mTextViewTitle.setText(model.getTitle());
        } else if (model.getTitle() != null&&model.getTitle().contains("Absent")) {
            holder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.close_task_bg));
            holder.mTextViewTitle.setText(model.getTitle());
        } else if (model.getTitle() != null&&model.getTitle().contains("Order Count")) {
            holder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.all_report_backgrount_bg));
            holder.mTextViewTitle.setText(model.getOrder_count());

            // Order tiles shrink the card to its content, give it 15 units of padding on every
            // side, and stretch the count across the tile with centred text. The reset at the top
            // of this method undoes this for the next tile bound to this holder.
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.greetingCard .setContentPadding(15, 15, 15, 15);
            holder.greetingCard .setLayoutParams(cardParams);

            RelativeLayout.LayoutParams textParams =
                    new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            holder.mTextViewCount.setLayoutParams(textParams);
            holder.mTextViewCount.setGravity(Gravity.CENTER);
            // TEXT_ALIGNMENT_GRAVITY makes the text alignment follow the CENTER gravity set just
            // above.
            holder.mTextViewCount.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY) ;

        } else if (model.getTitle() != null&&model.getTitle().contains("Order Value")) {
            holder.layoutView.setBackground(context.getResources().getDrawable(R.drawable.open_report_backgrount_bg));
            holder.mTextViewTitle.setText(model.getOrder_count());
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.greetingCard .setContentPadding(15, 15, 15, 15);
            holder.greetingCard .setLayoutParams(cardParams);
            RelativeLayout.LayoutParams textParams =
                    new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            holder.mTextViewCount.setLayoutParams(textParams);
            holder.mTextViewCount.setGravity(Gravity.CENTER);
            holder.mTextViewCount.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY) ;
        }

        // Only the order value tile shows a decimal. It is formatted with two places in the
        // default locale, so 1234.5 becomes "1234.50". Every other tile shows getCount as plain
        // text.
        if (model.getTitle() != null && model.getTitle().contains("Order Value")){
            Double count =model.getOrder_value();
            holder.mTextViewCount.setText(String.format("%.2f",count));
        }else{
            holder.mTextViewCount.setText(String.valueOf(model.getCount()));
        }
        // Runs for every row after the branches above, so the title view always ends up showing
        // the model's title.
        holder.mTextViewTitle.setText(model.getTitle());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, because the
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_item_view,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTextViewCount)
        TextView mTextViewCount;
       @BindView(R.id.mTextViewTitle)
        TextView mTextViewTitle;
       @BindView(R.id.layoutView)
        RelativeLayout layoutView;
       @BindView(R.id.greetingCard)
        CardView greetingCard;

        /**
         * Holds the starting layout of this row as inflated, which onBindViewHolder restores on
         * each bind.
         */
        ViewGroup.LayoutParams cardDefaultParams;
        ViewGroup.LayoutParams countDefaultParams;
        int cardPadLeft, cardPadTop, cardPadRight, cardPadBottom;
        int countDefaultGravity;
        int countDefaultAlignment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Read right after binding, before any bind has changed the card or count view, so
            // these are the layout file's own values.
            cardDefaultParams = greetingCard.getLayoutParams();
            countDefaultParams = mTextViewCount.getLayoutParams();
            cardPadLeft = greetingCard.getContentPaddingLeft();
            cardPadTop = greetingCard.getContentPaddingTop();
            cardPadRight = greetingCard.getContentPaddingRight();
            cardPadBottom = greetingCard.getContentPaddingBottom();
            countDefaultGravity = mTextViewCount.getGravity();
            countDefaultAlignment = mTextViewCount.getTextAlignment();
        }
    }
}
