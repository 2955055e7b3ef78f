/*
 * Declares an empty Marker implementation with no members of its own.
 */
package unnamed

import unnamed.Markers.Marker

internal class NoOpMarker : Marker
