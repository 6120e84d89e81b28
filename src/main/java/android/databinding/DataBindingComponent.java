package android.databinding;

/** The binding component type the data-binding classes pass around; this app's layouts use no adapters of their own. */
public interface DataBindingComponent {
}
