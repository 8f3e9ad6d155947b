package com.mirirex;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.mirirex.module.activity.signin.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import server.FieldServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on a free loopback port and points the app's server addresses at it.
 */
public abstract class ServerTest {
    protected FieldServer server;

    public interface Condition {
        boolean holds();
    }

    @Before
    public void startServer() {
        server = FieldServer.start(0);
        System.setProperty("mirirex.server", server.url());
    }

    @After
    public void stopServer() {
        // replies still on their way land in this test, not in the next one; and ButterKnife takes
        // clicks again only once its posted re-enable has run
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        server.stop();
        System.clearProperty("mirirex.server");
    }

    /**
     * Runs the main looper until the condition holds (a server reply has landed), or fails.
     */
    protected static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("no reply in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Logs in on the login screen and returns the intent it opens the dashboard with.
     */
    protected static Intent logIn(String email, String password) {
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.mEditTextEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.mEditTextPassword)).setText(password);
        activity.findViewById(R.id.mButtonLogin).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The seeded employee (102 of company MRX001), logged in on the login screen.
     */
    protected static Intent logInEmployee() {
        return logIn("employee@mirirex.example", "employee123");
    }
}
