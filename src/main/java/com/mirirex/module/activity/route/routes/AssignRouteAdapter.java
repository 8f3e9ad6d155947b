/*
 * Shows a list of routes, each row with the route name, client count and employee name, plus a
 * nested client list that can expand. onBindViewHolder sets the expanded state from the Routes
 * model's isVisible flag, while taps on the client header flip only the nested list's visibility.
 * A tap on the assign icon hands the route to the DistributorSelectListener. A tap on the edit
 * icon opens CreateRouteActivity with the route and its clients. Each time a row expands, a new
 * ClientsRouteAdapter fills its nested list.
 */
package com.mirirex.module.activity.route.routes;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.route.create_route.CreateRouteActivity;
import com.mirirex.module.adapter.datamodel.Routes;
import com.mirirex.module.adapter.datamodel.RoutesClient;

import utils.AppUtils;
import utils.DistributorSelectListener;

import java.util.ArrayList;

public class AssignRouteAdapter extends RecyclerView.Adapter<AssignRouteAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied. The click handlers index it with the holder's current adapter
     * position, so changes the caller makes need a notify call to stay in step.
     */
    ArrayList<Routes> routesList;
    DistributorSelectListener listener;

    public AssignRouteAdapter(Context context, ArrayList<Routes> routesList, DistributorSelectListener distributorSelectListener) {
        this.context = context;
        this.routesList = routesList;
        this.listener = distributorSelectListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Routes routes = routesList.get(position);

        holder.textViewRouteName.setText(routes.getRoute_name());

        holder.tvClientCount.setText(routes.getClient_count());
        holder.textViewEmployeeName.setText(routes.getEmployee_name());
        // Work happens only when the flag and the current visibility disagree. A flagged row that
        // is already visible keeps its old nested adapter, and an unflagged hidden row is left as
        // is.
        if (routes.isVisible()) {
            if (holder.recyclerViewClientsList.getVisibility() == View.GONE) {
                ArrayList<RoutesClient> routesClients = routesList.get(position).getRoutesClientArrayList();
                // setBackground exists only from API 16, so on older devices the dropdown icon
                // stays the same while the list still expands.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.textViewImageDropdownClientsList.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                }
                holder.recyclerViewClientsList.setVisibility(View.VISIBLE);
                // The nested list gets the model's client list directly, and the new adapter
                // replaces any adapter the holder had before.
                ClientsRouteAdapter adapter = new ClientsRouteAdapter(context, routesClients);
                holder.recyclerViewClientsList.setLayoutManager(new LinearLayoutManager(context));
                holder.recyclerViewClientsList.setAdapter(adapter);
            }
        } else {
            if (holder.recyclerViewClientsList.getVisibility() == View.VISIBLE) {
                holder.recyclerViewClientsList.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.textViewImageDropdownClientsList.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_assign_route, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return routesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is only reused for the same position
        // number. The visibility kept in its views therefore belongs to that row.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imageViewAssignIcon)
        ImageView imageViewAssignIcon;
        @BindView(R.id.imageViewEditRoute)
        ImageView imageViewEditRoute;
        @BindView(R.id.textViewRouteName)
        TextView textViewRouteName;
        @BindView(R.id.textViewEmployeeName)
        TextView textViewEmployeeName;
        @BindView(R.id.rlClientsOfRoute)
        RelativeLayout rlClientsOfRoute;
        @BindView(R.id.recyclerViewClientsList)
        RecyclerView recyclerViewClientsList;
        @BindView(R.id.textViewImageDropdownClientsList)
        TextView textViewImageDropdownClientsList;
        @BindView(R.id.tvClientCount)
        TextView tvClientCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row and three children share this handler. onClick tells them apart by
            // view id, and a click whose id matches no case is only logged.
            itemView.setOnClickListener(this);
            imageViewAssignIcon.setOnClickListener(this);
            rlClientsOfRoute.setOnClickListener(this);
            imageViewEditRoute.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Log.d("AssignRouteRecT", "onClick: " + view.getId());
            // NO_POSITION occurs while a row is being removed or before layout. Returning early
            // keeps routesList.get(-1) from throwing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.imageViewAssignIcon:
                   listener.onDistributorSelected(routesList.get(getAdapterPosition()));
                    break;
                case R.id.rlClientsOfRoute:
                    toggleClientsList();
                    break;
                case R.id.imageViewEditRoute:
                    Routes routes = routesList.get(getAdapterPosition());
                    ArrayList<RoutesClient> routesClients = routesList.get(getAdapterPosition()).getRoutesClientArrayList();
                    Intent intent = new Intent(context, CreateRouteActivity.class);
                    Bundle bundle = new Bundle();
                    // The started activity has to read the extras under DATA_KEY and list. The
                    // route goes in as a Parcelable and its clients as a Serializable ArrayList.
                    bundle.putParcelable("DATA_KEY",routes);
                    bundle.putSerializable("list",routesClients);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
            }
        }

        // Expands or collapses the route's client list; requires a network connection.
        private void toggleClientsList() {
            // Offline, neither expanding nor collapsing happens: the message is shown and the
            // visibility stays as it was.
            if (AppUtils.isNetworkAvailable(context)) {
                // The Routes isVisible flag is not changed here, so the next onBindViewHolder for
                // this position sets the row back to what the flag says.
                if (recyclerViewClientsList.getVisibility() == View.GONE) {
                    ArrayList<RoutesClient> routesClients = routesList.get(getAdapterPosition()).getRoutesClientArrayList();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        textViewImageDropdownClientsList.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                    }
                    recyclerViewClientsList.setVisibility(View.VISIBLE);
                    ClientsRouteAdapter adapter = new ClientsRouteAdapter(context, routesClients);
                    recyclerViewClientsList.setLayoutManager(new LinearLayoutManager(context));
                    recyclerViewClientsList.setAdapter(adapter);
                } else {
                    if (recyclerViewClientsList.getVisibility() == View.VISIBLE) {
                        recyclerViewClientsList.setVisibility(View.GONE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            textViewImageDropdownClientsList.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
                        }
                    }
                }
            } else {
                AppUtils.showMessage(context, context.getString(R.string.no_internet_connection));
            }
        }
    }
}
