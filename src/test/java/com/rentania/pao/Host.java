/*
 * Drives the app under Robolectric for the tests and for Start. launch and follow keep one
 * ActivityController as the current screen, and start builds every controller. The static helpers
 * write settings, read the shadow log, find views and advance the main looper's clock. Ad
 * callbacks are posted to the main looper, so callers use run to let them happen. launch must come
 * before follow or controller, which are null until then.
 */
package com.rentania.pao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Plays Android's part for a run or a test: starts the launcher's activity, follows each activity
 * that the current one starts, and runs the main looper's clock.
 */
final class Host {
    /**
     * The controller of the current screen; each start replaces it.
     */
    private ActivityController<? extends Activity> controller;

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest's launcher intent names. */
    Activity launch() throws ClassNotFoundException {
        // The launcher intent's component gives start the class to build.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Starts the activity that the current one started, pausing and closing it if it finished. */
    Activity follow() throws ClassNotFoundException {
        // getNextStartedActivity removes the entry it returns, so each start is followed only
        // once.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // With no start, the current activity stays current; Start's loop uses this to stop.
        if (next == null) {
            return controller.get();
        }
        ActivityController<? extends Activity> previous = controller;
        // Keeps Android's order: the old screen pauses, the new one starts and resumes, then the
        // old one stops and is destroyed. A screen that did not finish is left under the new one.
        if (previous.get().isFinishing()) {
            previous.pause();
        }
        start(next);
        if (previous.get().isFinishing()) {
            previous.stop().destroy();
        }
        return controller.get();
    }

    ActivityController<? extends Activity> controller() {
        return controller;
    }

    /** Opens the app from the launcher and follows it past the splash ad to the game screen. */
    UnityPlayerActivity toGame() throws ClassNotFoundException {
        launch();
        run(5000);
        follow();
        return (UnityPlayerActivity) follow();
    }

    static void setting(String key, String value) {
        // commit writes at once, so the value is there for the next read. The media id is read
        // only in App.onCreate, so a test that changes it must call onCreate again.
        app().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static boolean logged(String tag, String message) {
        // True when any line under the tag equals the message exactly; lines stay until
        // ShadowLog.reset.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    static View last(ViewGroup group) {
        // The most recently added child, such as an ad view laid over the content; an empty group
        // gives null.
        return group.getChildAt(group.getChildCount() - 1);
    }

    static void run(long millis) {
        // Runs every task due within millis of simulated time; 0 runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible.
        controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }
}
