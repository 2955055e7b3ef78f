/*
 * Holds a fixed array of attribute resource ids as one shared constant.
 */
package unnamed;

public final class AttrIds {
  public static final int[] ATTRS = new int[]{16842948, 16842987, 16842993, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903542, 2130903808, 2130903851, 2130903919};
}
