/*
 * Builds a SendingLocation from the given strings and posts it asynchronously through the Retrofit
 * ApiInterface; the listener hears only about failures.
 */
package tracking;

import android.util.Log;

import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.SendingLocation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the user's place, with the device and what prompted it, to the tracking log.
 */
public class LocationSubmitter {
    private final LocationSubmitListener listener;

    public LocationSubmitter(LocationSubmitListener listener) {
        this.listener = listener;
    }

    public void submitLocation(String companyId, String empId, String latitude, String longitude, String deviceInfo, String locationType) {
        SendingLocation location = new SendingLocation();
        location.setCompanyId(companyId);
        location.setEmpId(empId);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setDeviceInfo(deviceInfo);
        location.setLocationType(locationType);
        // enqueue runs the call off the calling thread, so submitLocation returns before any reply
        // arrives.
        ApiClient.getRetrofit().create(ApiInterface.class).sendLocationToServer(location).enqueue(new Callback<SendingLocation>() {
            // Every reply, whether a success or a server error status, is ignored.
            @Override
            public void onResponse(Call<SendingLocation> call, Response<SendingLocation> response) {
            }

            @Override
            public void onFailure(Call<SendingLocation> call, Throwable t) {
                // Reached when the call fails without a reply; the message is logged before the
                // listener is told.
                Log.e("Exception ", String.valueOf(t.getMessage()));
                listener.onNetConnectionError();
            }
        });
    }
}
