package app.requests;

import com.google.android.gms.common.api.Status;

import client.ApiClient;
import client.PendingOutcome;

public interface StatusRequester {

    /**
     * Returns a PendingOutcome that yields a Status, not the Status itself.
     */
    PendingOutcome<Status> sendRequest(ApiClient statusUpdateRequest);
}
