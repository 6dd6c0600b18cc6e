package androidx.databinding;

/** What the data-binding compiler generates in each app: the component interface (no binding adapters of the app's own). */
public interface DataBindingComponent {
}
