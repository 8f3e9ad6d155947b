/*
 * Shows a list of route client records in a RecyclerView, one row per record with its route name.
 * onCreateViewHolder inflates a row with the stored context and wraps it in a holder whose
 * TextView ButterKnife binds. onBindViewHolder then reads the record at the row's position and
 * writes its route name. The caller's list is kept by reference, so the count and rows follow
 * whatever that list holds.
 */
package com.mirirex.module.activity.route.routes.employee_route_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.MyRoutesClient;

import java.util.ArrayList;

public class EmpRouteAdapter extends RecyclerView.Adapter<EmpRouteAdapter.viewHolder>
{

    ArrayList<MyRoutesClient> routeClients;
    Context context;

    public EmpRouteAdapter(ArrayList<MyRoutesClient> routeClients, Context context)
    {
        this.routeClients = routeClients;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position)
    {
        MyRoutesClient routeClient = routeClients.get(position);
        holder.textViewRouteName.setText(routeClient.getRoute_name());
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row's layout params come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.list_of_routes_for_employee_item, parent, false);

        return new viewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        return routeClients.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.textViewRouteName)
                TextView textViewRouteName;


        public viewHolder(View itemView)
        {
            super(itemView);

            // Binding runs once per holder, so onBindViewHolder can write to textViewRouteName
            // directly each time the row is reused.
            ButterKnife.bind(this,itemView);
        }
    }
}
