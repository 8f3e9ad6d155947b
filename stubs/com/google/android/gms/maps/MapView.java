// Stand-in for Google Play services (maps), which needs the Play services app of a device.
// A map here is a plain view that keeps its markers and camera.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** A view holding one GoogleMap, handed out by getMapAsync once onCreate has been called. */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        for (OnMapReadyCallback callback : waiting) {
            getMapAsync(callback);
        }
        waiting.clear();
    }

    /** Nothing to resume: the stand-in map loads no tiles. */
    public void onResume() {
    }

    /** Nothing to pause or free: the stand-in map holds no tiles or renderer. */
    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Calls back on the main looper with this view's map (after onCreate, as the real MapView). */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (!created) {
            waiting.add(callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
