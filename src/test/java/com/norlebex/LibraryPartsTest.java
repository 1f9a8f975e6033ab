/*
 * Tests library classes used by the app on their own under Robolectric: custom views reading XML
 * attributes, ShowFragmentActivity hosting a fragment or logging a failure,
 * LifecycleEventDispatcher's event mask, LongClickablePreference's callback, and two
 * EditTextIntegerPreference classes. themed applies the app theme to the application context, so
 * inflated views can resolve the theme's attributes. checkKeepsAnInteger puts a preference and a
 * Dependent on a fresh screen. It then counts dependency notices and row redraws while setting
 * valid and invalid numbers. Both integer preference classes go through that same check.
 */
package com.norlebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.melviria.tales.shortstories1.R;
import com.melviria.tales.shortstories1.Screens;
import com.norlebex.baseutils.classes.ShowFragmentActivity;
import com.norlebex.baseutils.classes.StringResource;
import com.norlebex.baseutils.kotlin.classes.LifecycleEventDispatcher;
import com.norlebex.baseutils.kotlin.classes.LongClickablePreference;
import com.norlebex.baseutils.views.OutlinedTextView;
import com.norlebex.baseutils.views.TintedProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Empty fragment with the implicit public no-argument constructor, so ShowFragmentActivity can
     * create it from its class.
     */
    public static class Hosted extends Fragment {
    }

    /** No public no-argument constructor: ShowFragmentActivity can't create it. */
    public static class Uncreatable extends Fragment {
        public Uncreatable(final int unused) {
        }
    }

    static Context themed() {
        final Context app = RuntimeEnvironment.getApplication();
        // setTheme changes the shared application context for every later use; repeated calls set
        // the same theme again.
        app.setTheme(R.style.AppTheme);
        return app;
    }

    @Test
    public void viewsReadTheirAttributesFromTheLayouts() {
        final FrameLayout parent = new FrameLayout(themed());
        final OutlinedTextView title = LayoutInflater.from(themed()).inflate(R.layout.act_main_item, parent, false).findViewById(R.id.title);
        assertEquals(0xFF000000, title.strokeColor);
        // strokeSize is in pixels: 2 dp times the display density, with a small tolerance for
        // float rounding.
        assertEquals(2 * themed().getResources().getDisplayMetrics().density, title.strokeSize, 0.01f);
        assertEquals(2, title.outlineMode);

        final TintedProgressBar progress = LayoutInflater.from(themed()).inflate(R.layout.activity_startfirst, parent, false)
                .findViewById(R.id.startfirst_progressbar);
        assertEquals(0xFFFF9800, progress.tintColor.getDefaultColor());
    }

    @Test
    public void showFragmentActivityHostsTheFragmentWithTitleAndLocale() {
        final ShowFragmentActivity.FragmentData data = new ShowFragmentActivity.FragmentData.FragmentDataBuilder(Hosted.class, "hosted")
                .setTitleRes(R.string.main_title).setLocale(new Locale("hu")).build();
        final AppCompatActivity activity = (AppCompatActivity) Screens.start(ShowFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), data));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("hosted") instanceof Hosted);
        // The Hungarian locale in FragmentData makes main_title resolve from Hungarian resources,
        // hence this text.
        assertEquals("Rövid mesék", activity.getSupportActionBar().getTitle().toString());
        activity.finish();
        // Finishing records fragment_exit as the pending exit animation.
        assertEquals(R.anim.fragment_exit, org.robolectric.Shadows.shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void showFragmentActivityReportsAFragmentItCannotCreate() {
        // Built with the full constructor: the title is a StringResource.ByString and the
        // remaining arguments are 0 and null.
        final ShowFragmentActivity.FragmentData data = new ShowFragmentActivity.FragmentData(Uncreatable.class, "broken",
                new StringResource.ByString("Broken"), 0, null, null);
        final AppCompatActivity activity = (AppCompatActivity) Screens.start(ShowFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), data));
        // The fragment is not added, yet the activity still starts, shows the title and logs the
        // error under its tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("broken"));
        assertEquals("Broken", activity.getSupportActionBar().getTitle().toString());
        final ShadowLog.LogItem error = ShadowLog.getLogsForTag("ShowFragmentActivity").get(0);
        assertEquals(Log.ERROR, error.type);
        assertEquals("ERROR: Creating the fragment went bad!", error.msg);
    }

    static Function0<Unit> record(final List<String> calls, final String event) {
        // A Kotlin Function0 that appends the event name and returns Unit, as Java lambdas for
        // Kotlin function types must.
        return () -> {
            calls.add(event);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void lifecycleEventDispatcherCallsEachCallbackAtItsEventAndMaskedOnesNot() {
        final List<String> calls = new ArrayList<>();
        final LifecycleOwner[] owner = new LifecycleOwner[1];
        // The registry needs an owner, and the owner must return the registry; the one-element
        // array closes that loop, since neither lambda can refer to the other directly.
        final LifecycleRegistry registry = new LifecycleRegistry(() -> owner[0].getLifecycle());
        owner[0] = () -> registry;
        // With the mask 2 | 64, the expected calls below leave out create and destroy.
        new LifecycleEventDispatcher(owner[0], record(calls, "create"), record(calls, "start"), record(calls, "resume"),
                record(calls, "pause"), record(calls, "stop"), record(calls, "destroy"), 2 | 64, null);
        // LifecycleRegistry passes through every event on the way: create, start and resume going
        // up to RESUMED, then pause, stop and destroy going down to DESTROYED.
        registry.setCurrentState(Lifecycle.State.RESUMED);
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertEquals(List.of("start", "resume", "pause", "stop"), calls);
    }

    @Test
    public void longClickablePreferenceRunsItsCallback() {
        final LongClickablePreference preference = new LongClickablePreference(themed(), null);
        final View item = new View(themed());
        new FrameLayout(themed()).addView(item);
        // Binding sets up the long-click handling on the row's view; createInstanceForTests is the
        // preference library's factory for a holder built around a plain view.
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(item));
        final boolean[] called = {false};
        // The callback is assigned after binding and still runs, so it is read when the long click
        // happens.
        preference.longClickCallback = () -> {
            called[0] = true;
            return false;
        };
        // The callback's false comes back from performLongClick.
        assertFalse(item.performLongClick());
        assertTrue(called[0]);
    }

    /** Counts the dependency changes that reach it. */
    static final class Dependent extends Preference {
        /**
         * Number of onDependencyChanged calls that reached this preference.
         */
        int changes;

        Dependent(final Context context) {
            super(context);
        }

        @Override
        public void onDependencyChanged(final Preference dependency, final boolean disableDependent) {
            changes++;
            // The super call keeps the enabled state following the dependency, which the isEnabled
            // checks rely on.
            super.onDependencyChanged(dependency, disableDependent);
        }
    }

    static void checkKeepsAnInteger(final EditTextPreference preference) {
        final PreferenceManager manager = new PreferenceManager(themed());
        final PreferenceScreen screen = manager.createPreferenceScreen(themed());
        manager.setPreferences(screen);
        preference.setKey("number");
        screen.addPreference(preference);
        final Dependent dependent = new Dependent(themed());
        screen.addPreference(dependent);
        dependent.setDependency("number");
        // Taken as the baseline, so later counts include only notices that follow registration.
        final int registered = dependent.changes;
        // The shown row is redrawn on every new value, so its summary never keeps the old one.
        final PreferenceGroupAdapter rows = new PreferenceGroupAdapter(screen);
        final int[] redraws = {0};
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(final int start, final int count, final Object payload) {
                // Counts only change events whose first row is the integer preference.
                if (rows.getItem(start) == preference) redraws[0]++;
            }
        });

        // Going from no value to 42 enables the dependent: the first notice.
        preference.setText("42");
        assertEquals("42", preference.getText());
        assertEquals("42", manager.getSharedPreferences().getString("number", null));
        assertTrue(dependent.isEnabled());
        // 7 keeps the dependent enabled, so no notice is sent and the count stays one above the
        // baseline.
        preference.setText("7");
        assertEquals(registered + 1, dependent.changes);
        // Non-integer text is kept as null and the key removed, which disables the dependent and
        // sends the second notice.
        preference.setText("seven");
        assertNull(preference.getText());
        assertNull(manager.getSharedPreferences().getString("number", null));
        assertFalse(dependent.isEnabled());
        assertEquals(registered + 2, dependent.changes);
        // All three setText calls, the rejected one included, redraw the row.
        assertEquals(3, redraws[0]);
    }

    @Test
    public void bothIntegerPreferencesKeepAnIntegerAndNotifyOnlyOnAFlip() {
        // The same check runs on both integer preference classes, one from each library package.
        checkKeepsAnInteger(new com.norlebex.baseutils.classes.preference.EditTextIntegerPreference(themed(), null));
        checkKeepsAnInteger(new com.norlebex.preferences.EditTextIntegerPreference(themed(), null));
    }
}
