package com.mirirex;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mirirex.module.activity.dashboard.DashboardActivity;
import com.mirirex.module.activity.signin.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (not a test; README): starts the stand-in server, runs the app from its launcher,
 * logs in as the seeded employee and prints what the login screen and the dashboard show.
 * mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends ServerTest {

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            System.out.println(indent + view.getClass().getSimpleName() + (view instanceof EditText ? " " : ": ") + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static void show(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView(), "");
    }

    @Test
    public void start() {
        show("Login screen", Robolectric.setupActivity(MainActivity.class));
        final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, logInEmployee()).setup().get();
        final RecyclerView tiles = dashboard.findViewById(R.id.recyclerView);
        final RecyclerView counts = dashboard.findViewById(R.id.recyclerViewReport);
        // the tiles, and the counts the server replies
        waitFor(() -> tiles.getAdapter() != null && counts.getChildCount() > 0);
        show("Dashboard of employee@mirirex.example", dashboard);
    }
}
