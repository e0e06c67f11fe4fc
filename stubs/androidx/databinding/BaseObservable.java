// Stand-in for androidx.databinding.BaseObservable of the data-binding runtime (the AAR part of
// androidx.databinding, which is not served): the base of the generated bindings, which tell of a changed
// variable through notifyPropertyChanged. It tells the callbacks added for that property id (or for 0, all).
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable {
    /** A callback told of a changed property of an observable. */
    public interface OnPropertyChangedCallback {
        void onPropertyChanged(BaseObservable sender, int propertyId);
    }

    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            callbacks.add(callback);
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> copy;
        synchronized (this) {
            copy = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : copy) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
