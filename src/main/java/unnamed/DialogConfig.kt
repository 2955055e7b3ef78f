/*
 * Dialog window settings: cancelable with a transparent background by default, with size, gravity
 * and dim left null until set.
 */
package unnamed

import android.graphics.Color

class DialogConfig {
    var cancelable: Boolean = true
    var backgroundColor: Int = Color.TRANSPARENT
    var width: Int? = null
    var height: Int? = null
    var gravity: Int? = null
    var dimAmount: Float? = null
    var canceledOnTouchOutside: Boolean = true
}
