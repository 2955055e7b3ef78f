package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * What a text field's end icon does; clear() takes it off the layout.
 */
public abstract class EndIconBehavior {
    public final TextInputLayout textInputLayout;

    public EndIconBehavior(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public abstract void clear();
}
