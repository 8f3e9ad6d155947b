/*
 * View contract whose one method receives a list of Location entries.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.Location;

import java.util.ArrayList;

public interface LocationCallback {
    void clientList(ArrayList<Location> arrayList);
}
