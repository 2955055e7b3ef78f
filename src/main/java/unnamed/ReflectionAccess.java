package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Opens a field, method or constructor to reflective use.
 */
public abstract class ReflectionAccess {
    public abstract void makeAccessible(AccessibleObject object);
}
