package unnamed;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener
{
  public final com.google.android.material.textfield.b textField;

  public DropdownDismissListener(com.google.android.material.textfield.b layout)
  {
    this.textField = layout;
  }

  @Override
  public final void onDismiss()
  {
    com.google.android.material.textfield.b layout = this.textField;
    // Sets i and stamps k with the current time in milliseconds before f(false), so f sees both
    // values.
    layout.i = true;
    layout.k = System.currentTimeMillis();
    layout.f(false);
  }
}
