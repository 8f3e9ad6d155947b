/*
 * View contract for employee lists, which receives CompanyEmployee data, warning or error text,
 * and connection failures.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.CompanyEmployee;

import java.util.ArrayList;

public interface CompanyEmployeeCallback {
    void showWarning(String message);
    void showError(String message);
    void setEmployees(ArrayList<CompanyEmployee> arrayList);
    void onNetConnectionError();
}
