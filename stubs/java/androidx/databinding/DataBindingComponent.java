// Replacement for the data-binding runtime (not served by the registry): the component type the
// generated binding classes pass around. No binding adapters exist, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
