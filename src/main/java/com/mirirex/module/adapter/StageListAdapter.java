/*
 * Spinner adapter that shows each LeadStageName's stage_name in a custom_spinner_items row; the
 * closed spinner and its drop-down use the same getView, since BaseAdapter's getDropDownView
 * defaults to it.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.LeadStageName;

import java.util.ArrayList;

/**
 * The lead stages of the stage spinner, by name.
 */
public class StageListAdapter extends BaseAdapter {

    Context context;
    ArrayList<LeadStageName> leadStageNames;

    public StageListAdapter(Context context, ArrayList<LeadStageName> leadStageNames) {
        this.context = context;
        this.leadStageNames = leadStageNames;
    }

    @Override
    public int getCount() {
        return leadStageNames.size();
    }

    @Override
    public Object getItem(int position) {
        return leadStageNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not stage ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as is, so only the text is reset; the TextView is looked
            // up by R.id.textView on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_spinner_items, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView)).setText(leadStageNames.get(position).getStage_name());
        return convertView;
    }
}
