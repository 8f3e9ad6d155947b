/*
 * Lists employees with their route counts, and each row can expand into a nested list of that
 * employee's routes drawn by EmpRouteAdapter. The MyRoutes isSearchVisible flag decides the
 * expanded state at bind time. Tapping a row's header flips that state at runtime through
 * toggleRoutesList. Both paths end in bindRoutes, which attaches a new layout manager and adapter
 * to the row's nested RecyclerView.
 */
package com.mirirex.module.activity.route.routes;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.route.routes.employee_route_list.EmpRouteAdapter;
import com.mirirex.module.adapter.datamodel.MyRoutes;
import com.mirirex.module.adapter.datamodel.MyRoutesClient;

import utils.AppUtils;

import java.util.ArrayList;

public class EmployeeDetailListAdapter extends RecyclerView.Adapter<EmployeeDetailListAdapter.RoutesOfEmployeeViewHolder> {
    /**
     * Held by reference. onBindViewHolder and toggleRoutesList both read it by position, so the
     * caller must notify after changing it.
     */
    ArrayList<MyRoutes> employees;
    Context context;

    public EmployeeDetailListAdapter(ArrayList<MyRoutes> employees, Context context) {
        this.employees = employees;
        this.context = context;
    }

    /**
     * The expanded state follows isSearchVisible(). Visibility is compared with the holder's
     * current state; an expanded row always has its routes rebound.
     */
    @Override
    public void onBindViewHolder(RoutesOfEmployeeViewHolder holder, int position) {
        MyRoutes employee = employees.get(position);
        holder.textViewEmployeeName.setText(employee.getEmployee_name());
        holder.tvAssignedEmployeeCount.setText(employee.getRoute_count());
        // No getItemViewType override exists here, so a holder may arrive carrying the visibility
        // another employee's row left on it, and the GONE and VISIBLE checks correct that.
        // Example: a holder expanded for row 2 and recycled for row 7, whose flag is false, is
        // collapsed and its icon reset.
        if (employees.get(position).isSearchVisible()) {
            if (holder.recyclerViewRoutesList.getVisibility() == View.GONE) {
                ArrayList<MyRoutesClient> arrayList = employees.get(position).getArrayList();
                // The icon changes only on API 16 and up, where setBackground exists. The list
                // itself still opens on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.textViewImageDropdownRoutesList.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                }
                holder.recyclerViewRoutesList.setVisibility(View.VISIBLE);
                holder.bindRoutes(arrayList);
            } else {
                holder.bindRoutes(employees.get(position).getArrayList());
            }
        } else {
            if (holder.recyclerViewRoutesList.getVisibility() == View.VISIBLE) {
                holder.recyclerViewRoutesList.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.textViewImageDropdownRoutesList.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
                }
            }
        }
    }

    @Override
    public RoutesOfEmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_employee, parent, false);
        return new RoutesOfEmployeeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    public class RoutesOfEmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textViewEmployeeName)
        TextView textViewEmployeeName;
        @BindView(R.id.textViewImageDropdownRoutesList)
        TextView textViewImageDropdownRoutesList;
        @BindView(R.id.tvAssignedEmployeeCount)
        TextView tvAssignedEmployeeCount;
        @BindView(R.id.rlRoutesOfEmployee)
        RelativeLayout rlRoutesOfEmployee;
        @BindView(R.id.recyclerViewRoutesList)
        RecyclerView recyclerViewRoutesList;

        public RoutesOfEmployeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlRoutesOfEmployee.setOnClickListener(this);
        }

        /**
         * Runs on every expand and on every bind of an expanded row. Each call replaces the layout
         * manager and adapter, so the nested list always shows the current model list.
         */
        public void bindRoutes(ArrayList<MyRoutesClient> arrayList) {
            recyclerViewRoutesList.setLayoutManager(new LinearLayoutManager(context));
            EmpRouteAdapter adapter = new EmpRouteAdapter(arrayList, context);
            recyclerViewRoutesList.setAdapter(adapter);
        }

        @Override
        public void onClick(View view) {
            // Returns early for NO_POSITION, when the row is being removed or not yet laid out, so
            // employees.get(-1) is never reached.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (view.getId() == R.id.rlRoutesOfEmployee)
                toggleRoutesList();
        }

        // Expands or collapses the employee's route list; requires a network connection.
        public void toggleRoutesList() {
            // Offline, neither expanding nor collapsing happens; only the message is shown.
            if (AppUtils.isNetworkAvailable(context)) {
                // The visibility is flipped without touching isSearchVisible, so any later bind of
                // this row restores what the flag says.
                if (recyclerViewRoutesList.getVisibility() == View.GONE) {
                    // Callers outside onClick must make sure the holder has a valid adapter
                    // position, since employees is indexed with it directly.
                    ArrayList<MyRoutesClient> arrayList = employees.get(getAdapterPosition()).getArrayList();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        textViewImageDropdownRoutesList.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                    }
                    recyclerViewRoutesList.setVisibility(View.VISIBLE);
                    bindRoutes(arrayList);
                } else {
                    if (recyclerViewRoutesList.getVisibility() == View.VISIBLE) {
                        recyclerViewRoutesList.setVisibility(View.GONE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            textViewImageDropdownRoutesList.setBackground(context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
                        }
                    }
                }
            } else {
                AppUtils.showMessage(context, context.getResources().getString(R.string.no_internet_connection));
            }
        }
    }
}
