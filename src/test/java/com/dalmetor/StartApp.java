/*
 * Runs the real start-up path once and prints what the screens show. SplashActivity is set up, and
 * the service it started is run by hand until settings are stored. The splash is then stepped
 * forward in 500 ms advances until it finishes, and MainActivity is built from the intent it left
 * behind. print and lines flatten each window's view tree into indented text, with lists expanded
 * row by row.
 */
package com.dalmetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetor.notification.RegistrationIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start: launches SplashActivity as the device would, against the stub API server on
 * this machine, and prints what each screen shows until MainActivity lists its categories and the
 * home videos. An example, not a test: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DeviceHost.start(true);
        Application app = RuntimeEnvironment.getApplication();

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        print(splash.get());

        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(RegistrationIntentService.class, service).create().startCommand(0, 1);
        // Waiting for "privacy" ensures the settings reply has been stored before the key set is
        // printed.
        DeviceHost.loopUntil(() -> app.getSharedPreferences("myPref", 0).contains("privacy"));
        System.out.println("[RegistrationIntentService] settings stored: "
                + app.getSharedPreferences("myPref", 0).getAll().keySet());

        // Each poll moves time on by 500 ms and reports whether the splash has finished, so the
        // loop works whatever delay the splash uses.
        DeviceHost.loopUntil(() -> {
            DeviceHost.advance(500);
            return splash.get().isFinishing();
        });
        // Takes the splash through pause, stop and destroy so that it leaves like a finished
        // activity before MainActivity is built.
        splash.pause().stop().destroy();

        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Both the category adapter and the video fragment's adapter must exist, or the printout
        // would miss one of the two lists.
        DeviceHost.loopUntil(() -> main.get().adapter != null && main.get().videoFragment.videoAdapter != null);
        print(main.get());
    }

    static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        for (String line : lines(activity.getWindow().getDecorView())) {
            System.out.println("  " + line);
        }
    }

    /** The visible texts of a view, one a line; a list shows as its rows, each on one line. */
    static List<String> lines(View view) {
        List<String> lines = new ArrayList<>();
        // A view that is invisible or gone adds nothing, and neither does anything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return lines;
        }
        // A RecyclerView with an adapter is read through its adapter rather than its attached
        // children. Each item is listed, numbered from 1, with its row's texts joined by " | ".
        // Without an adapter it falls through to the ViewGroup case.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            lines.add("list of " + list.getAdapter().getItemCount() + ":");
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                lines.add("  " + (i + 1) + ". " + String.join(" | ", lines(DeviceHost.row(list, i))));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Other containers are walked depth-first in child order. An empty TextView, or any
            // other leaf, adds nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lines.addAll(lines(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lines;
    }
}
