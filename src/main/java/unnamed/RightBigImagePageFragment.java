/*
 * A split-layout page that moves the image after the text and gives it layout weight 2.
 */
package unnamed;

import com.melviria.tales.shortstories1.R;

/**
 * Page type 5: the text on the left, a big image on the right two thirds.
 */
public final class RightBigImagePageFragment extends StoryPageFragment {
    public RightBigImagePageFragment() {
        super(R.layout.fragment_page_split, true, 2f);
    }
}
