package androidx.databinding;

/**
 * Stands in for the data-binding compiler's output: the app declares no binding components.
 */
public interface DataBindingComponent {
}
