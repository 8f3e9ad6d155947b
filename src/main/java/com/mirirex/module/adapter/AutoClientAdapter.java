/*
 * Backs a dropdown of Location entries whose typed text narrows the list by case-insensitive
 * substring match on the name. The constructor copies the given list into allLocations before any
 * filtering. Each query builds suggestions from that copy in performFiltering. publishResults
 * replaces what the adapter shows, so widening the query can bring back entries hidden by a
 * narrower one. Picking an entry fills the field with its name.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Location;

import java.util.ArrayList;
import java.util.List;

public class AutoClientAdapter extends ArrayAdapter<Location> {

    /**
     * ArrayAdapter keeps the passed list as its backing store, so publishResults clears and
     * refills the caller's list. This separate copy, taken first, holds the full set that every
     * query searches.
     */
    private List<Location> allLocations;

    public AutoClientAdapter(@NonNull Context context, @NonNull List<Location> locations) {
        // Resource id 0 because getView inflates custom_spinner_items itself and never uses the
        // default layout of ArrayAdapter.
        super(context, 0, locations);
        allLocations = new ArrayList<>(locations);
    }

    @Override
    public Filter getFilter() {
        return locationFilter;
    }

    private Filter locationFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // This is the text put into the input field when the user picks a suggestion.
            return ((Location) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<Location> suggestions = new ArrayList<>();

            // A null or empty query returns every location, so clearing the field restores the
            // full list.
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(allLocations);
            } else {
                // Only the query is trimmed, not the names. Example: the query "  nor " becomes
                // "nor" and matches a location named "North Yard".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Location location : allLocations) {
                    if (location.getName().toLowerCase().contains(filterPattern)) {
                        suggestions.add(location);
                    }
                }
            }

            filterResults.values = suggestions;
            filterResults.count = suggestions.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering off the main thread and this method on it, so the
            // adapter's contents change only here on the UI thread.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row view is reused, and the layout is inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_spinner_items, parent, false
            );
        }

        TextView textViewName = (TextView) convertView.findViewById(R.id.textView);

        Location location = getItem(position);

        // If getItem returns null, the row keeps whatever text the recycled view last showed.
        if (location != null) {
            textViewName.setText(location.getName());
        }

        return convertView;
    }
}
