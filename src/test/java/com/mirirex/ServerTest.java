package com.mirirex;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.FieldServer;
import utils.AppUtils;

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
        server.stop();
        System.clearProperty("mirirex.server");
    }

    /**
     * Runs the main looper until the condition holds (a server reply has landed), or fails.
     */
    protected static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
     * The session that a login stores, for the seeded user given.
     */
    protected static void signIn(String userId, String companyId, int companyType) {
        Context context = RuntimeEnvironment.getApplication();
        AppUtils.setPreference(context, "USER_ID", userId);
        AppUtils.setPreference(context, "COMPANY_ID", companyId);
        AppUtils.setPreference(context, "COMPANY_TYPE", companyType);
        AppUtils.setPreference(context, "keyLoggedInUserId", true);
    }
}
