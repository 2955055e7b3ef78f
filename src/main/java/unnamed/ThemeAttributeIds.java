package unnamed;

/** Attribute resource ids used as a styleable array. */
public final class ThemeAttributeIds {

  /**
   * Styleable lookups index this array by position, so the order matters.
   */
  public static final int[] attributeIds = {
    2130903106,
    2130903502,
    2130903750,
    2130903818,
  };
}
