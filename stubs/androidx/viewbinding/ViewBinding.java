// Stand-in for the view-binding runtime (androidx.databinding:viewbinding), which the registry does not serve.
package androidx.viewbinding;

import android.view.View;

/**
 * A class that binds a layout's views; its root is the inflated layout.
 */
public interface ViewBinding {
    View getRoot();
}
