/*
 * Checks the main screen's story list as it appears after the start screen: each row's title, the
 * lock badge on the last three rows, a picture that changes when pressed, and an age badge whose
 * top-left pixel holds the age colour. The row helper scrolls a position into view and runs the
 * main looper. It then polls until both images of the row have drawables, because the images can
 * arrive after the row is bound. The test passes every position, in order, through that helper.
 */
package com.melviria.tales.shortstories1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ActivityMainBindingImpl;

/** Native graphics: the legacy shadows decode any stream, a state list's XML too, as a bitmap. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** The row of the story at the position, scrolled into view, with its images loaded. */
    static View row(final Activity_Main main, final int position) {
        // The binding's story list, read straight from the activity's public binding field.
        final RecyclerView list = main.binding.storyList;
        list.scrollToPosition(position);
        Screens.idle(0);
        // findViewHolderForAdapterPosition returns a holder only for a row that has been laid out,
        // so the scroll and idle must come first.
        final View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Polls up to 300 times with a 10 ms sleep and an idle pass each time, about three seconds
        // of real time, so work posted to the main looper can run. If a drawable never arrives,
        // the loop just ends and the caller's assertions fail instead.
        for (int i = 0; i < 300 && (((ImageView) row.findViewById(R.id.img)).getDrawable() == null
                || ((ImageView) row.findViewById(R.id.imgAge)).getDrawable() == null); i++) {
            Screens.sleep(10);
            Screens.idle(0);
        }
        return row;
    }

    @Test
    public void listsTheStoriesWithTheirPicturesBadgesAndTitles() {
        final Activity_Main main = (Activity_Main) Screens.launchAndFollow();
        assertTrue(main.binding instanceof ActivityMainBindingImpl);
        final Typeface font = MyApplication.getFont();
        // The app's font must differ from the platform default and must be the one set on the
        // title.
        assertNotEquals(Typeface.DEFAULT, font);
        assertEquals(font, main.binding.textTitle.getTypeface());

        // Position 6 shows story 09 and position 7 shows story 07, so the list is not in numeric
        // order; each title is checked at its own position.
        final String[] numbers = {"01", "02", "03", "04", "05", "06", "09", "07", "08", "10"};
        // the age badges' colours: A green, B amber, C red
        final int[] ages = {0xFF4CAF50, 0xFF4CAF50, 0xFF4CAF50, 0xFF4CAF50, 0xFF4CAF50, 0xFFFFC107, 0xFFFFC107, 0xFFFFC107, 0xFFFFC107, 0xFFF44336};
        for (int i = 0; i < numbers.length; i++) {
            final View row = row(main, i);
            assertEquals("Story " + numbers[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            // Positions 7 to 9 show the pro badge (VISIBLE); the first seven have it GONE.
            final boolean locked = i >= 7;
            assertEquals(locked ? View.VISIBLE : View.GONE, row.findViewById(R.id.imgPro).getVisibility());

            final Drawable picture = ((ImageView) row.findViewById(R.id.img)).getDrawable();
            assertNotNull(picture);
            // getCurrent is read before and after the pressed state is set. A state-list drawable
            // switches to another child when pressed, so inequality shows that the picture reacts
            // to a press.
            final Drawable normal = picture.getCurrent();
            picture.setState(new int[]{android.R.attr.state_pressed});
            assertNotEquals(normal, picture.getCurrent());
            final Drawable age = ((ImageView) row.findViewById(R.id.imgAge)).getDrawable();
            // The badge colour is read from pixel (0,0) of its bitmap; the cast to BitmapDrawable
            // holds because of the native graphics mode set on the class.
            assertEquals(ages[i], ((BitmapDrawable) age).getBitmap().getPixel(0, 0));
        }
    }
}
