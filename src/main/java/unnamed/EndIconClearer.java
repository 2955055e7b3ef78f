package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * End icon behavior that shows no end icon.
 */
public final class EndIconClearer extends EndIconBehavior {
  public EndIconClearer(TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  /**
   * All three are reset together so no stale listener, drawable or description stays on the
   * layout.
   */
  @Override
  public final void clear() {
    TextInputLayout textInputLayout = this.textInputLayout;
    // Unsets the end icon's click listener, drawable and content description.
    textInputLayout.setEndIconOnClickListener(null);
    textInputLayout.setEndIconDrawable(null);
    textInputLayout.setEndIconContentDescription(null);
  }
}
