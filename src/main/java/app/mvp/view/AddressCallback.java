/*
 * View contract that receives an address together with a location's id and name.
 */
package app.mvp.view;

public interface AddressCallback {
    void showDetails(String address,String locationId,String locationName);
}
