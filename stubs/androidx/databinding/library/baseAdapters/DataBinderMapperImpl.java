// Stand-in for the data-binding runtime (androidx.databinding), which no registry reached here serves.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mapper of the runtime's own adapters library: it has no layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(final int id) {
        // Always null here, while the library's own mapper names id 0 as _all.
        return null;
    }
}
