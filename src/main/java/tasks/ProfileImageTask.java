package tasks;

import android.widget.ImageView;

import network.DownloadImageTask;

/**
 * Loads a profile picture from its URL into the given view.
 */
public class ProfileImageTask extends DownloadImageTask {

    public ProfileImageTask(ImageView imageView) {
        super(imageView);
    }
}
