/*
 * Performs one blocking HTTP exchange in doInBackground and routes its outcome in onPostExecute.
 * Any reply text, even an error page, goes to onResponse; an IOException becomes a null result and
 * then onNetConnectionError. The address is what ApiClient.server returns for url, and the method
 * and optional body are set per task.
 */
package network;

import android.os.AsyncTask;

import com.mirirex.retrofit.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a JSON body to a server address and hands the reply text to its listener on the main
 * thread; a connection failure reaches onNetConnectionError instead.
 */
public class ApiTask extends AsyncTask<Void, Void, String> {

    public interface ResponseListener {
        void onResponse(String response);

        void onNetConnectionError();
    }

    private final String url;
    private final String data;
    private final String method;
    private final ResponseListener listener;

    public ApiTask(String url, String data, String method, ResponseListener listener) {
        this.url = url;
        this.data = data;
        this.method = method;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ApiClient.server(url)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Content-Type", "application/json");
            // A null data sends no body; output is enabled only when there is one.
            if (data != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(data.getBytes("UTF-8"));
                out.close();
            }
            // Codes of 400 and above are read from the error stream, so a 404 or 500 reply still
            // arrives as text at onResponse rather than as a connection error.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Stops at end of stream, where read returns -1, or at once when there is no stream,
            // which gives an empty string.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            listener.onNetConnectionError();
        } else {
            listener.onResponse(result);
        }
    }
}
