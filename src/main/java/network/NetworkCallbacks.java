package network;

/**
 * The callbacks of a model that is told of a server reply and of a lost connection.
 */
public class NetworkCallbacks {

    public interface ConnectionErrorCallback {
        void onResponse(String response);

        void onNetConnectionError();
    }
}
