// Stand-in for the androidx.databinding runtime, which no registry here serves: the component
// that generated bindings hand around. It carries no adapters of its own.
package androidx.databinding;

public interface DataBindingComponent {
}
