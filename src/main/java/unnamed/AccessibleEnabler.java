/*
 * Implements the reflection access hook by calling setAccessible(true) on whatever object it is
 * given.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends ReflectionAccess {
  @Override
  public final void makeAccessible(AccessibleObject object) {
    object.setAccessible(true);
  }
}
