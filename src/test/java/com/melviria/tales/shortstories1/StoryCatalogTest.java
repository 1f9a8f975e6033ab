/*
 * Calls StoryCatalog.getValue for STORY_03 directly, without Robolectric: once without a page,
 * once with page 5, and for the exception messages on a missing, negative or too-large DiaNr and
 * on an unknown type. failure returns the message of the expected IllegalArgumentException, so
 * each case is a single comparison.
 */
package com.melviria.tales.shortstories1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import com.melviria.tales.shortstories1.StoryCatalog.StoryId;

public class StoryCatalogTest {
    static String failure(final int type, final Integer diaNr) {
        return assertThrows(IllegalArgumentException.class, () -> StoryCatalog.getValue(StoryId.STORY_03, type, diaNr)).getMessage();
    }

    @Test
    public void pageValuesNeedAPageInRangeAndAKnownType() {
        assertEquals(6, StoryCatalog.getValue(StoryId.STORY_03, 4));
        assertEquals(R.string.story_03_about_text, StoryCatalog.getValue(StoryId.STORY_03, 7, 5));
        assertEquals("DiaNr must be exist!", failure(5, null));
        assertEquals("DiaNr must be a positive number!", failure(5, -1));
        // For this type, 5 is accepted and 6 is already too big.
        assertEquals("DiaNr is to big!", failure(5, 6));
        // Type 10 fails with the generic message even though DiaNr 0 would pass the range checks.
        assertEquals("Something is really wrong!", failure(10, 0));
    }
}
