/*
 * Helpers that move the app through its screens under Robolectric. launch asks the package manager
 * for the launcher activity and hands its intent to start. start builds the class named in the
 * intent's component, runs setup, gives the activity window focus and drains the main looper.
 * follow takes the intent an activity last started and starts it the same way, so tests chain
 * launch, idle and follow to walk from screen to screen. launchAndFollow puts a 1000 ms idle in
 * between, the delay after which the start screen hands over.
 */
package com.melviria.tales.shortstories1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * Drives the app as Android would: the launcher activity from the manifest, window focus, the
 * main looper's time, and each activity that a screen starts.
 */
public final class Screens {
    /** Starts the launcher activity and gives it window focus. */
    public static Activity launch() {
        final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is used; if no launcher activity is declared, get(0) throws
        // IndexOutOfBoundsException.
        final List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        return start(main);
    }

    /** The screen that comes up a second after the launcher activity gets focus. */
    public static Activity launchAndFollow() {
        final Activity start = launch();
        idle(1000);
        return follow(start);
    }

    /** Creates, shows and focuses the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(final Intent intent) {
        try {
            // The intent must carry an explicit component, and the unchecked cast holds only if
            // that component names an Activity subclass.
            final Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            final ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            // setup does not deliver window focus, so screens that wait for focus before
            // scheduling work need this call.
            controller.windowFocusChanged(true);
            idle(0);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A missing class becomes a test failure rather than a checked exception for callers.
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last. */
    public static Activity follow(final Activity from) {
        // getNextStartedActivity removes the recorded intent, so a second follow from the same
        // activity sees the next intent or null.
        final Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(next);
    }

    public static void sleep(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle(final long millis) {
        // Advances the paused main looper's clock by the given time and runs every task due by
        // then; 0 runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
