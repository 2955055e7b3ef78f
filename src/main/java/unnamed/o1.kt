package unnamed

import android.app.Activity
import com.privinia.ai.android.common.CommonApplication

/**
 * An activity's component manager: the activity's bindings are those of the app's one component.
 */
class o1(val activity: Activity) {
    fun h(): Any = CommonApplication.instance!!.component
}
