package android.viewbinding;

import android.view.View;

/** Stand-in for androidx viewbinding's ViewBinding (not served here), which ViewDataBinding implements. */
public interface ViewBinding {
    View getRoot();
}
