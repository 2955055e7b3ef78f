package unnamed;

import com.privinia.ai.android.R;

/** Attribute resource ids used as a styleable array. */
public final class ThemeAttributeIds {

  /**
   * Styleable lookups index this array by position, so the order matters.
   */
  public static final int[] attributeIds = R.styleable.AutoScrollBanner;
}
