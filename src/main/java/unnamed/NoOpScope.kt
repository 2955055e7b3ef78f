/*
 * A generic marker type, like EmptyScope, with no members.
 */
package unnamed

import unnamed.Markers.Marker

class NoOpScope<T> : Marker
