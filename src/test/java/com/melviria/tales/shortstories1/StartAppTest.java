/*
 * Launches the app through Screens and reads the title of every item in the main list, scrolling
 * each into view and idling first, because a view holder exists only for a laid-out row. It then
 * prints the screen name, title and subtitle, button labels and story titles to standard output.
 * Finally it asserts that there are ten stories.
 */
package com.melviria.tales.shortstories1;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher does and prints the screen that comes up (README: start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void launcherOpensTheMainScreenWithItsStories() {
        final Activity screen = Screens.launchAndFollow();
        final Activity_Main main = (Activity_Main) screen;
        final RecyclerView list = main.binding.storyList;
        final List<String> titles = new ArrayList<>();
        // The count comes from the adapter, so stories that start off screen are covered too.
        for (int i = 0; i < main.adapter.getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.idle(0);
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + main.binding.textTitle.getText() + " / " + main.binding.textSubtitle.getText());
        System.out.println("Buttons: " + main.binding.btnEnglish.getText() + ", " + main.binding.btnHungarian.getText() + ", " + main.binding.btnSupport.getText());
        System.out.println("Stories: " + String.join(", ", titles));
        // Only the number of titles is asserted; the printed lines are for a person reading the
        // output.
        assertEquals(10, titles.size());
    }
}
