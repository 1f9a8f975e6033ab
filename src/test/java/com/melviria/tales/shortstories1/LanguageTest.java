/*
 * Robolectric tests of the main screen's language buttons. Pressing one restarts the screen,
 * stores the language and changes the visible texts; with nothing stored, the device language
 * decides.
 */
package com.melviria.tales.shortstories1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norlebex.baseutils.apputils.classes.LanguageStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /** Presses the button and returns the main screen that the restart brings up. */
    static Activity_Main press(final Activity_Main main, final int button) {
        main.findViewById(button).performClick();
        // The button must finish the current screen, as a restart does, before the next screen is
        // taken from Screens.follow.
        assertTrue(main.isFinishing());
        return (Activity_Main) Screens.follow(main);
    }

    static String firstTitle(final Activity_Main main) {
        return ((android.widget.TextView) MainScreenTest.row(main, 0).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void hungarianAndEnglishSwitchTheTextsAndTheChoiceSurvivesANewStart() {
        Activity_Main main = (Activity_Main) Screens.launchAndFollow();
        main = press(main, R.id.btnHungarian);
        // The choice is read back from storage, not from the screen, to show that it was saved.
        assertEquals("hu", LanguageStorage.Companion.load(RuntimeEnvironment.getApplication()).getLanguageCode());
        assertEquals("Rövid mesék", main.binding.textTitle.getText().toString());
        assertEquals("Támogatás", main.binding.btnSupport.getText().toString());
        assertEquals("01. mese", firstTitle(main));

        // A fresh launch stands for a new start of the app and must pick up the stored Hungarian
        // choice.
        final Activity again = Screens.launchAndFollow();
        assertEquals("Rövid mesék", ((Activity_Main) again).binding.textTitle.getText().toString());

        main = press(main, R.id.btnEnglish);
        assertEquals("Short Stories", main.binding.textTitle.getText().toString());
        assertEquals("Story 01", firstTitle(main));
    }

    @Test
    @Config(qualifiers = "hu")
    public void withNothingStoredTheDevicesLanguageIsUsed() {
        // The "hu" qualifier sets the device language while storage is empty, so the fallback to
        // the device language is taken.
        final Activity_Main main = (Activity_Main) Screens.launchAndFollow();
        assertEquals("Rövid mesék", main.binding.textTitle.getText().toString());
    }
}
