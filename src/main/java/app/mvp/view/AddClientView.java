/*
 * Callbacks through which the add and update client logic reports back to its screen: a network
 * failure, the lists that fill the branch, client-type and distributor pickers, one client's
 * stored details, and duplicate, error, plain and success messages.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.ClientBranches;
import com.mirirex.module.adapter.datamodel.ClientType;
import com.mirirex.retrofit.DistForCompany;

import java.util.ArrayList;

public interface AddClientView {
    void onNetConnectionError();
    void showBranches(ArrayList<ClientBranches> arrayList);
    /**
     * Hands over all of one client's stored fields in a single call, so the form can be filled at
     * once.
     */
    void showClientDetails(int distributionFlag, String visitingCard, String type, String id, String name, String person,
                           String email, String number, String address, String distName, String distId,
                           String distLogin, String distPassword, String gst);
    void showClientTypes(ArrayList<ClientType> arrayList);
    void showDistributorList(ArrayList<DistForCompany> arrayList);
    void showDuplicateError(String message);
    void showErrorMessage(String message);
    void showMessage(String message);
    void showSuccessMessage(String message);
}
