package app.mvp.view;

public interface AddressCallback {
    /**
     * lat and lng arrive as Strings, so callers must parse them before numeric use.
     */
    void showDetails(String address,String lat,String lng);
}
