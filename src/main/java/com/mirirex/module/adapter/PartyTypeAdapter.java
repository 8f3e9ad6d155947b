/*
 * Feeds PartyType entries to a list-style widget such as a spinner, showing each entry's party
 * type text in one TextView per row. getView inflates the spinner_items layout only when no
 * recycled view is offered, and stores a ViewHolder in that view's tag. Later calls with a
 * recycled view take the TextView from the tag instead of searching the layout again.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.PartyType;

import java.util.List;

public class PartyTypeAdapter extends BaseAdapter {
    private List<PartyType> mDatas;
    private Context mContext;

    private LayoutInflater mInflater;

    private int mListItemResourceID;

    public PartyTypeAdapter(Context context, int layoutId, List<PartyType> data) {
        this.mDatas = data;
        mContext = context;
        mListItemResourceID = layoutId;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        // The row count equals the list size, so an empty list gives an empty widget.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        PartyType partyType = mDatas.get(position);
        // A null convertView means nothing can be reused, so a row is inflated and its holder is
        // created and tagged once.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.spinner_items, parent, false);

            vh = new ViewHolder();

            vh.mNameTextView = (TextView) convertView.findViewById(R.id.mTextViewName);

            convertView.setTag(vh);
        } else {
            // A recycled view always carries the holder tagged when it was inflated above.
            vh = (ViewHolder) convertView.getTag();
        }

        // For a null entry the row keeps whatever text the reused view already showed.
        if (partyType != null) {
            vh.mNameTextView.setText(partyType.getParty_type().toString());

        }
        return convertView;
    }

    class ViewHolder {

        TextView mNameTextView;
        TextView mGrammTextView;

    }
}
