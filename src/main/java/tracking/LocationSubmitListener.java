package tracking;

/**
 * Told when a location could not be sent for want of a connection.
 */
public interface LocationSubmitListener {
    void onNetConnectionError();
}
