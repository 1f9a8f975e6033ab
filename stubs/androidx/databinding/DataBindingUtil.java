// Stand-in for the data-binding runtime (androidx.databinding), which no registry reached here serves.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Inflates a layout as an activity's content and binds it through the app's mapper.
 */
public class DataBindingUtil {
    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(final Activity activity, @LayoutRes final int layoutId) {
        activity.setContentView(layoutId);
        final ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final View root = content.getChildAt(content.getChildCount() - 1);
        return (T) mapper.getDataBinder(null, root, layoutId);
    }
}
