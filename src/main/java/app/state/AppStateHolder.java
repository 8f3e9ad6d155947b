/*
 * Keeps a single process-wide instance, created by the first getOrCreate call. The other static
 * members do no work: releaseApp releases nothing, and getComponentNames always reports an empty
 * set.
 */
package app.state;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class AppStateHolder {
    private static final AtomicReference<AppStateHolder> instanceRef = new AtomicReference<>();

    public static void releaseApp(FirebaseApp firebaseApp) {

    }

    public static AppStateHolder getOrCreate(Context appContext) {
        // A new instance is built on every call, but compareAndSet stores it only while the
        // reference is still null, so later ones are discarded.
        instanceRef.compareAndSet(null, new AppStateHolder(appContext));
        return instanceRef.get();
    }

    /**
     * Returns null until getOrCreate has run.
     */
    public static AppStateHolder getInstance() {
        return instanceRef.get();
    }

    public static Set<String> getComponentNames() {
        return Collections.emptySet();
    }

    private AppStateHolder(Context ignoredAppContext) {
    }
}
