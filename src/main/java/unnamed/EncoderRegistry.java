package unnamed;

import java.util.ArrayList;

public final class EncoderRegistry {
  public final ArrayList entries =
      new ArrayList<>();

  @SuppressWarnings("unchecked")
  public final synchronized <Z> DataEncoder<Z> getEncoder(Class<Z> dataClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      EncoderEntry<?> entry = (EncoderEntry<?>) entries.get(i);
      // First match wins: a supertype entry also matches subclasses, so list order decides.
      if (entry.dataClass.isAssignableFrom(dataClass)) {
        return (DataEncoder<Z>) entry.encoder;
      }
    }
    // Null when no entry accepts dataClass.
    return null;
  }

  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final DataEncoder<T> encoder;

    public EncoderEntry(Class<T> dataClass, DataEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
