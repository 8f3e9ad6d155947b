/*
 * Receives FirebaseApp background-state changes and ignores them.
 */
package app.state;

import com.google.firebase.FirebaseApp;

public final class AppStateListener implements FirebaseApp.BackgroundStateChangeListener {

    @Override
    public final void onBackgroundStateChanged(boolean background) {
    }

}
