package android.databinding;

/**
 * The component the binding classes take; this app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
