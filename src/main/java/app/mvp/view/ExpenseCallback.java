/*
 * View contract for expenses, which receives the Expense list, text through four separate show
 * methods, or a connection-failure notice.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.Expense;

import java.util.ArrayList;

public interface ExpenseCallback {
    void setExpenses(ArrayList<Expense> arrayList);

    void showMessage(String message);

    void showInfo(String message);

    void showError(String message);

    void showWarning(String message);

    void onNetConnectionError();
}
