package app.requests;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface StatusRequester {

    /**
     * Returns a PendingResult that yields a Status, not the Status itself.
     */
    PendingResult<Status> sendRequest(GoogleApiClient apiClient);
}
