package network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mirirex.retrofit.ApiClient;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image at the given address into an image view, hiding the progress bar (if any) when
 * done; an image that can't be had leaves the view as it was.
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
    private final ImageView imageView;
    private final ProgressBar progressBar;

    public DownloadImageTask(ImageView imageView) {
        this(imageView, null);
    }

    public DownloadImageTask(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try {
            InputStream in = new URL(ApiClient.server(urls[0])).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            Log.e("Exception ", String.valueOf(e.getMessage()));
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
