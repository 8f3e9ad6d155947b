/*
 * Spinner adapter over EmployeeList items that replaces ArrayAdapter's toString text with each
 * employee's emp_name, both in the closed spinner and in its drop-down.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirirex.retrofit.EmployeeList;

import java.util.List;

/**
 * Spinner rows of employee names, in the order of the list given.
 */
public class EmployeeListAdapter extends ArrayAdapter<EmployeeList> {

    public EmployeeListAdapter(Context context, int resource, List<EmployeeList> employees) {
        super(context, resource, employees);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super inflates the given resource and sets toString text; label then overwrites it, so
        // that resource's root must be a TextView.
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View view, int position) {
        ((TextView) view).setText(getItem(position).getEmp_name());
        return view;
    }
}
