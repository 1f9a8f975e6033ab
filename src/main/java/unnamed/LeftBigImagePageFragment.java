package unnamed;

import com.melviria.tales.shortstories1.R;

/**
 * Page type 3: a big image on the left two thirds, the text on the right.
 */
public final class LeftBigImagePageFragment extends StoryPageFragment {
    public LeftBigImagePageFragment() {
        super(R.layout.fragment_page_split, false, 2f);
    }
}
