// Stand-in for the data-binding runtime (androidx.databinding), which no registry reached here serves.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks each added mapper, and the mappers each depends on, in turn.
 */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> added = new HashSet<>();
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public void addMapper(final DataBinderMapper mapper) {
        if (added.add(mapper.getClass())) {
            mappers.add(mapper);
            for (final DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        for (final DataBinderMapper mapper : mappers) {
            final ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        // Unlike the library, which on a miss loads the mappers of registered feature modules and
        // asks again, this stub gives up here, as it does in the other lookups below.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        for (final DataBinderMapper mapper : mappers) {
            final ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        for (final DataBinderMapper mapper : mappers) {
            final int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(final int id) {
        for (final DataBinderMapper mapper : mappers) {
            final String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
