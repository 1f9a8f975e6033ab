/*
 * Checks the dialog that a locked story opens on the main screen. tapLockedStory clicks the row at
 * position 7, the first with the pro badge. It asserts that nothing was started, checks the latest
 * dialog's title and that it cannot be cancelled, and returns the dialog. OK starts a view intent
 * for the unlock address and finishes the main screen. Cancel only dismisses the dialog, leaving
 * no started activity and the screen open.
 */
package com.melviria.tales.shortstories1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UnlockDialogTest {
    /** Taps story 07 on the main screen and returns the dialog it opens instead of the pager. */
    static AlertDialog tapLockedStory(final Activity_Main main) {
        MainScreenTest.row(main, 7).performClick();
        // peek consumes nothing, and null shows that the tap did not start the pager.
        assertNull(shadowOf(main).peekNextStartedActivity());
        final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.str_unlockkey_question_title), shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void okOpensTheUnlockAddressAndClosesTheMainScreen() {
        final Activity_Main main = (Activity_Main) Screens.launchAndFollow();
        final AlertDialog dialog = tapLockedStory(main);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle lets the dismissal and any posted work run before the state is read.
        Screens.idle(0);
        assertFalse(dialog.isShowing());
        final Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse(main.getString(R.string.str_unlockkey_address)), next.getData());
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelOnlyClosesTheDialog() {
        final Activity_Main main = (Activity_Main) Screens.launchAndFollow();
        final AlertDialog dialog = tapLockedStory(main);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle(0);
        assertFalse(dialog.isShowing());
        // Still null after cancelling: the negative button starts nothing.
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
