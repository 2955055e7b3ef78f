package unnamed;

import java.util.ArrayList;

/**
 * Each call returns a new, empty list, never a shared instance.
 */
public final class ArrayListFactory implements wh0<Object> {
  @Override
  public final Object f() {
    return new ArrayList<Object>();
  }
}
