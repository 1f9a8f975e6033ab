/*
 * Holds typed references to the views of the texts screen: a FrameLayout root with a progress bar
 * and a text view. inflate builds the layout with no parent and looks up both children, and
 * getRoot returns the root for use as the fragment's view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norlebex.baseutils.R;

/**
 * The view binding of layout fragment_show_texts, as the view-binding compiler would generate it.
 */
public final class FragmentShowTextsBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;

    private FragmentShowTextsBinding(@NonNull final FrameLayout rootView, @NonNull final ProgressBar progressBar, @NonNull final TextView textView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShowTextsBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout params come from whatever view later adds it; the cast
        // assumes the layout's root is a FrameLayout.
        final View root = inflater.inflate(R.layout.fragment_show_texts, null, false);
        return new FragmentShowTextsBinding((FrameLayout) root, root.findViewById(R.id.progressBar), root.findViewById(R.id.textView));
    }
}
