/*
 * Lists the clients of one route by name, one TextView per row, as the nested list of an expanded
 * assign-route row. The client list is held by reference and read on every bind and every count.
 */
package com.mirirex.module.activity.route.routes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.RoutesClient;

import java.util.ArrayList;

public class ClientsRouteAdapter extends RecyclerView.Adapter<ClientsRouteAdapter.ClientsOfRouteViewHolder> {
    Context context;
    ArrayList<RoutesClient> clients;

    public ClientsRouteAdapter(Context context, ArrayList<RoutesClient> clients) {
        this.context = context;
        this.clients = clients;
    }

    @Override
    public void onBindViewHolder(ClientsOfRouteViewHolder holder, int position) {
        RoutesClient client = clients.get(position);
        holder.textViewClientName.setText(client.getClient_name());

    }

    @Override
    public ClientsOfRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_of_client_for_route_item, parent, false);
        return new ClientsOfRouteViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null client list would throw here, so callers must pass a list even for a route
        // without clients. An empty list simply shows no rows.
        return clients.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when clients are inserted or removed before a row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between rows.
        return position;
    }

    public class ClientsOfRouteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewClientName)
        TextView textViewClientName;

        public ClientsOfRouteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
