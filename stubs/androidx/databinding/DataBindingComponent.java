// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime (the AAR part of
// androidx.databinding, which is not served): the data-binding compiler generates this interface with a getter
// for each binding adapter that needs an instance; the app's layouts use none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
