package com.dalsalix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsalix.activities.DashboardActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does: DashboardActivity under Robolectric, against the API that the
 * motivation.api.url setting names. It prints what the quotes screen shows once it has loaded.
 * A launcher, not a test: the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View progressBar = activity.findViewById(R.id.progressBar);
        idleUntil(() -> progressBar.getVisibility() == View.GONE);
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        System.out.println("Quotes shown: " + recyclerView.getChildCount());
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            System.out.println(text(row, R.id.tvQuotesMessage) + " " + text(row, R.id.tvQuotesAuthor));
        }
        View snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        if (snackbar != null) {
            System.out.println("Snackbar: " + ((TextView) snackbar).getText());
        }
    }

    static CharSequence text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText();
    }

    /**
     * Runs the main looper, where network and image callbacks land, until done or five seconds.
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
