/*
 * A split-layout page that moves the image after the text and gives it layout weight 1.
 */
package unnamed;

import com.melviria.tales.shortstories1.R;

/**
 * Page type 4: the text on the left half, the image on the right.
 */
public final class RightImagePageFragment extends StoryPageFragment {
    public RightImagePageFragment() {
        super(R.layout.fragment_page_split, true, 1f);
    }
}
