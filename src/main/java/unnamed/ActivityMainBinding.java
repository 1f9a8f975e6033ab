/*
 * Declares the typed view references of the main screen's layout: two language buttons, a support
 * button, the story list, and the title and subtitle texts. ActivityMainBindingImpl looks up the
 * views, and this constructor stores them in final fields that callers read directly.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout activity_main, as the data-binding compiler would generate it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final Button btnEnglish;
    @NonNull
    public final Button btnHungarian;
    @NonNull
    public final Button btnSupport;
    @NonNull
    public final RecyclerView storyList;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;

    /**
     * localFieldCount goes straight to ViewDataBinding. The fields are marked non-null, so callers
     * must pass views the layout really contains.
     */
    protected ActivityMainBinding(final DataBindingComponent component, final View root, final int localFieldCount,
                                  final Button btnEnglish, final Button btnHungarian, final Button btnSupport,
                                  final RecyclerView storyList, final TextView textSubtitle, final TextView textTitle) {
        super(component, root, localFieldCount);
        this.btnEnglish = btnEnglish;
        this.btnHungarian = btnHungarian;
        this.btnSupport = btnSupport;
        this.storyList = storyList;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }
}
