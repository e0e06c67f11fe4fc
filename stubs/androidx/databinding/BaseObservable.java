// Stand-in for androidx.databinding.BaseObservable of the data-binding runtime (the AAR part of
// androidx.databinding, which is not served): the base of the generated bindings, which tell of a changed
// variable through notifyPropertyChanged. Observers register through the runtime's Observable API, which no code
// of the app uses, so a binding has no one to tell.
package androidx.databinding;

public class BaseObservable {
    public void notifyPropertyChanged(int fieldId) {
    }
}
