/*
 * Checks the story pager, reached from the main screen and also started directly. page moves the
 * ViewPager to a position without animation, idles, then asks the adapter for that position's
 * item, so the returned fragment already has a view. Tapping the first free row starts the pager
 * with the story's ordinal in KEY_STORY_NR. The first test then checks ten pages, an 8 dp page
 * margin, and the fullscreen, left-image and right-big-image layouts. Story 10 is started by
 * intent to check the image weights in the big-left and right layouts.
 */
package com.melviria.tales.shortstories1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Dimensions;
import unnamed.FullscreenImagePageFragment;
import unnamed.LeftBigImagePageFragment;
import unnamed.LeftImagePageFragment;
import unnamed.RightBigImagePageFragment;
import unnamed.RightImagePageFragment;

@RunWith(RobolectricTestRunner.class)
public class StoryPagerTest {
    /** Moves the pager to the page and returns its fragment. */
    static Fragment page(final Activity_StoryPager pager, final int position) {
        final ViewPager viewPager = pager.findViewById(R.id.story_pager);
        // false jumps straight to the page, so the idle that follows is enough to create its
        // fragment.
        viewPager.setCurrentItem(position, false);
        Screens.idle(0);
        // For a fragment-backed adapter this returns the fragment already in place at the current
        // position rather than a new one, which is why the page is made current first.
        return (Fragment) viewPager.getAdapter().instantiateItem(viewPager, position);
    }

    static String text(final Fragment page) {
        return ((TextView) page.requireView().findViewById(R.id.page_text)).getText().toString();
    }

    @Test
    public void tappingAFreeStoryPagesThroughItsTitlePagesAndAbout() {
        final Activity_Main main = (Activity_Main) Screens.launchAndFollow();
        MainScreenTest.row(main, 0).performClick();
        // peek keeps the intent queued for Screens.follow below.
        final Intent intent = org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity();
        assertEquals(StoryCatalog.StoryId.STORY_01.ordinal(), intent.getIntExtra("KEY_STORY_NR", -1));
        final Activity_StoryPager pager = (Activity_StoryPager) Screens.follow(main);

        final ViewPager viewPager = pager.findViewById(R.id.story_pager);
        assertEquals(10, viewPager.getAdapter().getCount());
        // The margin is compared with Dimensions.dpToPx(8, pager), so the check holds at any
        // screen density.
        assertEquals(Dimensions.dpToPx(8, pager), viewPager.getPageMargin());

        final Fragment title = page(pager, 0);
        assertTrue(title instanceof FullscreenImagePageFragment);
        assertEquals("Story 01", text(title));
        // The title page centres its text.
        assertEquals(Gravity.CENTER, ((TextView) title.requireView().findViewById(R.id.page_text)).getGravity());
        final Fragment first = page(pager, 1);
        assertTrue(first instanceof LeftImagePageFragment);
        assertEquals("Story 01, page 01.", text(first));
        // The non-animated jump has already changed the current item.
        assertEquals(1, viewPager.getCurrentItem());
        final Fragment about = page(pager, 9);
        assertTrue(about instanceof RightBigImagePageFragment);
        assertEquals("About story 01.", text(about));
    }

    @Test
    public void storyTenShowsItsBigLeftAndRightImagePages() {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_StoryPager.class)
                .putExtra("KEY_STORY_NR", StoryCatalog.StoryId.STORY_10.ordinal());
        final Activity_StoryPager pager = (Activity_StoryPager) Screens.start(intent);

        final Fragment bigLeft = page(pager, 1);
        assertTrue(bigLeft instanceof LeftBigImagePageFragment);
        final ViewGroup row = (ViewGroup) bigLeft.requireView();
        // In the big-left layout, the image is the row's first child, with layout weight 2.
        assertEquals(R.id.page_image, row.getChildAt(0).getId());
        assertEquals(2f, ((LinearLayout.LayoutParams) row.getChildAt(0).getLayoutParams()).weight, 0f);

        final Fragment right = page(pager, 2);
        assertTrue(right instanceof RightImagePageFragment);
        final ViewGroup rightRow = (ViewGroup) right.requireView();
        // In the right layout, the image is the row's last child, with layout weight 1.
        final View image = rightRow.getChildAt(rightRow.getChildCount() - 1);
        assertEquals(R.id.page_image, image.getId());
        assertEquals(1f, ((LinearLayout.LayoutParams) image.getLayoutParams()).weight, 0f);
        assertEquals("Story 10, page 02.", text(right));
    }
}
