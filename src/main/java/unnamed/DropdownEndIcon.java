package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The drop-down arrow of an exposed drop-down menu field and the state of its popup.
 */
public final class DropdownEndIcon {
    public final TextInputLayout textInputLayout;
    public boolean dropdownPopupDirty;
    public long dropdownPopupActivatedAt = Long.MAX_VALUE;

    public DropdownEndIcon(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Shows the arrow pointing up (popup open) or down (closed). */
    public void setEndIconChecked(boolean checked) {
        textInputLayout.setEndIconActivated(checked);
    }
}
