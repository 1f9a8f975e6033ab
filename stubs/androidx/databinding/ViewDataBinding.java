// Stand-in for the data-binding runtime (androidx.databinding), which no registry reached here serves.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base of the generated bindings: holds the root of the bound layout.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount) {
        // Component and field count are ignored, unlike the library.
        this.root = root;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
