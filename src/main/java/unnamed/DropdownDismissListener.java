package unnamed;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener
{
  public final DropdownEndIcon textField;

  public DropdownDismissListener(DropdownEndIcon layout)
  {
    this.textField = layout;
  }

  @Override
  public final void onDismiss()
  {
    DropdownEndIcon layout = this.textField;
    // Marks the popup dirty and stamps the time in milliseconds before unchecking the icon, so
    // setEndIconChecked sees both values.
    layout.dropdownPopupDirty = true;
    layout.dropdownPopupActivatedAt = System.currentTimeMillis();
    layout.setEndIconChecked(false);
  }
}
