package android.databinding;

/**
 * What the data-binding compiler generates when no binding adapter is an instance method: an empty
 * component. DataBindingUtil and every generated binding pass it through unchanged.
 */
public interface DataBindingComponent {
}
