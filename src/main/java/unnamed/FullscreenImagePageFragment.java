/*
 * Sets up a story page on the full-screen layout, where the image stays wherever the layout puts
 * it.
 */
package unnamed;

import com.melviria.tales.shortstories1.R;

/**
 * Page type 1: the image fills the page, the text over it.
 */
public final class FullscreenImagePageFragment extends StoryPageFragment {
    public FullscreenImagePageFragment() {
        super(R.layout.fragment_page_fullscreen, false, 1f);
    }
}
