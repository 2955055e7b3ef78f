package unnamed

/**
 * Marker with no members; its type alone carries the meaning.
 */
internal class NoOpMarker : Marker
