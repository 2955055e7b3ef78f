/*
 * Single-method callback for Guava cache removal notifications, usable as a lambda.
 */
package unnamed;

import com.google.common.cache.RemovalNotification;

@FunctionalInterface
public interface RemovalHandler<K, V> {
  void onRemoval(RemovalNotification<K, V> notification);
}
