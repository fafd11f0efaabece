/* Stand-in (stubs/): androidx.databinding DataBindingComponent (the data-binding runtime AAR is not
   served here); the app uses no binding adapters, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
