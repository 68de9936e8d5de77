package androidx.databinding;

/**
 * The binding component of this app, as the data-binding compiler would write it. The app declares
 * no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
