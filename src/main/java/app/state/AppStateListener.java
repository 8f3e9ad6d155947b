package app.state;

import com.google.firebase.FirebaseApp;

public final class AppStateListener implements FirebaseApp.c_2 {

    @Override
    public final void a(int newState) {
    }

}
