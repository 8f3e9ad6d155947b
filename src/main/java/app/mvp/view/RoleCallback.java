/*
 * View contract for roles and sign-up, which receives Role lists, message or toast text, and a
 * company address with latitude and longitude as strings. It also receives sign-up success text
 * and progress, refresh and connection signals.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.Role;

import java.util.ArrayList;

public interface RoleCallback {
    void showMessage(String message);
    void showToast(String message);
    void hideProgress();
    void setRoles(ArrayList<Role> roles);
    void onRefresh();
    void onCompanyAddressReceived(String address, String latitude, String longitude);
    void onSignUpSuccess(String message);
    void onNetConnectionError();
}
