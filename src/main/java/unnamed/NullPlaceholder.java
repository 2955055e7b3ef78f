/*
 * Marker object whose toString returns null instead of any text.
 */
package unnamed;

public final class NullPlaceholder {
	@Override
	public final String toString() {
		return null;
	}
}
