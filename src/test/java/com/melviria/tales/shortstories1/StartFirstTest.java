/*
 * Checks how the start screen branches on the unlocker package and the stored unlock.
 * installUnlocker registers a package with a chosen version code, and UnlockStore records an
 * unlock. Tests arrange these before launch and then read the started intents and the unlock flag.
 * Without the unlocker, the unlock is reset and the main screen follows after one second; an
 * unlocker below version 5 gets a non-cancelable dialog; version 5 with an unlock 21 or 29 days
 * old sends a licence check before the main screen. The last tests check the reset on the main
 * screen's resume and Logger's debug filter.
 */
package com.melviria.tales.shortstories1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import com.norlebex.baseutils.views.TintedProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.Logger;
import unnamed.UnlockStore;

@RunWith(RobolectricTestRunner.class)
public class StartFirstTest {
    static final String UNLOCKER = "com.example.tales.shortstories1unlocker";
    /**
     * One day in milliseconds, used to back-date the stored unlock time.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    /** Installs the unlocker package with the version code, as the system would. */
    static void installUnlocker(final int versionCode) {
        final PackageInfo info = new PackageInfo();
        info.packageName = UNLOCKER;
        info.versionCode = versionCode;
        // Robolectric's package manager knows only the packages installed this way, so without
        // this call the unlocker counts as absent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void withoutUnlockerResetsAndOpensTheMainScreenASecondAfterFocus() {
        UnlockStore.setUnlocked(app());
        final Activity start = Screens.launch();
        final TintedProgressBar progress = start.findViewById(R.id.startfirst_progressbar);
        assertNotNull(progress.tintColor);

        // After 900 ms nothing has started; the next 100 ms reaches one second after focus, when
        // the main screen is started.
        Screens.idle(900);
        assertNull(shadowOf(start).peekNextStartedActivity());
        Screens.idle(100);
        final ShadowActivity shadow = shadowOf(start);
        assertEquals(Activity_Main.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The start screen passes fade_in as it hands over to the main screen.
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertTrue(start.isFinishing());
        assertFalse(UnlockStore.isUnlocked(app()));
    }

    /** The start screen with an unlocker older than version 5, showing its upgrade dialog. */
    static Activity startWithOldUnlocker() {
        // Version code 4 takes the older-unlocker branch that shows the upgrade dialog.
        installUnlocker(4);
        final Activity start = Screens.launch();
        Screens.idle(1000);
        final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app().getString(R.string.str_startfirst_title), shadowOf(dialog).getTitle().toString());
        // The dialog is not cancelable, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        return start;
    }

    @Test
    public void oldUnlockerContinueOpensTheMainScreen() {
        final Activity start = startWithOldUnlocker();
        final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button closes the dialog and continues to the main screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(Activity_Main.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oldUnlockerUpgradeOpensTheUnlockAddressAndCloses() {
        final Activity start = startWithOldUnlocker();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle(0);
        final Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse(app().getString(R.string.str_unlockkey_address)), next.getData());
        assertTrue(start.isFinishing());
    }

    @Test
    public void recentUnlockOpensTheMainScreenAtOnce() {
        installUnlocker(5);
        UnlockStore.setUnlocked(app());
        // With version 5 and a fresh unlock, the next started activity is the main screen itself,
        // with no licence check between, and the unlock survives.
        final Activity main = Screens.launchAndFollow();
        assertTrue(main instanceof Activity_Main);
        assertTrue(UnlockStore.isUnlocked(app()));
    }

    /** Starts with an unlock recorded the given days ago and returns the licence check's request. */
    static ShadowActivity.IntentForResult licenceCheckAfter(final long daysAgo) {
        installUnlocker(5);
        UnlockStore.setUnlocked(app());
        // Overwrites the stored unlock time in the "unlock_store" preferences; the extra second
        // puts the age just past the whole days, and commit writes synchronously so the launch
        // reads the new value.
        app().getSharedPreferences("unlock_store", Context.MODE_PRIVATE).edit()
                .putLong("unlock_time", System.currentTimeMillis() - daysAgo * DAY - 1000).commit();
        final Activity start = Screens.launch();
        Screens.idle(1000);
        // The licence check is started for a result, so it is read from the for-result queue, not
        // from the plain started intents.
        final ShadowActivity.IntentForResult check = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(23525, check.requestCode);
        assertEquals(UNLOCKER + ".CheckLicence", check.intent.getComponent().getClassName());
        // the main screen opens when the check returns, whatever it answers
        shadowOf(start).receiveResult(check.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity_Main.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        return check;
    }

    @Test
    public void unlockBetweenTwoAndFourWeeksAgoChecksTheLicenceWithTheDaysLeft() {
        // 21 days and a second: 14 - (21 - 14) leaves 6 whole days, plus one
        assertEquals(7, licenceCheckAfter(21).intent.getIntExtra("daysLeft", -1));
        assertTrue(UnlockStore.isUnlocked(app()));
    }

    @Test
    public void unlockOverFourWeeksAgoIsResetAndChecked() {
        // At 29 days, past four weeks, daysLeft is 0 and the unlock flag is cleared, yet the check
        // is still sent.
        assertEquals(0, licenceCheckAfter(29).intent.getIntExtra("daysLeft", -1));
        assertFalse(UnlockStore.isUnlocked(app()));
    }

    @Test
    public void everyUnlockScreenResetsTheUnlockOnResumeWithoutTheUnlocker() {
        UnlockStore.setUnlocked(app());
        // Starting the main screen directly runs its resume; without the unlocker the unlock is
        // cleared, and with version 5 installed it is kept.
        Screens.start(new Intent(app(), Activity_Main.class));
        assertFalse(UnlockStore.isUnlocked(app()));

        installUnlocker(5);
        UnlockStore.setUnlocked(app());
        Screens.start(new Intent(app(), Activity_Main.class));
        assertTrue(UnlockStore.isUnlocked(app()));
    }

    @Test
    public void loggerDropsDebugLinesUnlessTheAppIsDebuggable() {
        // Debug lines are dropped while the app is not marked debuggable.
        Logger.d("StartFirstTest", "hidden");
        assertTrue(ShadowLog.getLogsForTag("StartFirstTest").isEmpty());

        // Sets the debuggable flag on the live ApplicationInfo; Logger sees the change between the
        // two calls, so the second line is logged at DEBUG.
        app().getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        Logger.d("StartFirstTest", "shown");
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("StartFirstTest").get(0).type);
    }
}
