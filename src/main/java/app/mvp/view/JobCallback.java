/*
 * View contract for jobs, which receives Location, JobType and User lists. It takes free text
 * through nine separate show methods, from prompt, dialog, status, toast and notice to error,
 * warning, info and success. It also receives a connection-failure notice.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.JobType;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.User;

import java.util.ArrayList;

public interface JobCallback {
    void showPrompt(String message);

    void showDialog(String message);

    void showStatus(String message);

    void showToast(String message);

    void showNotice(String message);

    void setLocations(ArrayList<Location> arrayList);

    void showError(String message);

    void showWarning(String message);

    void showInfo(String message);

    void showSuccess(String message);

    void onNetConnectionError();

    void setJobTypes(ArrayList<JobType> arrayList);

    void setUsers(ArrayList<User> arrayList);
}
