package com.mirirex.module.activity.assingtask;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TaskTest extends ServerTest {

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    private static TaskActivity taskScreen() {
        return Robolectric.buildActivity(TaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class)).setup().get();
    }

    @Test
    public void myTasksForTodayAreListed() {
        logInEmployee();
        TaskActivity activity = taskScreen();
        RecyclerView tasks = list(activity.getWindow().getDecorView());
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3);
        waitFor(() -> tasks.getChildCount() > 0);
        assertEquals("Green Farm Supplies", ((TextView) tasks.getChildAt(0).findViewById(R.id.txtClientName)).getText().toString().trim());
    }
}
