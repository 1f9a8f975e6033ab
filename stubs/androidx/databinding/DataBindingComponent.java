// Stand-in for the data-binding runtime (androidx.databinding), which no registry reached here serves.
package androidx.databinding;

/**
 * Supplies binding adapters to generated bindings; the app declares none.
 */
public interface DataBindingComponent {
}
