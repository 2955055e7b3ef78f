/*
 * Keeps OkHttp routes in an insertion-ordered set; removal runs synchronized.
 */
package unnamed

import java.util.LinkedHashSet
import okhttp3.Route

class RouteRegistry {
    val routes = LinkedHashSet<Route>()

    @Synchronized
    fun removeRoute(route: Route) {
        routes.remove(route)
    }
}
