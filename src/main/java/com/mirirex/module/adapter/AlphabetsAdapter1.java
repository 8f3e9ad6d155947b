/*
 * Lists Alphabets entries with one highlighted row and reports the chosen entry to onTab. It does
 * not consult ListFragment. Two fields drive it: position, the row to paint, and notifiedPosition,
 * the row last reported. A click sets both and then rebinds all rows. So the rebind of the clicked
 * row stays silent, and onAlphaSelect fires once per tap. On the very first layout
 * notifiedPosition is -1, so the row at position 0 is reported once when it binds.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.addclient.ListFragment;
import com.mirirex.module.adapter.datamodel.Alphabets;

import java.util.ArrayList;

public class AlphabetsAdapter1 extends RecyclerView.Adapter<AlphabetsAdapter1.ViewHolder> {

    /**
     * This constructor takes no ListFragment, so the listFragment field stays null in the code
     * shown.
     */
    public AlphabetsAdapter1(Context mContext, ArrayList<Alphabets> alphabetsArrayList, onTab onTab) {
        this.mContext = mContext;
        this.alphabetsArrayList = alphabetsArrayList;
        this.onTab = onTab;
    }

    Context mContext;
    ArrayList<Alphabets> alphabetsArrayList;
    ListFragment listFragment;
    /**
     * Index of the highlighted row, starting at 0; inside onBindViewHolder it is reached as
     * this.position because the parameter shares its name.
     */
    int position = 0;
    /**
     * Row for which onAlphaSelect has last been sent, so a rebind does not send it again.
     */
    int notifiedPosition = -1;
    onTab onTab;

    public interface onTab {
        void onAlphaSelect(Object obj, int position);

    }


    @Override
    public int getItemCount() {
        return alphabetsArrayList.size();
    }

    @Override
    public AlphabetsAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alphabets_item_view, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlphabetsAdapter1.ViewHolder holder, final int position) {
        Alphabets alphabets = alphabetsArrayList.get(position);
        holder.mTextViewAlphabet.setText(alphabets.getAlphabets());
        // The selected row calls onAlphaSelect only when that selection has not been sent yet,
        // so a notifyDataSetChanged does not repeat the callback that the click has already sent.
        if (this.position == position) {
            if (notifiedPosition != position) {
                // Example: on the first layout row 0 binds with position 0 and notifiedPosition
                // -1. It sets notifiedPosition to 0 and reports once, and later rebinds of row 0
                // skip the call.
                notifiedPosition = position;
                onTab.onAlphaSelect(alphabetsArrayList.get(position), position);
            }
            // Elevation is left as it was, so a holder that last showed an unselected row keeps 6f
            // after it becomes the selected one.
            holder.mTextViewAlphabet.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mCardView.setBackground(mContext.getResources().getDrawable(R.drawable.button_background));
        } else {
            holder.mTextViewAlphabet.setTextColor(mContext.getResources().getColor(R.color.textViewColor));
            holder.mCardView.setBackground(mContext.getResources().getDrawable(R.drawable.button_background_white));
            // Unselected rows always reset text, background and elevation, so a recycled holder
            // from the old selection loses its highlight.
            holder.mCardView.setCardElevation(6f);
        }

    }

    /**
     * Inner, not static, so the listener can update position and notifiedPosition and call
     * notifyDataSetChanged on this adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextViewAlphabet)
        TextView mTextViewAlphabet;
        @BindView(R.id.mLayout)
        RelativeLayout mLayout;
        @BindView(R.id.mCardView)
        CardView mCardView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mTextViewAlphabet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // There is no guard, so tapping the row that is already selected reports
                        // it again. If getAdapterPosition is -1, get throws before any state
                        // changes, and the catch drops the tap.
                        onTab.onAlphaSelect(alphabetsArrayList.get(getAdapterPosition()), getAdapterPosition());
                        position = getAdapterPosition();
                        // Set before the rebind. Example: a tap on row 2 reports (entry 2, 2) and
                        // sets both fields to 2, so during the rebind row 2 sees notifiedPosition
                        // equal to its index and makes no second call.
                        notifiedPosition = position;
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
