/*
 * Shows a list of Alphabets entries as tappable rows, with one row, the one at the position field,
 * painted as selected, and reports a choice to the onTab callback. A click, when
 * ListFragment.isAlphabetSelected() is false, sends onAlphaSelect, stores the new index in
 * position and calls notifyDataSetChanged. The rebind then repaints every row from position. When
 * the selected row is rebound, it sends onAlphaSelect again under the same guard. So a single tap
 * can reach the callback twice, once from the click and once from the bind.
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

public class AlphabetsAdapter extends RecyclerView.Adapter<AlphabetsAdapter.ViewHolder> {

    /**
     * The list is kept by reference, so later changes to the caller's list show up in getItemCount
     * and in binds after a notify call.
     */
    public AlphabetsAdapter(Context mContext, ArrayList<Alphabets> alphabetsArrayList, onTab onTab, ListFragment listFragment) {
        this.mContext = mContext;
        this.alphabetsArrayList = alphabetsArrayList;
        this.listFragment = listFragment;
        this.onTab = onTab;
    }

    Context mContext;
    ArrayList<Alphabets> alphabetsArrayList;
    ListFragment listFragment;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is drawn as selected on first
     * layout. The parameter of onBindViewHolder hides it, which is why the comparison there uses
     * this.position.
     */
    int position = 0;
    onTab onTab;

    /**
     * Gets the chosen Alphabets entry, typed as Object, together with its adapter index.
     */
    public interface onTab {
        void onAlphaSelect(Object obj, int position);

    }


    @Override
    public int getItemCount() {
        return alphabetsArrayList.size();
    }

    @Override
    public AlphabetsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the row are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alphabets_item_view, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlphabetsAdapter.ViewHolder holder, final int position) {
        Alphabets alphabets = alphabetsArrayList.get(position);
        holder.mTextViewAlphabet.setText(alphabets.getAlphabets());
        // The selected row reports itself to onTab on every bind, not only on click. So the first
        // layout and every notifyDataSetChanged send the current selection again, unless
        // ListFragment.isAlphabetSelected() returns true.
        if (this.position == position) {
            if (!ListFragment.isAlphabetSelected()) {
                onTab.onAlphaSelect(alphabetsArrayList.get(position), position);
            }
            // Elevation is not set here, so a recycled holder that was last bound as unselected
            // keeps the 6f elevation set in the else branch.
            holder.mTextViewAlphabet.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mCardView.setBackground(mContext.getResources().getDrawable(R.drawable.button_background));
        } else {
            holder.mTextViewAlphabet.setTextColor(mContext.getResources().getColor(R.color.textViewColor));
            holder.mCardView.setBackground(mContext.getResources().getDrawable(R.drawable.button_background_white));
            // Every unselected row is reset to the plain look, so a holder recycled from the old
            // selected row does not keep the highlight.
            holder.mCardView.setCardElevation(6f);
        }

    }

    /**
     * Non-static so the click listener can reach the list, the position field, onTab and
     * notifyDataSetChanged of the enclosing adapter.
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
            // Must run before the listener is set, because mTextViewAlphabet stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, view);

            mTextViewAlphabet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 while the holder has no bound position, so
                    // get(-1) throws. That throw lands in the catch below and the tap is dropped.
                    try {
                        if (!ListFragment.isAlphabetSelected()) {
                            onTab.onAlphaSelect(alphabetsArrayList.get(getAdapterPosition()), getAdapterPosition());
                            // Example: with position 0, a tap on row 3 sends onAlphaSelect(entry
                            // 3, 3) and sets position to 3. The full rebind then paints row 0 with
                            // textViewColor and row 3 white on button_background.
                            position = getAdapterPosition();
                            notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
