/*
 * Feeds a spinner or list with Role objects, showing each role's name in a platform simple list
 * row; the list passed in is used directly, not copied.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirirex.module.adapter.datamodel.Role;

import java.util.ArrayList;

/**
 * Lists the company's roles by name, for a spinner.
 */
public class CompanyAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Role> roles;

    public CompanyAdapter(Context context, ArrayList<Role> roles) {
        this.context = context;
        this.roles = roles;
    }

    @Override
    public int getCount() {
        return roles.size();
    }

    @Override
    public Object getItem(int position) {
        return roles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // simple_list_item_1's root is a TextView, which is why the recycled or new view is
            // cast directly.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(roles.get(position).getRoleName());
        return convertView;
    }
}
