/*
 * Exposes a map view from Guava Range keys to their values.
 */
package unnamed;

import com.google.common.collect.Range;

import java.util.Map;

public interface RangeMapView<K extends Comparable, V> {
    Map<Range<K>, V> asMapOfRanges();
}
