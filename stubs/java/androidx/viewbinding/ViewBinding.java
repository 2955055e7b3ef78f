// Stand-in for androidx.viewbinding (not served): the one ViewBinding type of the project.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
