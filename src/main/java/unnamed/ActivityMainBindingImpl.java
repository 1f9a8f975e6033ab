/*
 * Builds the main screen's binding by looking up each view of the inflated root by its id.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.melviria.tales.shortstories1.R;

/**
 * Binds the views of activity_main by their ids; the layout has no variables or expressions.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(final DataBindingComponent component, final View root) {
        // Zero observable local fields, since nothing is bound; a view missing from the root would
        // come back null from findViewById.
        super(component, root, 0,
                root.findViewById(R.id.btnEnglish), root.findViewById(R.id.btnHungarian), root.findViewById(R.id.btnSupport),
                root.findViewById(R.id.storyList), root.findViewById(R.id.textSubtitle), root.findViewById(R.id.textTitle));
        root.setTag(null);
    }
}
