/*
 * Builds one story page from a layout, an image side and an image weight, which each subclass
 * fixes in its constructor. onCreateView fills the image and the text from the arguments bundle
 * and picks the text's gravity. When the root is a LinearLayout, it also weights and positions the
 * image.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melviria.tales.shortstories1.R;

/**
 * One page of a story: the image KEY_IMAGE_ID and the text KEY_TEXT_ID. KEY_ORIENTATION_FLAG 18
 * (title and end pages) centres the text, 34 (story pages) starts it at the top.
 */
public abstract class StoryPageFragment extends Fragment {
    @LayoutRes
    private final int layoutRes;
    private final boolean imageRight;
    private final float imageWeight;

    /**
     * Only subclasses choose these values, and they pass constants, so a page re-created through
     * its no-argument constructor looks the same.
     */
    protected StoryPageFragment(@LayoutRes final int layoutRes, final boolean imageRight, final float imageWeight) {
        this.layoutRes = layoutRes;
        this.imageRight = imageRight;
        this.imageWeight = imageWeight;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(layoutRes, container, false);
        // This throws IllegalStateException when no arguments were set; a missing id key reads as
        // 0.
        final Bundle args = requireArguments();
        final ImageView image = view.findViewById(R.id.page_image);
        final TextView text = view.findViewById(R.id.page_text);

        ImageLoader.with(requireContext()).load(args.getInt("KEY_IMAGE_ID")).withDefaultOptions().into(image);
        text.setText(args.getInt("KEY_TEXT_ID"));
        // A flag of 18 centres the text; any other value, including a missing flag read as 0,
        // starts it top-start.
        text.setGravity(args.getInt("KEY_ORIENTATION_FLAG") == 18 ? Gravity.CENTER : Gravity.TOP | Gravity.START);

        // Weight and order apply only to a LinearLayout root; any other root keeps the image at
        // the layout's own size and place.
        if (view instanceof LinearLayout) {
            ((LinearLayout.LayoutParams) image.getLayoutParams()).weight = imageWeight;
            // Removing the image and adding it back makes it the last child, after the text.
            if (imageRight) {
                ((LinearLayout) view).removeView(image);
                ((LinearLayout) view).addView(image);
            }
        }
        return view;
    }
}
