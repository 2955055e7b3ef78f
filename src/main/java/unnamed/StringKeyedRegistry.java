package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/** Global registry storage for classes that support threadsafe string keyed registration. */
public final class StringKeyedRegistry {

  public static final ConcurrentHashMap registry = new ConcurrentHashMap();

  public static void unregister(String str) {
    // Null or empty keys are skipped, since ConcurrentHashMap rejects a null key.
    if(!TextUtils.isEmpty(str)){
      registry.remove(str);
    }
  }
}
