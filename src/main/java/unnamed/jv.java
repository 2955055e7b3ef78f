package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class jv {
    private jv() {
    }

    /** ViewBindings.findChildViewById with the id first. */
    public static View a0(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
