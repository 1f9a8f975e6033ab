package unnamed;

import com.melviria.tales.shortstories1.R;

/**
 * Page type 2: the image on the left half, the text on the right.
 */
public final class LeftImagePageFragment extends StoryPageFragment {
    public LeftImagePageFragment() {
        super(R.layout.fragment_page_split, false, 1f);
    }
}
