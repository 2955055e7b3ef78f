/*
 * Finds a Glide Encoder for a data class by scanning registered class and encoder pairs in
 * insertion order.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class EncoderRegistry {
  /**
   * getEncoder casts each element to EncoderEntry, so any other kind of object added here throws
   * ClassCastException.
   */
  public final ArrayList entries =
      new ArrayList<>();

  @SuppressWarnings("unchecked")
  public final synchronized <Z> Encoder<Z> getEncoder(Class<Z> dataClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      EncoderEntry<?> entry = (EncoderEntry<?>) entries.get(i);
      // isAssignableFrom also matches supertypes, so the first entry whose class is the requested
      // class or one of its supertypes wins; with no match the method returns null.
      if (entry.dataClass.isAssignableFrom(dataClass)) {
        return (Encoder<Z>) entry.encoder;
      }
    }
    return null;
  }

  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public EncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
