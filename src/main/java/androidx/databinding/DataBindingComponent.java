package androidx.databinding;

/**
 * What the data binding compiler generates for an app with no binding adapters of its own:
 * an empty component interface that the runtime and the binding classes pass along.
 */
public interface DataBindingComponent {
}
