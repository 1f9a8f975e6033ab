/*
 * Registers the app package's own binding mapper in the merged list that data binding searches for
 * layouts.
 */
package androidx.databinding;

/**
 * The app's mapper list, as the data-binding compiler generates it for each app; DataBindingUtil
 * starts from it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melviria.tales.shortstories1.DataBinderMapperImpl());
    }
}
